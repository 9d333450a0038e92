/*
 * Click handler that asks the list to start closing the row at the touch listener's downPosition;
 * SwipeListView forwards this only when a callback is set.
 */
package apps.driefcasefordoctors.com.customviews;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    DismissClickListener(SwipeTouchListener takeSwipeTouchListener) {
        touchListener = takeSwipeTouchListener;
    }

    final SwipeTouchListener touchListener;

    @Override
    public void onClick(final View v) {
        touchListener.swipeListView.onStartClose(touchListener.downPosition);
    }
}
