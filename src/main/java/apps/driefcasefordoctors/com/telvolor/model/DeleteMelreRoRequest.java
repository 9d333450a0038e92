/*
 * Request body for deleting an entry, naming it by MelreRoID together with the master and
 * assistant doctor ids.
 */
package apps.driefcasefordoctors.com.telvolor.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class DeleteMelreRoRequest extends RequestBaseModel {

	/**
	 * All three ids start as empty strings, so an unset id reads back empty rather than null.
	 */
	String MelreRoID = "";
	String MasterDoctorId = "";
	String AssistansDoctorId = "";


	public String getAssistansDoctorId() {
		return AssistansDoctorId;
	}

	public String getMelreRoID() {
		return MelreRoID;
	}

	public String getMasterDoctorId() {
		return MasterDoctorId;
	}

	public void setAssistansDoctorId(String assistansDoctorId) {
		AssistansDoctorId = assistansDoctorId;
	}

	public void setMelreRoID(String melreRoID) {
		MelreRoID = melreRoID;
	}

	public void setMasterDoctorId(String masterDoctorId) {
		MasterDoctorId = masterDoctorId;
	}
}
