/*
 * Checking the box this listener is attached to unchecks the held box. Unchecking changes nothing,
 * so both boxes can be left unchecked at once.
 */
package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments;

import android.widget.CheckBox;
import android.widget.CompoundButton;

final class UncheckOnCheckListener2 implements CompoundButton.OnCheckedChangeListener {
    final CheckBox checkBox;

    UncheckOnCheckListener2(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            checkBox.setChecked(false);
        }

    }
}
