/*
 * Lifecycle observer that drives a polling loop with TorneviaLinkingPollTask over the linking
 * status. It either ends by sending an insert request through the fragment's presenter or reports
 * the server message. Each re-poll is a new thread that sleeps and then asks hrpViewModel again.
 * State is shared through fields on the fragment: pollCount, the link reference number, the
 * address, and the link button views.
 */
package app.tornevia;

import android.view.View;

import androidx.lifecycle.Observer;

import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.hrp.model.DemographicLinkingStatusResponse;
import apps.driefcasefordoctors.com.hrp.model.InsertLinkedTorneviaRequest;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.util2.MiscUtils;

/**
 * Handles the care-context linking status. SUCCESS records the link. A pending status or code -1
 * starts a TorneviaLinkingPollTask, which checks again after 5 s. Any other code ends the flow
 * with an alert.
 */
final class DemographicLinkingObserver implements Observer {

    final PatientDocumentsFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        DemographicLinkingStatusResponse val = (DemographicLinkingStatusResponse) obj;

        val.getResponseCode();
        if (val.getResponseCode() == 200) {
            // The status is trimmed and upper-cased before the comparison, so " success " also
            // matches; a null status throws here.
            if (val.getStatus().trim().toUpperCase().equals("SUCCESS")) {
                LoaderDialog.getInstance().dismiss();
                // Resets the counter read by TorneviaLinkingPollTask, which gives up once it
                // reaches 20.
                fragment.pollCount = 1;


                // The insert request combines the app-wide doctor and patient ids with the
                // reference number and address already stored on the fragment, and marks the
                // record as linked.
                InsertLinkedTorneviaRequest request = new InsertLinkedTorneviaRequest();
                request.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                request.setPatientId(EvraVoDoctorApplication.getPatientId());
                request.setTorneViaReferenceNumber(fragment.linkReferenceNumber);
                request.setABHAAddress(fragment.abhaAddress);
                request.setLinked(true);
                request.setCommandType("insert_linked_tornevia");
                ((TorneViaPresenter) fragment.presenter).insertLinkedTornevia2(fragment, request);
            } else {
                new Thread(new TorneviaLinkingPollTask(fragment)).start();
            }
        } else if (val.getResponseCode() == -1) {
            new Thread(new TorneviaLinkingPollTask(fragment)).start();
        } else {
            // Any other code dismisses the loader, shows the server message and, when both views
            // exist, puts the link button back in place of its progress view.
            MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog(fragment.getActivity(), val.getMessage());
            if (fragment.linkButton != null &&
                    fragment.linkProgress != null) {
                fragment.linkButton.setVisibility(View.VISIBLE);
                fragment.linkProgress.setVisibility(View.GONE);
            }
        }
    }

    DemographicLinkingObserver(PatientDocumentsFragment fragment) {
        this.fragment = fragment;
    }
}
