/*
 * Handles a tap on a service provider row by reading the ServiceProviderModel stored in the tapped
 * view's tag and asking the adapter's providerView to show a dialog for it.
 */
package billing.adapters;

import android.view.View;

import apps.driefcasefordoctors.com.Billing.model.ServiceProviderModel;

final class ProviderClickListener implements View.OnClickListener
{
    final ServiceProviderAdapter adapter;

    ProviderClickListener(ServiceProviderAdapter serviceprovideradapter)
    {
        adapter = serviceprovideradapter;
    }

    @Override
    public final void onClick(View view)
    {
        adapter.providerView.showServiceProviderDialog((ServiceProviderModel) view.getTag());
    }
}
