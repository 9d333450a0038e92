/*
 * Request body for the timing-list call, holding the doctor assistant ID, location ID and
 * appointment date string. It has setters only, since loadAppointmentTimings fills it, serializes
 * it and passes the date through unformatted.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class GetListOfDoctorTimingForAppointment extends RequestBaseModel {
    private String AppointmentDateTime;
    private String DoctorAssistantId;
    private String LocationId;

    public void setAppointmentDateTime(String appointmentDateTime) {
        this.AppointmentDateTime = appointmentDateTime;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        this.DoctorAssistantId = doctorAssistantId;
    }

    public void setLocationId(String locationId) {
        this.LocationId = locationId;
    }
}
