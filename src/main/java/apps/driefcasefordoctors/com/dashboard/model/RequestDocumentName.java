/*
 * Request carrying a document id and a patient id, both public strings that start empty.
 * LastCheckedDtm also starts empty but has no accessors, so it can only be set on the field
 * directly.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestDocumentName extends RequestBaseModel {
    public String DocumentId = "";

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

    public String PatientId = "";
    public String LastCheckedDtm = "";
}
