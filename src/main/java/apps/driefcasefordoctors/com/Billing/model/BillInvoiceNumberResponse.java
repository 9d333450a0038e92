/*
 * Extends the shared response base with a Result that holds the invoice settings: a setting id, an
 * invoice number, a defined flag, a GST applicable flag and a GST number, all kept as strings.
 */
package apps.driefcasefordoctors.com.Billing.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class BillInvoiceNumberResponse extends ResponseBaseModel {

        /**
         * Has no initializer, so it is null until setResult assigns a wrapper.
         */
        public BillInvoiceNumberWrapper Result;

    public BillInvoiceNumberWrapper getResult() {
        return Result;
    }

    public void setResult(BillInvoiceNumberWrapper result) {
        this.Result = result;
    }

    /**
     * Non-static inner class, so outside this response an instance can only be made through an
     * enclosing instance, as response.new BillInvoiceNumberWrapper().
     */
    public class BillInvoiceNumberWrapper {

        String BillSettingId="";
       String InvoiceNumber="";
        String IsDefined="";
        /**
         * The flag is text, not a boolean, and defaults to "false", so callers must compare it as
         * a string.
         */
        String IsGSTApplicable="false";

        public String getBillSettingId() {
            return BillSettingId;
        }

        public String getGSTNumber() {
            return GSTNumber;
        }

        public String getInvoiceNumber() {
            return InvoiceNumber;
        }

        public String getIsDefined() {
            return IsDefined;
        }

        public String getIsGSTApplicable() {
            return IsGSTApplicable;
        }

        public void setBillSettingId(String billSettingId) {
            BillSettingId = billSettingId;
        }

        public void setGSTNumber(String GSTNumber) {
            this.GSTNumber = GSTNumber;
        }

        public void setInvoiceNumber(String invoiceNumber) {
            InvoiceNumber = invoiceNumber;
        }

        public void setIsDefined(String isDefined) {
            IsDefined = isDefined;
        }

        public void setIsGSTApplicable(String isGSTApplicable) {
            IsGSTApplicable = isGSTApplicable;
        }

        /**
         * Declared after the accessors, which Java allows; like the other fields it defaults to an
         * empty string.
         */
        String GSTNumber="";

    }
}
