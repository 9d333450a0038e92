/*
 * Writes a fetched patient list into the local message database on a background thread, then
 * reports completion to the owning service's result receiver. The write reads only the model given
 * to the constructor. The lastCheckedDtm passed in is forwarded unchanged in the completion
 * bundle.
 */
package apps.driefcasefordoctors.com.patientlist;

import android.os.AsyncTask;
import android.os.Bundle;

import apps.driefcasefordoctors.com.patientlist.model.PatientListResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import app.util2.AppUtils;

final class PatientListSaveTask extends AsyncTask {
    final FetchPatientListService service;
    final PatientListResponseModel model;
    final String lastCheckedDtm;

    PatientListSaveTask(FetchPatientListService service, PatientListResponseModel model, String lastCheckedDtm) {
        super();
        this.service = service;
        this.model = model;
        this.lastCheckedDtm = lastCheckedDtm;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        // The params array must be a PatientListResponseModel[] at runtime, or this cast throws
        // ClassCastException.
        PatientListResponseModel[] data = (PatientListResponseModel[]) params;
        EvraVoDoctorApplication.getLastCheckedDtmPatientList();
        int flags = AppUtils.NO_FLAGS;
        // with a stored sync time the list is merged, otherwise it is stored as a fresh set
        if (EvraVoDoctorApplication.getLastCheckedDtmPatientList() != null && !EvraVoDoctorApplication.getLastCheckedDtmPatientList().equals("")) {
            AppUtils.logInfo("get_all_patient_list: add Patient Data in local DB: here", "");
            // Both branches pass the same list from the constructor's model, so a null result
            // throws before the database is touched.
            MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).addPatientList(this.model.getResult().getPatientList());
        } else {
            AppUtils.logInfo("get_all_patient_list: add Patient Data in local DB: here1", "");
            MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).addPatientData(this.model.getResult().getPatientList());
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        // onPostExecute runs on the main thread, so the receiver is notified there and only after
        // the database write has returned.
        super.onPostExecute((Void) result);
        AppUtils.logInfo("get_all_patient_list: notify to activty", "");
        // A new Bundle replaces any earlier one on the service, so no field from a previous sync
        // carries over.
        this.service.resultBundle = new Bundle();
        this.service.resultBundle.putBoolean("isError", false);
        this.service.resultBundle.putString("msg", "");
        // totalRecord is fixed at 100000 and isPulledAllRecords at false, whatever the number of
        // patients written; the receiver always gets result code 7777.
        this.service.resultBundle.putInt("totalRecord", 100000);
        this.service.resultBundle.putString("lastCheckedDtm", this.lastCheckedDtm);
        this.service.resultBundle.putBoolean("isPulledAllRecords", false);
        this.service.resultReceiver.send(7777, this.service.resultBundle);
    }
}
