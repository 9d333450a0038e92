/*
 * Response holder for a doctor's question list, where Result wraps a list of entries. Each entry
 * carries a question id, name, doctor id, header name and header id as strings that start empty.
 * Both nested classes are non-static inner classes, so each wrapper belongs to a response instance
 * and each entry belongs to a wrapper. The wrapper's list starts empty rather than null, so
 * callers can iterate it without a check once Result itself is set.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class ResponseDoctorQuestionList extends ResponseBaseModel
{
    public DoctorQuestionListWrapper Result;

    public DoctorQuestionListWrapper getResult()
    {
        return Result;
    }

    public void setResult(DoctorQuestionListWrapper result)
    {
        Result = result;
    }

    public class DoctorQuestionListWrapper
    {
        public ArrayList<DoctorQuestionlist> DoctorQuestionList = new ArrayList<>();

        /**
         * The setter is private, so code outside the wrapper replaces the list only through the
         * public field. The getter returns the live list, so changes made to it show in the
         * wrapper.
         */
        private void setDoctorQuestionList(ArrayList<DoctorQuestionlist> doctorQuestionList)
        {
            DoctorQuestionList = doctorQuestionList;
        }

        public ArrayList<DoctorQuestionlist> getDoctorQuestionList()
        {
            return DoctorQuestionList;
        }

        public class DoctorQuestionlist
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

            String QuestionName = "";

            public String getQuestionName() {
                return QuestionName;
            }

            public void setQuestionName(String questionName) {
                QuestionName = questionName;
            }

            String DoctorId = "";

            public String getDoctorId() {
                return DoctorId;
            }

            public void setDoctorId(String doctorId) {
                DoctorId = doctorId;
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

            String QuestionHeadersId = "";

            public String getQuestionHeadersId() {
                return QuestionHeadersId;
            }

            public void setQuestionHeadersId(String questionHeadersId) {
                QuestionHeadersId = questionHeadersId;
            }
        }
    }
}
