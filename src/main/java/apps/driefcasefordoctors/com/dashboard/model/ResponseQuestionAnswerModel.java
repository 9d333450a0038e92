/*
 * Holds a response whose Result wrapper carries a document id and a document name, both public
 * strings that start as empty text.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class ResponseQuestionAnswerModel extends ResponseBaseModel
{
    /**
     * Null until setResult is called. The wrapper is a non-static inner class, so creating one by
     * hand needs a response instance.
     */
    private QuestionAnswerWrapper Result;

    public QuestionAnswerWrapper getResult() {
        return Result;
    }

    public void setResult(QuestionAnswerWrapper result) {
        Result = result;
    }

    public class QuestionAnswerWrapper
    {
        public String       DocumentId = "";
        public String       DocumentName = "";

        public String getDocumentId() {
            return DocumentId;
        }

        public String getDocumentName() {
            return DocumentName;
        }

        public void setDocumentId(String documentId) {
            DocumentId = documentId;
        }

        public void setDocumentName(String documentName) {
            DocumentName = documentName;
        }
    }
}
