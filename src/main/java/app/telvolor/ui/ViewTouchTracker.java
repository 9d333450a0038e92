/*
 * Records the latest touch coordinates on a question row into the adapter's offsetX and offsetY
 * for LongPressDragListener. It returns false so the touch still reaches the row's other handlers.
 */
package app.telvolor.ui;

import android.view.MotionEvent;
import android.view.View;

final class ViewTouchTracker implements View.OnTouchListener {
    final MelreRoQuestionAdapter owner;

    ViewTouchTracker(MelreRoQuestionAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        owner.offsetX = event.getX();
        owner.offsetY = event.getY();
        return false;
    }
}
