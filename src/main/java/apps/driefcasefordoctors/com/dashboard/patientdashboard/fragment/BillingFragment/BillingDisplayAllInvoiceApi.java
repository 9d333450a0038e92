/*
 * Lists the requests the activity makes: load invoices or product bills, pass on a token, and
 * delete either kind of record. Every method is void, and the load and delete calls also carry the
 * tab flag.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment;

import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.InvoiceModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.ProductBillDetails;

public interface BillingDisplayAllInvoiceApi {

    void getAllInvoice(boolean isBillingTabSelected);

    void getProductBillList(boolean isBillingTabSelected);

    void getAWSTockenId(String tockenId);

    void deleteBillInfo(InvoiceModel model, boolean isBillingTabSelected);

    void deleteProductBillInfo(ProductBillDetails productBillDetails, boolean isBillingTabSelected);
}
