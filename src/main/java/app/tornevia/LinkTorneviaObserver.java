/*
 * Observer for the add-link reply that starts the demographics status check. On code 200 it saves
 * the returned request id on the fragment and asks hrpViewModel for the demographics detail status
 * under that id. Any other code shows the server message and restores the link button.
 */
package app.tornevia;

import android.view.View;

import androidx.lifecycle.Observer;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.hrp.model.ConsentRequestDetailModel;
import apps.driefcasefordoctors.com.hrp.model.LinkTorneviaResponse;

final class LinkTorneviaObserver implements Observer {

    final PatientDocumentsFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        LinkTorneviaResponse val = (LinkTorneviaResponse) obj;
        if (val.getResponseCode() == 200) {
            ConsentRequestDetailModel con = new ConsentRequestDetailModel();
            con.setRequestId(val.getRequestId());
            // Stored on the fragment because DemographicsPollTask and TorneviaLinkingPollTask
            // read fragment.requestId rather than receiving it.
            fragment.requestId = val.getRequestId();

            // The saved auth token and the new request id are both needed, since the poll task
            // later rebuilds the same request from fragment fields.
            fragment.hrpViewModel.checkForDemographicsDetailStatus(fragment.authToken, con);
            LoaderDialog.getInstance().show();
        } else {
            EvravoAlertDialog.getInstance().onShowAlertDialog(fragment.getActivity(), val.getMessage());

            // Both views are checked because either may be unset, and the button is restored only
            // when both exist.
            if (fragment.linkButton != null &&
                    fragment.linkProgress != null) {
                fragment.linkButton.setVisibility(View.VISIBLE);
                fragment.linkProgress.setVisibility(View.GONE);
            }
        }
    }

    LinkTorneviaObserver(PatientDocumentsFragment fragment) {
        this.fragment = fragment;
    }
}
