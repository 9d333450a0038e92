package androidx.core.app;

/**
 * Listener of apps.driefcasefordoctors.com.customviews.SwipeListView (set with setSwipeCallback; not an androidx
 * class, it sits in the package SwipeListView imports it from). Every hook does nothing unless overridden. A tap on a
 * row's front view reports onStartOpen(position), a tap on its back view onStartClose().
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
}
