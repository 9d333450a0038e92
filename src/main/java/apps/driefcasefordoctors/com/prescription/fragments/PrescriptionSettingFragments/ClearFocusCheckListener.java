/*
 * Checked-change listener that calls AppUtils2.hideKeyboard on the activity's root view. When its
 * box becomes checked, it also empties the text field and sets the activity's shared inputCleared
 * flag back to false.
 */
package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments;

import android.widget.CompoundButton;
import android.widget.EditText;

import app.util2.AppUtils2;

final class ClearFocusCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MedicationSettingListActivity activity;
    final EditText editText;

    ClearFocusCheckListener(MedicationSettingListActivity context, EditText editText) {
        this.activity = context;
        this.editText = editText;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppUtils2.hideKeyboard(activity.rootView);
        if (buttonView.isChecked()) {
            activity.inputCleared = false;
            editText.getText().clear();
        }
        // After a check the flag is always false here, so focus leaves the field. After an
        // uncheck, focus leaves only if the flag is still false.
        if (!activity.inputCleared) {
            editText.clearFocus();
        }
    }
}
