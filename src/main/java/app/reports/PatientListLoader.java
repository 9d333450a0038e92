/*
 * Downloads the doctor's patient list from the server in pages of 200 and stores each page locally
 * through MessagesDataSource. fetchPatientList builds a request from the application's doctor id,
 * its last-checked time and the current window, then enqueues a Retrofit call. On a successful,
 * verified, non-error response it saves the page and recounts patients. While the server reports
 * more records than the window's end, the callback advances startLimit and endLimit and calls
 * fetchPatientList again. The two fields are therefore shared state changed across calls, and the
 * chain sends one request at a time.
 */
package app.reports;

import apps.driefcasefordoctors.com.patientlist.model.PatientListRequestModel;
import apps.driefcasefordoctors.com.patientlist.model.PatientListResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import app.util2.NetworkUtils;
import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PatientListLoader {
    /**
     * The current page window, sent to the server as strings; each further page moves it up by
     * 200. With 450 total records the windows are 0–200, 200–400 and 400–600, and after the third
     * page 600 is not below 450, so paging stops.
     */
    int startLimit = 0;
    int endLimit = 200;

    public void fetchPatientList() {
        if (NetworkUtils.isNetworkConnected()) {
            PatientListRequestModel mPatientListRequestModel = new PatientListRequestModel();
            mPatientListRequestModel.setCommandType("get_all_patient_list");
            mPatientListRequestModel.setMasterDoctorId(EvraVoDoctorApplication.getDoctorId());
            mPatientListRequestModel.setLastCheckedDtm(EvraVoDoctorApplication.getLastCheckedDtmPatientList());
            mPatientListRequestModel.setStartLimit(startLimit +"");
            mPatientListRequestModel.setEndLimit(endLimit +"");
            new Gson().toJson(mPatientListRequestModel);

            Call<String> call = ApiClientProvider.newInstance().getClient(new Gson().toJson(mPatientListRequestModel)).getPatientList(mPatientListRequestModel);
            call.enqueue(new Callback<String>() {
                PatientListResponseModel mPatientsListResponseModel;

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        mPatientsListResponseModel = new PatientListResponseModel();
                        mPatientsListResponseModel = new Gson().fromJson(response.body(), PatientListResponseModel.class);
                        boolean isResponseVerified = new RequestSigner().verifyResponse(response, response.body());
                        new Gson().toJson(mPatientsListResponseModel);
                        if (isResponseVerified && !mPatientsListResponseModel.isError()) {
                            // A non-empty last-checked time selects addPatientList; a null or
                            // empty one selects addPatientData.
                            if (EvraVoDoctorApplication.getLastCheckedDtmPatientList() != null && !EvraVoDoctorApplication.getLastCheckedDtmPatientList().equals("")) {
                                MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).addPatientList(mPatientsListResponseModel.getResult().getPatientList());
                            } else {
                                MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).addPatientData(mPatientsListResponseModel.getResult().getPatientList());
                            }
                            MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).countTotalPatient();
                            // keep paging in blocks of 200 until every record has been fetched
                            if (endLimit < mPatientsListResponseModel.getResult().getTotalRecord()) {
                                startLimit = endLimit;
                                endLimit = startLimit + 200;
                                // Re-enters through fetchPatientList, which reads the advanced
                                // fields and checks connectivity again; if the device is offline
                                // at that point, paging stops with no further attempt.
                                fetchPatientList();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Changes only the start of the window; endLimit keeps whatever value it already holds.
     */
    public void setStartLimit(int startLimit) {
        this.startLimit = startLimit;
    }
}
