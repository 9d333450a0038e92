/*
 * Choice belonging to a question and fixed at construction: the question id, choice id and text
 * have getters only. The one mutable field holds a temporary question string that starts as "".
 */
package apps.driefcasefordoctors.com.patientquetion.model;

public class QuestionChoiceModel
{
    String QuestionId, Choice, QuestionChoiceId;
    String sTempQuestion = "";


    /**
     * Order is question id, choice id, then text; passing them in field order would silently swap
     * the choice text and its id.
     */
    public QuestionChoiceModel(String questionId, String questionChoiceId, String choice) {
        QuestionId = questionId;
        QuestionChoiceId = questionChoiceId;
        Choice = choice;
    }

    public String getChoice() {
        return Choice;
    }

    public String getQuestionChoiceId() {
        return QuestionChoiceId;
    }

    public String getQuestionId() {
        return QuestionId;
    }

    public String getTempQuestion() {
        return sTempQuestion;
    }

    public void setTempQuestion(String sTempQuestion) {
        this.sTempQuestion = sTempQuestion;
    }
}
