/*
 * Reports whether the device has a network connection, either any active network or Wi-Fi
 * specifically, using a Context fetched once from the application class.
 */
package app.util2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

public final class NetworkUtils {
    private static Context appContext;

    public static boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) appContext.getSystemService("connectivity");
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network means no connection; a network that is still connecting also
        // counts as connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public static boolean isWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager) appContext.getSystemService("connectivity");
        // 1 is ConnectivityManager.TYPE_WIFI
        NetworkInfo wifiNetworkInfo = cm.getNetworkInfo(1);
        return wifiNetworkInfo != null && wifiNetworkInfo.isConnectedOrConnecting();
    }

    static {
        // Runs once when the class is first loaded, so getAppContext must already return a Context
        // before either check is first called.
        appContext = EvraVoDoctorApplication.getAppContext();
    }
}
