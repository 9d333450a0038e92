/*
 * Request body for removing an assistant: the assistant's id and the UpdatedBy value, added to
 * what RequestBaseModel carries; both stay null until set.
 */
package apps.driefcasefordoctors.com.doctor.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class DeleteAssistantRequestModel extends RequestBaseModel {

    private String DoctorAssistantId;
    private String UpdatedBy;

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getUpdatedBy() {
        return UpdatedBy;
    }

    public void setDoctorAssistantId(String DoctorAssistantId) {
        this.DoctorAssistantId = DoctorAssistantId;
    }

    public void setUpdatedBy(String UpdatedBy) {
        this.UpdatedBy = UpdatedBy;
    }
}
