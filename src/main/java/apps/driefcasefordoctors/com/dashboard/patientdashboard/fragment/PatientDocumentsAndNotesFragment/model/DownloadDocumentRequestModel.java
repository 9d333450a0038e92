/*
 * Request body for fetching download links. It carries a patient id and a list of DocumentWrapper
 * items, each holding one document id.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

import java.util.ArrayList;

public class DownloadDocumentRequestModel extends RequestBaseModel {

    public String getPatientId() {
        return PatientId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    public ArrayList<DocumentWrapper> getDocumentList() {
        return DocumentList;
    }

    public void setDocumentList(ArrayList<DocumentWrapper> documentList) {
        DocumentList = documentList;
    }

    public String PatientId;
    public ArrayList<DocumentWrapper> DocumentList;

    /**
     * A non-static inner class, so each item must be created through a request instance, as in
     * request.new DocumentWrapper(). The public field and the getter reach the same value.
     */
    public class DocumentWrapper {

        public String getDocumentId() {
            return DocumentId;
        }

        public void setDocumentId(String documentId) {
            DocumentId = documentId;
        }

        public String DocumentId;

    }
}
