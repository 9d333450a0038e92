package apps.driefcasefordoctors.com.dashboard;

import android.view.View;

import app.util2.AppUtils2;

/**
 * Toolbar menu button. It hides the keyboard on every tap, then picks u() or d() depending on p().
 */
final class DrawerToggleClickListener implements View.OnClickListener {

    final NavigationActivity activity;

    DrawerToggleClickListener(NavigationActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils2.hideKeyboard(activity);
        if (activity.binding.drawerLayout.p()) {
            activity.binding.drawerLayout.d();
        } else {
            activity.binding.drawerLayout.u();
        }
    }

}
