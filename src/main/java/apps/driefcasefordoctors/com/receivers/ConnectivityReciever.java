/*
 * Tracks network connectivity. onReceive reads the active network from the broadcast context and
 * passes the connected flag to the static listener if one is set. Unless uploads are limited to
 * Wi-Fi, it then schedules or cancels the upload job. isConnected gives the same answer on demand
 * through the application instance, so that instance must exist.
 */
package apps.driefcasefordoctors.com.receivers;

import app.util2.AppUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

public class ConnectivityReciever extends BroadcastReceiver {

  /**
   * Static, so one listener is shared by every receiver instance; null means no one is told.
   */
  public static ConnectivityReceiverListener connectivityReceiverListener;

  public static boolean isConnected() {
    ConnectivityManager cm = (ConnectivityManager) EvraVoDoctorApplication.getInstance()
        .getApplicationContext()
        .getSystemService(Context.CONNECTIVITY_SERVICE);

    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    // A network that is still connecting counts as connected; no active network gives false.
    return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
  }

  @Override public void onReceive(Context context, Intent arg1) {

    ConnectivityManager cm =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    final boolean isConnected =
        activeNetwork != null && activeNetwork.isConnectedOrConnecting();

    if(connectivityReceiverListener != null){
      connectivityReceiverListener.onNetworkConnectionChanged(isConnected);
    }

    // With the Wi-Fi-only setting on, this receiver leaves the job to WifiReciever.
    if (!EvraVoDoctorApplication.isUploadWithWifi()) {
      if (isConnected) {
        AppUtils.scheduleUploadJob(context);
      } else {
        AppUtils.cancelUploadJob();
      }
    }
  }

  public interface ConnectivityReceiverListener {
    void onNetworkConnectionChanged(boolean isConnected);
  }
}
