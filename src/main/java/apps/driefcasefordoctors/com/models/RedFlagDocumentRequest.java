/*
 * Adds one field to RequestBaseModel, the assistant id for a red-flag document request, which
 * stays empty until it is set.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RedFlagDocumentRequest extends RequestBaseModel {

    public String DoctorAssistantId = "";

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }
}
