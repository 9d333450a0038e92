/*
 * Holds an OTP code and a transaction id on top of the shared request base. Both are public and
 * start as empty strings.
 */
package apps.driefcasefordoctors.com.login.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class MobileLoginVerifyOtpRequest extends RequestBaseModel {

    public String OTP = "";
    public String TransactionId = "";

    public String getOTP()
    {
        return OTP;
    }

    public void setOTP(String OTP)
    {
        this.OTP=OTP;
    }

    public String getTransactionId()
    {
        return TransactionId;
    }

    public void setTransactionId(String TransactionId)
    {
        this.TransactionId=TransactionId;
    }
}
