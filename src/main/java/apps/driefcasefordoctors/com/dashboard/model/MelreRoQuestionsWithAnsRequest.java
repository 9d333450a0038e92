/*
 * Carries master doctor, patient and MelreRo IDs on top of RequestBaseModel. Each starts empty, so
 * an unset ID reads as "" rather than null.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class MelreRoQuestionsWithAnsRequest extends RequestBaseModel {

    /**
     * Package access lets code in the same package set these without the setters.
     */
    String MasterDoctorId = "";
    String PatientId = "";
    String MelreRoId = "";

    public String getMelreRoId() {
        return MelreRoId;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public String getPatientId() {
        return PatientId;
    }

    public void setMelreRoId(String melreRoId) {
        MelreRoId = melreRoId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }
}
