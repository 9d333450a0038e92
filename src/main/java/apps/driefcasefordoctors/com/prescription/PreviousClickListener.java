/*
 * Steps the prescription pager back one tab, or leaves the screen when it is already on the first
 * tab.
 */
package apps.driefcasefordoctors.com.prescription;

import android.view.View;

import app.util2.AppUtils2;

final class PreviousClickListener implements View.OnClickListener {
    final PrescriptionActivity activity;

    @Override
    public final void onClick(View view) {
        int position = activity.binding.tabs.getSelectedTabPosition();
        // Pager and tabs are moved together so they stay in step; from tab 2 both go to tab 1. On
        // tab 0 the keyboard is hidden before finishing.
        if (position != 0) {
            activity.binding.pager.setCurrentItem(position - 1);
            activity.binding.tabs.getTabAt(position - 1).select();
        } else {
            AppUtils2.hideKeyboard(this.activity);
            this.activity.finish();
        }
    }

    PreviousClickListener(final PrescriptionActivity activity) {
        this.activity = activity;
    }
}
