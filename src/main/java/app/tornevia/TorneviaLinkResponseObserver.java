/*
 * Drives the next step after a link tornevia response on the documents fragment. On a 200 code it
 * either adds the first selected document to the chosen existing tornevia through the presenter
 * or, for a new link, starts a thread that checks the linking status later. A patient not linked
 * message instead connects the patient through the view model, and any other failure shows the
 * message and restores the link button.
 */
package app.tornevia;

import android.view.View;

import androidx.lifecycle.Observer;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.hrp.model.AbhaConnectPatientRequest;
import apps.driefcasefordoctors.com.hrp.model.ConsentRequestDetailModel;
import apps.driefcasefordoctors.com.hrp.model.LinkTorneviaResponse;
import apps.driefcasefordoctors.com.models.AddDocumentIntoExistingTornevia;
import apps.driefcasefordoctors.com.models.DocumentIdRequest;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

/**
 * Reacts to a link tornevia response. The loader is dismissed first on every outcome.
 */
final class TorneviaLinkResponseObserver implements Observer<LinkTorneviaResponse> {
    final PatientDocumentsFragment screen;

    @Override
    public final void onChanged(final LinkTorneviaResponse torneviaResponse) {
        LoaderDialog.getInstance().dismiss();
        if (torneviaResponse.getResponseCode() == 200) {
            // For an existing tornevia only the first document is added; an empty document list
            // sends nothing.
            if (this.screen.isTorneViaSelected) {
                if (this.screen.refNumberRequest.getDocumentList().size() > 0) {
                    AddDocumentIntoExistingTornevia request = new AddDocumentIntoExistingTornevia();
                    // selectedTorneViaId picks the target, and the first DocumentIdRequest
                    // supplies the document.
                    request.setTorneviaId(this.screen.selectedTorneViaId);
                    request.setDocumentId(((DocumentIdRequest) this.screen.refNumberRequest.getDocumentList().get(0)).getDocumentId());
                    request.setCommandType("add_document_into_existing_tornevia");
                    ((TorneViaPresenter) this.screen.getPresenter()).addDocumentIntoExistingTornevia2(this.screen, request);
                }
            } else {
                final ConsentRequestDetailModel consentRequestModel = new ConsentRequestDetailModel();
                consentRequestModel.setRequestId(this.screen.requestId);
                // DelayedTorneviaStatusTask sleeps five seconds on this new thread before asking
                // the view model for the status of screen.requestId, so the UI thread is not
                // blocked.
                final Thread torneviaStatusCheckThread = new Thread(new DelayedTorneviaStatusTask(this, consentRequestModel));
                torneviaStatusCheckThread.start();
            }
        } else if (torneviaResponse.getMessage().trim().toLowerCase().equals("patient not linked")) {
            // The connect request reuses the stored request id together with the patient id,
            // abhaAddress and mobile number.
            final AbhaConnectPatientRequest abhaRequest = new AbhaConnectPatientRequest(this.screen.requestId, EvraVoDoctorApplication.getPatientId(), this.screen.abhaAddress, this.screen.patientMobile);
            this.screen.hrpViewModel.abhaConnectPatient(this.screen.authToken, abhaRequest);
        } else {
            EvravoAlertDialog.getInstance().onShowAlertDialog(this.screen.getActivity(), torneviaResponse.getMessage());
            // The button and progress views may be absent, so they are swapped only when both
            // exist.
            if (this.screen.linkButton != null && this.screen.linkProgress != null) {
                this.screen.linkButton.setVisibility(View.VISIBLE);
                this.screen.linkProgress.setVisibility(View.GONE);
            }
        }
    }

    TorneviaLinkResponseObserver(PatientDocumentsFragment screen) {
        super();
        this.screen = screen;
    }
}
