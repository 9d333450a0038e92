/*
 * Request carrying one MasterDoctorId on top of the RequestBaseModel fields. The field is public,
 * so code can set it directly or through setMasterDoctorId, with the same effect.
 */
package apps.driefcasefordoctors.com.Billing.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class ProductListRequest extends RequestBaseModel {

public String MasterDoctorId="";

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }
}
