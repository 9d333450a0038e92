/*
 * Result payload of the document list call. It holds a last-checked timestamp string and the list
 * of DocumentModel entries.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model;

import java.util.ArrayList;

public class DocumentListResult {
    private String LastCheckedDtm;

    public String getLastCheckedDtm() {
        return LastCheckedDtm;
    }

    public void setLastCheckedDtm(String lastCheckedDtm) {
        LastCheckedDtm = lastCheckedDtm;
    }

    public ArrayList<DocumentModel> getDocumentList() {
        return DocumentList;
    }

    public void setDocumentList(ArrayList<DocumentModel> documentList) {
        DocumentList = documentList;
    }

    /**
     * Null until set, not an empty list, so check it before iterating.
     */
    private ArrayList<DocumentModel> DocumentList;

}
