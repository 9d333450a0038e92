/*
 * Click handler that closes the mobile verification dialog when one exists and hides the shared
 * loader when it is showing.
 */
package patientqueue;

import android.app.Dialog;
import android.view.View;

import apps.driefcasefordoctors.com.dialogs.LoaderDialog;

final class DismissDialogsListener implements View.OnClickListener {
    final PatientQueueFragment owner;

    @Override
    public final void onClick(View view) {
        // The field is null until a dialog has been assigned, hence the check.
        Dialog dialog = this.owner.mobileVerifyDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        if (LoaderDialog.getInstance().isShowing()) {
            LoaderDialog.getInstance().dismiss();
        }

    }

    DismissDialogsListener(PatientQueueFragment owner) {
        this.owner = owner;
    }
}
