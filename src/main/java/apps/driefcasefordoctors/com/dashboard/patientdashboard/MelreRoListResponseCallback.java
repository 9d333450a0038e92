/*
 * Handles the diet form list reply, the third step of the dashboard request chain. A verified,
 * non-error reply sets the application-wide offlineMode flag from whether the returned list is
 * empty. Any 2xx reply on a connected device then sends the patient health details request, which
 * PatientHealthParameterResponseCallback handles.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.PatientHealthParameterRequest;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoListResponse;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.util2.NetworkUtils;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class MelreRoListResponseCallback implements Callback<String> {
    final PatientAgeHelper owner;

    MelreRoListResponseCallback(PatientAgeHelper helper) {
        this.owner = helper;
    }

    /**
     * A transport failure ends the chain without any alert.
     */
    @Override
    public void onFailure(Call<String> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // A non-2xx reply ends the chain here, before the next request.
        if (response.isSuccessful()) {
            MelreRoListResponse melreRoListResponse = new MelreRoListResponse();
            new Gson().toJson(melreRoListResponse);
            MelreRoListResponse parsedResponse = (MelreRoListResponse) new Gson().fromJson(response.body(), MelreRoListResponse.class);
            if (new RequestSigner().verifyResponse(response, response.body()) && !parsedResponse.isError()) {
                // offlineMode follows the list size: 3 entries give true and 0 give false. An
                // unverified or error reply leaves the flag as it was.
                if (parsedResponse.getResult().MelreRoList.size() > 0) {
                    EvraVoDoctorApplication.offlineMode=true;
                } else {
                    EvraVoDoctorApplication.offlineMode=false;
                }
            }
            // This check sits outside the verification branch, so the next request is sent even
            // when verification failed.
            if (NetworkUtils.isNetworkConnected()) {
                PatientHealthParameterRequest healthParameterRequest = new PatientHealthParameterRequest();
                healthParameterRequest.setCommandType("get_patient_healthdetails");
                healthParameterRequest.setPatientId(EvraVoDoctorApplication.getPatientId());
                healthParameterRequest.setDoctorId(EvraVoDoctorApplication.getDoctorId());
                healthParameterRequest.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                Call<String> healthParameterCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(healthParameterRequest)).getPatientHealthParameter(healthParameterRequest);
                new Gson().toJson(healthParameterRequest);
                healthParameterCall.enqueue(new PatientHealthParameterResponseCallback(this.owner));
            }
        }

    }
}
