/*
 * Builds a get_patient_by_id request from the patient id read at call time, so that id must be set
 * before loadPatientInfo runs. The callbacks cast the stored FragmentHost to PatientInfoFragment:
 * on success they call showPatientInfo and then setFamilyMembers with the same result. On any
 * error they dismiss the loader and show an alert through showAlertAndFinish. An offline device
 * never sends the request and goes to the fragment's showLoadError.
 */
package patientform;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.util2.AppUtils;
import app.util2.AppUtils2;
import app.util2.NetworkUtils;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model.PatientInfoRequestModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model.PatientInfoResponseModel;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the patient record for the id held in EvraVoDoctorApplication and passes the result
 * back to the fragment.
 */
public final class PatientInfoLoader {
    /**
     * Each callback casts this to PatientInfoFragment, so any other FragmentHost would cause a
     * ClassCastException.
     */
    FragmentHost view;

    public PatientInfoLoader(FragmentHost fragmentHost) {
        this.view = fragmentHost;
    }

    public final void loadPatientInfo() {
        if (NetworkUtils.isNetworkConnected()) {
            PatientInfoRequestModel patientInfoRequestModel = new PatientInfoRequestModel();
            patientInfoRequestModel.setCommandType("get_patient_by_id");
            patientInfoRequestModel.setPatientId(EvraVoDoctorApplication.getPatientId());
            ApiClientProvider.newInstance().getClient(new Gson().toJson(patientInfoRequestModel)).getPtientById(patientInfoRequestModel).enqueue(new Callback<String>() {
                public final void onFailure(Call<String> call, Throwable th) {
                    // The dismiss and alert run in a try because they need the fragment's activity
                    // and resources; an exception is logged with the patient id, or "" when none
                    // is set.
                    PatientInfoFragment fragment = (PatientInfoFragment) PatientInfoLoader.this.view;
                    try {
                        LoaderDialog.getInstance(fragment.getActivity()).dismiss();
                        AppUtils2.showAlertAndFinish(fragment.getString(R.string.request_failed_try_again), fragment.getActivity());
                    } catch (Exception e) {
                        AppUtils.logInfo("PatientInformationFragment: onFailure: Error : " + AppUtils.getStackTraceString(e),
                                EvraVoDoctorApplication.getPatientId() != null ? EvraVoDoctorApplication.getPatientId() : "");
                    }
                }

                // A reply that is not HTTP-successful or fails signature verification is handled as a failure.
                public final void onResponse(Call<String> call, Response<String> response) {
                    new PatientInfoResponseModel();
                    if (response.isSuccessful()) {
                        // The body is parsed before verification, but the parsed model is used
                        // only after verifyResponse accepts the reply.
                        PatientInfoResponseModel patientInfoResponseModel = (PatientInfoResponseModel) new Gson().fromJson((String) response.body(), PatientInfoResponseModel.class);
                        if (new RequestSigner().verifyResponse(response, response.body())) {
                            // A server-reported error shows its message through
                            // showAlertAndFinish; otherwise showPatientInfo fills the profile and
                            // dismisses the loader before setFamilyMembers draws the member list
                            // from the same result.
                            if (patientInfoResponseModel.isError()) {
                                String message = patientInfoResponseModel.getMessage();
                                PatientInfoFragment fragment = (PatientInfoFragment) PatientInfoLoader.this.view;
                                LoaderDialog.getInstance(fragment.getActivity()).dismiss();
                                AppUtils2.showAlertAndFinish(message, fragment.getActivity());
                            } else {
                                ((PatientInfoFragment) PatientInfoLoader.this.view).showPatientInfo(patientInfoResponseModel.getResult());
                                ((PatientInfoFragment) PatientInfoLoader.this.view).setFamilyMembers(patientInfoResponseModel.getResult().getMemberList());
                            }
                        } else {
                            onFailure(call, new IllegalStateException("Response verification failed"));
                        }
                    } else {
                        // For example, a 500 reply becomes IllegalStateException("HTTP 500") and
                        // takes the onFailure path.
                        onFailure(call, new IllegalStateException("HTTP " + response.code()));
                    }
                }
            });
            return;
        }
        ((PatientInfoFragment) this.view).showLoadError();
    }
}
