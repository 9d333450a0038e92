/*
 * Handles a click on any invoice row's details area, whether bill or receipt. It reads the
 * InvoiceModel tagged on the view and hands the whole model to the adapter's view through
 * deleteBillInfo.
 */
package app.billing.adapter;

import android.view.View;

import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.InvoiceModel;

final class InvoiceDeleteClickListener implements android.view.View.OnClickListener
{
	final InvoiceListAdapter adapter;
	
	InvoiceDeleteClickListener(InvoiceListAdapter invoicelistadapter)
	{
		super();
		 adapter = invoicelistadapter;
	}

    @Override
    public final void onClick(View view)
    {
        InvoiceModel invoicemodel = (InvoiceModel)view.getTag();
        adapter.view.deleteBillInfo(invoicemodel);
    }
}
