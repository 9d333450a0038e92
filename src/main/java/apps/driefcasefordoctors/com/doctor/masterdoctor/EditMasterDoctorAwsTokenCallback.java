package apps.driefcasefordoctors.com.doctor.masterdoctor;

import app.prescription.callbacks.TrackerUtils;

import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenResponseModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the token reply. It stores the Cognito identity and token, builds the AWS client, and
 * then starts the first upload.
 */
final class EditMasterDoctorAwsTokenCallback implements Callback<String> {

    final EditMasterDoctorActivity activity;

    EditMasterDoctorAwsTokenCallback(EditMasterDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            // The body is JSON text and is parsed into the token model.
            GetAWSTokenResponseModel getAWSTokenResponseModel = TrackerUtils.newGson().fromJson(response.body(), GetAWSTokenResponseModel.class);
            if (getAWSTokenResponseModel.isError()) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(activity, getAWSTokenResponseModel.getMessage());
            } else {
                if (getAWSTokenResponseModel.Result != null) {
                    // Identity and token are saved before saveCroppedImage is called.
                    EvraVoDoctorApplication.setIdentityId(getAWSTokenResponseModel.Result.CognitoIdentityId);
                    EvraVoDoctorApplication.setToken(getAWSTokenResponseModel.Result.CognitoToken);
                    activity.saveCroppedImage();
                    // Only index 0 is uploaded here. Both stringList and imagePaths need at least
                    // one entry, or get(0) throws IndexOutOfBoundsException.
                    activity.uploadImage(EvraVoDoctorApplication.stringList.get(0), activity.imagePaths.get(0));
                }
            }
        }
    }

    /**
     * On a transport failure the loader is closed, a message is shown and no upload starts.
     */
    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        activity.onRequestFailed();
    }
}
