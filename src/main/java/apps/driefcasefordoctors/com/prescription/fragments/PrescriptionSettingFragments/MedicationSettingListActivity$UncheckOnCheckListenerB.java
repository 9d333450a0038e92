/*
 * Check listener that unchecks the stored CheckBox whenever the watched button becomes checked;
 * unchecking the watched button does nothing.
 */
package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments;

import android.widget.CheckBox;
import android.widget.CompoundButton;

final class MedicationSettingListActivity$UncheckOnCheckListenerB implements android.widget.CompoundButton.OnCheckedChangeListener {
    final CheckBox checkBox;

    MedicationSettingListActivity$UncheckOnCheckListenerB(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton v, boolean checked) {
        // Only a change to checked acts, so the false callback raised by setChecked(false) on the
        // same box ends without a loop.
        if (checked) {
            checkBox.setChecked(false);
        }
    }
}
