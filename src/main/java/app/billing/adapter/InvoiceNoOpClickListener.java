/*
 * Placeholder click handler for a bill row's pending text: onClick casts the view's tag to
 * InvoiceModel and does nothing else with it.
 */
package app.billing.adapter;

import android.view.View;

import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.InvoiceModel;

final class InvoiceNoOpClickListener implements android.view.View.OnClickListener
{
	
	InvoiceNoOpClickListener()
	{
		super();
	}

    @Override
    public final void onClick(View view)
    {
        InvoiceModel invoicemodel = (InvoiceModel)view.getTag();
    }
}
