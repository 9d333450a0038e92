/*
 * Contract for loading the patient list and a patient's bill info for a given request.
 */
package apps.driefcasefordoctors.com.Billing;

import apps.driefcasefordoctors.com.Billing.model.PatientBillInfoRequest;

public interface BillInvoiceHistoryApi
{
    public void getPatientList();

    public void getPatientBillInfo(PatientBillInfoRequest request);
}
