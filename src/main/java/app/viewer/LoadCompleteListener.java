/*
 * Callback that receives the page count from ViewerListenerRegistry.dispatchLoadComplete.
 */
package app.viewer;

public interface LoadCompleteListener {
    public void loadComplete(int numPages);
}
