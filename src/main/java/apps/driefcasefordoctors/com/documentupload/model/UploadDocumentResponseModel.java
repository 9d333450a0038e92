package apps.driefcasefordoctors.com.documentupload.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class UploadDocumentResponseModel extends ResponseBaseModel {

    /**
     * DocumentId has an accessor. TorneViaReferenceNumber has none, so read the public field
     * directly.
     */
    public CheckAccessResponseModelWrapper Result;

    public class CheckAccessResponseModelWrapper {

        public String DocumentId;
        public String TorneViaReferenceNumber;

        public String getDocumentId() {
            return DocumentId;
        }

        public void setDocumentId(String documentId) {
            DocumentId = documentId;
        }

    }

}
