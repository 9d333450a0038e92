/*
 * Wraps a single appointment date string. The field is public, so it can be changed directly as
 * well as through the setter.
 */
package apps.driefcasefordoctors.com.dashboard.model;

public class RecurringAppointmentDateModel {
    public RecurringAppointmentDateModel(String appointmentDate) {
        this.AppointmentDate = appointmentDate;
    }


    public String getAppointmentDate() {
        return AppointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        AppointmentDate = appointmentDate;
    }

    public String AppointmentDate;
}
