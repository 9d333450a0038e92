/*
 * Request body for sending or sharing one document of a patient. It names the document, the
 * patient and the doctor assistant id, and adds an IsShare flag.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class SendDocumentsRequestModel extends RequestBaseModel {

    public String getPatientId() {
        return PatientId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public String getDocumentId() {
        return DocumentId;
    }

    public void setDocumentId(String documentId) {
        DocumentId = documentId;
    }

    public boolean isShare() {
        return IsShare;
    }

    public void setShare(boolean share) {
        IsShare = share;
    }

    private String PatientId;
    private String DoctorAssistantId;
    private String DocumentId;
    /**
     * A primitive boolean, so it is false unless setShare(true) is called. Its accessors are named
     * isShare and setShare rather than after the field.
     */
    private boolean IsShare;

}
