/*
 * Passes the ServicesModel tagged on the tapped view to the adapter's presenter, which shows the
 * add-service dialog for that model.
 */
package billing.adapters;

import android.view.View;

import apps.driefcasefordoctors.com.Billing.model.ServicesModel;

final class ServiceClickListener implements View.OnClickListener {

    final ServicesAdapter adapter;

    ServiceClickListener(final ServicesAdapter mServicesAdapter) {
      adapter = mServicesAdapter;
    }

    @Override
    public final void onClick(final View view) {
      final ServicesModel bean = (ServicesModel) view.getTag();
      adapter.presenter.showAddServiceDialog(bean);
    }
  }
