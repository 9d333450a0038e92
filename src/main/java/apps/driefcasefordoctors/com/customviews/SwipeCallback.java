package apps.driefcasefordoctors.com.customviews;

/**
 * Events of a SwipeListView, set with setSwipeCallback.
 */
public interface SwipeCallback {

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
