/*
 * Request for the entry list, carrying MasterDoctorId, MelreRoID, PatientID and the IsAllForm
 * flag.
 */
package apps.driefcasefordoctors.com.telvolor.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class MelreRoListRequest extends RequestBaseModel {


	String MasterDoctorId = "";
	String MelreRoID = "";
	/**
	 * Defaults to true, while every id defaults to an empty string. setAllForm is the only method
	 * that changes it, so a request built without calling it keeps the flag set.
	 */
	boolean IsAllForm = true;
	String PatientID = "";

	public String getMelreRoID() {
		return MelreRoID;
	}

	public String getMasterDoctorId() {
		return MasterDoctorId;
	}

	public String getPatientID() {
		return PatientID;
	}

	public boolean isAllForm() {
		return IsAllForm;
	}

	public void setAllForm(boolean allForm) {
		IsAllForm = allForm;
	}

	public void setMelreRoID(String melreRoID) {
		MelreRoID = melreRoID;
	}

	public void setMasterDoctorId(String masterDoctorId) {
		MasterDoctorId = masterDoctorId;
	}

	public void setPatientID(String patientID) {
		PatientID = patientID;
	}
}
