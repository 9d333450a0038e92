/*
 * Request body holding an aadharNumber and an authToken, both plain public fields that start as
 * empty strings and are also reachable through a getter and setter each.
 */
package apps.driefcasefordoctors.com.hprRegistration.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class AadhaarOtpRequest extends RequestBaseModel {

    public String aadharNumber="";

    public String getAadharNumber() {
        return aadharNumber;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAadharNumber(String aadharNumber) {
        this.aadharNumber = aadharNumber;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String authToken="";
}
