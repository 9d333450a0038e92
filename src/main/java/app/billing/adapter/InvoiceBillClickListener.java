/*
 * Opens a bill from the invoice list: a click on a bill row's title takes the InvoiceModel that
 * onBindViewHolder stored as the view's tag and passes its bill master id to the adapter's view
 * through getBill.
 */
package app.billing.adapter;

import android.view.View;

import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.InvoiceModel;

final class InvoiceBillClickListener implements android.view.View.OnClickListener
{
	final InvoiceListAdapter adapter;
	
	InvoiceBillClickListener(InvoiceListAdapter invoicelistadapter)
	{
		super();
		 adapter = invoicelistadapter;
	}

    @Override
    public final void onClick(View view)
    {
        InvoiceModel invoicemodel = (InvoiceModel)view.getTag();
        adapter.view.getBill(invoicemodel.getBillMasterId());
    }
}
