/*
 * Spinner that reports position 0 from getSelectedItemPosition while its own performClick runs,
 * and the real selection at every other time.
 */
package apps.driefcasefordoctors.com.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class CustomSpinnerSelection extends AppCompatSpinner {
    private boolean selectionEnabled = true;

    public CustomSpinnerSelection(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getSelectedItemPosition() {
        if (!selectionEnabled)
            return 0;
        else
            return super.getSelectedItemPosition();
    }

    @Override
    public boolean performClick() {
        // The flag is off only for the duration of super.performClick, so any code that reads the
        // selected position inside that call sees 0.
        selectionEnabled = false;
        boolean value = super.performClick();
        selectionEnabled = true;
        return value;
    }
}
