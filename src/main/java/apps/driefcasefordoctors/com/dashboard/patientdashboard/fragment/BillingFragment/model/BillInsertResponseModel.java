/*
 * Response for a bill insert: the base response plus a Result with the new bill's invoice number
 * and master id as strings.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class BillInsertResponseModel extends ResponseBaseModel
{
    /**
     * Null until assigned; the inner fields default to empty strings once a wrapper exists.
     */
    public BillInsertResponseWrapper Result;

    public BillInsertResponseWrapper getResult() {
        return Result;
    }

    public void setResult(BillInsertResponseWrapper result) {
        Result = result;
    }

    /**
     * A non-static inner class, so code creating one needs an enclosing response.
     */
    public class BillInsertResponseWrapper {

        String InvoiceNumber = "";
        String BillMasterID = "";

        public String getInvoiceNumber() {
            return InvoiceNumber;
        }

        public void setInvoiceNumber(String invoiceNumber) {
            InvoiceNumber = invoiceNumber;
        }

        public String getBillMasterID() {
            return BillMasterID;
        }

        public void setBillMasterID(String billMasterID) {
            BillMasterID = billMasterID;
        }
    }
}
