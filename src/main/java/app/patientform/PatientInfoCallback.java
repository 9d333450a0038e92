/*
 * Handles the patient-by-id reply, then requests the diet-plan time list whatever that reply held,
 * and DietTimeListCallback answers on the same presenter. A verified, error-free reply is read
 * field by field with defaults for missing values. Only a transport failure or an offline device
 * keeps the diet times from being requested.
 */
package app.patientform;

import android.app.Activity;

import androidx.annotation.NonNull;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.model.PatientInfoResponse;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.telvolor.model.RequestGetDietplanTimeList;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.ui.MiscUtilsKt;
import app.util2.NetworkUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class PatientInfoCallback implements Callback<String> {
    final MelreRoDownloader presenter;

    /**
     * A transport failure ends the chain here with no alert, and the diet time list is never
     * requested.
     */
    @Override
    public final void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
    }

    @Override
    public final void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        // A non-2xx status, a failed verification or a reported error skips only the patient
        // fields. Control still reaches the diet time request below.
        if (response.isSuccessful()) {
            PatientInfoResponse responseModel = new PatientInfoResponse();
            responseModel = new Gson().fromJson(response.body(), PatientInfoResponse.class);
            String responseJson1 = new Gson().toJson(responseModel);

            ArrayList<String> data = new ArrayList<>();

            RequestSigner requestSigner = new RequestSigner();
            boolean isVerified = requestSigner.verifyResponse(response, response.body());
            if (isVerified) {
                if (!responseModel.isError()) {
                    // The first and last names are taken as sent. A missing age or city becomes
                    // "", and a missing gender defaults to "1".
                    data.add(responseModel.getResult().getFirstName());
                    data.add(responseModel.getResult().getLastName());
                    data.add((responseModel.getResult().getAge() != null) ?
                            responseModel.getResult().getAge() : "");
                    data.add((responseModel.getResult().getCTGender() != null) ? responseModel.getResult().getCTGender() : "1");
                    data.add((responseModel.getResult().getCity() != null) ?
                            responseModel.getResult().getCity() : "");
                }
            }
        }

        // the diet time list is requested whatever the patient response was
        if (NetworkUtils.isNetworkConnected()) {
            RequestGetDietplanTimeList requestModel = new RequestGetDietplanTimeList();
            String commandType = "get_diet_plan_time_list";
            requestModel.setCommandType(commandType);

            Call<String> call1 = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).getMelreRoTimeList(requestModel);
            String jsonStringInfo = presenter.buildGson().toJson(requestModel);
            call1.enqueue(new DietTimeListCallback(presenter));

        } else {
            // When offline, the chain stops with the connection alert and the diet times are never
            // loaded.
            MiscUtilsKt.showAlertFromResource(presenter.context, R.string.network_error_check_connection, EvravoAlertDialog.getInstance(), (Activity) presenter.context);
        }
    }

    PatientInfoCallback(MelreRoDownloader presenter) {
        this.presenter = presenter;
    }
}
