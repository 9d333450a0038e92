/*
 * Click handler that closes the login screen's loading indicators. It dismisses the activity's
 * progress dialog if one is set, then dismisses the shared loader dialog only if it is currently
 * showing.
 */
package apps.driefcasefordoctors.com.login;

import android.app.Dialog;
import android.view.View;

import apps.driefcasefordoctors.com.dialogs.LoaderDialog;

final class DismissDialogClickListener implements View.OnClickListener {
    final LoginActivity activity;

    DismissDialogClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = this.activity.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        if (LoaderDialog.getInstance().isShowing()) {
            LoaderDialog.getInstance().dismiss();
        }

    }
}
