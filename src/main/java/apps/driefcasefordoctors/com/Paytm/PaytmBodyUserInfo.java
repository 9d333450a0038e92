/*
 * Carries a customer id for a request body; it starts as an empty string.
 */
package apps.driefcasefordoctors.com.Paytm;

public class PaytmBodyUserInfo{

    String custId = "";

    public PaytmBodyUserInfo() {
    }

    public String getCustId() {
        return custId;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }
}
