package apps.driefcasefordoctors.com.dashboard;

import android.view.View;

import androidx.core.view.GravityCompat;

import app.util2.AppUtils2;

/**
 * Toolbar menu button. It hides the keyboard on every tap, then closes the drawer when it is open and opens it otherwise.
 */
final class DrawerToggleClickListener implements View.OnClickListener {

    final NavigationActivity activity;

    DrawerToggleClickListener(NavigationActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils2.hideKeyboard(activity);
        if (activity.binding.layoutDrawer.isDrawerOpen(GravityCompat.START)) {
            activity.binding.layoutDrawer.closeDrawers();
        } else {
            activity.binding.layoutDrawer.openDrawer(GravityCompat.START);
        }
    }

}
