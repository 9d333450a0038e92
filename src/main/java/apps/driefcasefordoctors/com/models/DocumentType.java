/*
 * Describes one document type by name, ID and a flag; all three fields are private with no
 * initializers, so the strings start null and the flag false until the setters run.
 */
package apps.driefcasefordoctors.com.models;

public class DocumentType {

   private String DocumentType;
   private String DocumentTypeId;
    private boolean IsHiType;

    public String getDocumentType() {
        return DocumentType;
    }

    public String getDocumentTypeId() {
        return DocumentTypeId;
    }

    public boolean isHiType() {
        return IsHiType;
    }

    public void setDocumentType(String documentType) {
        DocumentType = documentType;
    }

    public void setDocumentTypeId(String documentTypeId) {
        DocumentTypeId = documentTypeId;
    }

    public void setHiType(boolean hiType) {
        IsHiType = hiType;
    }
}
