/*
 * Focus listener that unchecks three boxes and empties three text fields when the dose name field
 * gains focus while the activity's inputCleared flag is false.
 */
package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import apps.driefcasefordoctors.com.R;

final class ResetFormFocusListener implements View.OnFocusChangeListener {
    final MedicationSettingListActivity activity;
    final CheckBox checkBox2;
    final CheckBox checkBox3;
    final EditText editText2;
    final EditText editText3;
    final CheckBox checkBox;
    final EditText editText;

    ResetFormFocusListener(MedicationSettingListActivity activity, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox, EditText editText2, EditText editText3, EditText editText) {
        this.activity = activity;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox = checkBox;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus changes on any other view are ignored.
        if (v.getId() == R.id.tv_dose_name_et) {
            if (hasFocus && !activity.inputCleared) {
                // The flag is set first, so checked-change listeners fired by the unchecks below
                // already read true. It also blocks repeat resets until something, such as a
                // clear-focus check listener, sets it false again.
                activity.inputCleared = true;
                checkBox2.setChecked(false);
                checkBox3.setChecked(false);
                checkBox.setChecked(false);
                editText2.setText("");
                editText3.setText("");
                editText.setText("");

            }
        }
    }
}
