/*
 * Turns the scan right; rotation keeps a running total and originalBitmap is replaced by the
 * turned copy, so each later turn starts from this one.
 */
package app.reports;

import android.view.View;

/**
 * Rotates the image right (by 90 degrees) and shows it again.
 */
final class SecondActionClickListener implements View.OnClickListener {
    final ScanFragment scanFragment;

    SecondActionClickListener(ScanFragment scanFragment) {
        this.scanFragment = scanFragment;
    }

    public final void onClick(View view) {
        // Nothing wraps the total: four right turns leave it at 360, not 0.
        scanFragment.rotation += 90;
        scanFragment.originalBitmap = ScanFragment.rotateBitmap(scanFragment.originalBitmap, 90);
        ScanFragment.showScaledBitmap(scanFragment, scanFragment.originalBitmap);
    }
}
