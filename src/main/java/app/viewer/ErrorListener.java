/*
 * Callback with one no-argument method, invoked by ViewerListenerRegistry.dispatchError.
 */
package app.viewer;

public interface ErrorListener {
    public void onError();
}
