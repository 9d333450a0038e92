/*
 * Checks the OTP typed into the dialog. If it passes, the OTP is sent for verification together
 * with the searched ABHA text, using the access token captured when the listener was built.
 */
package apps.driefcasefordoctors.com.patientlist;

import android.view.View;
import android.widget.EditText;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.hrp.model.validateAbhaAddressOtpRequest;

import app.util2.MiscUtils;
import R.UiHelper;
import R.ResponseHelper;

final class OtpSubmitClickListener implements android.view.View.OnClickListener {
    final String accessToken;
    final AddEditPatientActivity activity;
    final EditText otpField;

    OtpSubmitClickListener(AddEditPatientActivity activity, EditText otpField, String accessToken) {
        this.activity = activity;
        this.otpField = otpField;
        this.accessToken = accessToken;
    }

    @Override
    public final void onClick(View view) {
        // Checks run in order. Empty text gives "Please enter OTP", and any trimmed length other
        // than 6 gives "Please enter valid OTP"; for example, "12345" fails the second check.
        if (MiscUtils.isTextEqual(this.otpField, "")) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity, "Please enter OTP");
        } else if (UiHelper.trimmedLength(this.otpField) != 6) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity, "Please enter valid OTP");
        } else {
            // The view model is created lazily, so the submit works even if the activity has not
            // set it up yet.
            if (this.activity.hrpViewModel == null) {
                this.activity.setViewModel();
            }
            // The OTP is sent trimmed, and the third request argument is always an empty string
            // here.
            validateAbhaAddressOtpRequest request = new validateAbhaAddressOtpRequest(this.activity.abhaSearchText, ResponseHelper.trimmedText(this.otpField), "");
            this.activity.hrpViewModel.validateAbhaAddressOtp(this.accessToken, request);
            LoaderDialog.getInstance().show();
        }
    }
}
