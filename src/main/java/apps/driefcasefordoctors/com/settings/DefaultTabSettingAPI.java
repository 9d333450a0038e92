/*
 * Declares the two calls for loading and saving a doctor's default tab.
 */
package apps.driefcasefordoctors.com.settings;

public interface DefaultTabSettingAPI {
    void getDefaultTab();
    void setDefaultTab(String defaultTabName,String defaultTabId,int PatientQueueDayLimit);
}
