/*
 * Choice entry with text, an id and an integer sort order, held in private fields. The constructor
 * takes the choice text first, then its id. QuestionChoiceModel takes ids before text, and since
 * both are strings, swapping them still compiles.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

public class QuestionChoiceList {
    private String Choice;
    private String QuestionChoiceId;
    private int SortOrder;

    public QuestionChoiceList(String choice, String questionChoiceId, int sortOrder) {
        Choice = choice;
        QuestionChoiceId = questionChoiceId;
        SortOrder = sortOrder;
    }

    public String getChoice() {
        return Choice;
    }

    public String getQuestionChoiceId() {
        return QuestionChoiceId;
    }

    public int getSortOrder() {
        return SortOrder;
    }

    public void setChoice(String choice) {
        Choice = choice;
    }

    public void setQuestionChoiceId(String questionChoiceId) {
        QuestionChoiceId = questionChoiceId;
    }

    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }
}
