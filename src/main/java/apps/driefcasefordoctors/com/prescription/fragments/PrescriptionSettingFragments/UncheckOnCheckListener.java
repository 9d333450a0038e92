/*
 * Checked-change listener that unchecks the other box it holds whenever its own box becomes
 * checked. An uncheck leaves the other box alone.
 */
package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments;

import android.widget.CheckBox;
import android.widget.CompoundButton;

final class UncheckOnCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CheckBox checkBox;

    UncheckOnCheckListener(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            checkBox.setChecked(false);
        }

    }
}
