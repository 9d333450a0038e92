/*
 * Focus listener that empties the given EditText each time focus changes on the view it watches.
 */
package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments;

import android.view.View;
import android.widget.EditText;

final class MedicationSettingListActivity$ClearOnFocusListenerC implements View.OnFocusChangeListener {
    final android.widget.EditText editText;

    MedicationSettingListActivity$ClearOnFocusListenerC(EditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Clears on every focus change in either direction, because hasFocus is never consulted.
        editText.setText("");
    }
}
