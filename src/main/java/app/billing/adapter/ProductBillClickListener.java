/*
 * Opens a product bill: ProductBillListAdapter attaches it to each bill row's title, and a click
 * passes the tagged ProductBillDetails entry's sales bill master id to the adapter view's getBill.
 */
package app.billing.adapter;

import android.view.View;

import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.ProductBillDetails;

final class ProductBillClickListener implements android.view.View.OnClickListener
{
	final ProductBillListAdapter adapter;
	


    ProductBillClickListener(ProductBillListAdapter productbilllistadapter)
    {
        super();
        adapter = productbilllistadapter;
    }

    @Override
    public final void onClick(View view)
    {
        ProductBillDetails productbilldetails = (ProductBillDetails)view.getTag();
        adapter.view.getBill(productbilldetails.getSalesBillMasterId());

    }
}
