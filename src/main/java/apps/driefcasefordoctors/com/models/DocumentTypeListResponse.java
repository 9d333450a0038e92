/*
 * Returns document types as a list nested two levels inside the response: Result holds a wrapper,
 * and the wrapper's list holds DocumentTypeModel entries. Both nested types are inner classes, so
 * creating a DocumentTypeModel needs a wrapper instance, which in turn needs a response instance.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class DocumentTypeListResponse extends ResponseBaseModel {

    public DocumentTypeListWrapper Result;

    public DocumentTypeListWrapper getResult() {
        return Result;
    }

    public void setResult(DocumentTypeListWrapper result) {
        Result = result;
    }

    public class DocumentTypeListWrapper
    {
        /**
         * Starts as an empty list, so callers can iterate it before any setter runs;
         * setDocumentTypeList replaces the reference rather than copying entries.
         */
        public ArrayList<DocumentTypeModel> DocumentTypeList = new ArrayList<>();

        public ArrayList<DocumentTypeModel> getDocumentTypeList() {
            return DocumentTypeList;
        }

        public void setDocumentTypeList(ArrayList<DocumentTypeModel> documentTypeList) {
            DocumentTypeList = documentTypeList;
        }

        public class DocumentTypeModel {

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

    }

}
