/*
 * Request data for listing services, holding only a master doctor id that starts as an empty
 * string.
 */
package apps.driefcasefordoctors.com.Billing.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class ServiceListRequest extends RequestBaseModel {
    String MasterDoctorId = "";

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }
}
