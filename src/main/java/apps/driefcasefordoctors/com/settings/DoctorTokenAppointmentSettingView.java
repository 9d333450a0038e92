/*
 * Callbacks that deliver the doctor list and report a tapped doctor row.
 */
package apps.driefcasefordoctors.com.settings;

import java.util.ArrayList;

public interface DoctorTokenAppointmentSettingView {
    void setDoctorList(ArrayList<TokenAppointmentSettingModel> alDoctorList);
    void onItemClick(TokenAppointmentSettingModel model);
}
