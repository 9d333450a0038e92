/*
 * Handles the pay button shown on product bill rows that still owe money, handing the whole tagged
 * ProductBillDetails entry to the adapter view's openProductBillReceiptActivity.
 */
package app.billing.adapter;

import android.view.View;

import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.ProductBillDetails;

final class ProductReceiptClickListener implements android.view.View.OnClickListener
{
	final ProductBillListAdapter adapter;
	
	ProductReceiptClickListener(ProductBillListAdapter productbilllistadapter)
	{
		super();
		 adapter = productbilllistadapter;
	}

    @Override
    public final void onClick(View view)
    {
        ProductBillDetails productbilldetails = (ProductBillDetails)view.getTag();
        adapter.view.openProductBillReceiptActivity(productbilldetails);
    }
}
