/*
 * Click listener that only dismisses the dialog passed to its constructor; the dialog reference
 * cannot change after construction.
 */
package app.patientform;

import android.app.Dialog;
import android.view.View;

final class CustomQuestionCloseListener implements
        View.OnClickListener {
    final Dialog dialog;

    CustomQuestionCloseListener(Dialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
