/*
 * Response for a receipt insert: the base response plus a Result holding the new receipt's id and
 * invoice number as strings.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class BilingInsertReceiptResponse extends ResponseBaseModel {


    /**
     * Public and also exposed through get and set; it stays null until something assigns it.
     */
    public  BilingInsertReceiptWrapper Result;

    public BilingInsertReceiptWrapper getResult() {
        return Result;
    }

    public void setResult(BilingInsertReceiptWrapper result) {
        Result = result;
    }

    /**
     * Non-static, so creating one in code needs an enclosing response instance; both fields
     * default to empty strings.
     */
    public class BilingInsertReceiptWrapper{

        String ReceiptId = "";
        String ReceiptInvoiceNumber = "";

        public String getReceiptId() {
            return ReceiptId;
        }

        public void setReceiptId(String receiptId) {
            ReceiptId = receiptId;
        }

        public String getReceiptInvoiceNumber() {
            return ReceiptInvoiceNumber;
        }

        public void setReceiptInvoiceNumber(String receiptInvoiceNumber) {
            ReceiptInvoiceNumber = receiptInvoiceNumber;
        }
    }
}
