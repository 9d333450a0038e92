/*
 * Confirm-dialog handler for unverified accounts. The positive choice opens
 * VerificationCodeActivity with a from value of 0 and the trimmed email from the login form; the
 * negative choice does nothing.
 */
package apps.driefcasefordoctors.com.login;

import android.content.Intent;

import app.callbacks2.ConfirmListener;

import apps.driefcasefordoctors.com.verificationcode.VerificationCodeActivity;

final class VerificationRedirectListener implements ConfirmListener {
    final LoginActivity activity;

    VerificationRedirectListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        Intent intent = new Intent(LoginActivity.instance, VerificationCodeActivity.class);
        intent.putExtra("from", 0);
        intent.putExtra("emailID", this.activity.emailField.getText().toString().trim());
        this.activity.startActivity(intent);
    }

    @Override
    public void onNegative() {
    }
}
