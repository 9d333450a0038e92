/*
 * Shows a short toast asking the user to log in again; RequestSigner posts it to the main looper
 * before relaunching the app.
 */
package app.evravo.network;

import android.widget.Toast;

import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

final class LogoutToast implements Runnable {
    @Override
    public final void run() {
        Toast.makeText(EvraVoDoctorApplication.getAppContext(),
                "Something went wrong.. pls login again",
                Toast.LENGTH_SHORT)

                .show();
    }

}
