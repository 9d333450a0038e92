/*
 * Carries back one purchase invoice id string inside the Result wrapper. Result has no initializer
 * and stays null until assigned.
 */
package apps.driefcasefordoctors.com.Billing.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

public class SaveInvoiceDetailResponse extends ResponseBaseModel {
    public SaveInvoiceDetailWrapper Result;

    public SaveInvoiceDetailWrapper getResult() {
        return Result;
    }

    public void setResult(SaveInvoiceDetailWrapper result) {
        Result = result;
    }

    public class SaveInvoiceDetailWrapper
    {
        /**
         * The id starts as an empty string, so a wrapper whose id was never set returns "" rather
         * than null.
         */
        String PurchaseInvoiceId = "";

        public String getPurchaseInvoiceId() {
            return PurchaseInvoiceId;
        }

        public void setPurchaseInvoiceId(String purchaseInvoiceId) {
            PurchaseInvoiceId = purchaseInvoiceId;
        }
    }
}
