/*
 * Click listener that dismisses the dialog it was built with; MelreRoListActivity uses it for the
 * form name dialog's cancel button.
 */
package apps.driefcasefordoctors.com.telvolor;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {

    final Dialog dialog;

    DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
