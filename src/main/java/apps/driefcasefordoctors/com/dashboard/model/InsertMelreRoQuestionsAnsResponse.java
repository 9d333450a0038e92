package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

/**
 * Reply to an answer submission, holding a Result wrapper with the name and id of a document as
 * strings. The wrapper is an inner class, so creating one needs an enclosing reply instance.
 */
public class InsertMelreRoQuestionsAnsResponse extends ResponseBaseModel{

    /**
     * Null until set, while the wrapper's two strings start empty.
     */
    public InsertMelreRoQuestionsAnsWrapper Result;

    public InsertMelreRoQuestionsAnsWrapper getResult() {
        return Result;
    }

    public void setResult(InsertMelreRoQuestionsAnsWrapper result) {
        Result = result;
    }

    public class InsertMelreRoQuestionsAnsWrapper{

        public String DocumentName = "";
        public String DocumentID = "";

        public String getDocumentID() {
            return DocumentID;
        }

        public String getDocumentName() {
            return DocumentName;
        }

        public void setDocumentID(String documentID) {
            DocumentID = documentID;
        }

        public void setDocumentName(String documentName) {
            DocumentName = documentName;
        }
    }
}
