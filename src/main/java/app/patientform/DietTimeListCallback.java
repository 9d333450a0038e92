/*
 * Handles the diet-plan time list reply. When the body parses, its signature verifies and it
 * reports no error, each entry is copied into a MelreRoTimeModel and the list is stored as
 * dietTimes on the host MelreRoFragment. The follow-up parameters request is then sent and
 * answered by FollowUpParameterCallback on the same presenter. presenter.context is cast to
 * Activity for every alert, and presenter.host is cast to MelreRoFragment. A transport failure or
 * an offline device shows the connection alert, and a reported error shows the server message.
 */
package app.patientform;

import android.app.Activity;

import androidx.annotation.NonNull;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoTimeModel;
import apps.driefcasefordoctors.com.telvolor.model.ResponseGetDietplanTimeList;
import apps.driefcasefordoctors.com.prescription.model.FollowUpParameterRequestModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.ui.MiscUtilsKt;
import app.util2.AppUtils;
import app.util2.NetworkUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class DietTimeListCallback implements Callback<String> {
    /**
     * Passed unchanged to FollowUpParameterCallback, so the next step reads and writes the same
     * context and host.
     */
    final MelreRoDownloader presenter;

    @Override
    public final void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        MiscUtilsKt.showAlertFromResource(presenter.context, R.string.network_error_check_connection, EvravoAlertDialog.getInstance(), (Activity) presenter.context);
    }

    @Override
    public final void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
        // A non-2xx reply, or one whose signature fails to verify, ends the chain with no alert
        // and leaves dietTimes as it was.
        if (response.isSuccessful()) {
            ResponseGetDietplanTimeList responseModel = new ResponseGetDietplanTimeList();
            // The empty model built above is replaced by the parsed body. Parsing comes before
            // verification, so a malformed body throws before the signature is checked.
            responseModel = new Gson().fromJson(response.body(), ResponseGetDietplanTimeList.class);
            String responseJson1 = presenter.buildGson().toJson(responseModel);

            RequestSigner requestSigner = new RequestSigner();
            boolean isVerified = requestSigner.verifyResponse(response, response.body());
            if (isVerified) {
                if (!responseModel.isError()) {

                    ArrayList<MelreRoTimeModel> dietTimeList = new ArrayList<>();

                    // Each time keeps its id, label and order as sent. An empty list still leaves
                    // an empty dietTimes and still triggers the follow-up request.
                    for (int i = 0; i < responseModel.getResult().getDietplanTimeList().size(); i++) {
                        MelreRoTimeModel tempModel = new MelreRoTimeModel(responseModel.getResult().getDietplanTimeList().get(i).getDietTimeId(),
                                responseModel.getResult().getDietplanTimeList().get(i).getDietTime(),
                                responseModel.getResult().getDietplanTimeList().get(i).getDietTimeOrder());

                        dietTimeList.add(tempModel);
                    }
                    int itemCount = dietTimeList.size();
                    ((MelreRoFragment) presenter.host).dietTimes = dietTimeList;

                    // The loader is shown just before the request is queued. Nothing in this class
                    // closes it, so that is left to the success path handled by
                    // FollowUpParameterCallback.
                    if (NetworkUtils.isNetworkConnected()) {
                        LoaderDialog.getInstance(presenter.context).show();

                        FollowUpParameterRequestModel requestModel = new FollowUpParameterRequestModel();
                        String commandType = "api_get_followup_parameters";
                        requestModel.setCommandType(commandType);
                        requestModel.setActive(true);
                        requestModel.setDeleted(false);

                        requestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
                        requestModel.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());

                        // getClient receives the request serialized as JSON, and
                        // getFollowUpParameters then receives the model itself.
                        Call<String> call1 = ApiClientProvider.newInstance().getClient(AppUtils.getGson().toJson(requestModel)).getFollowUpParameters(requestModel);
                        String jsonStringInfo = new Gson().toJson(requestModel);
                        call1.enqueue(new FollowUpParameterCallback(presenter));
                    } else {
                        MiscUtilsKt.showAlertFromResource(presenter.context, R.string.network_error_check_connection, EvravoAlertDialog.getInstance(), (Activity) presenter.context);
                    }
                } else {
                    // A reported error stops the chain: its message is shown, dietTimes is not
                    // touched and no follow-up request is made.
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) presenter.context, responseModel.getMessage());
                }
            }
        }
    }

    DietTimeListCallback(MelreRoDownloader presenter) {
        this.presenter = presenter;
    }
}
