/*
 * Request body that asks for the payment settings of the doctor named by MasterDoctorId, in
 * addition to the fields RequestBaseModel adds.
 */
package apps.driefcasefordoctors.com.Paytm;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class GetDoctorPaymentSettingRequest extends RequestBaseModel{

    private String MasterDoctorId;

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }
}
