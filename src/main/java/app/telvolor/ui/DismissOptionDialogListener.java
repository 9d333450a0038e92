/*
 * Closes the option-delete dialog when its cancel button is clicked, leaving the option unchanged.
 */
package app.telvolor.ui;

import android.app.Dialog;
import android.view.View;

final class DismissOptionDialogListener implements View.OnClickListener {

    final Dialog dialog;

    DismissOptionDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        dialog.dismiss();

    }
}
