/*
 * Callbacks letting an implementer react to loading, refresh, retry, clearing and pause/resume,
 * and report whether it is enabled.
 */
package app.callbacks;

public interface PrescriptionCallback {
    void onLoadStart();

    void onLoadFinish();

    void onRefresh();

    void onRetry();

    void onClear();

    boolean isEnabled();

    void onResume();

    void onPause();
}
