/*
 * Callback through which the invoice list API hands a freshly built invoice list to its screen.
 */
package apps.driefcasefordoctors.com.Billing;

import apps.driefcasefordoctors.com.Billing.model.InvoiceDetailBean;

import java.util.ArrayList;

public interface ProductInvoiceListView {
    void showProductInvoiceList(ArrayList<InvoiceDetailBean> alProductInvoiceList);
}
