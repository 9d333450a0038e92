/*
 * Names the external link to delete, together with the doctor and assistant IDs, each defaulting
 * to an empty string; everything else comes from RequestBaseModel.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class DeleteExternalLinkRequest extends RequestBaseModel {


    /**
     * These fields are public, so they can be written directly as well as through the setters
     * below.
     */
    public String ExternalLinkId = "";
    public String DoctorAssistantId = "";
    public String MasterDoctorId = "";

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getExternalLinkId() {
        return ExternalLinkId;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setExternalLinkId(String externalLinkId) {
        ExternalLinkId = externalLinkId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }
}
