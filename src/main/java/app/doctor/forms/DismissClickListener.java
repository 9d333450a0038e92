/*
 * Closes the given dialog when the view it is attached to is clicked, such as a No button.
 */
package app.doctor.forms;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final Dialog dialog;

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

    DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
