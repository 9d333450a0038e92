/*
 * Pairs an OTP string with a transaction ID; both fields are package-private and stay null until
 * their setters run.
 */
package apps.driefcasefordoctors.com.models;

public class ConfirmOTP_Model {

    String otp;
    String txnId;

    public String getOtp() {
        return otp;
    }

    public String getTxnId() {
        return txnId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setTxnId(String txnId) {
        this.txnId = txnId;
    }
}
