/*
 * Receives results from the invoice-history API implementation: the grouped bill and receipt
 * collections, and the patient list.
 */
package apps.driefcasefordoctors.com.Billing;

import apps.driefcasefordoctors.com.Billing.model.PatientModel;

import java.util.ArrayList;
import java.util.Hashtable;

public interface BillInvoiceHistoryView {
    /**
     * Raw types are used; the caller passes String lists and tables of String lists, detail-model
     * lists, receipt-model lists and amount strings.
     */
    void generateFile( ArrayList patientIdList,
                       Hashtable billMasterList,
                       ArrayList billMasterIdList,
                       Hashtable billMasterServiceList,
                       Hashtable billPackageServiceList,
                       Hashtable billMasterPkgList,
                       Hashtable billMasterReceiptList,
                       Hashtable patientReceiptList,
                       Hashtable billMasterPaidAmount);

    /**
     * The list starts with an "All" entry.
     */
    void setPatient(ArrayList<PatientModel> patientModelArrayList);
}
