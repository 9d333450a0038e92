/*
 * Holds the two values a delete-location request sends: the doctor or assistant id and the id of
 * the location to remove.
 */
package apps.driefcasefordoctors.com.locationmodel.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class DeleteLocationRequestModel extends RequestBaseModel {
    private String DoctorAssistantId;
    /**
     * Identifies which location to delete; it is null unless setLocationId is called.
     */
    private String LocationId;

    public String getDoctorAssistantId() {
        return this.DoctorAssistantId;
    }

    public String getLocationId() {
        return this.LocationId;
    }

    public void setDoctorAssistantId(String str) {
        this.DoctorAssistantId = str;
    }

    public void setLocationId(String str) {
        this.LocationId = str;
    }
}
