/*
 * Opens the prescription options popup: a click builds a PopupMenu anchored to the clicked view,
 * inflates the options menu into it, and passes item clicks to a PopupItemClickListener bound to
 * the same activity.
 */
package apps.driefcasefordoctors.com.prescription;

import android.view.View;
import android.widget.PopupMenu;

import apps.driefcasefordoctors.com.R;
import java.util.Objects;

final class MenuClickListener implements View.OnClickListener {
    final PrescriptionActivity activity;

    @Override
    public final void onClick(View view) {
        // Fails at once with a NullPointerException if no activity was supplied, before any popup
        // is built.
        Objects.requireNonNull(this.activity);
        PopupMenu popupMenu = new PopupMenu(this.activity, view);
        popupMenu.getMenuInflater().inflate(R.menu.prescription_options_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupItemClickListener(this.activity));
        popupMenu.show();
    }

    MenuClickListener(final PrescriptionActivity activity) {
        this.activity = activity;
    }
}
