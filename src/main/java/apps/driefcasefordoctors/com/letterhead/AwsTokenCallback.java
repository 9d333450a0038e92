package apps.driefcasefordoctors.com.letterhead;

import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenResponseModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.prescription.callbacks.TrackerUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the token fetch. On success it stores the new identity and token, refreshes access, then
 * saves the first selected doctor.
 */
final class AwsTokenCallback implements Callback<String> {
    final SetupLetterHeadActivity activity;

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // Non-success responses and network failures end here without any message.
        if (response.isSuccessful()) {
            GetAWSTokenResponseModel getAWSTokenResponseModel = TrackerUtils.newGson().fromJson(response.body(), GetAWSTokenResponseModel.class);
            if (getAWSTokenResponseModel.isError()) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(activity, getAWSTokenResponseModel.getMessage());
            } else if (getAWSTokenResponseModel.Result != null) {
                EvraVoDoctorApplication.setIdentityId(getAWSTokenResponseModel.Result.CognitoIdentityId);
                EvraVoDoctorApplication.setToken(getAWSTokenResponseModel.Result.CognitoToken);
                activity.refreshAccess();
                // Both lists need at least one entry, or this line throws.
                activity.saveDoctor(EvraVoDoctorApplication.stringList.get(0), activity.selectedDoctors.get(0));
            }
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
    }

    AwsTokenCallback(SetupLetterHeadActivity setupLetterHeadActivity) {
        activity = setupLetterHeadActivity;
    }
}
