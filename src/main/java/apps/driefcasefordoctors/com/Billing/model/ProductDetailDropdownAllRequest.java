/*
 * Request carrying a single MasterDoctorId string on top of the RequestBaseModel fields; it stays
 * an empty string until setMasterDoctorId is called.
 */
package apps.driefcasefordoctors.com.Billing.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class ProductDetailDropdownAllRequest extends RequestBaseModel {

    String MasterDoctorId="";

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }
}
