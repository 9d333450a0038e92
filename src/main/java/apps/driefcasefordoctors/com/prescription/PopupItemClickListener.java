package apps.driefcasefordoctors.com.prescription;

import android.view.MenuItem;
import android.widget.PopupMenu;

final class PopupItemClickListener implements PopupMenu.OnMenuItemClickListener {
    final PrescriptionActivity activity;

    /**
     * Returns true for every item, including ids that match no case, so the click always counts as
     * handled.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 2131296635:
                activity.resetPrescription();
                break;
            case 2131297854:
                activity.submitPrescription();
                break;
        }
        return true;
    }

    PopupItemClickListener(final PrescriptionActivity activity) {
        this.activity = activity;
    }
}
