/*
 * Holds a user id and a boolean flag on top of the base request. Both fields are public, so they
 * can be set directly or through the setters.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestPatientVaccineListModel extends RequestBaseModel {
    /**
     * Starts as null, unlike the empty-string defaults in most sibling request models.
     */
    public String UserId;
    public boolean isGeneratePdf;

    public String getUserId() {
        return UserId;
    }

    public boolean isGeneratePdf() {
        return isGeneratePdf;
    }

    public void setGeneratePdf(boolean generatePdf) {
        isGeneratePdf = generatePdf;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
