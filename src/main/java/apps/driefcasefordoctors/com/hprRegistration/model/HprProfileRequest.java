/*
 * Request holding an hpr value and an authToken, both public strings that start empty and have a
 * getter and setter each.
 */
package apps.driefcasefordoctors.com.hprRegistration.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class HprProfileRequest extends RequestBaseModel {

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
