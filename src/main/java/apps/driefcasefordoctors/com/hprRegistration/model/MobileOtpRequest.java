/*
 * Request carrying a requestId, a mobile number and an authToken, each a public string that starts
 * empty with a getter and setter.
 */
package apps.driefcasefordoctors.com.hprRegistration.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class MobileOtpRequest extends RequestBaseModel {

    public String requestId="";
    /**
     * mobile is a String, so its text is kept exactly as set, with no format check here.
     */
    public String mobile="";
    public String authToken="";

    public String getAuthToken() {
        return authToken;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
