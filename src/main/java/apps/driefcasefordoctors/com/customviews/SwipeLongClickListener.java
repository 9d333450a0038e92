/*
 * Long-press handler that tells the fragment stored on the list which row was pressed, using the
 * touch listener's downPosition. It returns true to consume the press, so no click follows.
 */
package apps.driefcasefordoctors.com.customviews;

import android.view.View;

final class SwipeLongClickListener implements View.OnLongClickListener {
    SwipeLongClickListener(SwipeTouchListener takeSwipeTouchListener) {
        touchListener = takeSwipeTouchListener;
    }

    final SwipeTouchListener touchListener;

    @Override
    public boolean onLongClick(final View v) {
        final SwipeListView swipeListView = touchListener.swipeListView;
        final int    position       = touchListener.downPosition;
        swipeListView.swipeListener.onAppointmentClicked(position);
        return true;
    }

}
