/*
 * View callbacks: receive the tab list with its queue day limit, and a save message.
 */
package apps.driefcasefordoctors.com.settings;

import apps.driefcasefordoctors.com.settings.model.DefaultTabName;

import java.util.ArrayList;

public interface DefaultTabSettingView {
    void setTab(ArrayList<DefaultTabName> alDefaultTabList,int PatientQueueDayLimit);
    void showSuccessMsg(String message);
}
