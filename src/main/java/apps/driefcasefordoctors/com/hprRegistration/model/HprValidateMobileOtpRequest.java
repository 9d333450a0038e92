/*
 * Request holding a requestId, an otp and an authToken, all public strings initialised to "" with
 * a getter and setter each.
 */
package apps.driefcasefordoctors.com.hprRegistration.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class HprValidateMobileOtpRequest extends RequestBaseModel {

    public String requestId="";
    /**
     * otp is kept as a String, so leading zeros in a code survive; no length or digit check
     * happens here.
     */
    public String otp="";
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
