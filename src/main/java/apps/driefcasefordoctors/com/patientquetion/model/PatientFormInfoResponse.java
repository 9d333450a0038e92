/*
 * Response carrying a patient form report. Result holds a wrapper with a list of questions and a
 * flat list of answers, where each answer entry names one patient and one question together with
 * the answer text. Both lists carry QuestionId, so answers can be grouped under their questions by
 * comparing it. The nested classes are non-static inner classes two levels deep: a QuestionDetails
 * or PatientQuestionAns needs a wrapper instance, which in turn needs a response instance.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class PatientFormInfoResponse extends ResponseBaseModel
{
    /**
     * Null until set. Both lists inside it start empty, so a present wrapper yields null lists
     * only if a setter passes null.
     */
    public PatientFormInfoWrapper Result;
    public class PatientFormInfoWrapper
    {
        ArrayList<QuestionDetails> QuestionList = new ArrayList<>();
        ArrayList<PatientQuestionAns> PatientFormAns = new ArrayList<>();

        public ArrayList<PatientQuestionAns> getPatientFormAns() {
            return PatientFormAns;
        }

        public ArrayList<QuestionDetails> getQuestionList() {
            return QuestionList;
        }

        public void setPatientFormAns(ArrayList<PatientQuestionAns> patientFormAns) {
            PatientFormAns = patientFormAns;
        }

        public void setQuestionList(ArrayList<QuestionDetails> questionList) {
            QuestionList = questionList;
        }

        public class QuestionDetails
        {
            /**
             * Each field defaults to "", so unset values read back as empty text, not null.
             */
            String QuestionId= "",QuestionName= "",QuestionHeader= "";

            public String getQuestionHeader() {
                return QuestionHeader;
            }

            public String getQuestionId() {
                return QuestionId;
            }

            public String getQuestionName() {
                return QuestionName;
            }

            public void setQuestionHeader(String questionHeader) {
                QuestionHeader = questionHeader;
            }

            public void setQuestionId(String questionId) {
                QuestionId = questionId;
            }

            public void setQuestionName(String questionName) {
                QuestionName = questionName;
            }
        }

        public class PatientQuestionAns
        {
            /**
             * One entry per patient and question pair. A patient with three answered questions
             * appears in three entries, each repeating the patient id and name.
             */
            String PatientId= "",PatientName= "",QuestionId= "",QuestionName= "",QuestionAns="";

            public String getPatientId() {
                return PatientId;
            }

            public String getPatientName() {
                return PatientName;
            }

            public String getQuestionAns() {
                return QuestionAns;
            }

            public String getQuestionId() {
                return QuestionId;
            }

            public String getQuestionName() {
                return QuestionName;
            }

            public void setPatientId(String patientId) {
                PatientId = patientId;
            }

            public void setPatientName(String patientName) {
                PatientName = patientName;
            }

            public void setQuestionAns(String questionAns) {
                QuestionAns = questionAns;
            }

            public void setQuestionId(String questionId) {
                QuestionId = questionId;
            }

            public void setQuestionName(String questionName) {
                QuestionName = questionName;
            }
        }
    }

    public PatientFormInfoWrapper getResult() {
        return Result;
    }

    public void setResult(PatientFormInfoWrapper result) {
        Result = result;
    }
}
