/*
 * Holds the parsed reply to a request for question headers. Result wraps a list of entries, and
 * each entry pairs a header id with its display name, both kept as strings.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class ResponseQuetionHeadersModel extends ResponseBaseModel {

    public QuetionHeaderWrapper getResult() {
        return Result;
    }

    public void setResult(QuetionHeaderWrapper result) {
        Result = result;
    }

    /**
     * Null until setResult is called.
     */
    private QuetionHeaderWrapper Result;

    public class QuetionHeaderWrapper {

        public ArrayList<QuetionHeaderResponse> getQuestionHeaderList() {
            return QuestionHeaderList;
        }

        public void setQuestionHeaderList(ArrayList<QuetionHeaderResponse> questionHeaderList) {
            QuestionHeaderList = questionHeaderList;
        }

        /**
         * Starts empty, so the getter returns an empty list rather than null when no headers were
         * set.
         */
        public ArrayList<QuetionHeaderResponse> QuestionHeaderList = new ArrayList<>();

        /**
         * An inner class, so an entry needs an enclosing QuetionHeaderWrapper instance in order to
         * be created.
         */
        public class QuetionHeaderResponse {
            String QuestionHeadersId = "";
            String HeaderName = "";

            public String getQuestionHeadersId() {
                return QuestionHeadersId;
            }

            public void setQuestionHeadersId(String questionHeadersId) {
                QuestionHeadersId = questionHeadersId;
            }

            public String getHeaderName() {
                return HeaderName;
            }

            public void setHeaderName(String headerName) {
                HeaderName = headerName;
            }
        }
    }
}
