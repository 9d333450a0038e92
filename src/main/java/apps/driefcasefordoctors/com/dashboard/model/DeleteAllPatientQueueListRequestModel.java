/*
 * Carries a location ID and an assistant ID on top of RequestBaseModel, with no patient or queue
 * ID.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class DeleteAllPatientQueueListRequestModel extends RequestBaseModel {

    /**
     * Both fields start null, so an ID that is never set stays null.
     */
    private String LocationId;
    private String DoctorAssistantId;

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getLocationId() {
        return LocationId;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setLocationId(String locationId) {
        LocationId = locationId;
    }
}
