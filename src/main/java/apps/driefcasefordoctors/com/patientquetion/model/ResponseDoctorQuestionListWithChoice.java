/*
 * Response holder whose Result wraps two separate lists. One holds question rows with id, type id,
 * header id, name, header name and remarks; the other holds choice rows with choice id, text and
 * question id. The lists are not nested: a choice belongs to a question only through matching
 * QuestionId strings, so callers pair them by comparing those values. Both lists start empty, and
 * both nested classes are non-static inner classes of the wrapper.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class ResponseDoctorQuestionListWithChoice extends ResponseBaseModel
{
    public DoctorQuestionListWithChoiceWrapper Result;

    public DoctorQuestionListWithChoiceWrapper getResult()
    {
        return Result;
    }

    public void setResult(DoctorQuestionListWithChoiceWrapper result)
    {
        Result = result;
    }

    public class DoctorQuestionListWithChoiceWrapper
    {
        public ArrayList<DoctorQuestionList> DoctorQuestionList = new ArrayList<>();
        /**
         * Inside this wrapper the name QuestionChoiceList resolves to the nested class below, not
         * to the package-level QuestionChoiceList held by RequestPatientQuestionModel, so the two
         * types are not interchangeable.
         */
        public ArrayList<QuestionChoiceList> QuestionChoiceList = new ArrayList<>();

        public void setQuestionChoiceList(ArrayList<QuestionChoiceList> questionChoiceList)
        {
            QuestionChoiceList = questionChoiceList;
        }

        public ArrayList<QuestionChoiceList> getQuestionChoiceList()
        {
            return QuestionChoiceList;
        }

        /**
         * The accessors named QuestionDetailsList read and write the DoctorQuestionList field; no
         * getter or setter uses the field's own name.
         */
        public void setQuestionDetailsList(ArrayList<DoctorQuestionList> questionDetailsList)
        {
            DoctorQuestionList = questionDetailsList;
        }

        public ArrayList<DoctorQuestionList> getQuestionDetailsList()
        {
            return DoctorQuestionList;
        }

        public class QuestionChoiceList
        {
            String QuestionChoiceId = "";

            public String getQuestionChoiceId()
            {
                return QuestionChoiceId;
            }

            public void setQuestionChoiceId(String questionChoiceId)
            {
                QuestionChoiceId = questionChoiceId;
            }

            String Choice = "";

            public String getChoice()
            {
                return Choice;
            }

            public void setChoice(String choice)
            {
                Choice = choice;
            }

            /**
             * Links the choice to an entry in DoctorQuestionList by the same QuestionId, so a
             * choice whose id matches no question has no owner in this response.
             */
            String QuestionId = "";

            public String getQuestionId()
            {
                return QuestionId;
            }

            public void setQuestionId(String questionId)
            {
                QuestionId = questionId;
            }
        }

        public class DoctorQuestionList
        {
            String QuestionId = "";

            public String getQuestionId()
            {
                return QuestionId;
            }

            public void setQuestionId(String questionId)
            {
                QuestionId = questionId;
            }

            String QuestionTypeId = "";

            public String getQuestionTypeId()
            {
                return QuestionTypeId;
            }

            public void setQuestionTypeId(String questionTypeId)
            {
                QuestionTypeId = questionTypeId;
            }

            String QuestionHeadersId = "";

            public String getQuestionHeadersId()
            {
                return QuestionHeadersId;
            }

            public void setQuestionHeadersId(String questionHeadersId)
            {
                QuestionHeadersId = questionHeadersId;
            }

            String QuestionName = "";

            public String getQuestionName()
            {
                return QuestionName;
            }

            public void setQuestionName(String questionName)
            {
                QuestionName = questionName;
            }

            String HeaderName = "";

            public String getHeaderName()
            {
                return HeaderName;
            }

            public void setHeaderName(String headerName)
            {
                HeaderName = headerName;
            }

            /**
             * Like every string in these rows it starts as "", so an unset value reads as empty
             * text rather than null unless something assigns null.
             */
            String Remarks = "";

            public String getRemarks()
            {
                return Remarks;
            }

            public void setRemarks(String remarks)
            {
                Remarks = remarks;
            }
        }
    }
}
