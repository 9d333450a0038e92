/*
 * Opens a receipt from the invoice list: a click on a receipt row's title passes the tagged
 * InvoiceModel's receipt id, not its bill master id, to the adapter view's getBill.
 */
package app.billing.adapter;

import android.view.View;

import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.InvoiceModel;

final class InvoiceReceiptClickListener implements android.view.View.OnClickListener
{
	final InvoiceListAdapter adapter;
	
	InvoiceReceiptClickListener(InvoiceListAdapter invoicelistadapter)
	{
		super();
		 adapter = invoicelistadapter;
	}

    @Override
    public final void onClick(View view)
    {
        InvoiceModel invoicemodel = (InvoiceModel)view.getTag();
        adapter.view.getBill(invoicemodel.getReceiptId());
    }
}
