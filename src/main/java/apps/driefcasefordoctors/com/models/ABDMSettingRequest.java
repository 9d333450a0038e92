/*
 * Request model with one MasterDoctorId string that starts empty. A plain getter and setter read
 * and write it.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class ABDMSettingRequest extends RequestBaseModel {
    String MasterDoctorId = "";

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }
}
