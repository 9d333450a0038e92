package apps.driefcasefordoctors.com.dashboard;

import android.view.View;

import util.KeyboardUtils;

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
        KeyboardUtils.hideKeyboard(activity);
        if (activity.binding.drawerLayout.p()) {
            activity.binding.drawerLayout.d();
        } else {
            activity.binding.drawerLayout.u();
        }
    }

}
