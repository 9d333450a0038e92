/*
 * Holds a document viewer's optional callbacks and forwards viewer events to them. Each dispatch
 * method checks its listener for null and does nothing when none is registered, so events may be
 * dispatched before any listener is set. The load-complete, page-change and link listeners have
 * setters; the others are only read or cleared in this class. Only link events, load completion
 * and page changes pass data to their listener, and the remaining dispatch methods call it without
 * arguments.
 */
package app.viewer;

import android.view.MotionEvent;

import app.linkhandling.DefaultLinkHandler;
import app.linkhandling.LinkHandler;
import app.pdf.PdfLinkHolder;

public final class ViewerListenerRegistry {
    private LoadCompleteListener loadCompleteListener;
    private AlertDismissListener pageListener;
    private ErrorListener errorListener;
    private DocumentsActivity pageSettledListener;
    private PageChangeListener pageChangeListener;
    private AlertDismissCallback zoomListener;
    private DialogConfirmListener tapListener;
    private DialogConfirmListener swipeListener;
    private FormListPresenter touchListener;
    private LinkHandler eventListener;

    public final void dispatchEvent(PdfLinkHolder holder) {
        // The link holder goes to the handler exactly as received.
        if(eventListener != null)
            eventListener.handleLinkEvent(holder);
    }

    public final void dispatchLoadComplete(int pageCount) {
        if(loadCompleteListener != null) loadCompleteListener.loadComplete(pageCount);
    }

    public final void dispatchPageChanged(int old, int current) {
        // Both values are forwarded in the order given, as page and pageCount.
        if(pageChangeListener != null) pageChangeListener.onPageChanged(old, current);
    }

    // Returns true when an error listener was registered to handle the error.
    public final boolean dispatchError(int code, Throwable error) {
        // Neither code nor error reaches the listener, and a false result means no listener was
        // notified.
        if(errorListener != null) {
            errorListener.onError();
            return true;
        }
        return false;
    }

    public final void dispatchZoom(int code, float scale) {
        // Only the notification is passed on; the listener receives neither code nor scale.
        if(zoomListener != null) zoomListener.onZoom();
    }

    public final void dispatchPageSettled(int page) {
        if (pageSettledListener != null) pageSettledListener.onPageSettled();
    }

    public final boolean dispatchTouch(MotionEvent event) {
        // With no listener the touch is reported as unhandled (false); otherwise the listener's
        // own result decides.
        return touchListener != null && touchListener.onTouch();
    }

    public final DialogConfirmListener getTapListener() {
        return tapListener;
    }

    public final DialogConfirmListener getSwipeListener() {
        return swipeListener;
    }

    public final AlertDismissListener getPageListener() {
        return pageListener;
    }

    public final void setEventListener(LinkHandler listener) {
        this.eventListener = listener;
    }

    public final void clearTapListener() {
        tapListener = null;
    }

    public final void clearSwipeListener() {
        swipeListener = null;
    }

    public final void clearPageListener() {
        pageListener = null;
    }

    public final void setLoadCompleteListener(LoadCompleteListener listener) {
        this.loadCompleteListener = listener;
    }

    public final void setPageChangeListener(PageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public final void clearErrorListener() {
        errorListener = null;
    }

    public final void clearZoomListener() {
        zoomListener = null;
    }

    public final void clearPageSettledListener() {
        pageSettledListener = null;
    }

    public final void clearTouchListener() {
        touchListener = null;
    }
}
