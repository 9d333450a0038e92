/*
 * Request carrying a request id, an OTP and an auth token on top of the RequestBaseModel fields.
 * Each defaults to an empty string, so an unset value is sent as "" rather than null.
 */
package apps.driefcasefordoctors.com.hprRegistration.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class VerifyAadhaarOtpRequest extends RequestBaseModel {

    public String requestId = "";
    public String otp = "";
    public String authToken="";

    public String getAuthToken() {
        return authToken;
    }

    public String getOtp() {
        return otp;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

}
