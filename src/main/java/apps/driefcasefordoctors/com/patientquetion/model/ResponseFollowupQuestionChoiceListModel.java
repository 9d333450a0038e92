/*
 * Response holder whose private Result wraps a list of follow-up choice rows, each with a choice
 * id, choice text, question id and deleted flag. Unlike the sibling response models, the row
 * fields here are public, so they can be read or set directly as well as through the accessors.
 * The list starts empty, and Result stays null until setResult runs.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class ResponseFollowupQuestionChoiceListModel extends ResponseBaseModel
{
    private FollowupQuestionChoiceListWrapper Result;

    public FollowupQuestionChoiceListWrapper getResult()
    {
        return Result;
    }

    public void setResult(FollowupQuestionChoiceListWrapper result)
    {
        Result = result;
    }

    public class FollowupQuestionChoiceListWrapper
    {
        public ArrayList<FollowupQuestionChoiceList> QuestionChoiceList = new ArrayList<>();

        public void setQuestionChoiceList(ArrayList<FollowupQuestionChoiceList> questionChoiceList)
        {
            QuestionChoiceList = questionChoiceList;
        }

        public ArrayList<FollowupQuestionChoiceList> getQuestionChoiceList()
        {
            return QuestionChoiceList;
        }

        public class FollowupQuestionChoiceList
        {
            public String QuestionChoiceId = "";

            public String getQuestionChoiceId()
            {
                return QuestionChoiceId;
            }

            public void setQuestionChoiceId(String questionChoiceId)
            {
                QuestionChoiceId = questionChoiceId;
            }

            public String Choice = "";

            public String getChoice()
            {
                return Choice;
            }

            public void setChoice(String choice)
            {
                Choice = choice;
            }

            public String QuestionId = "";

            public String getQuestionId()
            {
                return QuestionId;
            }

            public void setQuestionId(String questionId)
            {
                QuestionId = questionId;
            }

            /**
             * A primitive boolean with no initializer, so it is false unless set; its accessors
             * are named isDeleted and setDeleted rather than after the field.
             */
            public boolean IsDeleted;

            public boolean isDeleted() {
                return IsDeleted;
            }

            public void setDeleted(boolean deleted) {
                IsDeleted = deleted;
            }


        }
    }
}
