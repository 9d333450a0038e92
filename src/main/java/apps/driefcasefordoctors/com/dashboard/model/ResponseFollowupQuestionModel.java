/*
 * Response model whose Result holds two flat lists. The first holds questions, each with a header
 * id, type id, text and id. The second holds choices, each with its text, its own id and a
 * question id. No grouping is done here, so a caller that wants one question's choices must match
 * ChoiceList.QuestionId against QuestionList.QuestionId itself. Both lists start empty rather than
 * null, and the entry types are non-static inner classes.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class ResponseFollowupQuestionModel extends ResponseBaseModel {
    /**
     * Result is private here, so it is read only through getResult and stays null until set.
     */
    private FollowupQuestionWrapper Result;

    public FollowupQuestionWrapper getResult() {
        return Result;
    }

    public void setResult(FollowupQuestionWrapper result) {
        Result = result;
    }

    public class FollowupQuestionWrapper {
        ArrayList<QuestionList> QuestionDetailsList = new ArrayList<>();

        ArrayList<ChoiceList> QuestionChoiceList = new ArrayList<>();

        /**
         * The accessor names differ from the field: getChoiceList and setChoiceList read and
         * replace QuestionChoiceList. The setter stores the list passed in by reference.
         */
        public ArrayList<ChoiceList> getChoiceList() {
            return QuestionChoiceList;
        }

        public ArrayList<QuestionList> getQuestionDetailsList() {
            return QuestionDetailsList;
        }

        public void setChoiceList(ArrayList<ChoiceList> choiceList) {
            QuestionChoiceList = choiceList;
        }

        public void setQuestionDetailsList(ArrayList<QuestionList> questionDetailsList) {
            QuestionDetailsList = questionDetailsList;
        }

        public class QuestionList {
            String QuestionHeadersId = "";
            String QuestionTypeId = "";
            String QuestionName = "";
            String QuestionId = "";

            /**
             * Accessors are named apart from their fields: getQuestion returns QuestionName, and
             * getQuestionHeaderid returns QuestionHeadersId. All four strings start empty.
             */
            public String getQuestion() {
                return QuestionName;
            }

            public String getQuestionHeaderid() {
                return QuestionHeadersId;
            }

            public String getQuestionId() {
                return QuestionId;
            }

            public String getQuestionTypeId() {
                return QuestionTypeId;
            }

            public void setQuestion(String question) {
                QuestionName = question;
            }

            public void setQuestionHeaderid(String questionHeaderid) {
                QuestionHeadersId = questionHeaderid;
            }

            public void setQuestionId(String questionId) {
                QuestionId = questionId;
            }

            public void setQuestionTypeId(String questionTypeId) {
                QuestionTypeId = questionTypeId;
            }
        }

        /**
         * Fields here are private, unlike in QuestionList. getChoiceId and setChoiceId work on
         * QuestionChoiceId.
         */
        public class ChoiceList {
            private String Choice = "";
            private String QuestionChoiceId = "";
            private String QuestionId = "";

            public String getChoice() {
                return Choice;
            }

            public String getChoiceId() {
                return QuestionChoiceId;
            }

            public String getQuestionId() {
                return QuestionId;
            }

            public void setChoice(String choice) {
                Choice = choice;
            }

            public void setChoiceId(String choiceId) {
                QuestionChoiceId = choiceId;
            }

            public void setQuestionId(String questionId) {
                QuestionId = questionId;
            }
        }
    }
}
