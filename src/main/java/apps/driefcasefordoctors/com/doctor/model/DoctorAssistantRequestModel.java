/*
 * Request body carrying one DoctorAssistantId on top of RequestBaseModel's fields; the id is null
 * until setDoctorAssistantId is called.
 */
package apps.driefcasefordoctors.com.doctor.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class DoctorAssistantRequestModel extends RequestBaseModel {

    private String DoctorAssistantId;

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public void setDoctorAssistantId(String DoctorAssistantId) {
        this.DoctorAssistantId = DoctorAssistantId;
    }

}
