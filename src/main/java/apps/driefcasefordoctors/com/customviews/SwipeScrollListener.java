package apps.driefcasefordoctors.com.customviews;

import android.widget.AbsListView;

/**
 * SwipeListView's own scroll listener: scrolling stops row swipes (and closes open rows, see
 * swipeCloseAllItemsWhenMoveList), and each scroll or layout places the rows' front views by their state.
 */
final class SwipeScrollListener implements AbsListView.OnScrollListener {
    SwipeScrollListener(SwipeTouchListener takeSwipeTouchListener) {
        touchListener = takeSwipeTouchListener;
    }

    final SwipeTouchListener touchListener;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        touchListener.onListScrollStateChanged(scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        touchListener.placeFrontViews();
    }
}
