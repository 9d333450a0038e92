/*
 * An empty class with no fields or methods, so its type is its whole content.
 */
package apps.driefcasefordoctors.com.appointments.listappointment.model;

public class EventAppointmentCount {
}
