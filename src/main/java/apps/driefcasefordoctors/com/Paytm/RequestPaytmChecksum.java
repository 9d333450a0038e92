/*
 * Request model, built on RequestBaseModel, that carries the fields of a checksum request.
 * requestType, websiteName and currency start with preset values, and the other fields start
 * empty. An instance therefore carries those presets unless the setters replace them.
 */
package apps.driefcasefordoctors.com.Paytm;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestPaytmChecksum extends RequestBaseModel
{
    /**
     * These defaults apply to every new instance; the setters below are the only way to change
     * them.
     */
    String requestType = "Payment";
    String mid = "";
    String orderId = "";
    String websiteName = "WEBSTAGING";
    String value = "";
    /**
     * INR is the ISO 4217 code for the Indian rupee.
     */
    String currency = "INR";
    /**
     * Starts empty like mid, orderId and value, so callers must fill these in before sending.
     */
    String custId = "";

    public String getCurrency() {
        return currency;
    }

    public String getCustId() {
        return custId;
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

    public String getValue() {
        return value;
    }

    public String getWebsiteName() {
        return websiteName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
    public void setCustId(String custId) {
        this.custId = custId;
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

    public void setValue(String value) {
        this.value = value;
    }

    public void setWebsiteName(String websiteName) {
        this.websiteName = websiteName;
    }
}
