/*
 * Listener set on a product bill row's pending text; onClick casts the tag to ProductBillDetails
 * and does nothing else, so a click there has no effect.
 */
package app.billing.adapter;

import android.view.View;

import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.ProductBillDetails;

final class ProductNoOpClickListener implements android.view.View.OnClickListener
{
	

	    ProductNoOpClickListener()
	    {
	        super();
	    }

	    @Override
	    public final void onClick(View view)
	    {
	        ProductBillDetails productbilldetails = (ProductBillDetails)view.getTag();
	    }
	}
