/*
 * On confirmation, reloads the patient queue for the stored clinic location. If the location
 * changed, it first clears the queue and the selected doctor. It then updates the location label,
 * asks the presenter for doctors and replaces the container with a fresh PatientQueueFragment.
 */
package patientqueue;

import androidx.fragment.app.FragmentTransaction;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.callbacks2.ConfirmListener;

final class ReloadFragmentListener implements ConfirmListener {
    final PatientQueueFragment owner;

    @Override
    public final void onNegative() {
    }

    @Override
    public final void onPositive() {
        // userId holds the last location id. A different stored id means the current queue and
        // doctor choice belong to another location.
        if (!this.owner.userId.equals(EvraVoDoctorApplication.getClinicLocationId())) {
            this.owner.clearQueue();
            this.owner.selectedDoctorId = null;
            this.owner.userId = EvraVoDoctorApplication.getClinicLocationId();
        }

        this.owner.locationText.setText(EvraVoDoctorApplication.getClinicLocation());
        this.owner.presenter.loadDoctorList(this.owner.selectedDoctorIndex, this.owner.selectedDoctorId);
        PatientQueueFragment newFragment = new PatientQueueFragment();
        FragmentTransaction transaction = this.owner.getActivity().getSupportFragmentManager().beginTransaction();
        // No back-stack entry, so Back does not return to the old fragment.
        // commitAllowingStateLoss lets the swap go through even after state has been saved.
        transaction.disallowAddToBackStack();
        transaction.replace(R.id.fragment_container, newFragment, PatientQueueFragment.class.getSimpleName());
        transaction.commitAllowingStateLoss();
    }

    ReloadFragmentListener(PatientQueueFragment owner) {
        this.owner = owner;
    }
}
