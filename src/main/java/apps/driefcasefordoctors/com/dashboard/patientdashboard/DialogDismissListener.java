/*
 * Closes the given dialog on click; init attaches it to the birth-date picker's cancel button, so
 * cancelling loads nothing.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
    final Dialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }

    DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
