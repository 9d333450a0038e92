/*
 * Turns the scan left; rotation keeps a running total and originalBitmap is replaced by the turned
 * copy, so each later turn starts from this one.
 */
package app.reports;

import android.view.View;

/**
 * Rotates the image left (by -90 degrees) and shows it again.
 */
final class FirstActionClickListener implements View.OnClickListener {
    final ScanFragment scanFragment;

    FirstActionClickListener(ScanFragment scanFragment) {
        this.scanFragment = scanFragment;
    }

    public final void onClick(View view) {
        // Nothing wraps the total: two left turns and one right leave it at -90.
        scanFragment.rotation += -90;
        scanFragment.originalBitmap = ScanFragment.rotateBitmap(scanFragment.originalBitmap, -90);
        ScanFragment.showScaledBitmap(scanFragment, scanFragment.originalBitmap);
    }
}
