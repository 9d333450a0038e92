/*
 * Request model naming a doctor, a patient, a document type and a list of documents, plus a flag
 * for user uploads. The strings start empty while DocumentList starts null, so code that iterates
 * it must set it first.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

import java.util.ArrayList;

public class TorneViaRefNumberRequest extends RequestBaseModel {
    public String MasterDoctorId =   "";
    public String PatientId =   "";
    public String DocumentTypeId =   "";
    public ArrayList<DocumentIdRequest> DocumentList;
    /**
     * The explicit false matches the default. It is named IsUserUploadDocument, not IsUserUpload
     * as in AddTorneviaRequest.
     */
    public boolean IsUserUploadDocument =   false;

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public String getPatientId() {
        return PatientId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    public String getDocumentTypeId() {
        return DocumentTypeId;
    }

    public void setDocumentTypeId(String documentTypeId) {
        DocumentTypeId = documentTypeId;
    }

    public ArrayList<DocumentIdRequest> getDocumentList() {
        return DocumentList;
    }

    /**
     * Stores the given list reference, not a copy, so changes the caller later makes to that list
     * are seen by this request.
     */
    public void setDocumentList(ArrayList<DocumentIdRequest> documentList) {
        DocumentList = documentList;
    }

    public boolean isUserUploadDocument() {
        return IsUserUploadDocument;
    }

    public void setUserUploadDocument(boolean userUploadDocument) {
        IsUserUploadDocument = userUploadDocument;
    }
}
