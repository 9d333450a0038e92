/*
 * Response holder whose Result wraps a list of question rows, each with a question id, type id,
 * name, mandatory flag and selected flag. The list starts empty and Result is null until setResult
 * runs. Both nested classes are non-static inner classes, so a row can only be created through a
 * wrapper instance.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class ResponsePatientQuestionListByHeader extends ResponseBaseModel
{
    public PatientQuestionListByHeaderWrapper Result;

    public PatientQuestionListByHeaderWrapper getResult()
    {
        return Result;
    }

    public void setResult(PatientQuestionListByHeaderWrapper result)
    {
        Result = result;
    }

    public class PatientQuestionListByHeaderWrapper
    {
        public ArrayList<PatientQuestionListByHeader> QuestionDetailsList = new ArrayList<>();

        public void setQuestionDetailsList(ArrayList<PatientQuestionListByHeader> questionDetailsList)
        {
            QuestionDetailsList = questionDetailsList;
        }

        public ArrayList<PatientQuestionListByHeader> getQuestionDetailsList()
        {
            return QuestionDetailsList;
        }

        public class PatientQuestionListByHeader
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

            String QuestionName = "";

            public String getQuestionName() {
                return QuestionName;
            }

            public void setQuestionName(String questionName) {
                QuestionName = questionName;
            }

            /**
             * Starts true, so a row counts as mandatory unless setMandatory(false) is called; the
             * accessors drop the Is prefix of the field name.
             */
            boolean IsMandatory = true;

            public void setMandatory(boolean mandatory) {
                IsMandatory = mandatory;
            }

            public boolean isMandatory() {
                return IsMandatory;
            }

            /**
             * Starts false and changes only through setSelected, and nothing in this class ties it
             * to IsMandatory.
             */
            boolean IsSelected = false;

            public boolean isSelected()
            {
                return IsSelected;
            }

            public void setSelected(boolean selected)
            {
                IsSelected = selected;
            }
        }
    }
}
