package apps.driefcasefordoctors.com.customviews;

import android.widget.AbsListView;

/**
 * Pauses row swiping while the list scrolls, and closes open rows when the list starts moving if
 * the list asks for it.
 */
final class SwipeScrollListener implements AbsListView.OnScrollListener {
    final SwipeTouchListener touchListener;

    SwipeScrollListener(SwipeTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        touchListener.setPaused(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL && touchListener.isSwipeCloseAllItemsWhenMoveList()) {
            touchListener.closeOpenedItems();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
