/*
 * Checked-change listener that locks a text field to the value 1 while its box is checked and
 * makes the field editable again once the box is unchecked.
 */
package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments;

import android.graphics.Color;
import android.widget.CompoundButton;
import android.widget.EditText;
import apps.driefcasefordoctors.com.R;

final class EditTextToggleListener implements CompoundButton.OnCheckedChangeListener {
    final MedicationSettingListActivity activity;
    final EditText editText;

    EditTextToggleListener(MedicationSettingListActivity context, EditText editText) {
        this.activity = context;
        this.editText = editText;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking disables the field, writes 1 and paints the disabled background. Unchecking
        // enables the field and restores the input-box drawable, but leaves the 1 in place for the
        // user to change.
        if (isChecked) {
            editText.setEnabled(false);
            editText.setText("1");
            editText.setBackgroundColor(activity.getResources().getColor(R.color.disabled_field_background));
        } else {
            editText.setEnabled(true);
            editText.setBackgroundColor(Color.TRANSPARENT);
            editText.setBackground(activity.getResources().getDrawable(R.drawable.bg_input_box));
        }
    }
}
