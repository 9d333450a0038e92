/*
 * Request grouping four strings, requestId, email, hpId and authToken, each public, initialised to
 * an empty string and exposed through a matching getter and setter.
 */
package apps.driefcasefordoctors.com.hprRegistration.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class CreateAadhaarDetailRequest extends RequestBaseModel {

    /**
     * All four start as "", so a field that is never set reads as an empty string rather than
     * null.
     */
    public String requestId="";
    public String email="";
    public String hpId="";
    public String authToken="";

    public String getAuthToken() {
        return authToken;
    }

    public String getEmail() {
        return email;
    }

    public String getHpId() {
        return hpId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHpId(String hpId) {
        this.hpId = hpId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
