/*
 * Request body for deleting documents of one patient. It carries a patient id, a type string and a
 * list of DocumentList items, each holding just a document id.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

import java.util.ArrayList;

public class DeleteDocumentRequestModel extends RequestBaseModel {
    public String getPatientId() {
        return PatientId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public ArrayList<DocumentList> getDocumentList() {
        return DocumentList;
    }

    public void setDocumentList(ArrayList<DocumentList> documentList) {
        DocumentList = documentList;
    }

    private String PatientId;
    private String Type;
    /**
     * The element type is the DocumentList class from this package, even though the field has the
     * same name. The list is null until set.
     */
    private ArrayList<DocumentList> DocumentList;
}
