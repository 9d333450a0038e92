/*
 * Keeps an EditText's editability in step with a CheckBox. On each click it reads the box's
 * current state, enabling the field with its shaped background when checked and disabling it with
 * a flat grey fill when unchecked.
 */
package apps.driefcasefordoctors.com.letterhead;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import apps.driefcasefordoctors.com.R;

/**
 * On Click listener for check box,
 * edit text enabled or disabled based on checked state
 */
final class CheckBoxToggleListener implements View.OnClickListener {
    final CheckBox checkBox;
    final EditText editText;

    CheckBoxToggleListener(final CheckBox checkBox,
                                  final EditText editText) {
        this.checkBox = checkBox;
        this.editText = editText;
    }

    @Override
    public final void onClick(final View view) {
        // The state comes from the stored CheckBox, not from the clicked view, so the listener
        // gives the same result whichever view it is attached to.
        if (!checkBox.isChecked()) {
            editText.setEnabled(false);
            editText.setBackgroundColor(Color.rgb(204, 204, 204));
        } else {
            editText.setEnabled(true);
            editText.setBackgroundResource(R.drawable.et_shape);
        }
    }
}
