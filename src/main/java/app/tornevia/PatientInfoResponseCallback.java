/*
 * Handles the patient details reply for the documents fragment, then asks for the patient by id. A
 * successful body is parsed, and once RequestSigner accepts it a non-error result fills
 * abhaAddress and the patient details on the fragment, while an error other than Unauthorized
 * closes the loader and finishes with its message. The follow-up get_patient_by_id call is sent
 * after any successful HTTP reply, whether or not the signature check passed, and its reply goes
 * to PatientInfoCallback through the fragment's presenter.
 */
package app.tornevia;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model.PatientInfoRequestModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model.PatientInfoResponseModel;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.util2.AppUtils2;
import app.util2.NetworkUtils;

import com.google.gson.Gson;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class PatientInfoResponseCallback implements Callback<String> {
        final PatientDocumentsFragment screen;

        
        /**
         * Network failure; with no activity attached nothing is shown.
         */
        public final void onFailure(Call<String> call, Throwable throwable) {
            if (screen.getActivity() != null) {
                LoaderDialog.getInstance(screen.getActivity()).dismiss();
                AppUtils2.showAlertAndFinish(screen.getActivity().getResources().getString(R.string.error_message), screen.getActivity());
            }
        }

        
        public final void onResponse(Call<String> call, Response<String> response) {
            if (response.isSuccessful()) {
                // The empty model only supplies the target class for Gson through getClass.
                screen.patientInfoResponse = new PatientInfoResponseModel();
                screen.patientInfoResponse = (PatientInfoResponseModel) (new Gson()).fromJson(response.body(), screen.patientInfoResponse.getClass());

                if ((new RequestSigner()).verifyResponse(response, response.body())) {
                    if (!screen.patientInfoResponse.isError()) {
                        screen.abhaAddress = screen.patientInfoResponse.getResult().getAbhaAddress();
                        screen.setPatientInfo(screen.patientInfoResponse.getResult());

                    } else if (screen.patientInfoResponse.getMessage().indexOf("Unauthorized") == -1) {
                        String msg = screen.patientInfoResponse.getMessage();
                        if (screen.getActivity() != null) {
                            LoaderDialog.getInstance(screen.getActivity()).dismiss();
                            AppUtils2.showAlertAndFinish(msg, screen.getActivity());
                        }
                    }
                }
                // The presenter must be a TorneViaPresenter; a null one makes requireNonNull throw
                // before any request is built.
                final TorneViaPresenter presenter = (TorneViaPresenter) screen.getPresenter();
                Objects.requireNonNull(presenter);
                if (NetworkUtils.isNetworkConnected()) {
                    final PatientInfoRequestModel uRequest = new PatientInfoRequestModel();
                    uRequest.setCommandType("get_patient_by_id");
                    uRequest.setPatientId(EvraVoDoctorApplication.getPatientId());
                    new Gson().toJson(uRequest);

                    // The client is created from the request's JSON string, and the same request
                    // object is sent as the call body.
                    final Call<String> patientByIdCall = ApiClientProvider.newInstance()
                            .getClient(new Gson().toJson(uRequest)).getPtientById(uRequest);
                    patientByIdCall.enqueue(new PatientInfoCallback(presenter));
                }
            }
        }

        PatientInfoResponseCallback(PatientDocumentsFragment observer) {
            this.screen = observer;
        }
    }
