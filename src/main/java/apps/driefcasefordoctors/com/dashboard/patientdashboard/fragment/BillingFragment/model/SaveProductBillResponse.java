/*
 * Returns the outcome of a product bill save as a Result wrapper holding a SalesBillMasterId and
 * an InvoiceNumber. Both are Strings that default to empty.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class SaveProductBillResponse extends ResponseBaseModel
{

    public SaveProductBillWrapper getResult() {
        return Result;
    }

    public void setResult(SaveProductBillWrapper result) {
        Result = result;
    }

    /**
     * Null until assigned. Once present, its two values start as empty strings, so an id that was
     * never set reads as empty rather than null.
     */
    public SaveProductBillWrapper Result;

    /**
     * Non-static inner class, so it can only be constructed from an existing
     * SaveProductBillResponse.
     */
    public class SaveProductBillWrapper
    {
        String SalesBillMasterId="";
        String InvoiceNumber="";

        public String getInvoiceNumber() {
            return InvoiceNumber;
        }

        public void setInvoiceNumber(String invoiceNumber) {
            InvoiceNumber = invoiceNumber;
        }

        public String getSalesBillMasterId() {
            return SalesBillMasterId;
        }

        public void setSalesBillMasterId(String salesBillMasterId) {
            SalesBillMasterId = salesBillMasterId;
        }
    }
}
