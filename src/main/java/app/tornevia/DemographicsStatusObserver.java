/*
 * Observer for the demographics detail status that either moves on to adding the link or keeps
 * polling. On SUCCESS it stamps the stored request id onto the fragment's pending link request,
 * swaps the link button for its progress view and calls hrpViewModel.addTorneVia. A non-success
 * status or code -1 starts a DemographicsPollTask. Codes 400 and 500 show a fixed alert, and any
 * other code dismisses the loader and shows the server message.
 */
package app.tornevia;

import android.view.View;

import androidx.lifecycle.Observer;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.hrp.model.DemographicsDetailStatus;
import apps.driefcasefordoctors.com.hrp.model.LinkTorneviaRequest;
import apps.driefcasefordoctors.com.models.TorneViaRefNumberResponse;

import app.ui.MiscUtilsKt;
import app.util2.MiscUtils;

final class DemographicsStatusObserver implements Observer {

    final PatientDocumentsFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        DemographicsDetailStatus val = (DemographicsDetailStatus) obj;
        if (val.getResponseCode() == 200) {

            if (val.getStatus().trim().toUpperCase().equals("SUCCESS")) {
                LoaderDialog.getInstance().show();
                // Nothing is sent when the fragment holds no pending link request.
                if (fragment.linkTorneviaRequest != null) {
                    fragment.linkTorneviaRequest.setRequestId(fragment.requestId);
                    final PatientDocumentsFragment fragment = this.fragment;
                    String authToken = fragment.authToken;
                    final LinkTorneviaRequest request = fragment.linkTorneviaRequest;
                    final TorneViaRefNumberResponse response = fragment.refNumberResponse;

                    LoaderDialog.getInstance().show();
                    // The prefix is added only when "Bearer " appears nowhere in the token, so
                    // "abc" becomes "Bearer abc" and "Bearer abc" is left as is.
                    if (authToken.indexOf("Bearer ") == -1) {
                        authToken = MiscUtilsKt.concatWith("Bearer ", authToken);
                    }
                    if (fragment.linkButton != null && fragment.linkProgress != null) {
                        fragment.linkButton.setVisibility(View.GONE);
                        fragment.linkProgress.setVisibility(View.VISIBLE);
                    }
                    fragment.linkingState = 1;
                    fragment.hrpViewModel.addTorneVia(authToken, request);

                }

            } else {
                new Thread(new DemographicsPollTask(fragment)).start();
            }


        } else if (val.getResponseCode() == 500 || val.getResponseCode() == 400) {
            // On 400 and 500 the loader is not dismissed here, unlike in the final fallback
            // branch.
            EvravoAlertDialog.getInstance().onShowAlertDialog(fragment.getActivity(), "Can not process the request,Please try later");
        } else if (val.getResponseCode() == -1) {
            new Thread(new DemographicsPollTask(fragment)).start();
        } else {
            MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog(fragment.getActivity(), val.getMessage());
        }
    }

    DemographicsStatusObserver(PatientDocumentsFragment fragment) {
        this.fragment = fragment;
    }
}
