package app.network.monitor;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

/**
 * Keeps weakly referenced lifecycle listeners and tells each newly added one the current state.
 */
final class RequestTracker implements Lifecycle {
  /**
   * Weak keys let a listener drop out once nothing else refers to it, even without removeListener.
   */
  private final Set<LifecycleListener> listeners =
      Collections.newSetFromMap(new WeakHashMap<LifecycleListener, Boolean>());
  private boolean isStarted;
  private boolean isDestroyed;


  @Override
  public void addListener(LifecycleListener listener) {
    listeners.add(listener);

    // Destroyed takes priority over started; a listener added before any start is told onStop.
    if (isDestroyed) {
      listener.onDestroy();
    } else if (isStarted) {
      listener.onStart();
    } else {
      listener.onStop();
    }
  }



  /** Marks the state as stopped and notifies the listeners. */
  void markStopped() {
    isStarted = false;
    for (LifecycleListener lifecycleListener : Util.getSnapshot(listeners)) {
      lifecycleListener.onStop();
    }
  }

  /** Marks the state as started and notifies the listeners. */
  void markStarted() {
    isStarted = true;
    for (LifecycleListener lifecycleListener : Util.getSnapshot(listeners)) {
      lifecycleListener.onStart();
    }
  }

  /** Marks the state as destroyed and notifies the listeners. */
  void markDestroyed() {
    // Nothing clears this flag, so every listener added later is sent onDestroy at once.
    isDestroyed = true;
    for (LifecycleListener lifecycleListener : Util.getSnapshot(listeners)) {
      lifecycleListener.onDestroy();
    }
  }

  @Override
  public void removeListener(LifecycleListener listener) {
    listeners.remove(listener);
  }
}
