/*
 * Holds a document type's ID and name as public strings that start empty; it has the same fields
 * as DocumentTypeModel but is a separate type, so neither can be assigned to the other.
 */
package apps.driefcasefordoctors.com.models;

public class DocumentTypeDetail {

    public String DocumentTypeId = "";
    public String DocumentType = "";

    public String getDocumentType() {
        return DocumentType;
    }

    public String getDocumentTypeId() {
        return DocumentTypeId;
    }

    public void setDocumentType(String documentType) {
        DocumentType = documentType;
    }

    public void setDocumentTypeId(String documentTypeId) {
        DocumentTypeId = documentTypeId;
    }
}
