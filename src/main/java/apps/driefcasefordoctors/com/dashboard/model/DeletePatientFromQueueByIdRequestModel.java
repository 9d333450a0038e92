/*
 * Carries a queue ID and an assistant ID on top of RequestBaseModel; both start null, so an unset
 * ID stays null.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class DeletePatientFromQueueByIdRequestModel extends RequestBaseModel {

    private String QueueId;
    private String DoctorAssistantId;

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getQueueId() {
        return QueueId;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setQueueId(String queueId) {
        QueueId = queueId;
    }
}
