/*
 * Request body extending RequestBaseModel with a DoctorAssistantId and a DefaultTab string. Both
 * fields are public and both start as empty strings, so an unset field reads as "" rather than
 * null.
 */
package apps.driefcasefordoctors.com.settings.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestGetDefaultTab extends RequestBaseModel {

    public String DoctorAssistantId ="";
    public String DefaultTab = "";

    public String getDefaultTab() {
        return DefaultTab;
    }

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public void setDefaultTab(String defaultTab) {
        DefaultTab = defaultTab;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

}
