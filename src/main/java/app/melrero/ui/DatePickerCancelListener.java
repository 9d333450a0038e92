/*
 * Closes the dialog it was built with when clicked, and does nothing else.
 */
package app.melrero.ui;

import android.app.Dialog;
import android.view.View;

final class DatePickerCancelListener implements View.OnClickListener {
    final Dialog dialog;

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }

    DatePickerCancelListener(Dialog dialog2) {
        this.dialog = dialog2;
    }
}
