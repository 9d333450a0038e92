/*
 * Request body that adds a single MasterDoctorId to RequestBaseModel. The id starts as an empty
 * string and stays that way unless setMasterDoctorId replaces it.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class PaymentModeRequestModel extends RequestBaseModel
{
    String MasterDoctorId="";

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }
}
