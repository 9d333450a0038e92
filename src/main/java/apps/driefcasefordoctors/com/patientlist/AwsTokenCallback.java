/*
 * Handles the response to a request for AWS upload credentials. The body is parsed as JSON, and
 * the Cognito identity and token are stored application-wide. The first selected file is then
 * uploaded to S3 in a background task. A network failure, an error flag in the body, a null path
 * or no connectivity each end in a message to the user.
 */
package apps.driefcasefordoctors.com.patientlist;

import app.util2.NetworkUtils;
import app.util2.S3UploadTask;

import android.widget.Toast;

import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenResponseModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.prescription.callbacks.TrackerUtils;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class AwsTokenCallback implements Callback<String> {
    final AddEditPatientActivity activity;

    AwsTokenCallback(AddEditPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity, "Please Check Network Connection");
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // An unsuccessful HTTP status, or a body whose Result is null, ends here with no message
        // at all.
        if (response.isSuccessful()) {
            GetAWSTokenResponseModel someResModel2 = TrackerUtils.newGson().fromJson(response.body(), GetAWSTokenResponseModel.class);
            // Both the alert branch and the upload branch depend on the parsed model, so a body
            // that parses to null would throw on this check.
            if (someResModel2.isError()) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity, someResModel2.getMessage());
                return;
            }
            if (someResModel2.Result != null) {
                EvraVoDoctorApplication.setIdentityId(someResModel2.Result.CognitoIdentityId);
                EvraVoDoctorApplication.setToken(someResModel2.Result.CognitoToken);
                AddEditPatientActivity activityRef2 = this.activity;
                // Only index 0 of each list is read, so the first entry of the shared path list
                // and of the activity's image names must describe the same file. An empty list
                // throws IndexOutOfBoundsException.
                String filePath = EvraVoDoctorApplication.stringList.get(0);
                String imageName = this.activity.imagePaths.get(0);
                // A null path is reported with a toast rather than the alert dialog used
                // elsewhere.
                if (filePath == null) {
                    Toast.makeText(activityRef2.getApplicationContext(), "Could not find the filepath of the selected file", Toast.LENGTH_LONG).show();
                } else if (NetworkUtils.isNetworkConnected()) {
                    EvraVoDoctorApplication.debugEnabled = true;
                    File file = new File(filePath);
                    // The activity is passed both as itself and as its application context.
                    // execute gets an empty Void array because the task takes no arguments.
                    new S3UploadTask(imageName, file, activityRef2, activityRef2.getApplicationContext()).execute(new Void[0]);
                    return;
                } else {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(activityRef2, "Please Check Network Connection");
                    return;
                }
            }
        }
    }
}
