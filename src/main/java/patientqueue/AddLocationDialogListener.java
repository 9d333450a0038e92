/*
 * Answers a confirm dialog. Both buttons clear the session flag. Negative then shows the password
 * reset dialog; positive opens the location screen with its create-page extra set.
 */
package patientqueue;

import android.content.Intent;

import apps.driefcasefordoctors.com.locationmodel.AddLocationActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.callbacks2.ConfirmListener;

final class AddLocationDialogListener implements ConfirmListener {
    final PatientQueueFragment owner;

    @Override
    public final void onNegative() {
        EvraVoDoctorApplication.setSessionFlag(false);
        this.owner.showPasswordResetDialog();
    }

    @Override
    public final void onPositive() {
        // When getActivity() returns null nothing happens, and the session flag stays as it was.
        if (this.owner.getActivity() != null) {
            EvraVoDoctorApplication.setSessionFlag(false);
            Intent intent = new Intent(this.owner.getActivity(), AddLocationActivity.class);
            intent.putExtra("isOpenCreateHfrPage", true);
            this.owner.startActivity(intent);
        }
    }

    AddLocationDialogListener(PatientQueueFragment owner) {
        this.owner = owner;
    }
}
