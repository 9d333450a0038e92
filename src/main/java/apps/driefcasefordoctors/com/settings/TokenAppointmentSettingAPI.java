/*
 * Contract with one call to fetch the doctor list, returning nothing.
 */
package apps.driefcasefordoctors.com.settings;

public interface TokenAppointmentSettingAPI {
   void getDoctorList();
}
