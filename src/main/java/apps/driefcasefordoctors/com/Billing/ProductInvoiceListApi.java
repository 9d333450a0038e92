/*
 * Loads the purchase invoice list for a screen that implements ProductInvoiceListView.
 */
package apps.driefcasefordoctors.com.Billing;

public interface ProductInvoiceListApi {
    void getProductInvoiceList(String productId);
}
