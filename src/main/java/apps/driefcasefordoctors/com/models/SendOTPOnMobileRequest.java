/*
 * Holds a mobile number, a health id and a transaction id for an OTP send; unlike the request
 * models that extend RequestBaseModel it has no base class, and all three fields default to empty.
 */
package apps.driefcasefordoctors.com.models;

public class SendOTPOnMobileRequest {
    public String mobile="";
    public String healthid="";
    public String txnId="";

    public String getHealthid() {
        return healthid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setHealthid(String healthid) {
        this.healthid = healthid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }
}
