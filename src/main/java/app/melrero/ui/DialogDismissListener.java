/*
 * Click handler that simply dismisses the given dialog; it does not read or change any other
 * state.
 */
package app.melrero.ui;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
    final Dialog dialog;

    DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
