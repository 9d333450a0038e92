/*
 * Click handler that closes the dialog it was constructed with whenever the view it is attached to
 * is tapped.
 */
package apps.driefcasefordoctors.com.patientquetion;

import android.app.Dialog;
import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final Dialog dialog;

    DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
