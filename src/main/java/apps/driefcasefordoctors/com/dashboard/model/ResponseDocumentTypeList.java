/*
 * Response model whose Result wraps a list of document type entries, each holding a single string.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class ResponseDocumentTypeList extends ResponseBaseModel {

    public DocumentTypeListWrapper Result;

    public DocumentTypeListWrapper getResult() {
        return Result;
    }

    public void setResult(DocumentTypeListWrapper result) {
        Result = result;
    }

    public class DocumentTypeListWrapper {

        /**
         * Accessor and field names do not match. getDocType and setAlDocType both work on
         * alDocType, and in the entry type getsDocType and setDocType work on sDocType.
         */
        public ArrayList<DocumentType> getDocType() {
            return alDocType;
        }

        public void setAlDocType(ArrayList<DocumentType> alDocType) {
            this.alDocType = alDocType;
        }

        /**
         * Starts as an empty list with package access, so it can be read before any setter runs.
         */
        ArrayList<DocumentType> alDocType = new ArrayList<>();


        public class DocumentType {
            String sDocType = "";

            public String getsDocType() {
                return sDocType;
            }

            public void setDocType(String docType) {
                sDocType = docType;
            }
        }
    }
}
