/*
 * Request for an invoice list; it adds only a patient id, empty by default, to RequestBaseModel.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class InvoiceListReqiest extends RequestBaseModel
{
    String PatientId = "";

    public String getPatientId() {
        return PatientId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }
}
