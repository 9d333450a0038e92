/*
 * Request body extending RequestBaseModel that carries only DoctorAssistantID, which starts as an
 * empty string. The field is package-private, so outside code sets it through
 * setDoctorAssistantID.
 */
package apps.driefcasefordoctors.com.settings.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestGetTokenSetting extends RequestBaseModel {

    String DoctorAssistantID = "";

    public String getDoctorAssistantID() {
        return DoctorAssistantID;
    }

    public void setDoctorAssistantID(String doctorAssistantID) {
        DoctorAssistantID = doctorAssistantID;
    }
}
