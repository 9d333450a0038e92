/*
 * Check listener that unchecks the stored CheckBox whenever the watched button becomes checked;
 * unchecking the watched button leaves the stored box alone.
 */
package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments;

import android.widget.CheckBox;
import android.widget.CompoundButton;

final class MedicationSettingListActivity$UncheckOnCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final android.widget.CheckBox checkBox;

    MedicationSettingListActivity$UncheckOnCheckListener(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton v, boolean checked) {
        // If it is attached to that same CheckBox, the box is held unchecked; the callback with
        // false that follows is skipped here.
        if (checked) {
            checkBox.setChecked(false);
        }
    }
}
