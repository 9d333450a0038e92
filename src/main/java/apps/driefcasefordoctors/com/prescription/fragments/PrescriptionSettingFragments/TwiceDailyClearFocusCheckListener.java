/*
 * Checked-change listener that calls AppUtils2.hideKeyboard on the activity's root view. Checking
 * its box empties the field and sets the activity's shared inputCleared flag back to false.
 */
package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments;

import android.widget.CompoundButton;
import android.widget.EditText;

import app.util2.AppUtils2;

final class TwiceDailyClearFocusCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MedicationSettingListActivity activity;
    final EditText editText;

    TwiceDailyClearFocusCheckListener(MedicationSettingListActivity context, EditText editText) {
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
        // Right after a check the flag is false, so focus always leaves the field. After an
        // uncheck, focus leaves only while the flag remains false.
        if (!activity.inputCleared) {
            editText.clearFocus();
        }
    }
}
