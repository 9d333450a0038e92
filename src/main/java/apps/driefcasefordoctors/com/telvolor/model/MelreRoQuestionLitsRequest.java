/*
 * Request for an entry's questions, carrying MasterDoctorId and MelreRoId. Both public fields
 * start empty and can be set directly or through the setters.
 */
package apps.driefcasefordoctors.com.telvolor.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class MelreRoQuestionLitsRequest extends RequestBaseModel {

	public String MasterDoctorId = "";
	public String MelreRoId = "";

	public String getMelreRoId() {
		return MelreRoId;
	}

	public String getMasterDoctorId() {
		return MasterDoctorId;
	}

	public void setMelreRoId(String melreRoId) {
		MelreRoId = melreRoId;
	}

	public void setMasterDoctorId(String masterDoctorId) {
		MasterDoctorId = masterDoctorId;
	}
}
