/*
 * Response holder whose Result wraps three flat lists of question rows, choice rows and answer
 * rows, which relate only through QuestionId. Question rows have the shape used in
 * ResponseDoctorQuestionListWithChoice plus a doctor form id and a config question id. Answer rows
 * pair a question id with answer text and a choice id. All three lists start empty, every string
 * field starts as "", and the nested classes are non-static inner classes of the wrapper, so each
 * needs a wrapper instance.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class ResponseDoctorQuestionListWithChoiceList extends ResponseBaseModel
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
         * As in the sibling response, these names resolve to the nested classes below, not to
         * same-named types elsewhere in the package.
         */
        public ArrayList<QuestionChoiceList> QuestionChoiceList = new ArrayList<>();
        public ArrayList<QuestionAnswerList> QuestionAnswerList = new ArrayList<>();

        public void setQuestionChoiceList(ArrayList<QuestionChoiceList> questionChoiceList)
        {
            QuestionChoiceList = questionChoiceList;
        }

        public ArrayList<QuestionChoiceList> getQuestionChoiceList()
        {
            return QuestionChoiceList;
        }

        /**
         * Reads and writes the DoctorQuestionList field under the name QuestionDetailsList.
         */
        public void setQuestionDetailsList(ArrayList<DoctorQuestionList> questionDetailsList)
        {
            DoctorQuestionList = questionDetailsList;
        }

        public ArrayList<DoctorQuestionList> getQuestionDetailsList()
        {
            return DoctorQuestionList;
        }

        public ArrayList<QuestionAnswerList> getQuestionAnswerList()
        {
            return QuestionAnswerList;
        }

        /**
         * This setter assigns QuestionAnswerList, so the DoctorQuestionList field is replaced only
         * through setQuestionDetailsList or by direct assignment.
         */
        public void setDoctorQuestionList(ArrayList<QuestionAnswerList> questionAnswerList)
        {
            QuestionAnswerList = questionAnswerList;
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

            String Remarks = "";

            public String getRemarks()
            {
                return Remarks;
            }

            public void setRemarks(String remarks)
            {
                Remarks = remarks;
            }

            /**
             * Starts empty, unlike the all-zero default in the request models, so an unset value
             * here reads as an empty string.
             */
            String DoctorFormListId = "";

            public String getDoctorFormListId() {
                return DoctorFormListId;
            }

            public void setDoctorFormListId(String doctorFormListId) {
                DoctorFormListId = doctorFormListId;
            }

            /**
             * Kept as a separate string alongside QuestionId, and this class does not link the
             * two.
             */
            String ConfigQuestionId = "";

            public String getConfigQuestionId() {
                return ConfigQuestionId;
            }

            public void setConfigQuestionId(String configQuestionId) {
                ConfigQuestionId = configQuestionId;
            }
        }

        /**
         * One answer per row, tied to a question by QuestionId. Answer holds text and
         * QuestionChoiceId holds a choice id, and either stays "" unless set.
         */
        public class QuestionAnswerList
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

            String Answer = "";

            public String getAnswer()
            {
                return Answer;
            }

            public void setAnswer(String answer)
            {
                Answer = answer;
            }

            String QuestionChoiceId = "";

            public String getQuestionChoiceId()
            {
                return QuestionChoiceId;
            }

            public void setQuestionChoiceId(String questionChoiceId)
            {
                QuestionChoiceId = questionChoiceId;
            }
        }
    }
}
