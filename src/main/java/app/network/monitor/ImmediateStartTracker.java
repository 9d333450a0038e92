/*
 * A lifecycle that is always started: each listener added gets onStart at once, and removing one
 * does nothing.
 */
package app.network.monitor;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

final class ImmediateStartTracker implements Lifecycle {
  @Override
  public void addListener(LifecycleListener listener) {
    listener.onStart();
  }

  @Override
  public void removeListener(LifecycleListener listener) {
    // Do nothing.
  }
}
