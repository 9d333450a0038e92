/*
 * Pairs a question id with an int position for QuestionOrderRequest; the constructor sets both
 * values, which stay public and can be changed afterwards.
 */
package apps.driefcasefordoctors.com.telvolor.model;

public class QuestionSortOrderModel {

    public QuestionSortOrderModel(String questionId, int order) {
        QuestionId = questionId;
        Order = order;
    }

    public int getOrder() {
        return Order;
    }

    public String getQuestionId() {
        return QuestionId;
    }

    public void setOrder(int order) {
        Order = order;
    }

    public void setQuestionId(String questionId) {
        QuestionId = questionId;
    }

    public String QuestionId;
    /**
     * Plain int, so nothing here prevents duplicate or missing positions across entries.
     */
    public int Order;

}
