/*
 * Routes popup menu choices to the prescription activity: the reset item calls resetPrescription
 * and the submit item calls submitPrescription.
 */
package apps.driefcasefordoctors.com.prescription;

import android.view.MenuItem;
import android.widget.PopupMenu;
import apps.driefcasefordoctors.com.R;

final class PopupItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final PrescriptionActivity activity;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_reset_prescription:
                activity.resetPrescription();
                break;
            case R.id.menu_submit_prescription:
                activity.submitPrescription();
                break;
        }
        // Returns true for every item, including ids that match neither case, so each click counts
        // as handled.
        return true;
    }

    PopupItemClickListener(final PrescriptionActivity activity) {
        this.activity = activity;
    }
}
