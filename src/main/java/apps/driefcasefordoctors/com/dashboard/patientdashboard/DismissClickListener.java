/*
 * Click listener tied at construction to one dialog; every click dismisses that dialog, and the
 * date picker's cancel button uses it.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import android.app.Dialog;
import android.view.View;

/**
 * Dismiss dialog on click.
 */
final class DismissClickListener implements View.OnClickListener {
    private final Dialog dialog;

    DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
