/*
 * Handles the pay button of a bill row, which the adapter shows only while the computed balance is
 * positive, by passing the tagged InvoiceModel to the adapter view's showBill.
 */
package app.billing.adapter;

import android.view.View;

import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.InvoiceModel;

final class InvoiceShowClickListener implements android.view.View.OnClickListener
{
	final InvoiceListAdapter adapter;
	
	InvoiceShowClickListener(InvoiceListAdapter invoicelistadapter)
	{
		super();
		 adapter = invoicelistadapter;
	}

    @Override
    public final void onClick(View view)
    {
        InvoiceModel invoicemodel = (InvoiceModel)view.getTag();
        adapter.view.showBill(invoicemodel);
    }
}
