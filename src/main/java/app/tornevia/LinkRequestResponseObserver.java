/*
 * Handles the reply to a link request: a 200 code closes any open link dialog, keeps the request
 * id on the fragment and opens the OTP dialog; any other code shows the reply's message in an
 * alert.
 */
package app.tornevia;

import androidx.lifecycle.Observer;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.hrp.model.LinkTorneviaResponse;

final class LinkRequestResponseObserver implements Observer<LinkTorneviaResponse> {
    final PatientDocumentsFragment screen;

    @Override
    public final void onChanged(final LinkTorneviaResponse torneviaResponse) {
        if (torneviaResponse.getResponseCode() == 200) {
            if(this.screen.linkDialog != null){
                this.screen.linkDialog.dismiss();
            }
            // The id is stored as well as passed, because later steps such as the status check
            // read screen.requestId.
            this.screen.requestId = torneviaResponse.getRequestId();
            this.screen.showOtpDialog(torneviaResponse.getRequestId(), this.screen.refNumberResponse);
        } else {
            EvravoAlertDialog.getInstance().onShowAlertDialog(this.screen.getActivity(), torneviaResponse.getMessage());
        }
    }

    LinkRequestResponseObserver(PatientDocumentsFragment screen) {
        super();
        this.screen = screen;
    }
}
