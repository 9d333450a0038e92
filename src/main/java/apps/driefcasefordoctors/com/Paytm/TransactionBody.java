/*
 * Body part of the initiate-transaction payload. The string fields start empty, while the nested
 * txnAmount and userInfo objects stay null until set. It has accessors only and no validation.
 */
package apps.driefcasefordoctors.com.Paytm;

public class TransactionBody {
    String requestType = "";
    String mid = "";
    String orderId = "";
    String websiteName = "";
    /**
     * Nested amount object; it is null on a new instance, so it needs setting before the body is
     * complete.
     */
    TransactionAmount txnAmount;
    String callbackUrl = "";
    /**
     * Customer details object; it is null until setTxnAmount's sibling setter, setUserInfo, fills
     * it.
     */
    PaytmBodyUserInfo userInfo;

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getMid() {
        return mid;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRequestType() {
        return requestType;
    }

    public TransactionAmount getTxnAmount() {
        return txnAmount;
    }

    public PaytmBodyUserInfo getUserInfo() {
        return userInfo;
    }

    public String getWebsiteName() {
        return websiteName;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setTxnAmount(TransactionAmount txnAmount) {
        this.txnAmount = txnAmount;
    }

    public void setUserInfo(PaytmBodyUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setWebsiteName(String websiteName) {
        this.websiteName = websiteName;
    }
}
