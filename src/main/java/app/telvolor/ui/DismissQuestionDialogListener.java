/*
 * Closes the question-delete confirmation dialog when cancel is clicked, without requesting any
 * deletion.
 */
package app.telvolor.ui;

import android.app.Dialog;
import android.view.View;

final class DismissQuestionDialogListener implements View.OnClickListener {

    final Dialog dialog;

    DismissQuestionDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
