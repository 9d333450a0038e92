/*
 * Request model with a user id and a birth date. Both are strings, so no date format is checked
 * here and whatever text the caller sets is kept.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestUpdatePatientBirthdate extends RequestBaseModel {
    /**
     * Both fields start as null.
     */
    public String UserId;
    public String BirthDate;

    public String getBirthDate() {
        return BirthDate;
    }

    public String getUserId() {
        return UserId;
    }

    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
