/*
 * Closes the terms screen when the view it is attached to is clicked, by calling finish on the
 * activity it was built with.
 */
package apps.driefcasefordoctors.com.termsofuse;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final TermsOfUseActivity activity;

    FinishClickListener(TermsOfUseActivity activity2) {
        this.activity = activity2;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
