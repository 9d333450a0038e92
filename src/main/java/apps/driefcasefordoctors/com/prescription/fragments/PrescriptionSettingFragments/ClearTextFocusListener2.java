/*
 * Focus listener that sets its field to an empty string whenever focus changes in either
 * direction, since hasFocus is ignored.
 */
package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments;

import android.view.View;
import android.widget.EditText;

final class ClearTextFocusListener2 implements View.OnFocusChangeListener {
    final EditText editText;

    ClearTextFocusListener2(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        editText.setText("");
    }
}
