/*
 * Click listener that cancels the bottom sheet dialog it was given, so the view it is attached to
 * closes that sheet.
 */
package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments;

import android.view.View;

final class MedicationCancelClickListener implements View.OnClickListener {
    final com.google.android.material.bottomsheet.BottomSheetDialog dialog;

    MedicationCancelClickListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.cancel();
    }
}
