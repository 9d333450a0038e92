/*
 * Click handler that asks the list to start opening the row at the touch listener's downPosition;
 * this reaches the callback only if one is set.
 */
package apps.driefcasefordoctors.com.customviews;

import android.view.View;

final class EditClickListener implements View.OnClickListener {
    EditClickListener(SwipeTouchListener takeSwipeTouchListener) {
        touchListener = takeSwipeTouchListener;
    }

    final SwipeTouchListener touchListener;

    @Override
    public void onClick(final View v) {
        touchListener.swipeListView.onStartOpen(touchListener.downPosition);
    }
}
