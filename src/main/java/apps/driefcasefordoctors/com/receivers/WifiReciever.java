package apps.driefcasefordoctors.com.receivers;

import app.util2.AppUtils;
import app.util2.NetworkUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

/**
 * Wi-Fi schedules uploads only when the Wi-Fi-only setting is on, but losing Wi-Fi cancels the job
 * whatever the setting.
 */
public class WifiReciever extends BroadcastReceiver {

  @Override public void onReceive(Context context, Intent arg1) {

    if (NetworkUtils.isWifiConnected()) {
      if (EvraVoDoctorApplication.isUploadWithWifi()) {
        AppUtils.scheduleUploadJob(context);
      }
    } else {
      AppUtils.cancelUploadJob();
    }
  }
}
