package app.network.monitor;

/** Interface for listening to start, stop and destroy events. */
public interface LifecycleListener {
  void onStart();

  void onStop();

  /**
   * RequestTracker calls this right away on listeners added after destruction.
   */
  void onDestroy();
}
