package app.reports;

import android.graphics.BitmapFactory;

/**
 * Posted on cropContainer once it is laid out: loads the image at imagePath and shows it.
 */
final class ScanLoadRunnable implements Runnable {
    final ScanFragment scanFragment;

    ScanLoadRunnable(ScanFragment scanFragment) {
        this.scanFragment = scanFragment;
    }

    public final void run() {
        scanFragment.originalBitmap = BitmapFactory.decodeFile(scanFragment.imagePath);
        ScanFragment.showScaledBitmap(scanFragment, scanFragment.originalBitmap);
    }
}
