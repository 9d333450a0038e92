/*
 * Request holding only the assistant identifier whose patient ID settings are fetched; the
 * identifier defaults to the empty string.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class GetPatientUniqueIdSettingRequest extends RequestBaseModel {

    public String DoctorAssistantId = "";

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }
}
