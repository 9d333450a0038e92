/*
 * Request body for deleting one question, identified by MelreRoQuestionId along with a
 * MasterDoctorId.
 */
package apps.driefcasefordoctors.com.telvolor.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class DeleteQuestionRequest extends RequestBaseModel {

	/**
	 * Both ids default to empty strings until their setters are called.
	 */
	public String MasterDoctorId = "";
	public String MelreRoQuestionId = "";


	public String getMelreRoQuestionId() {
		return MelreRoQuestionId;
	}

	public String getMasterDoctorId() {
		return MasterDoctorId;
	}

	public void setMelreRoQuestionId(String melreRoQuestionId) {
		MelreRoQuestionId = melreRoQuestionId;
	}

	public void setMasterDoctorId(String masterDoctorId) {
		MasterDoctorId = masterDoctorId;
	}
}
