/*
 * Focus listener that wipes its field's text on any focus change, whether the view gains or loses
 * focus, since hasFocus is unused.
 */
package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments;

import android.view.View;
import android.widget.EditText;

final class ClearTextFocusListener3 implements View.OnFocusChangeListener {
    final EditText editText;

    ClearTextFocusListener3(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        editText.setText("");
    }
}
