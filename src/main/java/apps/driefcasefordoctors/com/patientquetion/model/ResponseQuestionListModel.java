/*
 * Holds the parsed reply to a request for a question list. The base reply fields come from
 * ResponseBaseModel, and Result wraps a list of question entries. Each entry carries string ids
 * for the question, its type, its header and a follow-up question, plus the question text, header
 * text, a mandatory flag and remarks. The accessors only read and store field values and do no
 * checking of their own.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class ResponseQuestionListModel extends ResponseBaseModel {

    public QuestionListWrapper getResult() {
        return Result;
    }

    public void setResult(QuestionListWrapper result) {
        Result = result;
    }

    /**
     * Null until setResult stores a wrapper, so callers of getResult must handle a missing result.
     */
    private QuestionListWrapper Result;
    public class QuestionListWrapper {

        public ArrayList<QuestionList> getQuestionDetailsList() {
            return QuestionDetailsList;
        }

        public void setQuestionDetailsList(ArrayList<QuestionList> questionDetailsList) {
            QuestionDetailsList = questionDetailsList;
        }

        /**
         * Starts as an empty list, so a wrapper whose list is never set returns an empty list
         * rather than null. The setter replaces the reference, so passing null makes the getter
         * return null.
         */
        public ArrayList<QuestionList> QuestionDetailsList = new ArrayList<>();

        /**
         * An inner, non-static class, so each entry must be created through an enclosing
         * QuestionListWrapper instance, for example wrapper.new QuestionList().
         */
        public class QuestionList {
            /**
             * String fields start as empty strings, so a getter returns an empty string rather
             * than null until a setter stores something else.
             */
            String QuestionId = "";
            String QuestionTypeId = "";
            String QuestionHeadersId = "";

            public String getFollowUpQuestionId() {
                return FollowUpQuestionId;
            }

            public void setFollowUpQuestionId(String followUpQuestionId) {
                FollowUpQuestionId = followUpQuestionId;
            }

            String FollowUpQuestionId = "";
            String QuestionName = "";
            String HeaderName = "";
            /**
             * Starts as true, so an entry counts as mandatory unless setMandatory(false) is
             * called.
             */
            boolean IsMandatory = true;
            String Remarks = "";

            public String getQuestionId() {
                return QuestionId;
            }

            public void setQuestionId(String questionId) {
                QuestionId = questionId;
            }

            public String getQuestionTypeId() {
                return QuestionTypeId;
            }

            public void setQuestionTypeId(String questionTypeId) {
                QuestionTypeId = questionTypeId;
            }

            public String getQuestionHeadersId() {
                return QuestionHeadersId;
            }

            public void setQuestionHeadersId(String questionHeadersId) {
                QuestionHeadersId = questionHeadersId;
            }

            public String getQuestionName() {
                return QuestionName;
            }

            public void setQuestionName(String questionName) {
                QuestionName = questionName;
            }

            public String getHeaderName() {
                return HeaderName;
            }

            public void setHeaderName(String headerName) {
                HeaderName = headerName;
            }

            public boolean isMandatory() {
                return IsMandatory;
            }

            public void setMandatory(boolean mandatory) {
                IsMandatory = mandatory;
            }

            public String getRemarks() {
                return Remarks;
            }

            public void setRemarks(String remarks) {
                Remarks = remarks;
            }
        }
    }
}
