/*
 * Draws a possibly rotated bitmap through a matrix made of two parts: baseMatrix fits the image to
 * the view, and supportMatrix holds user zoom and pan on top of that fit. getDisplayMatrix
 * combines the two, and every change is pushed with setImageMatrix. setRotateBitmap cannot work
 * before the view has a width, so it parks itself in pendingRunnable and onLayout replays it.
 * onLayout also refits baseMatrix on each layout. zoomTo caps the scale at maxScale and recentres
 * afterwards, and the handler lets animations repost themselves.
 */
package eu.janmuller.android.simplecropimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.ImageView;

abstract class ZoomImageView extends ImageView {
    /**
     * Holds the bitmap and rotation currently shown; setBitmapInternal updates it.
     */
    protected final RotateBitmap rotateBitmap;
    protected Handler handler;
    /**
     * Upper bound for zoomTo, recomputed in setRotateBitmap.
     */
    float maxScale;
    /**
     * Stays -1 until onLayout records the real size.
     */
    int viewWidth;
    int viewHeight;
    int left;
    int right;
    int top;
    int bottom;
    protected Matrix baseMatrix;
    protected Matrix supportMatrix;
    /**
     * A deferred setRotateBitmap call waiting for layout; a newer call overwrites an older one.
     */
    private Runnable pendingRunnable;
    private final Matrix displayMatrix;
    /**
     * Reused buffer for reading supportMatrix entries without allocating.
     */
    private final float[] matrixValues;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.rotateBitmap = new RotateBitmap(null);
        this.baseMatrix = new Matrix();
        this.supportMatrix = new Matrix();
        this.displayMatrix = new Matrix();
        this.matrixValues = new float[9];
        this.viewWidth = -1;
        this.viewHeight = -1;
        this.pendingRunnable = null;
        // A no-argument Handler binds to the Looper of the constructing thread, so posted
        // runnables run on that thread.
        this.handler = new Handler();
        // MATRIX scale type is what makes setImageMatrix take effect.
        this.setScaleType(ScaleType.MATRIX);
    }

    /**
     * Uses the rotated size and the smaller of the two axis ratios, each capped at 2, so small
     * images grow at most twice. Example: a 1080x1920 view with a 400x300 bitmap gives ratios 2.7
     * and 6.4, both capped to 2. The image becomes 800x600, offset by (140, 660).
     */
    private void computeFitMatrix(RotateBitmap bitmap, Matrix matrix) {
        float viewWidth = (float) this.getWidth();
        float viewHeight = (float) this.getHeight();
        float bitmapWidth = (float) bitmap.getWidth();
        float bitmapHeight = (float) bitmap.getHeight();
        matrix.reset();
        float fittingScale = Math.min(Math.min(viewWidth / bitmapWidth, 2.0F), Math.min(viewHeight / bitmapHeight, 2.0F));
        // The order matters: rotate first, then scale, then centre, because each post operation
        // applies after the ones before it.
        matrix.postConcat(bitmap.getRotateMatrix());
        matrix.postScale(fittingScale, fittingScale);
        matrix.postTranslate((viewWidth - bitmapWidth * fittingScale) / 2.0F, (viewHeight - bitmapHeight * fittingScale) / 2.0F);
    }

    private void setBitmapInternal(Bitmap bitmap, int rotation) {
        super.setImageBitmap(bitmap);
        Drawable drawable = this.getDrawable();
        if (drawable != null) {
            drawable.setDither(true);
        }

        this.rotateBitmap.getBitmap();

        this.rotateBitmap.setBitmap(bitmap);
        this.rotateBitmap.setRotation(rotation);
    }

    /**
     * Maps the bitmap bounds through the display matrix, then shifts the image. An axis smaller
     * than the view is centred; an axis larger than the view is pulled so no gap shows at either
     * edge. Example: image height 1000 in a 1920 view with top at 100 gives offset 460, so deltaY
     * is 360.
     */
    protected final void centerImage() {
        if (this.rotateBitmap.getBitmap() != null) {
            Matrix m = this.getDisplayMatrix();
            float deltaX = 0.0F;
            float deltaY = 0.0F;
            RectF rect = new RectF(0.0F, 0.0F, (float) this.rotateBitmap.getBitmap().getWidth(), (float) this.rotateBitmap.getBitmap().getHeight());
            m.mapRect(rect);
            float height = rect.height();
            float width = rect.width();
            float viewHeight;
            float offset;
            if (height < (float) this.getHeight()) {
                viewHeight = (float) this.getHeight();
                offset = (viewHeight - height) / 2.0F;
                deltaY = offset - rect.top;
            } else if (rect.top > 0.0F) {
                deltaY = -rect.top;
            } else if (rect.bottom < (float) this.getHeight()) {
                deltaY = (float) this.getHeight() - rect.bottom;
            }

            // The same rules for the horizontal axis; the viewHeight variable now holds the view
            // width.
            viewHeight = (float) this.getWidth();
            if (width < viewHeight) {
                offset = (viewHeight - width) / 2.0F;
                deltaX = offset - rect.left;
            } else if (rect.left > 0.0F) {
                deltaX = -rect.left;
            } else if (rect.right < viewHeight) {
                deltaX = viewHeight - rect.right;
            }

            // The shift goes into supportMatrix, so baseMatrix keeps describing the plain fit.
            this.translateBy(deltaX, deltaY);
            this.setImageMatrix(this.getDisplayMatrix());
        }

    }

    protected final Matrix getDisplayMatrix() {
        this.displayMatrix.set(this.baseMatrix);
        this.displayMatrix.postConcat(this.supportMatrix);
        return this.displayMatrix;
    }

    /**
     * supportMatrix receives only scales and translations here, so entry 0 is the user zoom, where
     * 1 means the fitted size.
     */
    protected final float getScale() {
        this.supportMatrix.getValues(this.matrixValues);
        return this.matrixValues[0];
    }

    /**
     * With reset false, the previous zoom and pan carry over onto the new fit.
     */
    public final void setRotateBitmap(final RotateBitmap bitmap, final boolean reset) {
        if (this.getWidth() <= 0) {
            // Not laid out yet: retry once onLayout runs.
            this.pendingRunnable = new Runnable() {
                @Override
                public final void run() {
                    ZoomImageView.this.setRotateBitmap(bitmap, reset);
                }
            };
        } else {
            if (bitmap.getBitmap() != null) {
                this.computeFitMatrix(bitmap, this.baseMatrix);
                this.setBitmapInternal(bitmap.getBitmap(), bitmap.getRotation());
            } else {
                this.baseMatrix.reset();
                this.setImageBitmap((Bitmap) null);
            }

            if (reset) {
                this.supportMatrix.reset();
            }

            this.setImageMatrix(this.getDisplayMatrix());
            // Four times the larger ratio of rotated bitmap size to the view size recorded in
            // onLayout. For example, 2000x1500 in a 1000x1000 view gives 8. Without a bitmap the
            // value is 1.
            this.maxScale = this.rotateBitmap.getBitmap() == null ? 1.0F : Math.max((float) this.rotateBitmap.getWidth() / (float) this.viewWidth, (float) this.rotateBitmap.getHeight() / (float) this.viewHeight) * 4.0F;
        }

    }

    /**
     * Turns the absolute target into a ratio of the current scale, then recentres. Going from 1.5
     * to 3, for example, post-scales by 2 around the given point. No lower bound is applied here.
     */
    protected void zoomTo(float scale, float centerX, float centerY) {
        if (scale > this.maxScale) {
            scale = this.maxScale;
        }

        float oldScale = this.getScale();
        float deltaScale = scale / oldScale;
        this.supportMatrix.postScale(deltaScale, deltaScale, centerX, centerY);
        this.setImageMatrix(this.getDisplayMatrix());
        this.centerImage();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while zoomed in returns the image to its fitted size and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.getScale() > 1.0F) {
            this.zoomTo(1.0F, this.getWidth() / 2.0F, this.getHeight() / 2.0F);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        this.viewWidth = right - left;
        this.viewHeight = bottom - top;
        // The field is cleared before running, so a replayed call that defers again can store its
        // new runnable without it being erased.
        Runnable r = this.pendingRunnable;
        if (r != null) {
            this.pendingRunnable = null;
            r.run();
        }

        // Refits after every layout, so a changed view size gets a new base fit; supportMatrix is
        // left as it was.
        if (this.rotateBitmap.getBitmap() != null) {
            this.computeFitMatrix(this.rotateBitmap, this.baseMatrix);
            this.setImageMatrix(this.getDisplayMatrix());
        }

    }

    protected void translateBy(float x, float y) {
        this.supportMatrix.postTranslate(x, y);
    }

    @Override
    public final void setImageBitmap(Bitmap bitmap) {
        this.setBitmapInternal(bitmap, 0);
    }
}
