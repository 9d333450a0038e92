/*
 * Click listener that closes the dialog it was given; the clicked view is not used.
 */
package apps.driefcasefordoctors.com.patientquetion;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
    final Dialog dialog;

    DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
