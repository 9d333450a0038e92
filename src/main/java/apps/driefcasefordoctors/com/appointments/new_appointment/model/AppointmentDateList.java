/*
 * Holds one appointment date string. toString builds its text from the prefix literal, the date
 * and a closing bracket through helper methods.
 */
package apps.driefcasefordoctors.com.appointments.new_appointment.model;

import app.util.MiscUtils;

import app.prescription.callbacks.ObservationUtils;

public class AppointmentDateList {
    /**
     * The capitalized name is the JSON key Gson reads; a missing key leaves it null.
     */
    private String AppointmentDate;

    @Override
    public String toString() {
        return MiscUtils.appendBoth(ObservationUtils.newBuilder("ClassPojo [AppointmentDate = "), this.AppointmentDate, "]");
    }

    public String getAppointmentDate() {
        return this.AppointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.AppointmentDate = appointmentDate;
    }
}
