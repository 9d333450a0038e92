/*
 * One selectable choice of a form question, holding the choice text, its own id, the id of its
 * question and a selected flag.
 */
package apps.driefcasefordoctors.com.models;

public class QuestionChoiceModel
{
    /**
     * These fields are package-private, so code outside this package reaches them only through the
     * accessors; isSelected starts false.
     */
    String QuestionId = "";
    String QuestionChoiceId = "";
    String Choice = "";
    boolean isSelected;

    public String getChoice() {
        return Choice;
    }

    public String getQuestionChoiceId() {
        return QuestionChoiceId;
    }

    public String getQuestionId() {
        return QuestionId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setChoice(String choice) {
        Choice = choice;
    }

    public void setQuestionChoiceId(String questionChoiceId) {
        QuestionChoiceId = questionChoiceId;
    }

    public void setQuestionId(String questionId) {
        QuestionId = questionId;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
