/*
 * Click listener that passes every click on its view to onNavigateBack of the activity it was
 * built with.
 */
package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments;

import android.view.View;

final class ActivityClickListener implements View.OnClickListener {
    final MedicationSettingListActivity activity;

    ActivityClickListener(MedicationSettingListActivity context) {
        this.activity = context;
    }

    @Override
    public void onClick(View v) {
        activity.onNavigateBack();
    }
}
