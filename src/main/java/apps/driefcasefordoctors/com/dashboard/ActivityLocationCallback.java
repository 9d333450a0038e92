/*
 * A RefreshListener that the dashboard's reset path gives to the work-location dialog. On refresh
 * it clears the application's logout and first-time flags, then makes the given NavigationActivity
 * show its selected fragment.
 */
package apps.driefcasefordoctors.com.dashboard;

import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.callbacks2.RefreshListener;

final class ActivityLocationCallback implements RefreshListener {

    final NavigationActivity activity;

    ActivityLocationCallback(NavigationActivity activity){
        this.activity = activity;
    }

    @Override
    public void refresh() {
        EvraVoDoctorApplication.setLogout(false);
        EvraVoDoctorApplication.setFirstTime(false);
        this.activity.showSelectedFragment();
    }

}
