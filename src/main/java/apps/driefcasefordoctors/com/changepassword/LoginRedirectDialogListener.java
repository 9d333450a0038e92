/*
 * Confirm-dialog listener shown after a successful password change. Its positive action starts a
 * new LoginActivity, then finishes the screens held in LoginActivity.instance and
 * VerificationCodeActivity.current, and finally the change-password activity.
 */
package apps.driefcasefordoctors.com.changepassword;

import android.content.Intent;

import app.callbacks2.ConfirmListener;
import apps.driefcasefordoctors.com.login.LoginActivity;
import apps.driefcasefordoctors.com.verificationcode.VerificationCodeActivity;

final class LoginRedirectDialogListener implements ConfirmListener {
        final ChangePasswordActivity activity;

        @Override
        public final void onPositive() {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            LoginActivity.instance.finish();
            VerificationCodeActivity.current.finish();
            activity.finish();
        }

        @Override
        public void onNegative() {

        }

        LoginRedirectDialogListener(ChangePasswordActivity activity1) {
            super();
            activity = activity1;
        }
    }
