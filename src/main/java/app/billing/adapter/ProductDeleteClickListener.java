/*
 * Handles a click on any product bill row's details area, bill or receipt, by reading the tagged
 * ProductBillDetails entry and passing it to the adapter view's deleteProductBill.
 */
package app.billing.adapter;

import android.view.View;

import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.ProductBillDetails;

final class ProductDeleteClickListener implements android.view.View.OnClickListener
{
	final ProductBillListAdapter adapter;
	
	ProductDeleteClickListener(ProductBillListAdapter productbilllistadapter)
	{
		super();
		 adapter = productbilllistadapter;
	}

    @Override
    public final void onClick(View view)
    {
        ProductBillDetails productbilldetails = (ProductBillDetails)view.getTag();
        adapter.view.deleteProductBill(productbilldetails);
    }
}
