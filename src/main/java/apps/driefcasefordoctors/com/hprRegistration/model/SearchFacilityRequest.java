/*
 * Request carrying a facilityId, a facilityName and an authToken; all three are public strings
 * defaulting to "" with a getter and setter each.
 */
package apps.driefcasefordoctors.com.hprRegistration.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class SearchFacilityRequest extends RequestBaseModel {

    /**
     * The single declaration initialises each of the three names to "", not just the last one.
     */
    public String facilityId="", facilityName="", authToken="";

    public String getAuthToken() {
        return authToken;
    }

    public String getFacilityId() {
        return facilityId;
    }

    public String getFacilityName() {
        return facilityName;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setFacilityId(String facilityId) {
        this.facilityId = facilityId;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }
}
