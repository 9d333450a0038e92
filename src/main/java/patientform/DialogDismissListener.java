/*
 * Click listener that dismisses the dialog passed to its constructor; the form picker's Cancel
 * button uses it.
 */
package patientform;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
    final Dialog dialog;

    DialogDismissListener(Dialog dialog2) {
        dialog = dialog2;
    }

    public final void onClick(View view) {
        dialog.dismiss();
    }
}
