/*
 * Request carrying an hpr value and an authToken, each a public string that starts empty and has a
 * matching getter and setter; its fields match HprProfileRequest.
 */
package apps.driefcasefordoctors.com.hprRegistration.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class HprValidateMobileNumberRequest extends RequestBaseModel {

    public String hpr="";
    public String authToken="";

    public String getAuthToken() {
        return authToken;
    }

    public String getHpr() {
        return hpr;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setHpr(String hpr) {
        this.hpr = hpr;
    }
}
