/*
 * Shows the toolbar's collapsed title once the app bar has scrolled at least 600 pixels up, and
 * hides it when the bar is fully expanded.
 */
package apps.driefcasefordoctors.com.appointments.newcalendarappointment;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final AppointmentsActivity activity;

    AppBarOffsetListener(AppointmentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Offsets from -1 to -599 change nothing, so the title keeps its last visibility. For
        // example, -300 after -700 leaves it visible.
        if(verticalOffset == 0){
            this.activity.binding.collapsedTitle.setVisibility(View.GONE);
        }else if(verticalOffset <= -600){
            this.activity.binding.collapsedTitle.setVisibility(View.VISIBLE);
        }
    }
}
