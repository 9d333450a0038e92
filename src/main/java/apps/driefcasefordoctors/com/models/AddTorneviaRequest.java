/*
 * Request model with the fields for a patient record: doctor and patient ids, a reference number
 * and its display text, a list of document ids, an upload flag, and two lower-camel-case
 * identifiers. The string fields start empty. DocumentList has no initializer and stays null until
 * setDocumentList or the public field assigns it.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

import java.util.ArrayList;

public class AddTorneviaRequest extends RequestBaseModel {
    public String MasterDoctorId ="";
    public String PatientId ="";
    public String TorneViaReferenceNumber ="";
    public String TorneViaDisplay ="";
    /**
     * Null by default. The setter stores the caller's list itself, so later changes to that list
     * show up in this request.
     */
    public ArrayList<DocumentIdRequest> DocumentList;
    /**
     * Defaults to false. Its name differs from IsUserUploadDocument in
     * TorneViaRefNumberRequest, so copying by field name between the two would miss it.
     */
    public boolean IsUserUpload;
    /**
     * abhaAddress and hipId are named in lower camel case, unlike the other fields here. Their
     * setters use this. to tell the field from the parameter.
     */
    public String abhaAddress ="";
    public String hipId ="";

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

    public String getTorneViaReferenceNumber() {
        return TorneViaReferenceNumber;
    }

    public void setTorneViaReferenceNumber(String torneViaReferenceNumber) {
        TorneViaReferenceNumber = torneViaReferenceNumber;
    }

    public String getTorneViaDisplay() {
        return TorneViaDisplay;
    }

    public void setTorneViaDisplay(String torneViaDisplay) {
        TorneViaDisplay = torneViaDisplay;
    }

    public ArrayList<DocumentIdRequest> getDocumentList() {
        return DocumentList;
    }

    public void setDocumentList(ArrayList<DocumentIdRequest> documentList) {
        DocumentList = documentList;
    }

    public boolean isUserUpload() {
        return IsUserUpload;
    }

    public void setUserUpload(boolean userUpload) {
        IsUserUpload = userUpload;
    }

    public String getAbhaAddress() {
        return abhaAddress;
    }

    public void setAbhaAddress(String abhaAddress) {
        this.abhaAddress = abhaAddress;
    }

    public String getHipId() {
        return hipId;
    }

    public void setHipId(String hipId) {
        this.hipId = hipId;
    }
}
