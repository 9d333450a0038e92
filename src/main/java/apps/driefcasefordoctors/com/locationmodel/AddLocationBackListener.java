/*
 * Sends the add-location screen back when a view is clicked, by passing the click to the
 * activity's back handling.
 */
package apps.driefcasefordoctors.com.locationmodel;

import android.view.View;

final class AddLocationBackListener implements View.OnClickListener {
    final AddLocationActivity activity;

    AddLocationBackListener(AddLocationActivity addLocationActivity) {
        this.activity = addLocationActivity;
    }

    @Override
    public final void onClick(View view) {
        // Goes through onBackPressed rather than finish, so whatever back handling the activity
        // defines also runs for this button.
        this.activity.onBackPressed();
    }
}
