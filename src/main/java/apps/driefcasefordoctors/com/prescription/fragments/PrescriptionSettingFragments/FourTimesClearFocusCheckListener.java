/*
 * Checked-change listener that calls AppUtils2.hideKeyboard on the activity's root view. On a
 * check, it clears the field's text and resets the activity's shared inputCleared flag to false.
 */
package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments;

import android.widget.CompoundButton;
import android.widget.EditText;

import app.util2.AppUtils2;

final class FourTimesClearFocusCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MedicationSettingListActivity activity;
    final EditText editText;

    FourTimesClearFocusCheckListener(MedicationSettingListActivity context, EditText editText) {
        this.activity = context;
        this.editText = editText;
    }

    @Override
    public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        AppUtils2.hideKeyboard(activity.rootView);
        if (checkBox.isChecked()) {
            activity.inputCleared = false;
            editText.getText().clear();
        }
        // A check has just set the flag to false, so focus always leaves the field then. On an
        // uncheck, focus is cleared only while the flag is still false.
        if (!activity.inputCleared) {
            editText.clearFocus();
        }
    }
}
