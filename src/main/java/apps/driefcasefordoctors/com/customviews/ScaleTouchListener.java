/*
 * Touch handler for ScaleImageView. It feeds every event to the view's scale detector, pans the
 * image on single-finger moves, and turns a short tap into a click. It writes straight into the
 * view's fields and matrix and reapplies the matrix after each event.
 */
package apps.driefcasefordoctors.com.customviews;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

final class ScaleTouchListener implements View.OnTouchListener {
    ScaleTouchListener(ScaleImageView scaleImageView) {
        this.scaleImageView = scaleImageView;
    }

    final ScaleImageView scaleImageView;

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // The detector sees the event first, so a pinch has already set ZOOM before the switch,
        // and moves are then not used for panning.
        scaleImageView.scaleDetector.onTouchEvent(event);
        PointF curr = new PointF(event.getX(), event.getY());

        switch(event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scaleImageView.lastTouch.set(curr);
                scaleImageView.downTouch.set(scaleImageView.lastTouch);
                scaleImageView.touchMode = ScaleImageView.DRAG;
                break;

            case MotionEvent.ACTION_MOVE:
                if(scaleImageView.touchMode == ScaleImageView.DRAG) {
                    float deltaX = curr.x - scaleImageView.lastTouch.x;
                    float deltaY = curr.y - scaleImageView.lastTouch.y;

                    // On an axis where the zoomed image fits inside the view, the movement is
                    // dropped because there is nothing to pan; clampTranslation then corrects the
                    // other axis.
                    float fixTransX = scaleImageView.viewWidth >= (scaleImageView.contentWidth * scaleImageView.currentScale) ?
                            0 : deltaX;
                    float fixTransY = scaleImageView.viewHeight >= (scaleImageView.contentHeight * scaleImageView.currentScale) ?
                            0 : deltaY;
                    scaleImageView.matrix.postTranslate(fixTransX, fixTransY);

                    scaleImageView.clampTranslation();
                    // Moves are applied as steps from the previous point, so lastTouch advances
                    // each time while downTouch keeps the start point.
                    scaleImageView.lastTouch.set(curr.x, curr.y);
                }
                break;

            case MotionEvent.ACTION_UP:
                scaleImageView.touchMode = ScaleImageView.NONE;
                int xDiff = (int) Math.abs(curr.x - scaleImageView.downTouch.x);
                int yDiff = (int) Math.abs(curr.y - scaleImageView.downTouch.y);
                // Example: a release 2 pixels right and 1 pixel down from the down point counts as
                // a tap and fires performClick; a move of 3 pixels on either axis does not.
                if(xDiff < 3 && yDiff < 3)
                    scaleImageView.performClick();
                break;

            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one finger of a pinch stops panning until the next down, so the
                // remaining finger does not jerk the image.
                scaleImageView.touchMode = ScaleImageView.NONE;
                break;
        }

        scaleImageView.setImageMatrix(scaleImageView.matrix);
        scaleImageView.invalidate();
        // Returning true keeps every gesture for this view.
        return true;
    }
}
