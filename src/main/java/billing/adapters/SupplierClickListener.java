/*
 * Passes the SupplierModel tagged on the tapped row container to the adapter's SupplierView, so it
 * can show its dialog for that supplier.
 */
package billing.adapters;

import android.view.View;

import apps.driefcasefordoctors.com.Billing.model.SupplierModel;

final class SupplierClickListener implements View.OnClickListener {

    final SupplierListAdapter adapter;

    SupplierClickListener(final SupplierListAdapter mSupplierListAdapter) {
      adapter = mSupplierListAdapter;
    }

    @Override
    public final void onClick(final View view) {
      final SupplierModel bean = (SupplierModel) view.getTag();
      adapter.view.showDiallog(bean);
    }
  }
