/*
 * Request body that adds a master doctor id, a doctor assistant id, a patient id and a document id
 * to RequestBaseModel. Each field starts as an empty string, so one left unset reads as "" rather
 * than null, and each setter assigns its argument with no checks.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class PrescriptionDetailRequest extends RequestBaseModel {

    public String MasterDoctorId = "";
    public String DoctorAssistantId = "";
    public String PatientId = "";
    public String DocumentId = "";

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getDocumentId() {
        return DocumentId;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public String getPatientId() {
        return PatientId;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setDocumentId(String documentId) {
        DocumentId = documentId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }
}
