/*
 * Holds the fields of an upload document request on top of those in RequestBaseModel. Callers fill
 * it through setters and read it through getters; no method checks or derives a value. A
 * serializer that works by field name, as Gson does, would use these names with their exact casing
 * as keys, so renaming a field changes the request. Defaults differ: flag strings start as
 * "false", several text fields start as "", and the rest start as null, which Gson omits by
 * default.
 */
package apps.driefcasefordoctors.com.documentupload.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

import java.util.ArrayList;

public class UploadDocumentRequestModel extends RequestBaseModel {

    /**
     * DocumentId, Name and DocumentList have no default and stay null until set.
     */
    private String DocumentId;
    private String Name;
    /**
     * setDocumentList stores the reference it is given, so entries added to that list later are
     * part of this request.
     */
    private ArrayList<DocumentsWrapper> DocumentList;

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }

    /**
     * Starts as "", so under Gson's defaults it is sent even when never set, unlike PatientId
     * below, which stays null and is left out.
     */
    private String PatientName = "";

    private String PatientId;

    public String getDocumentDate() {
        return DocumentDate;
    }

    public void setDocumentDate(String documentDate) {
        DocumentDate = documentDate;
    }

    private String DocumentDate = "";

    public String getLabName() {
        return LabName;
    }

    public void setLabName(String labName) {
        LabName = labName;
    }

    private String LabName = "";

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    private String DoctorName = "";
    /**
     * These five start null and are absent from default Gson output until their setters run.
     */
    private String DoctorAssistantId;
    private String MasterId;
    private String CreatedBy;
    private String Tags;

    public void setDocumentList(ArrayList<DocumentsWrapper> documentList) {
        DocumentList = documentList;
    }

    public void setDocumentId(String documentId) {
        DocumentId = documentId;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    public void setMasterId(String masterId) {
        MasterId = masterId;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public void setTags(String tags) {
        Tags = tags;
    }


    public void setIsShare(String isShare) {
        IsShare = isShare;
    }

    /**
     * A string like the flag fields but with no "false" default, so it is null until setIsShare is
     * called.
     */
    private String IsShare;

    public String getIsVideoDocument() {
        return IsVideoDocument;
    }

    public void setIsVideoDocument(String isVideoDocument) {
        IsVideoDocument = isVideoDocument;
    }

    /**
     * Flags are strings, not booleans: they are sent as the text "false" unless a setter stores
     * other text, and the setters accept any text.
     */
    private String IsVideoDocument ="false";

    public String getIsAudioDocument() {
        return IsAudioDocument;
    }

    public void setIsAudioDocument(String isAudioDocument) {
        IsAudioDocument = isAudioDocument;
    }

    private String IsAudioDocument="false";

    public String getIsStoredAsProccesed() {
        return IsStoredAsProccesed;
    }

    public void setIsStoredAsProccesed(String isStoredAsProccesed) {
        IsStoredAsProccesed = isStoredAsProccesed;
    }

    private String IsStoredAsProccesed="false";

    /**
     * Public and also reachable through accessors. A field-based serializer like Gson picks it up
     * as well once it is set.
     */
    public ArrayList<String> mMultiFilePath;

    public ArrayList<String> getmMultiFilePath() {
        return mMultiFilePath;
    }

    public void setmMultiFilePath(ArrayList<String> mMultiFilePath) {
        this.mMultiFilePath = mMultiFilePath;
    }



    public String getIsDietPlan() {
        return IsDietPlan;
    }

    public void setIsDietPlan(String isDietPlan) {
        IsDietPlan = isDietPlan;
    }

    private String IsDietPlan ="false";

    public String getIsPatientForm() {
        return IsPatientForm;
    }

    public void setIsPatientForm(String isPatientForm) {
        IsPatientForm = isPatientForm;
    }

    private String IsPatientForm ="false";

    public String getIsBill() {
        return IsBill;
    }

    public void setIsBill(String isBill) {
        IsBill = isBill;
    }

    private String IsBill ="false";

    public String getBillMasterID() {
        return BillMasterID;
    }

    public void setBillMasterID(String billMasterID) {
        BillMasterID = billMasterID;
    }

    /**
     * BillMasterID and ReceiptId default to "", while their IsBill and IsReceipt flags default to
     * "false".
     */
    private String BillMasterID = "";

    public String getIsReceipt() {
        return IsReceipt;
    }

    public void setIsReceipt(String isReceipt) {
        IsReceipt = isReceipt;
    }

    private String IsReceipt = "false";

    /**
     * The getter is spelled getReceiptID while the field and setter use ReceiptId; keep that in
     * mind when searching for callers.
     */
    public String getReceiptID() {
        return ReceiptId;
    }

    public void setReceiptId(String receiptId) {
        ReceiptId = receiptId;
    }

    public boolean isWantToProcessDoc() {
        return wantToProcessDoc;
    }

    public void setWantToProcessDoc(boolean wantToProcessDoc) {
        this.wantToProcessDoc = wantToProcessDoc;
    }

    private String ReceiptId = "";

    /**
     * This and the two booleans below are primitives defaulting to false, so Gson always writes
     * them as JSON true or false, unlike the string flags.
     */
    private boolean wantToProcessDoc;

    public boolean isCreateTornevia() {
        return IsCreateTornevia;
    }

    public void setCreateTornevia(boolean createTornevia) {
        IsCreateTornevia = createTornevia;
    }

    public boolean isDocumentLinkToAbha() {
        return IsDocumentLinkToAbha;
    }

    public void setDocumentLinkToAbha(boolean documentLinkToAbha) {
        IsDocumentLinkToAbha = documentLinkToAbha;
    }

    private boolean IsCreateTornevia;

    private boolean IsDocumentLinkToAbha;



    public String getDocumentTypeId() {
        return DocumentTypeId;
    }

    public void setDocumentTypeId(String documentTypeId) {
        DocumentTypeId = documentTypeId;
    }

    private String DocumentTypeId = "";




    public String getDocumentId() {
        return DocumentId;
    }

    public String getName() {
        return Name;
    }

    public ArrayList<DocumentsWrapper> getDocumentList() {
        return DocumentList;
    }

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getPatientId() {
        return PatientId;
    }

    public String getMasterId() {
        return MasterId;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getTags() {
        return Tags;
    }

    public String getIsShare() {
        return IsShare;
    }

    public String getOnUploadedDate() {
        return OnUploadedDate;
    }

    public void setOnUploadedDate(String onUploadedDate) {
        OnUploadedDate = onUploadedDate;
    }

    /**
     * No default, so it stays null until setOnUploadedDate is called.
     */
    private String OnUploadedDate ;


    /**
     * A non-static inner class: each instance needs an enclosing request and is created as
     * request.new DocumentsWrapper().
     */
    public class DocumentsWrapper {

        /**
         * All three are public strings with no accessors, so callers set them directly.
         */
        public String DocumentOrder;
        public String DocumentName;
        public String KeyName;
    }

}
