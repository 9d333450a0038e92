/*
 * Click handler that dismisses the given dialog and then finishes the UploadSignature activity
 * that owns it.
 */
package apps.driefcasefordoctors.com.letterhead;

import android.app.Dialog;
import android.view.View;

final class DismissAndFinishClickListener implements View.OnClickListener {
    final UploadSignature activity;
    final Dialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.activity.finish();
    }

    DismissAndFinishClickListener(UploadSignature activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
