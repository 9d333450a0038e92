/*
 * Focus listener that empties its field on every focus change, gaining or losing, because hasFocus
 * is never read.
 */
package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments;

import android.view.View;
import android.widget.EditText;

final class ClearTextFocusListener implements View.OnFocusChangeListener {
    final EditText editText;

    ClearTextFocusListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        editText.setText("");
    }
}
