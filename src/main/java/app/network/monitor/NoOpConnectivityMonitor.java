/*
 * Connectivity monitor whose lifecycle calls do nothing; the factory returns it when network state
 * cannot be read.
 */
package app.network.monitor;

import com.bumptech.glide.manager.ConnectivityMonitor;

final class NoOpConnectivityMonitor implements ConnectivityMonitor {

  @Override
  public void onStart() {
    // Do nothing.
  }

  @Override
  public void onStop() {
    // Do nothing.
  }

  @Override
  public void onDestroy() {
    // Do nothing.
  }
}
