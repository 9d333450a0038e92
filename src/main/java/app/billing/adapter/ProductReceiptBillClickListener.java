/*
 * Opens a receipt from the product bill list: a click on a receipt row's title passes the tagged
 * ProductBillDetails entry's receipt id, rather than its sales bill master id, to getBill.
 */
package app.billing.adapter;

import android.view.View;

import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.ProductBillDetails;

final class ProductReceiptBillClickListener implements android.view.View.OnClickListener
{
	final ProductBillListAdapter adapter;
	
	ProductReceiptBillClickListener(ProductBillListAdapter productbilllistadapter)
	{
		super();
		 adapter = productbilllistadapter;
	}

    @Override
    public final void onClick(View view)
    {
        ProductBillDetails productbilldetails = (ProductBillDetails)view.getTag();
        adapter.view.getBill(productbilldetails.getReceiptId());
    }
}
