/*
 * Image view that fits its drawable to the view, then lets the user pinch to zoom and drag to pan.
 * All placement lives in one Matrix applied as the image matrix. onMeasure sets the fitted scale
 * and centering, the inner scale listener multiplies that matrix, and ScaleTouchListener
 * translates it. After each change, clampTranslation pulls the image back so it stays in bounds.
 * contentWidth and contentHeight hold the fitted size at scale 1, and currentScale holds the zoom
 * on top of it.
 */
package apps.driefcasefordoctors.com.customviews;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import app.util2.AppUtils;

/**
 * Image view that lets the user zoom into and drag the image. The zoom is limited to a range
 * between minScale and maxScale.
 */

public class ScaleImageView extends AppCompatImageView {

    /**
     * The single transform for fitting, zoom and pan; ScaleTouchListener edits it directly and
     * pushes it with setImageMatrix after every event.
     */
    Matrix matrix;

    // We can be in one of these 3 states
    static final int NONE = 0;
    static final int DRAG = 1;
    static final int ZOOM = 2;
    /**
     * Set to ZOOM by the scale listener and to DRAG by a touch down; only DRAG lets move events
     * pan.
     */
    int touchMode = NONE;

    // Remember some things for zooming
    PointF lastTouch = new PointF();
    PointF downTouch = new PointF();
    float minScale = 1f;
    float maxScale = 3f;
    float currentScale = 1f;
    int viewWidth, viewHeight;
    /**
     * Records the view height from the last measure that got past the size check.
     */
    int lastHeight;
    ScaleGestureDetector scaleDetector;
    /**
     * Reused by clampTranslation so that reading the matrix allocates nothing per event.
     */
    float[] matrixValues;

    /**
     * Drawn size of the fitted image at scale 1, in view pixels; multiplied by currentScale it
     * gives the zoomed size.
     */
    protected float contentWidth, contentHeight;

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setClickable(true);

        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureListener());
        matrix = new Matrix();
        matrixValues = new float[9];

        setImageMatrix(matrix);
        // The MATRIX scale type makes the view draw with the image matrix instead of its own
        // scaling.
        setScaleType(ScaleType.MATRIX);

        setOnTouchListener(new ScaleTouchListener(this));
    }

    /**
     * Set the top-left corner so that it is never outside the
     * allowable drawing area.
     */
    void clampTranslation() {

        // Reads the current pan offsets and corrects each axis with computeOffset, comparing
        // against the zoomed size (content size times currentScale).
        matrix.getValues(matrixValues);
        final float[] values = matrixValues;
        float currentX = values[Matrix.MTRANS_X];
        float currentY = values[Matrix.MTRANS_Y];

        float deltaX = computeOffset(currentX, viewWidth, contentWidth * currentScale);
        float deltaY = computeOffset(currentY, viewHeight, contentHeight * currentScale);

        if(deltaX != 0 || deltaY != 0)
            matrix.postTranslate(deltaX, deltaY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        if(lastHeight != viewWidth || lastHeight != viewHeight) {

            // Nothing is fitted until the view has a non-zero size; a drawable with zero intrinsic
            // size is skipped as well.
            if(viewWidth == 0 || viewHeight == 0)
                return;

            lastHeight = viewHeight;

            // The fit runs only while unzoomed, so a re-measure does not discard the user's zoom.
            if(currentScale == 1f) {
                Drawable d = getDrawable();
                if(d == null || d.getIntrinsicWidth() == 0 ||
                        d.getIntrinsicHeight() == 0)
                    return;
                int bmWidth = d.getIntrinsicWidth();
                int bmHeight = d.getIntrinsicHeight();
                int logLevel = AppUtils.logLevel;

                // Example: a 1000 by 800 view and a 500 by 500 drawable give scaleX 2 and scaleY
                // 1.6; the smaller one, 1.6, keeps the whole image visible at 800 by 800.
                float scaleX = (float) viewWidth / bmWidth;
                float scaleY = (float) viewHeight / bmHeight;

                float scale = Math.min(scaleX, scaleY);
                matrix.setScale(scale, scale);

                // Center the image
                float redundantXSpace = viewWidth - (scale * bmWidth);
                // Continuing the example: 200 pixels of spare width split into 100 per side and
                // there is no spare height, so the image starts at (100, 0).
                float redundantYSpace = viewHeight - (scale * bmHeight);
                redundantYSpace /= 2;
                redundantXSpace /= 2;

                matrix.postTranslate(redundantXSpace, redundantYSpace);

                // Taking the spare space back out gives the drawn size, 800 by 800 in the example.
                contentWidth = viewWidth - 2 * redundantXSpace;
                contentHeight = viewHeight - 2 * redundantYSpace;
                setImageMatrix(matrix);
            }
            // Runs even when zoomed, so a size change cannot leave the image outside the new
            // bounds.
            clampTranslation();
        }
    }

    /**
     * Returns the translation needed along one axis to keep the content inside the view.
     *
     * @return the correction to apply, or 0 if the content is already in bounds
     */
    float computeOffset(float start, float end, float contentSize) {
        float min, max;

        // Content smaller than the view may sit anywhere from 0 up to the spare space. Larger
        // content must cover the view, so its offset ranges from minus the overflow up to 0.
        if(contentSize <= end) {
            min = 0;
            max = end - contentSize;
        } else {
            min = end - contentSize;
            max = 0;
        }

        // Example: a view of 1000 and content of 1600 give min -600 and max 0. An offset of 50
        // returns -50, an offset of -700 returns 100, and any offset in between returns 0.
        if(start < min) {
            return -start + min;
        } else if(start > max) {
            return -start + max;
        }

        return 0;
    }

    private final class ScaleGestureListener
            extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Entering ZOOM stops the touch listener from panning while two fingers pinch.
            touchMode = ZOOM;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float scaleFactor = detector.getScaleFactor();
            float origScale = currentScale;

            // Set min and max scale
            currentScale *= scaleFactor;
            // Example: at scale 2.8, a factor of 1.2 would give 3.36. The scale stops at 3 and the
            // factor becomes 3/2.8, about 1.07, so the matrix grows exactly to the limit.
            if(currentScale > maxScale) {
                currentScale = maxScale;
                scaleFactor = maxScale / origScale;
            } else if(currentScale < minScale) {
                currentScale = minScale;
                scaleFactor = minScale / origScale;
            }

            // Scale around the view center while the content fits, else around the gesture focus.
            if(contentWidth * currentScale <= viewWidth
                    || contentHeight * currentScale <= viewHeight) {
                // If either axis fits, the view center is used as the pivot.
                matrix.postScale(scaleFactor, scaleFactor, viewWidth / 2, viewHeight / 2);
            } else {
                matrix.postScale(scaleFactor, scaleFactor,
                        detector.getFocusX(), detector.getFocusY());
            }

            // Scaling about a pivot shifts the offsets, so they are clamped again right away.
            clampTranslation();
            return true;
        }
    }
}
