/*
 * Holds just a document ID, which starts as an empty string; unlike the other requests here, it
 * does not extend RequestBaseModel.
 */
package apps.driefcasefordoctors.com.models;

public class DocumentIdRequest {

    public String DocumentId = "";

    public String getDocumentId() {
        return DocumentId;
    }

    public void setDocumentId(String documentId) {
        DocumentId = documentId;
    }
}
