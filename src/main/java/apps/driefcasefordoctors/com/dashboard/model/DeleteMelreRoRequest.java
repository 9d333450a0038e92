/*
 * Carries four string IDs (master doctor, MelreRo, assistant doctor and patient) on top of
 * RequestBaseModel. Each starts empty rather than null, so an unset ID reads as "".
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class DeleteMelreRoRequest extends RequestBaseModel {
    /**
     * The fields have package access, so code in the same package can set them without the
     * setters.
     */
    String MasterDoctorId = "";
    String MelreRoId = "";
    String AssistantDoctorId = "";
    String PatientId = "";

    public String getAssistantDoctorId() {
        return AssistantDoctorId;
    }

    public String getMelreRoId() {
        return MelreRoId;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public String getPatientId() {
        return PatientId;
    }

    public void setAssistantDoctorId(String assistantDoctorId) {
        AssistantDoctorId = assistantDoctorId;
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
