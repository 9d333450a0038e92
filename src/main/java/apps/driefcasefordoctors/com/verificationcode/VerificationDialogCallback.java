/*
 * Acts on the positive button of the email-verified alert and picks the next screen from the
 * activity's fromScreen. A value of 0 opens the dashboard, marks first-time use and calls
 * finishAffinity. A value of 1 opens change password on top of this screen. Any other value does
 * nothing. The negative button also does nothing.
 */
package apps.driefcasefordoctors.com.verificationcode;

import android.content.Intent;

import app.callbacks2.ConfirmListener;

import apps.driefcasefordoctors.com.changepassword.ChangePasswordActivity;
import apps.driefcasefordoctors.com.dashboard.NavigationActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

final class VerificationDialogCallback implements ConfirmListener {
    final VerificationCodeActivity activity;

    @Override
    public final void onNegative() {
    }

    @Override
    public final void onPositive() {
        if (activity.fromScreen == 0) {
            activity.startActivity(new Intent(VerificationCodeActivity.current, NavigationActivity.class));
            EvraVoDoctorApplication.setFirstTime(true);
            activity.finishAffinity();
        } else if (activity.fromScreen == 1) {
            activity.startActivity(new Intent(VerificationCodeActivity.current, ChangePasswordActivity.class));
        }
    }

    VerificationDialogCallback(VerificationCodeActivity verificationCodeActivity) {
        activity = verificationCodeActivity;
    }
}
