/*
 * Saves a fetched patient queue to the local database and then shows it. When the reply holds a
 * non-empty list, the list is stored for the user. The last-checked time is recorded against the
 * user and clinic location. presenter.patientQueueList is then reloaded from the database, and the
 * time is also saved on the application. Afterwards, on the UI thread, the fragment is given
 * presenter.patientQueueList and the loader is dismissed.
 */
package patientqueue;

import apps.driefcasefordoctors.com.dashboard.model.ResponsePatientQueueModel;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import app.util2.AppUtils;

final class PatientQueueRunnable implements Runnable {
    final PatientQueuePresenterImpl presenter;
    final ResponsePatientQueueModel model;
    final String userId;

    PatientQueueRunnable(PatientQueuePresenterImpl presenter, ResponsePatientQueueModel model, String userId) {
        this.presenter = presenter;
        this.model = model;
        this.userId = userId;
    }

    @Override
    public final void run() {
        int flags = AppUtils.NO_FLAGS;
        // A null or empty list skips all storage. presenter.patientQueueList keeps its previous
        // contents and the last-checked time does not advance, but the fragment still redraws
        // below.
        if (this.model.getResult().getPatientQueueList() != null && this.model.getResult().getPatientQueueList().size() > 0) {
            this.model.getResult().getPatientQueueList().size();
            MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).addPatientQueueList(this.model.getResult().getPatientQueueList(), this.userId);
            MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).addDoctorAssisIdDTM(this.userId, this.model.getResult().getLastCheckedDtm(), EvraVoDoctorApplication.getClinicLocationId());
            // The shown list is reloaded from the database for this user, not taken from the
            // reply, so the view reflects what the store holds.
            this.presenter.patientQueueList = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).getPatientQueueList(this.userId);
            EvraVoDoctorApplication.setPatientQueueLastDtm(this.model.getResult().getLastCheckedDtm());
        }
        // Cast to fragment implementation to access host activity and show queue after collecting data
        if (((PatientQueueFragment) this.presenter.view).getActivity() != null) {
            ((PatientQueueFragment) this.presenter.view).getActivity().runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    int flags = AppUtils.NO_FLAGS;
                    ((PatientQueueFragment) presenter.view).showPatientQueue(presenter.patientQueueList);
                    // This dismiss runs only when the fragment still has an activity, because the
                    // whole block is posted through it.
                    LoaderDialog.getInstance().dismiss();
                }
            });
        }
    }
}
