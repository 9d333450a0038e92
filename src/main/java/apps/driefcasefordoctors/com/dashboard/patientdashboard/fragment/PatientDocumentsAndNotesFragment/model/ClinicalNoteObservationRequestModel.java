/*
 * Request body asking for the observations of one clinical note. It names the note id along with
 * the patient, master doctor and doctor assistant ids.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class ClinicalNoteObservationRequestModel extends RequestBaseModel {
    /**
     * All four ids are private and have no initializer, so any id that is not set stays null.
     */
    private String ClinicalNoteId;

    public String getClinicalNoteId() {
        return ClinicalNoteId;
    }

    public void setClinicalNoteId(String clinicalNoteId) {
        ClinicalNoteId = clinicalNoteId;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public String getPatientId() {
        return PatientId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    private String PatientId;
    private String MasterDoctorId;
    private String DoctorAssistantId;
}
