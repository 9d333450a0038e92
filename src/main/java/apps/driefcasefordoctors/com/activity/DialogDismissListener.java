/*
 * Click listener that dismisses the Dialog passed at construction whenever the view it is set on
 * is clicked.
 */
package apps.driefcasefordoctors.com.activity;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {
    final Dialog dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

    DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }
}
