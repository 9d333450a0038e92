/*
 * Response that nests a list of follow-up parameters inside Result, each carrying an id, name,
 * type and an int active flag. Result and FollowUpParameters are non-static inner classes, so each
 * needs an enclosing instance to be created.
 */
package apps.driefcasefordoctors.com.prescription.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class FollowUpParameterResponseModel extends ResponseBaseModel {

	private Result Result;

	public Result getResult() {
		return Result;
	}

	public void setResult(Result result) {
		Result = result;
	}

	public class Result {

		/**
		 * Starts as an empty list, so getParametersArrayList returns an empty list rather than
		 * null until a setter replaces it.
		 */
		ArrayList<FollowUpParameters> ERxFollowUpParameters = new ArrayList<>();

		public ArrayList<FollowUpParameters> getParametersArrayList() {
			return ERxFollowUpParameters;
		}

		public void setParametersArrayList(ArrayList<FollowUpParameters> parametersArrayList) {
			ERxFollowUpParameters = parametersArrayList;
		}

		public class FollowUpParameters {

			private String ParameterID;
			private String ParameterName;
			private String ParameterType;

			public int getIsActive() {
				return IsActive;
			}

			public void setIsActive(int isActive) {
				IsActive = isActive;
			}

			private int IsActive;


			/**
			 * Built with resultInstance.new FollowUpParameters(...), since the class is inner to
			 * Result; IsActive takes whatever int is given.
			 */
			public FollowUpParameters(String parameterID, String parameterName,String parameterType,int isActive) {
				ParameterID = parameterID;
				ParameterName = parameterName;
				ParameterType = parameterType;
				IsActive = isActive;
			}

			/**
			 * Accessors use the ParameterId spelling while the field is ParameterID.
			 */
			public String getParameterId() {
				return ParameterID;
			}
			public String getParameterName() {
				return ParameterName;
			}
			public String getParameterType() {
				return ParameterType;
			}
			public void setParameterId(String parameterId) {
				ParameterID = parameterId;
			}
			public void setParameterName(String parameterName) {
				ParameterName = parameterName;
			}
			public void setParameterType(String parameterType) {
				ParameterType = parameterType;
			}
		}
	}
}
