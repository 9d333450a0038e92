/*
 * Carries the edits for one document: its ID, name, date, lab name and report type ID, two flags,
 * and who made the update. Every field is private with no initializer, so the strings stay null
 * and both flags false until their setters run; no value is checked on the way in.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class EditDocumentRequestModel extends RequestBaseModel {

   private String DocumentId;
   private String Name;
   private String DocumentDate;
   private String LabName;
   private String DocumentReportTypeId;
   /**
    * Both flags are read through isDocLinkToAbha() and isWantToProcessDoc(), whose names drop the
    * Is prefix of the fields.
    */
   private boolean IsDocLinkToAbha;
   private boolean IsWantToProcessDoc;

    public String getDocumentDate() {
        return DocumentDate;
    }

    public String getDocumentId() {
        return DocumentId;
    }

    public String getDocumentReportTypeId() {
        return DocumentReportTypeId;
    }

    public String getLabName() {
        return LabName;
    }

    public String getName() {
        return Name;
    }

    /**
     * Declared among the getters rather than with the other fields, but it behaves the same way:
     * it is private and stays null until setUpdatedBy runs.
     */
    private String UpdatedBy;

 public boolean isDocLinkToAbha() {
        return IsDocLinkToAbha;
    }

    public boolean isWantToProcessDoc() {
        return IsWantToProcessDoc;
    }

    public String getUpdatedBy() {
        return UpdatedBy;
    }

    public void setDocLinkToAbha(boolean docLinkToAbha) {
        IsDocLinkToAbha = docLinkToAbha;
    }

    public void setDocumentDate(String documentDate) {
        DocumentDate = documentDate;
    }

    public void setDocumentId(String documentId) {
        DocumentId = documentId;
    }

    public void setDocumentReportTypeId(String documentReportTypeId) {
        DocumentReportTypeId = documentReportTypeId;
    }

    public void setLabName(String labName) {
        LabName = labName;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setUpdatedBy(String updatedBy) {
        UpdatedBy = updatedBy;
    }

    public void setWantToProcessDoc(boolean wantToProcessDoc) {
        IsWantToProcessDoc = wantToProcessDoc;
    }
}
