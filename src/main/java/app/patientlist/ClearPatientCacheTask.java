/*
 * When the device is online and no last-checked time for the patient list is stored, empties the
 * local patient table in the background. Then, on the main thread, it shows the fragment's sync
 * progress, creates the fragment's result receiver and starts the fetch service.
 */
package app.patientlist;

import android.os.AsyncTask;
import android.view.View;

import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import app.util2.NetworkUtils;

final class ClearPatientCacheTask extends AsyncTask<String, String, String> {
    final PatientListFragment fragment;

    protected String doInBackground(String... strings) {
        // Drop cached patients when online and no sync timestamp is stored yet
        if (NetworkUtils.isNetworkConnected()) {
            if (EvraVoDoctorApplication.getLastCheckedDtmPatientList() == null ||
                    EvraVoDoctorApplication.getLastCheckedDtmPatientList().trim().equals("")) {

                MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).removeAllPateintFromDB();
            }
        }
        return null;
    }

    /**
     * initDownloadReceiver must run before startPatientListService, because the service intent
     * carries downloadReceiver; in the other order the first launch would pass a null receiver.
     */
    protected void onPostExecute(String s) {
        fragment.binding.syncProgress.setVisibility(View.VISIBLE);
        fragment.initDownloadReceiver();
        fragment.startPatientListService();
    }

    ClearPatientCacheTask(PatientListFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
