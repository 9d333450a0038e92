/*
 * Copies a checkbox's checked state onto the DoctorPrescriptionRemark stored as the checkbox's
 * tag, so the selection lives in the model and survives row recycling. The tag must be a
 * DoctorPrescriptionRemark, or the cast throws.
 */
package adapters;

import android.widget.CompoundButton;

import apps.driefcasefordoctors.com.prescription.model.DoctorPrescriptionRemark;

final class RemarkCheckedListener implements CompoundButton.OnCheckedChangeListener {
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        DoctorPrescriptionRemark doctorPrescriptionRemark = (DoctorPrescriptionRemark) compoundButton.getTag();
        if (z) {
            doctorPrescriptionRemark.setSelected(true);
        } else {
            doctorPrescriptionRemark.setSelected(false);
        }
    }
}
