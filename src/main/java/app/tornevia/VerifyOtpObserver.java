/*
 * Observer for the OTP check result that either finishes the OTP step or keeps polling through
 * OtpRetryTask. A 200 reply whose message reads SUCCESS dismisses the loader and the OTP dialog
 * and moves on to fragment.checkTorneviaLinkStatus. A 200 reply with any other message starts a
 * retry thread. Any other code shows the message and restores the submit button.
 */
package app.tornevia;

import android.view.View;

import androidx.lifecycle.Observer;

import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.hrp.model.CheckValidateOtpResponse;

import app.util2.MiscUtils;

final class VerifyOtpObserver implements Observer {

    final PatientDocumentsFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        CheckValidateOtpResponse val = (CheckValidateOtpResponse) obj;
        if (val.getResponseCode() == 200) {
            // Reads the message field rather than a status; it is trimmed and upper-cased, so "
            // Success " matches, and a null message throws.
            if (val.message.trim().toUpperCase().equals("SUCCESS")) {
                LoaderDialog.getInstance().dismiss();

                // Sets the attempt counter shared with OtpRetryTask back to 1, so a later OTP flow
                // starts counting afresh.
                fragment.otpStatus = 1;
                if (fragment.otpDialog != null) {
                    fragment.otpDialog.dismiss();
                }
                fragment.checkTorneviaLinkStatus();

            } else {
                // OTP not confirmed yet: poll again in the background
                new Thread(new OtpRetryTask(fragment, val.getRequestId())).start();
            }
        } else {
            MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog(fragment.getActivity(), val.getMessage());
            if (fragment.otpSubmit != null &&
                    fragment.otpProgress != null) {
                fragment.otpSubmit.setVisibility(View.VISIBLE);
                fragment.otpProgress.setVisibility(View.GONE);
            }
        }
    }

    VerifyOtpObserver(PatientDocumentsFragment fragment) {
        this.fragment = fragment;
    }
}
