package apps.driefcasefordoctors.com.forgotpassword.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class ForgotPasswordResponseModel extends ResponseBaseModel {

	/**
	 * Gson matches JSON keys to these exact field names, so the capitalization must follow the
	 * reply. A missing key leaves the field null.
	 */
	private Result Result;

	/**
	 * @return the result
	 */
	public Result getResult() {
		return Result;
	}

	/**
	 * @param result the result to set
	 */
	public void setResult(Result result) {
		this.Result = result;
	}

	/**
	 * All values, IsVerified included, are kept as the strings received.
	 */
	public class Result {
		private String DoctorAssistantId;
		private String IsVerified;
		private String BirthDate;

		@Override
		public String toString() {
			return "ClassPojo [IsVerified = " + IsVerified + ", DoctorAssistantId = " + DoctorAssistantId + ", BirthDate = " + BirthDate + "]";
		}
		/**
		 * @return the doctorAssistantId
		 */
		public String getDoctorAssistantId() {
			return DoctorAssistantId;
		}
		/**
		 * @return the isVerified
		 */
		public String getIsVerified() {
			return IsVerified;
		}
		/**
		 * @return the birthDate
		 */
		public String getBirthDate() {
			return BirthDate;
		}
		/**
		 * @param birthDate the birthDate to set
		 */
		public void setBirthDate(String birthDate) {
			BirthDate = birthDate;
		}
		/**
		 * @param doctorAssistantId the doctorAssistantId to set
		 */
		public void setDoctorAssistantId(String doctorAssistantId) {
			DoctorAssistantId = doctorAssistantId;
		}
		/**
		 * @param isVerified the isVerified to set
		 */
		public void setIsVerified(String isVerified) {
			IsVerified = isVerified;
		}
		
	}

}
