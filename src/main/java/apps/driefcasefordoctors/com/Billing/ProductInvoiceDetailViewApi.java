/*
 * Contract for the invoice detail screen: load dropdown data, load one invoice's products, and
 * save an invoice.
 */
package apps.driefcasefordoctors.com.Billing;

import apps.driefcasefordoctors.com.Billing.model.SaveInvoiceDetailRequest;

public interface ProductInvoiceDetailViewApi {
    void getProductDetailDropdownAll();
    void getProductInvoiceDetails(String productId);
    void saveInvoiceDatails(SaveInvoiceDetailRequest saveInvoiceDetailRequest);

}
