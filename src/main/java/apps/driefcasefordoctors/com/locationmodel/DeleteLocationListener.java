/*
 * Confirmation handler for deleting a location: confirming shows the shared loader and passes the
 * captured row position and location id to the activity's presenter through deleteLocation2, while
 * declining does nothing.
 */
package apps.driefcasefordoctors.com.locationmodel;

import app.callbacks2.ConfirmListener;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;

final class DeleteLocationListener implements ConfirmListener {
    final AddLocationActivity activity;
    final int position;
    final String locationId;

    DeleteLocationListener(AddLocationActivity activity, int position, String locationId) {
        this.activity = activity;
        this.position = position;
        this.locationId = locationId;
    }

    @Override
    public final void onPositive() {
        LoaderDialog.getInstance().show();
        activity.presenter.deleteLocation2(position, locationId);
    }

    @Override
    public final void onNegative() {

    }
}
