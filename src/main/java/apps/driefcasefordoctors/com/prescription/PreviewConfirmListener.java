/*
 * Handles the preview confirmation: confirming opens the remark screen, sets result code 501 for
 * the caller and closes the preview; declining does nothing.
 */
package apps.driefcasefordoctors.com.prescription;

import app.callbacks2.ConfirmListener;

final class PreviewConfirmListener implements ConfirmListener {
    final PreviewPrescriptionActivity activity;

    @Override
    public void onNegative() {
    }

    @Override
    public void onPositive() {
        PreviewPrescriptionActivity.showRemarkActivity(activity);
        this.activity.setResult(501);
        this.activity.finish();
    }

    PreviewConfirmListener(final PreviewPrescriptionActivity activity) {
        this.activity = activity;
    }
}
