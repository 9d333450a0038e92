/*
 * Drag shadow that copies the row's look but moves its touch point to the given coordinates, so
 * the shadow sits offset from the finger.
 */
package apps.driefcasefordoctors.com.patientquetion;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

final class QuestionDragShadowBuilder extends View.DragShadowBuilder {
    final int startX;
    final int startY;

    @Override
    public final void onProvideShadowMetrics(Point shadowSize, Point shadowTouchPoint) {
        super.onProvideShadowMetrics(shadowSize, shadowTouchPoint);
        // With a last touch at (30, 12), the long-click listener passes (40, 14), which becomes
        // the touch point.
        shadowTouchPoint.x = this.startX;
        shadowTouchPoint.y = this.startY;
    }

    QuestionDragShadowBuilder(View view, int touchPointX, int touchPointY) {
        super(view);
        this.startX = touchPointX;
        this.startY = touchPointY;
    }

    @Override
    public final void onDrawShadow(Canvas canvas) {
        super.onDrawShadow(canvas);
    }
}
