/*
 * Shows or hides the toggle_layout found inside the clicked view.
 */
package app.doctor.forms;

import android.view.View;
import android.widget.LinearLayout;
import apps.driefcasefordoctors.com.R;

final class ToggleVisibilityListener implements View.OnClickListener {
    @Override public final void onClick(final View view) {
        final LinearLayout linearLayout = view.findViewById(R.id.toggle_layout);
        if (linearLayout.getVisibility() == 0) {
            // 8 is View.GONE, so the hidden layout takes no space; any other state, INVISIBLE
            // included, becomes VISIBLE.
            linearLayout.setVisibility(8);
        }
        else {
            linearLayout.setVisibility(0);
        }
    }
}
