package androidx.core.app;

/**
 * Listener of apps.driefcasefordoctors.com.customviews.SwipeListView (set with setSwipeCallback).
 * Every hook does nothing unless overridden.
 */
public abstract class SwipeCallback {
    public int getSwipeType(int position) {
        return -1;
    }

    public void onStartClose() {
    }

    public void onStartOpen(int position) {
    }

    public void onChoiceStarted() {
    }

    public void onChoiceEnded() {
    }

    public void onItemsChanged() {
    }

    public void onOffsetChanged() {
    }

    public void onSwipeStarted() {
    }

    public void onSwipeEnded() {
    }

    public void onSwipeCompleted() {
    }

    public void onClickFrontView(int position) {
    }
}
