/*
 * Handles the patient health details reply, the fourth step of the dashboard request chain. A
 * verified, non-error reply sets the application-wide syncPending flag from whether any health
 * detail entries came back. Any 2xx reply then sends the doctor form list request, handled by
 * DoctorFormListCallback.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.PatientHealthParameterResponse;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorFormListRequest;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class PatientHealthParameterResponseCallback implements Callback<String> {
    final PatientAgeHelper owner;

    PatientHealthParameterResponseCallback(PatientAgeHelper helper) {
        this.owner = helper;
    }

    /**
     * A transport failure ends the chain silently.
     */
    @Override
    public void onFailure(Call<String> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // A non-2xx reply ends the chain without sending the doctor form list request.
        if (response.isSuccessful()) {
            new Gson().toJson(response.body());
            PatientHealthParameterResponse patientHealthParameterResponse = new PatientHealthParameterResponse();
            PatientHealthParameterResponse parsedResponse = (PatientHealthParameterResponse) new Gson().fromJson(response.body(), PatientHealthParameterResponse.class);
            if (new RequestSigner().verifyResponse(response, response.body())) {
                if (!parsedResponse.isError()) {
                    // One or more entries set syncPending to true and an empty list sets it to
                    // false. Unverified or error replies leave it unchanged.
                    if (parsedResponse.getResult().getLstHealthDetailList().size() > 0) {
                        EvraVoDoctorApplication.syncPending=true;
                    } else {
                        EvraVoDoctorApplication.syncPending=false;
                    }
                }
            }
            // Unlike the earlier steps, no connectivity check comes before this request, and it
            // goes out even when verification failed.
            DoctorFormListRequest doctorFormListRequest = new DoctorFormListRequest();
            doctorFormListRequest.setCommandType("get_doctor_form_list");
            // The doctor id field is filled with the master doctor id, not with getDoctorId.
            doctorFormListRequest.setDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            Call<String> doctorFormListCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(doctorFormListRequest)).getDoctorFormList(doctorFormListRequest);
            new Gson().toJson(doctorFormListRequest);
            doctorFormListCall.enqueue(new DoctorFormListCallback(this.owner));
        }

    }

}
