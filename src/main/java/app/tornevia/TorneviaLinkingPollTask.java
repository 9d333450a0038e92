/*
 * Background runnable that sleeps 5 s and then asks again, on the UI thread, for the link status
 * of fragment.requestId, counting attempts in fragment.pollCount. Below 20 it calls
 * checkTorneviaLinkingStatus. At 20 or more it resets the counter, dismisses the loader and the
 * link dialog, restores the link button and shows a fixed alert. DemographicLinkingObserver starts
 * these tasks and sets pollCount to 1 on success.
 */
package app.tornevia;

import android.view.View;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.hrp.model.ConsentRequestDetailModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.util2.AppUtils;

final class TorneviaLinkingPollTask implements Runnable {

    final PatientDocumentsFragment fragment;


    @Override
    public final void run() {
        try {
            Thread.sleep(5000L);
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        }
        // Trace from 1: runs at counts 1 through 19 each send a check, and the run that sees 20
        // gives up instead.
        if (fragment.pollCount < 20) {
            try {
                // A detached fragment skips the check, but the counter still advances below.
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            ConsentRequestDetailModel con = new ConsentRequestDetailModel();
                            con.setRequestId(fragment.requestId);
                            fragment.hrpViewModel.checkTorneviaLinkingStatus(fragment.authToken, con);
                        }
                    });
                }
            } catch (Exception e) {
                // Only exceptions thrown while posting are logged here; one thrown inside the
                // posted runnable happens later on the UI thread and is not caught by this block.
                AppUtils.logInfo("PatientDocumentsAndNotesFragment checkDemographicLinking Error: " + AppUtils.getStackTraceString(e), EvraVoDoctorApplication.getPatientId() != null ? EvraVoDoctorApplication.getPatientId() : "");
            }
        }
        if (fragment.pollCount >= 20) {

            // Reset to 0 and then raised to 1 by the increment below, so the next cycle again
            // allows 19 checks.
            fragment.pollCount = 0;
            final android.app.Activity activity = fragment.getActivity();
            if (activity != null) activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    LoaderDialog.getInstance().dismiss();
                    if (fragment.linkButton != null &&
                            fragment.linkProgress != null) {
                        fragment.linkButton.setVisibility(View.VISIBLE);
                        fragment.linkProgress.setVisibility(View.GONE);
                    }
                    if (fragment.linkDialog != null) {
                        fragment.linkDialog.dismiss();
                    }
                    EvravoAlertDialog.getInstance().onShowAlertDialog(activity, "Can not process the request,Please try later");
                }
            });
        }

        fragment.pollCount++;


    }

    TorneviaLinkingPollTask(PatientDocumentsFragment fragment) {
        this.fragment = fragment;
    }
}
