/*
 * Links one on-screen choice layout to the header, question, question type and choice ids it
 * stands for, plus whether it is currently selected. Only IsSelected can change after
 * construction; the ids and the layout are fixed by the constructor.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import android.widget.LinearLayout;

public class QuestionChoiceDetailModel {

    /**
     * Starts false, so every choice begins unselected until setSelected is called.
     */
    boolean IsSelected = false;
    String QuestionId;
    String ChoiceId;
    String QuestionTypeId;
    private LinearLayout choiceLayout;

    String HeaderId;

    public QuestionChoiceDetailModel(LinearLayout choiceLayout, String headerId, String questionId, String questionTypeId, String choiceId) {
        this.QuestionId = questionId;
        this.ChoiceId = choiceId;
        QuestionTypeId = questionTypeId;
        this.choiceLayout = choiceLayout;
        HeaderId = headerId;
    }

    public String getChoiceId() {
        return ChoiceId;
    }

    public LinearLayout getChoiceLayout() {
        return choiceLayout;
    }

    public String getHeaderId() {
        return HeaderId;
    }

    public String getQuestionId() {
        return QuestionId;
    }

    public String getQuestionTypeId() {
        return QuestionTypeId;
    }

    public boolean isSelected() {
        return IsSelected;
    }

    public void setSelected(boolean selected) {
        IsSelected = selected;
    }
}
