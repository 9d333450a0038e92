/*
 * Request asking for letterhead data for one master doctor id. The id starts as an empty string
 * until setMasterDoctorId fills it.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class LetterHeadInfoRequest extends RequestBaseModel{

    public String MasterDoctorId = "";

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }
}
