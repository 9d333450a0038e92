/*
 * Holds the parsed reply to a request for question types. Result wraps a list of type entries.
 * Each entry has a type name, a string id, an integer order and a flag for use in the question
 * table. The accessors do no sorting by order or any other processing.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class ResponseQuetionTypeModel extends ResponseBaseModel {

    public QuestionTypeListWrapper getResult() {
        return Result;
    }

    public void setResult(QuestionTypeListWrapper result) {
        Result = result;
    }

    /**
     * Null until setResult is called.
     */
    private QuestionTypeListWrapper Result;

    public class QuestionTypeListWrapper {

        public ArrayList<QuestionTypeListResponse> getQuestionTypeList() {
            return QuestionTypeList;
        }

        public void setQuestionTypeList(ArrayList<QuestionTypeListResponse> questionTypeList){
            QuestionTypeList = questionTypeList;
        }

        /**
         * Starts empty, so a wrapper with no list set returns an empty list rather than null.
         */
        public ArrayList<QuestionTypeListResponse> QuestionTypeList = new ArrayList<>();

        /**
         * An inner class tied to an enclosing QuestionTypeListWrapper instance.
         */
        public class QuestionTypeListResponse {
            String QuestionType = "";
            String QuestionTypeId = "";
            /**
             * An int with no initializer, so it reads 0 until it is set.
             */
            int QuestionTypeOrder;

            public boolean isForQuestionTable() {
                return IsForQuestionTable;
            }

            public void setForQuestionTable(boolean forQuestionTable) {
                IsForQuestionTable = forQuestionTable;
            }

            /**
             * A boolean with no initializer, so an entry is not marked for the question table
             * unless setForQuestionTable(true) is called.
             */
            boolean IsForQuestionTable;

            public String getQuestionType() {
                return QuestionType;
            }

            public void setQuestionType(String questionType) {
                QuestionType = questionType;
            }

            public String getQuestionTypeId() {
                return QuestionTypeId;
            }

            public void setQuestionTypeId(String questionTypeId) {
                QuestionTypeId = questionTypeId;
            }

            public int getQuestionTypeOrder() {
                return QuestionTypeOrder;
            }

            public void setQuestionTypeOrder(int questionTypeOrder) {
                QuestionTypeOrder = questionTypeOrder;
            }
        }

    }
}
