/*
 * Steps the prescription settings pager back one tab, or hides the keyboard and closes the screen
 * when it is on the first tab.
 */
package apps.driefcasefordoctors.com.prescription;

import android.view.View;

import app.util2.AppUtils2;

final class SettingPreviousClickListener implements View.OnClickListener {
    final PrescriptionSettingActivity activity;

    @Override
    public final void onClick(View view) {
        int position = activity.binding.tabs.getSelectedTabPosition();
        // Pager and tab strip are moved together to stay in step, so from tab 3 both land on tab
        // 2.
        if (position != 0) {
            activity.binding.pager.setCurrentItem(position - 1);
            activity.binding.tabs.getTabAt(position - 1).select();
        } else {
            AppUtils2.hideKeyboard(this.activity);
            this.activity.finish();
        }
    }

    SettingPreviousClickListener(final PrescriptionSettingActivity activity) {
        this.activity = activity;
    }
}
