/*
 * Back-icon handler for the change-password screen that returns the user to login. It opens a new
 * LoginActivity, then finishes the screens held in LoginActivity.instance and
 * VerificationCodeActivity.current, and finally the change-password activity itself.
 */
package apps.driefcasefordoctors.com.changepassword;

import android.content.Intent;
import android.view.View;

import apps.driefcasefordoctors.com.login.LoginActivity;
import apps.driefcasefordoctors.com.verificationcode.VerificationCodeActivity;

final class LoginNavigationClickListener implements View.OnClickListener{
        final ChangePasswordActivity activity;

        @Override
        public final void onClick(View view) {
            Intent intent = new Intent(activity, LoginActivity.class);
            // startActivity returns before the new login screen is created, so the finish calls
            // that follow act on the screens that were already open.
            activity.startActivity(intent);
            LoginActivity.instance.finish();
            VerificationCodeActivity.current.finish();
            activity.finish();
        }

        LoginNavigationClickListener(ChangePasswordActivity activity1) {
            super();
            activity = activity1;
        }
    }
