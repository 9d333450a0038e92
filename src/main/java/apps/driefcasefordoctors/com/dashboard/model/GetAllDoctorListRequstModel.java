/*
 * Carries a last-checked timestamp string, a location ID and an assistant ID on top of
 * RequestBaseModel; all three start null.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class GetAllDoctorListRequstModel extends RequestBaseModel {

    /**
     * Held as a plain string; its format is whatever the caller puts in, with no parsing or checks
     * here.
     */
    private String LastCheckedDtm;
    private String LocationId;
    private String DoctorAssistantId;

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getLastCheckedDtm() {
        return LastCheckedDtm;
    }

    public String getLocationId() {
        return LocationId;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setLastCheckedDtm(String lastCheckedDtm) {
        LastCheckedDtm = lastCheckedDtm;
    }

    public void setLocationId(String locationId) {
        LocationId = locationId;
    }
}
