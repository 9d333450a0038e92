package apps.driefcasefordoctors.com.receivers;

import app.util2.AppUtils;
import app.util2.NetworkUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

/**
 * Wi-Fi schedules uploads only when the Wi-Fi-only setting is on, and losing Wi-Fi cancels the job
 * only when that setting is on.
 */
public class WifiReciever extends BroadcastReceiver {

  @Override public void onReceive(Context context, Intent arg1) {

    if (NetworkUtils.isWifiConnected()) {
      if (EvraVoDoctorApplication.isUploadWithWifi()) {
        AppUtils.scheduleUploadJob(context);
      }
    } else if (EvraVoDoctorApplication.isUploadWithWifi()) {
      AppUtils.cancelUploadJob();
    }
  }
}
