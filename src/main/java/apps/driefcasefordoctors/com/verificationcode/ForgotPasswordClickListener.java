/*
 * Handles taps on the verification screen's left toolbar action. When a terms-of-use screen is
 * recorded, it closes that screen. Otherwise it opens the forgot-password screen with the stored
 * email. In both cases it then finishes the verification screen.
 */
package apps.driefcasefordoctors.com.verificationcode;

import android.content.Intent;
import android.view.View;

import apps.driefcasefordoctors.com.forgotpassword.ForgotPasswordActivity;
import apps.driefcasefordoctors.com.termsofuse.TermsOfUseActivity;

final class ForgotPasswordClickListener implements View.OnClickListener {
    final VerificationCodeActivity activity;

    @Override
    public final void onClick(View v) {
        if (TermsOfUseActivity.currentActivity != null)
            TermsOfUseActivity.currentActivity.finish();
        else {
            Intent intent = new Intent(activity, ForgotPasswordActivity.class);
            intent.putExtra("emailID", activity.email);
            activity.startActivity(intent);
        }
        activity.finish();
    }

    ForgotPasswordClickListener(VerificationCodeActivity verificationCodeActivity) {
        activity = verificationCodeActivity;
    }
}
