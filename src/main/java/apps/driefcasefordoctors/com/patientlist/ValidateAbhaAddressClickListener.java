/*
 * On click, builds an ABHA address from the input field and sends it for validation with the
 * captured access token. It then shows the loader and starts the resend timer on the two given
 * views. otpSent is reset on the activity first.
 */
package apps.driefcasefordoctors.com.patientlist;

import android.view.View;
import android.widget.TextView;

import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.hrp.model.ValidateAbhaAddressRequest;

import java.util.regex.Pattern;

final class ValidateAbhaAddressClickListener implements android.view.View.OnClickListener {
    final String accessToken;
    final AddEditPatientActivity activity;
    final TextView resendView;
    final TextView timerView;

    ValidateAbhaAddressClickListener(AddEditPatientActivity activity, String accessToken, TextView resendView, TextView timerView) {
        this.activity = activity;
        this.accessToken = accessToken;
        this.resendView = resendView;
        this.timerView = timerView;
    }

    @Override
    public final void onClick(View view) {
        this.activity.otpSent = false;
        // By default the field text, untrimmed, gets "@abdm" appended.
        String address = (this.activity.binding.editAbhaAddress.getText().toString() + "@abdm");
        if (this.activity.binding.editAbhaAddress.getText().toString().trim().indexOf("-") != -1) {
            // The split runs on the trimmed text. For example, "12-3456-7890-1234" gives four
            // parts and is sent as typed, while "a-b" gives two parts and keeps the suffix.
            String[] items = Pattern.compile("[-]").split(this.activity.binding.editAbhaAddress.getText().toString().trim());
            int count = items.length;
            // four hyphen-separated parts: use the text as entered, without the @abdm suffix
            if (items.length == 4) {
                address = this.activity.binding.editAbhaAddress.getText().toString();
            }
        }
        ValidateAbhaAddressRequest request = new ValidateAbhaAddressRequest(address);
        this.activity.hrpViewModel.validateAbhaAddress(this.accessToken, request);
        LoaderDialog.getInstance().show();
        // The timer starts after the request is issued, on the same two views for every click.
        this.activity.setTimer(this.resendView, this.timerView);
    }
}
