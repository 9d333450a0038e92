/*
 * Request model carrying seven strings for a clinical note on top of the base request. Unlike most
 * neighbouring request models, its fields are private. Values can only be set and read through the
 * accessors, which assign and return them without change.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestUpdateClinicalNote extends RequestBaseModel {

    /**
     * Every field starts as an empty string, so a getter returns "" rather than null until its
     * setter is called. Passing null to a setter does store null.
     */
    private String DoctorAssistantId = "";

    private String ClinicalNoteId = "";

    private String PatientId = "";

    private String Complaint = "";

    private String Observation = "";

    private String Diagnosis = "";

    private String ClinicalNote = "";


    public String getClinicalNote() {
        return ClinicalNote;
    }

    public String getClinicalNoteId() {
        return ClinicalNoteId;
    }

    public String getComplaint() {
        return Complaint;
    }

    public String getDiagnosis() {
        return Diagnosis;
    }

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getObservation() {
        return Observation;
    }

    public String getPatientId() {
        return PatientId;
    }

    public void setClinicalNote(String clinicalNote) {
        ClinicalNote = clinicalNote;
    }

    public void setClinicalNoteId(String clinicalNoteId) {
        ClinicalNoteId = clinicalNoteId;
    }

    public void setComplaint(String complaint) {
        Complaint = complaint;
    }

    public void setDiagnosis(String diagnosis) {
        Diagnosis = diagnosis;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setObservation(String observation) {
        Observation = observation;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }
}
