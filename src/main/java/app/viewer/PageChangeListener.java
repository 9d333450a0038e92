/*
 * Page-change callback; ViewerListenerRegistry.dispatchPageChanged forwards both of its ints.
 */
package app.viewer;

public interface PageChangeListener {
    public void onPageChanged(int page, int pageCount);
}
