/*
 * Confirm-dialog listener for a registration_removed message. The positive choice opens
 * HprRegisterActivity with the trimmed email and closes the reset screen, and the negative choice
 * does nothing, leaving the user on the form.
 */
package apps.driefcasefordoctors.com.forgotpassword;

import android.content.Intent;

import apps.driefcasefordoctors.com.hprRegistration.HprRegisterActivity;

import app.callbacks2.ConfirmListener;

final class ForgotPasswordDialogCallback implements ConfirmListener {
    final ForgotPasswordActivity activity;

    @Override
    public void onPositive() {
        final Intent registered = new Intent(activity, HprRegisterActivity.class);
        registered.putExtra("emailID",activity.binding.inputField.getText().toString().trim());
        activity.startActivity(registered);
        activity.finish();
    }

    @Override
    public void onNegative() {

    }

    ForgotPasswordDialogCallback(ForgotPasswordActivity activity) {
        this.activity = activity;
    }
}
