/*
 * Starts a drag of a question row on long press and sets the shadow's touch point from the last
 * touch. ViewTouchTracker must have stored that touch in the adapter's offsetX and offsetY first.
 */
package app.telvolor.ui;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

final class LongPressDragListener implements View.OnLongClickListener {
    final MelreRoQuestionAdapter owner;

    LongPressDragListener(MelreRoQuestionAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {

        // Shifted 10 px right and 2 px down, then truncated by the cast. For example, a touch at
        // (40.7, 15.2) gives (50, 17).
        int x = (int) (owner.offsetX + 10);
        int y = (int) (owner.offsetY + 2);

        PositionedDragShadow dragShadow = new PositionedDragShadow(v, x, y);
        v.startDrag(null, dragShadow, v, 0);
        // The grey background marks the row being dragged; this listener never restores it.
        v.setBackgroundColor(0xFFCCCCCC);
        return true;
    }

    static final class PositionedDragShadow extends View.DragShadowBuilder {
        final int shadowX;
        final int shadowY;

        PositionedDragShadow(View v, int sx, int sy) {
            super(v);
            shadowX = sx;
            shadowY = sy;
        }

        public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
            super.onProvideShadowMetrics(outShadowSize, outShadowTouchPoint);
            // Replaces the centred touch point the superclass sets, but keeps its computed shadow
            // size.
            outShadowTouchPoint.x = shadowX;
            outShadowTouchPoint.y = shadowY;
        }

        @Override
        public void onDrawShadow(Canvas canvas) {
            super.onDrawShadow(canvas);
        }
    }
}
