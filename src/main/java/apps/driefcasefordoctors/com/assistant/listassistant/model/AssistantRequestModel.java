/*
 * Request for the assistant list that adds a master doctor id and a last-checked timestamp to
 * RequestBaseModel. Both are held as strings with plain getters and setters, and neither is
 * checked or formatted here.
 */
package apps.driefcasefordoctors.com.assistant.listassistant.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class AssistantRequestModel extends RequestBaseModel {

    private String LastCheckedDtm;
    private String MasterDoctorId;

    public String getLastCheckedDtm() {
        return LastCheckedDtm;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setLastCheckedDtm(String lastCheckedDtm) {
        LastCheckedDtm = lastCheckedDtm;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }
}
