/*
 * Background runnable that waits one second and then checks an OTP result again on the UI thread.
 * It counts attempts in fragment.otpStatus, the same field VerifyOtpObserver sets to 1 on success.
 * Below 15 it calls checkOtpResponse again for the given request id. At 15 or more it resets the
 * counter, restores the OTP submit button, dismisses the loader and, unless fragment.otpCancelled
 * is set, shows an invalid-OTP alert.
 */
package app.tornevia;

import android.app.Activity;
import android.view.View;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.hrp.model.ConsentRequestDetailModel;

import app.util2.AppUtils;

final class OtpRetryTask implements Runnable {

    final PatientDocumentsFragment fragment;
    final String requestId;

    @Override
    public final void run() {
        try {
            // An interrupt only prints the trace; the check still goes ahead without the full
            // wait.
            Thread.sleep(1000L);
        } catch (InterruptedException ie) {
            ie.printStackTrace();
        }
        int flags = AppUtils.NO_FLAGS;
        final Activity activity = fragment.getActivity();
        // A detached fragment skips the re-check, but the counter still advances below.
        if (fragment.otpStatus < 15 && activity != null) {
            activity.runOnUiThread(new Runnable() {

                @Override
                public final void run() {
                    ConsentRequestDetailModel con = new ConsentRequestDetailModel();

                    con.setRequestId(requestId);
                    fragment.hrpViewModel.checkOtpResponse(fragment.authToken, con);
                }
            });
        }
        if (fragment.otpStatus >= 15) {

            // Reset to 0 and then raised to 1 by the increment below, so a run that sees 15 leaves
            // 1, the same start value a successful check sets.
            fragment.otpStatus = 0;
            if (activity != null) activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {

                    if (fragment.otpSubmit != null &&
                            fragment.otpProgress != null) {
                        fragment.otpSubmit.setVisibility(View.VISIBLE);
                        fragment.otpProgress.setVisibility(View.GONE);
                    }
                    LoaderDialog.getInstance().dismiss();
                    if (!fragment.otpCancelled) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(activity, "Please enter valid OTP");
                    }
                    // Cleared after each timeout, so a later timeout alerts again unless the flag
                    // is set anew.
                    fragment.otpCancelled = false;
                }
            });
        }

        fragment.otpStatus++;


    }

    OtpRetryTask(PatientDocumentsFragment fragment, String requestId) {
        this.fragment = fragment;
        this.requestId = requestId;
    }
}
