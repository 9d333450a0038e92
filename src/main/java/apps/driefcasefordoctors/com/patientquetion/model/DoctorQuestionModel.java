/*
 * Per-question record for a doctor's form. It pairs question, header and type ids with a position
 * index and the Android layout that displays the question. The constructor fills the five text
 * fields; the configuration id, index and layout are set afterwards through setters.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

import android.widget.LinearLayout;

public class DoctorQuestionModel
{
    /**
     * In this multi-declaration only ConfigQuestionId has an initializer. The other five strings
     * start null and rely on the constructor, and ConfigQuestionId stays "" until its setter runs.
     */
    String QuestionId, Question, QuestionHeaderName, QuestionHeaderId, QuestonTypeId, ConfigQuestionId ="";
    /**
     * Defaults to 0, so a model whose index was never set looks the same as the first entry.
     */
    int ListIndex = 0;
    /**
     * Null until setQuestionLinearLayout is called; while this model holds the view, the view
     * stays reachable.
     */
    LinearLayout QuestionLinearLayout;

    public DoctorQuestionModel(String questionId, String question, String questionHeaderName, String questionHeaderId, String questonTypeId) {
        QuestionId = questionId;
        Question = question;
        QuestionHeaderName = questionHeaderName;
        QuestionHeaderId = questionHeaderId;
        QuestonTypeId = questonTypeId;
    }

    public String getConfigQuestionId() {
        return ConfigQuestionId;
    }

    public int getListIndex() {
        return ListIndex;
    }

    public String getQuestion() {
        return Question;
    }

    public String getQuestionHeaderId() {
        return QuestionHeaderId;
    }

    public String getQuestionHeaderName() {
        return QuestionHeaderName;
    }

    public String getQuestionId() {
        return QuestionId;
    }

    public LinearLayout getQuestionLinearLayout() {
        return QuestionLinearLayout;
    }

    public String getQuestonTypeId() {
        return QuestonTypeId;
    }

    public void setConfigQuestionId(String configQuestionId) {
        ConfigQuestionId = configQuestionId;
    }

    public void setListIndex(int listIndex) {
        ListIndex = listIndex;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public void setQuestionHeaderId(String questionHeaderId) {
        QuestionHeaderId = questionHeaderId;
    }

    public void setQuestionHeaderName(String questionHeaderName) {
        QuestionHeaderName = questionHeaderName;
    }

    public void setQuestionId(String questionId) {
        QuestionId = questionId;
    }

    public void setQuestionLinearLayout(LinearLayout questionLinearLayout) {
        QuestionLinearLayout = questionLinearLayout;
    }

    public void setQuestonTypeId(String questonTypeId) {
        QuestonTypeId = questonTypeId;
    }
}
