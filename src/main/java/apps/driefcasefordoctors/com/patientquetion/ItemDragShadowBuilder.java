/*
 * Builds the drag shadow for a list row from the row view itself. It moves the touch point to a
 * given offset inside the shadow, so the shadow stays under the finger at the spot where the drag
 * began.
 */
package apps.driefcasefordoctors.com.patientquetion;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

final class ItemDragShadowBuilder extends View.DragShadowBuilder {
    final int shadowX;
    final int shadowY;

    @Override
    public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint2) {
        super.onProvideShadowMetrics(outShadowSize, outShadowTouchPoint2);
        // Replaces the centre touch point that the superclass just set with the stored offsets.
        outShadowTouchPoint2.x = shadowX;
        outShadowTouchPoint2.y = shadowY;
    }

    @Override
    public void onDrawShadow(Canvas canvas) {
        super.onDrawShadow(canvas);
    }

    ItemDragShadowBuilder(View v, int shadowX, int shadowY) {
        super(v);
        this.shadowX = shadowX;
        this.shadowY = shadowY;
    }
}
