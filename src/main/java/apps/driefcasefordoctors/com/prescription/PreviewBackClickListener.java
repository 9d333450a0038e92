/*
 * Makes the preview screen's back control act exactly like a system back press.
 */
package apps.driefcasefordoctors.com.prescription;

import android.view.View;

final class PreviewBackClickListener implements View.OnClickListener {
    final PreviewPrescriptionActivity activity;

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }

    PreviewBackClickListener(final PreviewPrescriptionActivity activity) {
        this.activity = activity;
    }
}
