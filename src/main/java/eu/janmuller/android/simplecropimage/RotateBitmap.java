/*
 * Pairs a bitmap with a rotation in degrees and reports the size and drawing matrix of the rotated
 * image. Width and height swap when rotation divided by 90 is odd, as for 90 or 270. With integer
 * division, 45 counts as unrotated.
 */
package eu.janmuller.android.simplecropimage;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public final class RotateBitmap {
    private Bitmap bitmap;
    private int rotation;

    public RotateBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.rotation = 0;
    }

    public final int getHeight() {
        // For example, 90 / 90 = 1 is odd, so a 400x300 bitmap reports a height of 400.
        if (this.rotation / 90 % 2 != 0) {
            return this.bitmap.getWidth();
        } else {
            return this.bitmap.getHeight();
        }
    }

    /**
     * Moves the bitmap centre to the origin, rotates, then moves it to the centre of the rotated
     * bounds. A 400x300 image at 90 degrees therefore fills a 300x400 box starting at (0,0). A
     * rotation of 0 yields the identity.
     */
    public final Matrix getRotateMatrix() {
        Matrix matrix = new Matrix();
        if (this.rotation != 0) {
            int cx = this.bitmap.getWidth() / 2;
            int cy = this.bitmap.getHeight() / 2;
            matrix.preTranslate((float) (-cx), (float) (-cy));
            matrix.postRotate((float) this.rotation);
            matrix.postTranslate((float) (this.getWidth() / 2), (float) (this.getHeight() / 2));
            return matrix;
        } else {
            return matrix;
        }
    }

    public final int getWidth() {
        if (this.rotation / 90 % 2 != 0) {
            return this.bitmap.getHeight();
        } else {
            return this.bitmap.getWidth();
        }
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final int getRotation() {
        return this.rotation;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final void setRotation(int rotation) {
        this.rotation = rotation;
    }
}
