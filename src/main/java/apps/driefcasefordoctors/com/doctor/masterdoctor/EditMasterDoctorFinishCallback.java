/*
 * Confirmation handler that finishes the held activity when the user confirms and does nothing on
 * decline, so the screen stays open; any Activity can be passed in.
 */
package apps.driefcasefordoctors.com.doctor.masterdoctor;

import android.app.Activity;

import app.callbacks2.ConfirmListener;

final class EditMasterDoctorFinishCallback implements ConfirmListener {

    final Activity activity;

    EditMasterDoctorFinishCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPositive() {
        activity.finish();
    }

    @Override
    public final void onNegative() {
    }
}
