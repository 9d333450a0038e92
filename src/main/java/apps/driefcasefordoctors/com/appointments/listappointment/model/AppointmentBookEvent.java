/*
 * Carries a single date string in appontdate, which is read and written only through its getter
 * and setter.
 */
package apps.driefcasefordoctors.com.appointments.listappointment.model;

public class AppointmentBookEvent {

    private String appontdate;

    public String getAppontdate() {
        return appontdate;
    }

    public void setAppontdate(String appontdate) {
        this.appontdate = appontdate;
    }

}
