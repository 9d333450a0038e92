/*
 * Carries a doctor id for a purchase invoice list query, on top of the fields inherited from
 * RequestBaseModel; the id starts as an empty string.
 */
package apps.driefcasefordoctors.com.Billing.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class PurchaseInvoiceListRequest extends RequestBaseModel {

    String MasterDoctorId = "";

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }
}
