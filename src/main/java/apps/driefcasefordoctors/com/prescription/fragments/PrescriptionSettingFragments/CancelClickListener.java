/*
 * Click listener that cancels its bottom sheet dialog on each click, using cancel rather than
 * dismiss so the dialog's cancel handling runs as well.
 */
package apps.driefcasefordoctors.com.prescription.fragments.PrescriptionSettingFragments;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

final class CancelClickListener implements View.OnClickListener {
    final BottomSheetDialog bottomSheet;

    CancelClickListener(BottomSheetDialog bottomSheet) {
        this.bottomSheet = bottomSheet;
    }

    @Override
    public void onClick(View v) {
        bottomSheet.cancel();
    }
}
