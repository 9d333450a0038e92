/*
 * Picks a connectivity monitor depending on whether the app holds ACCESS_NETWORK_STATE. When it is
 * granted, the result is a NetworkConnectivityMonitor wired to the listener. Otherwise it is a
 * NoOpConnectivityMonitor, which never calls the listener.
 */
package app.network.monitor;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public final class NetworkMonitorFactory implements ConnectivityMonitorFactory {
  public ConnectivityMonitor createConnectivityMonitor(
      Context context, ConnectivityMonitor.ConnectivityListener listener) {
    boolean isConnectivityPermissionGranted =
        androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE")
                == PackageManager.PERMISSION_GRANTED;
    // The message is logged only when debug logging is enabled for the ConnectivityMonitor tag.
    if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
      Log.d(
          "ConnectivityMonitor",
          isConnectivityPermissionGranted
              ? "ACCESS_NETWORK_STATE permission granted, registering connectivity monitor"
              : "ACCESS_NETWORK_STATE permission missing, cannot register connectivity monitor");
    }
    return isConnectivityPermissionGranted
        ? new NetworkConnectivityMonitor(context, listener)
        : new NoOpConnectivityMonitor();
  }
}
