/*
 * Handles a tap on a remark's action view. It reads the DoctorPrescriptionRemark from the view's
 * tag and asks the owning adapter's selection listener, cast to PrescriptionRemarkActivity, to
 * show that remark's dialog.
 */
package adapters;

import android.view.View;

import apps.driefcasefordoctors.com.prescription.PrescriptionRemarkActivity;
import apps.driefcasefordoctors.com.prescription.model.DoctorPrescriptionRemark;

final class RemarkClickListener implements View.OnClickListener {
    final RemarkAdapter owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        DoctorPrescriptionRemark remark = (DoctorPrescriptionRemark) v.getTag();
        ((PrescriptionRemarkActivity) owner.selectionListener).showRemarkDialog(remark);
    }

    RemarkClickListener(RemarkAdapter owner) {
        this.owner = owner;
    }
}
