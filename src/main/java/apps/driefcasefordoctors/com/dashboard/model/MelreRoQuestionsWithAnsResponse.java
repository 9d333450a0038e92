/*
 * Response whose Result wrapper holds a follow-up form: a detail ID, patient notes, a parameter
 * ID, a date, a title, two int follow-up values, and two lists, one of questions with answers and
 * one of options with answers. The question and option types are non-static inner classes of the
 * wrapper, so each instance is tied to a wrapper instance and cannot be created without one. The
 * lists start empty, and the setters store whatever list they are given, so a caller that passes a
 * list shares it with the wrapper.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

import java.util.ArrayList;

public class MelreRoQuestionsWithAnsResponse extends ResponseBaseModel {


    /**
     * Public and also behind accessors. Nothing initialises it, so it stays null until set.
     */
    public MelreRoQuestionsWithAnsWrapper Result;

    public MelreRoQuestionsWithAnsWrapper getResult() {
        return Result;
    }

    public void setResult(MelreRoQuestionsWithAnsWrapper result) {
        Result = result;
    }

    /**
     * A non-static inner class, so creating one needs an enclosing response instance, for example
     * response.new MelreRoQuestionsWithAnsWrapper().
     */
    public class MelreRoQuestionsWithAnsWrapper {


        /**
         * Every string field starts empty rather than null, so an unset one reads as "".
         */
        String TelvoLorPatientFollowupDetailId = "";
        String PatientNotes = "";
        String ParameterID = "";
        String FollowUpDate = "";
        String FormTitle = "";
        /**
         * Questions and options sit in two separate lists; nothing here links an option to its
         * question except the QuestionId string that both carry.
         */
        ArrayList<MelreRoQuestionsWithAns> MelreRoQuestionsWithAnsList = new ArrayList<>();
        ArrayList<QuestionOptionsWithAns> MelreRoQuestionOptionsWithAnsList = new ArrayList<>();
        /**
         * Both ints start at 0; the code here gives no meaning to particular values.
         */
        int FollowUpValue;
        int FollowUpType;

        /**
         * Returns the live list, not a copy, so adding to or clearing the result changes this
         * wrapper.
         */
        public ArrayList<QuestionOptionsWithAns> getMelreRoQuestionOptionsWithAnsList() {
            return MelreRoQuestionOptionsWithAnsList;
        }

        public ArrayList<MelreRoQuestionsWithAns> getMelreRoQuestionsWithAnsList() {
            return MelreRoQuestionsWithAnsList;
        }

        public String getTelvoLorPatientFollowupDetailId() {
            return TelvoLorPatientFollowupDetailId;
        }

        public String getFollowUpDate() {
            return FollowUpDate;
        }

        public int getFollowUpType() {
            return FollowUpType;
        }

        public int getFollowUpValue() {
            return FollowUpValue;
        }

        public String getFormTitle() {
            return FormTitle;
        }

        public String getParameterID() {
            return ParameterID;
        }

        public String getPatientNotes() {
            return PatientNotes;
        }

        /**
         * Stores the given list itself. A null argument leaves the field null, and the getter then
         * returns null instead of an empty list.
         */
        public void setMelreRoQuestionOptionsWithAnsList(ArrayList<QuestionOptionsWithAns> melreRoQuestionOptionsWithAnsList) {
            MelreRoQuestionOptionsWithAnsList = melreRoQuestionOptionsWithAnsList;
        }

        public void setMelreRoQuestionsWithAnsList(ArrayList<MelreRoQuestionsWithAns> melreRoQuestionsWithAnsList) {
            MelreRoQuestionsWithAnsList = melreRoQuestionsWithAnsList;
        }

        public void setTelvoLorPatientFollowupDetailId(String telvoLorPatientFollowupDetailId) {
            TelvoLorPatientFollowupDetailId = telvoLorPatientFollowupDetailId;
        }

        public void setFollowUpDate(String followUpDate) {
            FollowUpDate = followUpDate;
        }

        public void setFollowUpType(int followUpType) {
            FollowUpType = followUpType;
        }

        public void setFollowUpValue(int followUpValue) {
            FollowUpValue = followUpValue;
        }

        public void setFormTitle(String formTitle) {
            FormTitle = formTitle;
        }

        public void setParameterID(String parameterID) {
            ParameterID = parameterID;
        }

        public void setPatientNotes(String patientNotes) {
            PatientNotes = patientNotes;
        }


        /**
         * A non-static inner class of the wrapper, so each question holds a reference to the
         * wrapper it was built through.
         */
        public class MelreRoQuestionsWithAns {

            /**
             * Compared with MelreRoQuestionsWithAnsModel, this type has QuestionName and a string
             * IsSelected in place of the model's custom question and boolean check flags.
             */
            String QuestionId = "";
            String Question = "";
            String QuestionAns = "";
            boolean IsMultiLineText;
            String QuestionName = "";
            /**
             * Held as a string that starts empty, so callers test its text, for example with
             * equals, rather than reading a boolean.
             */
            String IsSelected = "";
            String DietTimeId = "";
            String DietTime = "";

            public String getDietTime() {
                return DietTime;
            }

            public String getDietTimeId() {
                return DietTimeId;
            }

            public String getQuestion() {
                return Question;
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

            public boolean isMultiLineText() {
                return IsMultiLineText;
            }

            /**
             * Returns the string field despite the is-prefix, so the result cannot be used
             * directly as a condition.
             */
            public String isSelected() {
                return IsSelected;
            }

            public void setDietTime(String dietTime) {
                DietTime = dietTime;
            }

            public void setDietTimeId(String dietTimeId) {
                DietTimeId = dietTimeId;
            }

            public void setIsSelected(String isSelected) {
                IsSelected = isSelected;
            }

            public void setMultiLineText(boolean multiLineText) {
                IsMultiLineText = multiLineText;
            }

            public void setQuestion(String question) {
                Question = question;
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

        /**
         * The option answer as returned, with no order, child index, deleted or checked state,
         * unlike MelreRoQuestionOptionsWithAnsModel.
         */
        public class QuestionOptionsWithAns {
            String QuestionId = "";
            String OptionId = "";
            String QuestionOption = "";
            String Quantity = "";
            String Unit = "";
            String UnitId = "";
            /**
             * Spelled AndOr here but Andor in the option model class, so code copying between them
             * calls getAndOr and setAndor.
             */
            String AndOr = "";
            boolean IsExtraOption = false ;
            boolean IsOptionEdited = false;
            String Remarks = "";
            /**
             * Like the question's IsSelected, a string that starts empty rather than a boolean.
             */
            String IsSelected = "";

            public String getAndOr() {
                return AndOr;
            }

            public String getOptionId() {
                return OptionId;
            }

            public String getQuantity() {
                return Quantity;
            }

            public String getQuestionId() {
                return QuestionId;
            }

            public String getQuestionOption() {
                return QuestionOption;
            }

            public String getRemarks() {
                return Remarks;
            }

            public String getUnit() {
                return Unit;
            }

            public String getUnitId() {
                return UnitId;
            }

            public boolean isExtraOption() {
                return IsExtraOption;
            }

            public boolean isOptionEdited() {
                return IsOptionEdited;
            }

            public String isSelected() {
                return IsSelected;
            }

            public void setAndOr(String andOr) {
                AndOr = andOr;
            }

            /**
             * The setter is setExtraOption here but setIsExtraOption in the option model class, so
             * copying code calls different names.
             */
            public void setExtraOption(boolean extraOption) {
                IsExtraOption = extraOption;
            }

            public void setIsSelected(String isSelected) {
                IsSelected = isSelected;
            }

            public void setOptionEdited(boolean optionEdited) {
                IsOptionEdited = optionEdited;
            }

            public void setOptionId(String optionId) {
                OptionId = optionId;
            }

            public void setQuantity(String quantity) {
                Quantity = quantity;
            }

            public void setQuestionId(String questionId) {
                QuestionId = questionId;
            }

            public void setQuestionOption(String questionOption) {
                QuestionOption = questionOption;
            }

            public void setRemarks(String remarks) {
                Remarks = remarks;
            }

            public void setUnit(String unit) {
                Unit = unit;
            }

            public void setUnitId(String unitId) {
                UnitId = unitId;
            }
        }

    }

}
