/*
 * Request body naming a DoctorAssistantId, a LocationId and a MasterdoctorId on top of
 * RequestBaseModel's fields; all three are null until set.
 */
package apps.driefcasefordoctors.com.doctor.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class LocationCheckRequestModel extends RequestBaseModel {

    private String DoctorAssistantId;
    private String LocationId;
    /**
     * MasterdoctorId keeps its lowercase d, and a mapper that reads field names would write that
     * exact spelling.
     */
    private String MasterdoctorId;

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getLocationId() {
        return LocationId;
    }

    public String getMasterdoctorId() {
        return MasterdoctorId;
    }

    public void setDoctorAssistantId(String DoctorAssistantId) {
        this.DoctorAssistantId = DoctorAssistantId;
    }

    public void setLocationId(String LocationId) {
        this.LocationId = LocationId;
    }

    public void setMasterdoctorId(String MasterdoctorId) {
        this.MasterdoctorId = MasterdoctorId;
    }
}
