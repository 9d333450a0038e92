/*
 * Editable state for one question and its answer text. It also holds a custom-question text, a
 * diet time ID and label, and flags for checked, multi-line and text-option-checked.
 */
package apps.driefcasefordoctors.com.dashboard.model;

public class MelreRoQuestionsWithAnsModel {

    /**
     * QuestionId, Question and QuestionAns have no initialiser; the constructor sets them, so they
     * are null only if null is passed.
     */
    String QuestionId;
    String CustomQuestion = "";
    String Question;
    String QuestionAns;
    /**
     * Both check flags start true, so a new question counts as checked until a setter clears it.
     */
    boolean isChecked = true;
    /**
     * Starts false, the Java default for a boolean field.
     */
    boolean IsMultiLineText;
    boolean IsTxtOptionChecked = true;
    String DietTimeId = "";
    String DietTime = "";

    /**
     * Leaves CustomQuestion and both diet time fields at their empty-string defaults.
     */
    public MelreRoQuestionsWithAnsModel(String questionId, String question, String questionAns) {
        QuestionId = questionId;
        Question = question;
        QuestionAns = questionAns;
    }

    public String getCustomQuestion() {
        return CustomQuestion;
    }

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

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isMultiLineText() {
        return IsMultiLineText;
    }

    public boolean isTxtOptionChecked() {
        return IsTxtOptionChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCustomQuestion(String customQuestion) {
        CustomQuestion = customQuestion;
    }

    public void setDietTime(String dietTime) {
        DietTime = dietTime;
    }

    public void setDietTimeId(String dietTimeId) {
        DietTimeId = dietTimeId;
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

    public void setTxtOptionChecked(boolean txtOptionChecked) {
        IsTxtOptionChecked = txtOptionChecked;
    }
}
