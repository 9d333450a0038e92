/*
 * Asks for one document's details by patient ID and document ID, both starting as empty strings;
 * the fields are public, and their setters only assign.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class DocumentDetailRequest extends RequestBaseModel {

     public String PatientId ="";
     public String DocumentId ="";

    public String getDocumentId() {
        return DocumentId;
    }

    public String getPatientId() {
        return PatientId;
    }

    public void setDocumentId(String documentId) {
        DocumentId = documentId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }
}
