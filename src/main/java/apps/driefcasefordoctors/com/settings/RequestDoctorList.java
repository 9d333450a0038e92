/*
 * Request body for a doctor list: the RequestBaseModel fields plus a master doctor id that
 * defaults to an empty string.
 */
package apps.driefcasefordoctors.com.settings;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestDoctorList extends RequestBaseModel {
    String MasterDoctorId="";

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }
}
