/*
 * Request body carrying an assistant id, an auth token and a district code on top of the
 * RequestBaseModel fields; each starts as an empty string.
 */
package apps.driefcasefordoctors.com.hprRegistration.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class StateDistrictListRequest extends RequestBaseModel {

    public String DoctorAssistantId = "";
    public String authToken = "";
    public String districtCode = "";

    public String getAuthToken() {
        return authToken;
    }

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    /**
     * The district code can be set but has no getter here, so it can only be read through the
     * public field.
     */
    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }
}
