/*
 * A RefreshListener for the dialog that onStart opens. On refresh it only clears the logout and
 * first-time flags, without showing a fragment.
 */
package apps.driefcasefordoctors.com.dashboard;

import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.callbacks2.RefreshListener;

final class ResetLocationCallback implements RefreshListener {

    @Override
    public void refresh() {
        EvraVoDoctorApplication.setLogout(false);
        EvraVoDoctorApplication.setFirstTime(false);
    }

}
