/*
 * Response model whose Result wraps a list of entries that each hold only a file name string,
 * defaulting to empty.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class ResponseDocumentName extends ResponseBaseModel {

    public DocumentNameWrapper Result;

    public DocumentNameWrapper getResult() {
        return Result;
    }

    public void setResult(DocumentNameWrapper result) {
        Result = result;
    }

    public class DocumentNameWrapper {

        public ArrayList<videoDocumentList> getVideoDocumentList() {
            return videoDocumentList;
        }

        /**
         * The setter's lowercase prefix differs from the getter's name. It stores the given list
         * by reference.
         */
        public void setvideoDocumentList(ArrayList<videoDocumentList> videoDocumentList) {
            this.videoDocumentList = videoDocumentList;
        }

        /**
         * The field shares its name with the inner class videoDocumentList, which Java allows
         * because fields and types are looked up separately. It starts as an empty list and has
         * package access.
         */
        ArrayList<videoDocumentList> videoDocumentList = new ArrayList<>();


        public class videoDocumentList {
            String FileName = "";

            public String getFileName() {
                return FileName;
            }

            public void setFileName(String fileName) {
                FileName = fileName;
            }
        }
    }
}
