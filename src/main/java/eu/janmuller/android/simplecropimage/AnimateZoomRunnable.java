/*
 * Animates a zoom for 300 ms by reposting itself to the owner view's handler. Each run computes a
 * scale that grows linearly with elapsed time and applies it through zoomTo about a fixed centre.
 * It stops once the elapsed time reaches the duration.
 */
package eu.janmuller.android.simplecropimage;

final class AnimateZoomRunnable implements Runnable {
    final ZoomImageView owner;
    final float duration;
    final long startTime;
    final float startScale;
    final float deltaScale;
    final float centerX;
    final float centerY;

    @Override
    public final void run() {
        long now = System.currentTimeMillis();
        // Elapsed milliseconds are clamped to duration, so the last frame lands on exactly
        // startScale + deltaScale * 300. deltaScale is therefore a per-millisecond rate: going
        // from 1 to 2 needs 1/300.
        float currentCentX = Math.min(this.duration, (float) (now - this.startTime));
        float currentScale = this.startScale + this.deltaScale * currentCentX;
        this.owner.zoomTo(currentScale, this.centerX, this.centerY);
        if (currentCentX < this.duration) {
            this.owner.handler.post(this);
        }

    }

    AnimateZoomRunnable(ZoomImageView owner, long startTime, float startScale, float deltaScale, float centerX, float centerY) {
        this.owner = owner;
        this.duration = 300.0F;
        this.startTime = startTime;
        this.startScale = startScale;
        this.deltaScale = deltaScale;
        this.centerX = centerX;
        this.centerY = centerY;
    }
}
