/*
 * Closes the facility dialog when a view is clicked, hiding the soft keyboard first so it does not
 * stay on screen after the dialog is gone.
 */
package apps.driefcasefordoctors.com.locationmodel;

import android.view.View;

import app.util2.AppUtils2;

import java.util.Objects;

final class AddLocationDismissListener implements View.OnClickListener {
    final AddLocationActivity activity;

    AddLocationDismissListener(AddLocationActivity addLocationActivity) {
        this.activity = addLocationActivity;
    }

    @Override
    public final void onClick(View view) {
        AddLocationActivity addLocationActivity = this.activity;
        // Fails fast with NullPointerException if the listener was built with no activity, before
        // the keyboard helper receives it.
        Objects.requireNonNull(addLocationActivity);
        AppUtils2.hideKeyboard(addLocationActivity);
        this.activity.facilityDialog.dismiss();
    }
}
