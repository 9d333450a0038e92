/*
 * Cancel handler for the assistant title dialog: it sets the activity window's soft input mode to
 * 32 and closes the dialog without touching the model.
 */
package apps.driefcasefordoctors.com.letterhead;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
    final SetupLetterHeadActivity activity;
    final Dialog dialog;

    @Override
    public final void onClick(View v) {
        activity.getWindow().setSoftInputMode(32);
        dialog.dismiss();
    }

    DismissDialogClickListener(SetupLetterHeadActivity setupLetterHeadActivity, Dialog dialog) {
        activity = setupLetterHeadActivity;
        this.dialog = dialog;
    }
}
