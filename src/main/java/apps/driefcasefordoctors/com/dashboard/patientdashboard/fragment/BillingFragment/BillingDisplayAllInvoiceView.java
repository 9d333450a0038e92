/*
 * Callbacks the billing screen implements so BillingDisplayAllInvoiceApiImpl can hand it invoice
 * and product-bill lists, plus actions for viewing, fetching and deleting bills.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment;

import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.InvoiceModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.ProductBillDetails;

import java.io.File;
import java.util.ArrayList;

public interface BillingDisplayAllInvoiceView {
    /**
     * Receives the trimmed rows from a verified get_all_invoice reply, possibly empty.
     */
    void showInvoiceList(ArrayList<InvoiceModel> invoiceArrayList);
    void viewBill(File file);
    void getBill(String documentId);
    void deleteBillInfo(InvoiceModel invoice);
    void showProductBillList(ArrayList<ProductBillDetails> productBillArrayList);
    void deleteProductBill(ProductBillDetails invoice);
    void openProductBillReceiptActivity(ProductBillDetails invoice);
    void showBill(InvoiceModel invoice);
}
