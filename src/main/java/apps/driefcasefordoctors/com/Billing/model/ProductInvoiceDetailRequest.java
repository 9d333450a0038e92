/*
 * Request carrying a single PurchaseInvoiceId string on top of the RequestBaseModel fields; it
 * stays empty until setPurchaseInvoiceId is called.
 */
package apps.driefcasefordoctors.com.Billing.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class ProductInvoiceDetailRequest extends RequestBaseModel {

    String PurchaseInvoiceId="";

    public String getPurchaseInvoiceId() {
        return PurchaseInvoiceId;
    }

    public void setPurchaseInvoiceId(String purchaseInvoiceId) {
        PurchaseInvoiceId = purchaseInvoiceId;
    }
}
