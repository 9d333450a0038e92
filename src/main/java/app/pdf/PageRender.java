/*
 * Describes one rendered area of a PDF page: its bitmap, where it sits on the page, whether it is
 * a thumbnail, and its rotation. Only the rotation can change after construction. Identity depends
 * only on the page and the area.
 */
package app.pdf;

import android.graphics.Bitmap;
import android.graphics.RectF;

public final class PageRender {
    private Bitmap bitmap;
    private RectF bounds;
    private int pageIndex;
    private int rotation;
    private boolean thumbnail;

    public PageRender(int pageIndex, Bitmap bitmap, RectF bounds, boolean thumbnail, int rotation) {
        this.pageIndex = pageIndex;
        this.bitmap = bitmap;
        this.bounds = bounds;
        this.thumbnail = thumbnail;
        this.rotation = rotation;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof PageRender)) {
            return false;
        }
        PageRender pageRender = (PageRender) obj;
        return pageRender.pageIndex == this.pageIndex && pageRender.bounds.left == this.bounds.left &&
                pageRender.bounds.right == this.bounds.right && pageRender.bounds.top == this.bounds.top &&
                pageRender.bounds.bottom == this.bounds.bottom;
    }

    public final int getRotation() {
        return this.rotation;
    }

    public final int getPageIndex() {
        return this.pageIndex;
    }

    /**
     * Returns the stored RectF itself, so changing it also changes how this render compares in
     * equals.
     */
    public final RectF getBounds() {
        return this.bounds;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final boolean isThumbnail() {
        return this.thumbnail;
    }

    /**
     * Rotation is not part of equals, so changing it never affects matching.
     */
    public final void setRotation(int i) {
        this.rotation = i;
    }
}
