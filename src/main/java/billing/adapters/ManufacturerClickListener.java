/*
 * Handles a tap on a manufacturer row by reading the ManufacturerModel from the tapped view's tag
 * and passing it to the adapter's view, which shows a dialog for it.
 */
package billing.adapters;

import android.view.View;

import apps.driefcasefordoctors.com.Billing.model.ManufacturerModel;

final class ManufacturerClickListener implements View.OnClickListener {

    final ManufacturerListAdapter adapter;

    ManufacturerClickListener(final ManufacturerListAdapter mManufacturerListAdapter) {
      adapter = mManufacturerListAdapter;
    }

    @Override
    public final void onClick(final View view) {
      final ManufacturerModel manufacturerModel = (ManufacturerModel) view.getTag();
      adapter.view.showDialog(manufacturerModel);
    }
  }
