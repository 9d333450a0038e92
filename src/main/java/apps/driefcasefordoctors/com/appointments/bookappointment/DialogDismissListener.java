/*
 * Click handler that only dismisses the dialog it was built with; the form list dialog uses it for
 * its close icon.
 */
package apps.driefcasefordoctors.com.appointments.bookappointment;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
    final Dialog dialog;

    DialogDismissListener(Dialog dialog) {
        this.dialog=dialog;
    }

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }
}
