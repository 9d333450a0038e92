/*
 * Asks about existing entries for a patient, a document type and a document, with each ID starting
 * as an empty string. The fields are public, and each setter only assigns, so no ID is checked
 * here.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class ExistingTorneviaRequestModel extends RequestBaseModel {

    public String PatientId = "";
    public String DocumentTypeId = "";
    public String DocumentId = "";

    public String getDocumentId() {
        return DocumentId;
    }

    public String getDocumentTypeId() {
        return DocumentTypeId;
    }

    public String getPatientId() {
        return PatientId;
    }

    public void setDocumentId(String documentId) {
        DocumentId = documentId;
    }

    public void setDocumentTypeId(String documentTypeId) {
        DocumentTypeId = documentTypeId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }
}
