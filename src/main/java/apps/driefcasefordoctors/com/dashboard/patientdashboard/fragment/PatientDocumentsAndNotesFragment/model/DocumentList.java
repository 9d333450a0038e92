/*
 * Wraps a single document id so that a list of them can be carried in DeleteDocumentRequestModel.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model;

public class DocumentList {
    public String getDocumentId() {
        return DocumentId;
    }

    public void setDocumentId(String documentId) {
        DocumentId = documentId;
    }

    private String DocumentId;
}
