/*
 * Answers the delete confirmation for one queued patient. Positive passes the patient's queue id,
 * the current doctor id and the list position to the presenter; negative does nothing.
 */
package patientqueue;

import apps.driefcasefordoctors.com.dashboard.model.ResponsePatientQueueModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.callbacks2.ConfirmListener;

final class DeletePatientListener implements ConfirmListener {
    final PatientQueueFragment owner;
    final ResponsePatientQueueModel.PatientQueueListWrapper.PatientList patient;
    /**
     * The adapter position as it was when the dialog was built, passed on unchanged.
     */
    final int position;

    @Override
    public final void onNegative() {
    }

    @Override
    public final void onPositive() {
        this.owner.presenter.deletePatientFromQueue(this.patient.getQueueId(), EvraVoDoctorApplication.getDoctorId(), this.position);
    }

    DeletePatientListener(PatientQueueFragment owner, ResponsePatientQueueModel.PatientQueueListWrapper.PatientList patient, int position) {
        this.owner = owner;
        this.patient = patient;
        this.position = position;
    }
}
