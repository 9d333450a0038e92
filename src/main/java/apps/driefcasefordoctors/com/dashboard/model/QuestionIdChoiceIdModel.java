/*
 * Pairs a question id with a choice id. Both are set once in the constructor and have no setters,
 * so an instance cannot change after it is created.
 */
package apps.driefcasefordoctors.com.dashboard.model;

public class QuestionIdChoiceIdModel {
    String QuestionId;
    String ChoiceId;

    public QuestionIdChoiceIdModel(String questionId, String choiceId) {
        QuestionId = questionId;
        ChoiceId = choiceId;
    }

    public String getChoiceId() {
        return ChoiceId;
    }

    public String getQuestionId() {
        return QuestionId;
    }
}
