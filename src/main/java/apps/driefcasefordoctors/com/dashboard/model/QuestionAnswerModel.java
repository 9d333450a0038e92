/*
 * Records one answer to a question: the question id, the chosen choice id, the answer text and a
 * deletion flag.
 */
package apps.driefcasefordoctors.com.dashboard.model;

public class QuestionAnswerModel {
    private String QuestionId;
    private String Answer;
    private String QuestionChoiceId;
    private boolean IsDeleted;


    /**
     * Leaves IsDeleted at false, the default for a boolean field; the four-argument constructor
     * sets it explicitly. The argument order is question id, then choice id, then answer text.
     * Swapping the last two still compiles but mixes up choice and answer.
     */
    public QuestionAnswerModel(String questionId, String questionChoiceId, String answer) {
        QuestionId = questionId;
        Answer = answer;
        QuestionChoiceId = questionChoiceId;
    }

    public QuestionAnswerModel(String questionId, String questionChoiceId, String answer, boolean IsDeleted) {
        QuestionId = questionId;
        Answer = answer;
        QuestionChoiceId = questionChoiceId;
        this.IsDeleted = IsDeleted;
    }

    public String getAnswer() {
        return Answer;
    }

    public boolean getIsDeleted() {
        return IsDeleted;
    }

    public String getQuestionChoiceId() {
        return QuestionChoiceId;
    }

    public String getQuestionId() {
        return QuestionId;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    public void setQuestionChoiceId(String questionChoiceId) {
        QuestionChoiceId = questionChoiceId;
    }

    public void setQuestionId(String questionId) {
        QuestionId = questionId;
    }
}
