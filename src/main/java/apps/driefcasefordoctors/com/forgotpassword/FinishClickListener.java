/*
 * Back-button listener that simply finishes the ForgotPasswordActivity it was built with.
 */
package apps.driefcasefordoctors.com.forgotpassword;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final ForgotPasswordActivity activity;

    FinishClickListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
