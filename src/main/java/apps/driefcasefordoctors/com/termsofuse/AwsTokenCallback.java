/*
 * Receives the reply to the AWS token request made from TermsOfUseActivity. A reply flagged as an
 * error shows the server's message in an alert. A transport failure dismisses the loader and shows
 * a generic alert instead.
 */
package apps.driefcasefordoctors.com.termsofuse;

import app.prescription.callbacks.TrackerUtils;
import app.util2.S3UploadTask;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenResponseModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the token reply for the sign-up profile image: stores the Cognito identity and token,
 * then uploads the saved image under its key; the activity's onUploadSuccess follows.
 */
final class AwsTokenCallback implements Callback<String> {

    final TermsOfUseActivity activity;

    AwsTokenCallback(TermsOfUseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // An unsuccessful HTTP status, or a reply with neither the error flag nor a Result, does
        // nothing here and leaves the loader showing.
        if (response.isSuccessful()) {
            GetAWSTokenResponseModel getAWSTokenResponseModel = TrackerUtils.newGson().fromJson(response.body(), GetAWSTokenResponseModel.class);
            if (getAWSTokenResponseModel.isError()) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(activity, getAWSTokenResponseModel.getMessage());
            } else if (getAWSTokenResponseModel.Result != null) {
                EvraVoDoctorApplication.setIdentityId(getAWSTokenResponseModel.Result.CognitoIdentityId);
                EvraVoDoctorApplication.setToken(getAWSTokenResponseModel.Result.CognitoToken);
                // uploadKeys and EvraVoDoctorApplication.stringList must each hold at least one
                // entry, or get(0) throws IndexOutOfBoundsException. Only the first key and the
                // first file path are uploaded.
                new S3UploadTask(activity.uploadKeys.get(0), new File(EvraVoDoctorApplication.stringList.get(0)), activity, activity).execute();
            }
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        LoaderDialog.getInstance(activity).dismiss();
        EvravoAlertDialog.getInstance().onShowAlertDialog(activity, activity.getString(R.string.something_went_wrong));
    }
}
