/*
 * Request body with a DoctorAssistantId and a LastCheckedDtm, both Strings that stay null until
 * set, added to RequestBaseModel's fields.
 */
package apps.driefcasefordoctors.com.doctor.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class PermissionRequestModel extends RequestBaseModel {

    private String DoctorAssistantId;
    /**
     * LastCheckedDtm is kept exactly as given; this class neither formats nor checks it.
     */
    private String LastCheckedDtm;

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getLastCheckedDtm() {
        return LastCheckedDtm;
    }

    public void setDoctorAssistantId(String DoctorAssistantId) {
        this.DoctorAssistantId = DoctorAssistantId;
    }

    public void setLastCheckedDtm(String LastCheckedDtm) {
        this.LastCheckedDtm = LastCheckedDtm;
    }
}
