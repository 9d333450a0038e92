package apps.driefcasefordoctors.com.patientquetion;

import android.app.Dialog;
import android.view.View;

/**
 * Click listener that closes the given dialog.
 */
final class DismissDialogClickListener implements View.OnClickListener {
    final Dialog dialog;

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }

    DismissDialogClickListener(Dialog dialog2) {
        this.dialog = dialog2;
    }
}
