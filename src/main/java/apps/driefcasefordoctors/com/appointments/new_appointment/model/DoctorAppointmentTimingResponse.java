/*
 * Timing response adding the parsed AppointmentTimingResult, read from the JSON key Result, to the
 * base error flag and message; it has only a getter.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class DoctorAppointmentTimingResponse extends ResponseBaseModel {
    private AppointmentTimingResult Result;

    public AppointmentTimingResult getResult() {
        return this.Result;
    }
}
