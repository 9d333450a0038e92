/*
 * Extends the shared request base with one doctor id. The id starts as an empty string, so the
 * getter returns "" rather than null until it is set.
 */
package apps.driefcasefordoctors.com.Billing.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class BillInvoiceNumberRequest extends RequestBaseModel {
    String MasterDoctorId="";

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }
}
