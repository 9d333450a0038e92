/*
 * Click handler that hides the shared preview overlay held in PrescriptionActivity.previewOverlay,
 * and does nothing once that static field has been cleared to null.
 */
package apps.driefcasefordoctors.com.prescription;

import android.view.View;

final class HideOverlayListener implements View.OnClickListener {
    HideOverlayListener() {
    }

    @Override
    public void onClick(View v) {
        View overlay = PrescriptionActivity.previewOverlay;
        if (overlay != null) {
            overlay.setVisibility(View.GONE);
        }
    }
}
