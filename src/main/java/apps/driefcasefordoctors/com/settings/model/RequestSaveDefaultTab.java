/*
 * Request body extending RequestBaseModel that pairs a chosen DefaultTab name and DefaultTabId for
 * one DoctorAssistantId with a PatientQueueDayLimit.
 */
package apps.driefcasefordoctors.com.settings.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestSaveDefaultTab extends RequestBaseModel {

    /**
     * These three are package-private and start as empty strings, so outside this package they
     * change only through the setters.
     */
    String DoctorAssistantId ="";
    String DefaultTab = "";
    String DefaultTabId = "";
    /**
     * Starts at 1, while the unset int in ResponseGetDefaultTab reads as 0. A request built
     * without calling setPatientQueueDayLimit therefore carries 1.
     */
    public int PatientQueueDayLimit = 1;

    public String getDefaultTab() {
        return DefaultTab;
    }

    public String getDefaultTabId() {
        return DefaultTabId;
    }

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public int getPatientQueueDayLimit() {
        return PatientQueueDayLimit;
    }

    public void setDefaultTab(String defaultTab) {
        DefaultTab = defaultTab;
    }

    public void setDefaultTabId(String defaultTabId) {
        DefaultTabId = defaultTabId;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setPatientQueueDayLimit(int patientQueueDayLimit) {
        PatientQueueDayLimit = patientQueueDayLimit;
    }
}
