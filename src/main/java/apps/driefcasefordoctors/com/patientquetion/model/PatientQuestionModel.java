/*
 * Question record holding ids for the question, its type and its header, a selection flag, and the
 * Android layout that shows its options. The constructor fills every field but the layout, which
 * stays null until setOptionLayout is called.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

import android.widget.LinearLayout;

public class PatientQuestionModel
{
    String QuestionId, Question, QuestionType, QuestionHeaderId;
    boolean IsSelected;

    /**
     * The accessors for this field are getOptionLayout and setOptionLayout, not named after the
     * field itself.
     */
    LinearLayout OptionListLayout;

    /**
     * Parameter order is question id, text, type, header id, then the selection flag.
     */
    public PatientQuestionModel(String questionId, String question, String questionType, String questionHeaderId, boolean isSelected) {
        QuestionId = questionId;
        Question = question;
        QuestionType = questionType;
        IsSelected = isSelected;
        QuestionHeaderId = questionHeaderId;
    }

    public boolean getIsSelected() {
        return IsSelected;
    }

    public LinearLayout getOptionLayout() {
        return OptionListLayout;
    }

    public String getQuestion() {
        return Question;
    }

    public String getQuestionHeaderId() {
        return QuestionHeaderId;
    }

    public String getQuestionId() {
        return QuestionId;
    }

    public String getQuestionType() {
        return QuestionType;
    }

    public void setIsSelected(boolean isSelected) {
        IsSelected = isSelected;
    }

    public void setOptionLayout(LinearLayout optionLayout) {
        OptionListLayout = optionLayout;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public void setQuestionHeaderId(String questionHeaderId) {
        QuestionHeaderId = questionHeaderId;
    }

    public void setQuestionId(String questionId) {
        QuestionId = questionId;
    }

    public void setQuestionType(String questionType) {
        QuestionType = questionType;
    }
}
