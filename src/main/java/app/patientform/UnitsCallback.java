/*
 * Handles the unit list reply. A verified, error-free reply is copied into UnitModel items with
 * trimmed names and stored as the host fragment's units. A request for the current patient
 * follows, answered by PatientInfoCallback on the same presenter, and from there the chain runs on
 * through DietTimeListCallback. A reported error shows its message and stops. A transport failure,
 * a non-2xx reply or a failed verification stops with no alert.
 */
package app.patientform;

import android.app.Activity;

import androidx.annotation.NonNull;

import apps.driefcasefordoctors.com.dashboard.model.PatientInfoRequest;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.telvolor.model.UnitModel;
import apps.driefcasefordoctors.com.telvolor.model.UnitsResponse;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class UnitsCallback implements Callback<String> {
    final MelreRoDownloader presenter;

    /**
     * A transport failure ends the chain silently: units stay as they were and no patient request
     * is made.
     */
    @Override
    public final void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
    }

    @Override
    public final void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        if (response.isSuccessful()) {
            UnitsResponse responseModel1 = new UnitsResponse();
            responseModel1 = new Gson().fromJson(response.body(), UnitsResponse.class);
            String responseJson = new Gson().toJson(responseModel1);
            RequestSigner requestSigner = new RequestSigner();
            boolean isVerified = requestSigner.verifyResponse(response, response.body());
            if (isVerified) {
                if (responseModel1.isError()) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) presenter.context, responseModel1.getMessage());
                } else {
                    ArrayList<UnitModel> unitList = new ArrayList<>();
                    // Each unit name must be present, since it is trimmed. An empty list still
                    // replaces units and still sends the patient request.
                    for (int i = 0; i < responseModel1.Result.getUnitList().size(); i++) {
                        UnitModel tempModel = new UnitModel(responseModel1.Result.getUnitList().get(i).getUnitId(),
                                responseModel1.Result.getUnitList().get(i).getUnit().trim());
                        unitList.add(tempModel);
                    }
                    ((MelreRoFragment) presenter.host).units = unitList;

                    PatientInfoRequest requestModel = new PatientInfoRequest();
                    String commandType = "get_patient_by_id";
                    requestModel.setCommandType(commandType);
                    // The patient id comes from the application-wide EvraVoDoctorApplication
                    // state, not from the presenter or the host fragment.
                    requestModel.setPatientId(EvraVoDoctorApplication.getPatientId());

                    // getClient receives the request serialized by the presenter's buildGson, and
                    // getPatientInfo then receives the model itself.
                    Call<String> call1 = ApiClientProvider.newInstance().getClient(presenter.buildGson().toJson(requestModel)).getPatientInfo(requestModel);
                    String jsonStringInfo = presenter.buildGson().toJson(requestModel);
                    call1.enqueue(new PatientInfoCallback(presenter));
                }
            }
        }
    }

    UnitsCallback(MelreRoDownloader presenter) {
        this.presenter = presenter;
    }
}
