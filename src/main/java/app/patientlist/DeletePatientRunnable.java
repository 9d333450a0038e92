/*
 * Deletes one patient from the local database and updates the patient list screen to match. The
 * presenter posts it through a Handler once the server has confirmed the delete. The outcome goes
 * into the caller's one-element array, and the search is cleared either way. A successful delete
 * then calls onPasswordChanged, while a failed one only hides the loader.
 */
package app.patientlist;

import apps.driefcasefordoctors.com.patientlist.model.PatientListResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

final class DeletePatientRunnable implements Runnable {
   final  PatientListPresenterImpl presenter;
     final boolean[] deleted;
    final PatientListResponseModel.PatientList patient;

    DeletePatientRunnable(PatientListPresenterImpl presenter, boolean[] deleted, PatientListResponseModel.PatientList patient){
        this.presenter = presenter;
        this.deleted = deleted;
        this.patient = patient;

    }
    @Override
    public void run() {
        MessagesDataSource messagesDataSource = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext());
       deleted[0] = messagesDataSource.deletePatient(patient);
        ((PatientListFragment)presenter.view).clearSearch();
        if (deleted[0]){
            ((PatientListFragment)presenter.view).onPasswordChanged();
        }else {
            ((PatientListFragment)presenter.view).hideLoader();
        }
    }
}
