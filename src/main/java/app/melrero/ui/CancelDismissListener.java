/*
 * Click handler that records a declined answer by clearing the confirmed flag on the owner's host,
 * then dismisses the dialog.
 */
package app.melrero.ui;

import android.app.Dialog;
import android.view.View;

final class CancelDismissListener implements View.OnClickListener {
    final DialogOwner owner;
    final Dialog dialog;

    CancelDismissListener(DialogOwner owner, Dialog d) {
        this.owner = owner;
        this.dialog = d;
    }

    @Override
    public final void onClick(View view) {
        owner.host.confirmed = false;
        dialog.dismiss();
    }
}
