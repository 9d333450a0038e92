/*
 * Saves a sync reply's patient rows to the local database on AsyncTask's background thread, then
 * starts a reload of the list. doInBackground adds the rows and stores the reply's last-checked
 * value for the next sync request. onPostExecute, on the UI thread, calls refreshPatientList so
 * the screen shows the merged data.
 */
package app.patientlist;

import android.os.AsyncTask;

import apps.driefcasefordoctors.com.patientlist.model.PatientListResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

final class SavePatientListTask extends AsyncTask<PatientListResponseModel,Void,Void> {
    final PatientListPresenterImpl presenter;
    final PatientListResponseModel response;

    @SafeVarargs
    @Override
    protected final Void doInBackground(final PatientListResponseModel... patientList) {
        MessagesDataSource messagesDataSource = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext());
        messagesDataSource.addPatientList(this.response.getResult().getPatientList());
        // The value is stored only after the rows are added, so an exception while adding leaves
        // the old value for the next sync.
        EvraVoDoctorApplication.setLastCheckedDtmPatientList(this.response.getResult().getLastCheckedDtm());
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        presenter.refreshPatientList();
    }

    SavePatientListTask(PatientListPresenterImpl presenter, PatientListResponseModel response){
        this.presenter = presenter;
        this.response = response;
    }
}
