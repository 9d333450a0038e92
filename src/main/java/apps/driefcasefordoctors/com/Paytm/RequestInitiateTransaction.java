/*
 * Two-part payload that pairs a PaytmHead with a TransactionBody. It has plain accessors only, and
 * both parts stay null until they are set.
 */
package apps.driefcasefordoctors.com.Paytm;

public class RequestInitiateTransaction {

    PaytmHead head;
    TransactionBody body;

    public TransactionBody getBody() {
        return body;
    }

    public PaytmHead getHead() {
        return head;
    }

    public void setBody(TransactionBody body) {
        this.body = body;
    }
    public void setHead(PaytmHead head) {
        this.head = head;
    }
}
