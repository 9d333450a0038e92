/*
 * Long-press handler that closes the row at the touch listener's downPosition; returning true
 * marks the press as consumed, so no ordinary click follows it.
 */
package apps.driefcasefordoctors.com.customviews;

import android.view.View;

final class CloseLongClickListener implements View.OnLongClickListener {
    CloseLongClickListener(SwipeTouchListener takeSwipeTouchListener) {
        touchListener = takeSwipeTouchListener;
    }

    final SwipeTouchListener touchListener;

    @Override
    public boolean onLongClick(final View v) {
        touchListener.closeItem(touchListener.downPosition);
        return true;
    }
}
