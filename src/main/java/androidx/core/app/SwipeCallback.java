package androidx.core.app;

/**
 * Callback of apps.driefcasefordoctors.com.customviews.SwipeListView (not an androidx class; it sits in the package
 * SwipeListView imports it from). The members are the hooks SwipeListView calls.
 */
public interface SwipeCallback {

    /** Swipe mode for the row (see SwipeTouchListener), or -1 for the list's own mode. */
    int getSwipeType(int position);

    void onStartClose();

    void onStartOpen(int position);

    void onChoiceStarted();

    void onChoiceEnded();

    void onItemsChanged();

    void onOffsetChanged();

    void onSwipeStarted();

    void onSwipeEnded();

    void onSwipeCompleted();
}
