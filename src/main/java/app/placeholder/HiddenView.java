/*
 * A view that makes itself invisible when created and never draws, yet still measures to its
 * suggested minimum size within the parent's limits, so it keeps its layout space while showing
 * nothing.
 */
package app.placeholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

@Deprecated
public final class HiddenView extends View {
    @Deprecated
    public HiddenView(Context context) {
        super(context, null, 0);
        // INVISIBLE is used rather than GONE, so the view still takes part in layout.
        if (getVisibility() == View.VISIBLE) {
            setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Resolves one dimension against the parent's spec. EXACTLY uses the parent's size; AT_MOST
     * caps the desired size, so a desired 48 with a limit of 30 gives 30; UNSPECIFIED or any other
     * mode uses the desired size.
     */
    private static int measureDimension(int desiredSize, int measureSpec) {
        int result;
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);

        switch (mode) {
            case View.MeasureSpec.EXACTLY: {
                result = size;
                break;
            }
            case View.MeasureSpec.AT_MOST: {
                result = Math.min(desiredSize, size);
                break;
            }
            case View.MeasureSpec.UNSPECIFIED:
            default: {
                result = desiredSize;
            }
        }

        return result;
    }

    @Override
    @Deprecated
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The suggested minimum comes from the view's minimum size or its background, whichever is
        // larger.
        int desiredWidth = getSuggestedMinimumWidth();
        int desiredHeight = getSuggestedMinimumHeight();

        int width = measureDimension(desiredWidth, widthMeasureSpec);
        int height = measureDimension(desiredHeight, heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    // Never draws anything
    @Override
    @Deprecated
    @SuppressLint(value = "MissingSuperCall")
    public final void draw(Canvas canvas) {
    }
}
