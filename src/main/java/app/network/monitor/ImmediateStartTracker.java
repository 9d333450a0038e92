package app.network.monitor;

/**
 * Starts every listener at once and keeps none, so there is nothing to stop, destroy or remove.
 */
final class ImmediateStartTracker implements LifecycleRegistry {
  @Override
  public void addListener(LifecycleListener listener) {
    listener.onStart();
  }

  @Override
  public void removeListener(LifecycleListener listener) {
    // Do nothing.
  }
}
