/*
 * Click handler that sets the owner's host confirmed flag, dismisses the dialog and then calls
 * onConfirmed on the owner.
 */
package app.melrero.ui;

import android.app.Dialog;
import android.view.View;

final class ConfirmDismissListener implements View.OnClickListener {
    final DialogOwner owner;
    final Dialog dialog;
    final boolean confirm;

    ConfirmDismissListener(DialogOwner owner, Dialog d) {
        this.owner = owner;
        this.dialog = d;
        // Always true here, so onConfirmed runs on every click, after the dialog has been
        // dismissed.
        this.confirm = true;
    }

    @Override
    public final void onClick(View view) {
        owner.host.confirmed = true;
        dialog.dismiss();
        if (confirm) owner.onConfirmed();
    }
}
