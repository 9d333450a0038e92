/*
 * Request naming who creates an appointment link, plus the location and doctor-assistant it is
 * for, each held as an unchecked String.
 */
package apps.driefcasefordoctors.com.settings.fragment.setup_appointment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class CreateAppointmentUrlRequest extends RequestBaseModel {
    String CreatedBy;

    public String getCreatedBy() {
        return CreatedBy;
    }

    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getLocationId() {
        return LocationId;
    }

    public void setLocationId(String locationId) {
        LocationId = locationId;
    }

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    /**
     * These two fields have package access, so code in this package can read or write them
     * directly and skip the accessors.
     */
    String LocationId;

    String DoctorAssistantId;



}
