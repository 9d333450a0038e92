/*
 * Click listener that only dismisses the dialog passed to its constructor; it holds no other
 * state.
 */
package app.patientform;

import android.app.Dialog;
import android.view.View;

final class TimePickerCloseListener implements
        View.OnClickListener {
    final Dialog dialog;

    TimePickerCloseListener(Dialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
