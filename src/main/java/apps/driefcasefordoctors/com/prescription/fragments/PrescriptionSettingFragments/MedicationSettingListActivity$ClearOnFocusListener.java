/*
 * Focus listener that empties the given EditText each time focus changes on the view it watches.
 */
package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments;

import android.view.View;
import android.widget.EditText;

final class MedicationSettingListActivity$ClearOnFocusListener implements View.OnFocusChangeListener {
    final android.widget.EditText editText;

    MedicationSettingListActivity$ClearOnFocusListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // hasFocus is not checked, so the text is cleared both on gaining and on losing focus.
        editText.setText("");
    }
}
