/*
 * Adds the master doctor id to RequestBaseModel for a time-interval request; the id is empty until
 * setMasterDoctorId is called.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class TimeIntervalRequest extends RequestBaseModel {
    public String MasterDoctorId = "";

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }
}
