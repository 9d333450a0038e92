/*
 * Handles the reply to the profile picture change request that TermsOfUseActivity sends once all
 * image uploads have finished. Every outcome first dismisses the shared loader dialog on the
 * static current activity. It then shows a generic error dialog, the server's own error message,
 * or the activity's sign-up success alert, whose confirm handler picks the next screen from the
 * registration reply. The body arrives as a raw JSON string, is parsed with Gson and is checked
 * with RequestSigner before its error flag is trusted.
 */
package apps.driefcasefordoctors.com.termsofuse;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.doctor.model.ProfilePicResponseModel;

import app.evravo.network.RequestSigner;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class ProfilePicUploadCallback implements Callback<String> {
    final TermsOfUseActivity activity;

    /**
     * Runs when no HTTP reply arrived at all; the user sees the same generic error as for a bad
     * status.
     */
    public void onFailure(Call<String> call, Throwable t) {
        LoaderDialog.getInstance(TermsOfUseActivity.currentActivity).dismiss();
        EvravoAlertDialog.getInstance().onShowAlertDialog(TermsOfUseActivity.currentActivity, this.activity.getString(R.string.something_went_wrong));
    }

    ProfilePicUploadCallback(TermsOfUseActivity activity2) {
        this.activity = activity2;
    }

    /**
     * A non-success HTTP status shows a generic error dialog.
     */
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            ProfilePicResponseModel responseModel = new ProfilePicResponseModel();
            ResponseBaseModel profilePicResponse = (ProfilePicResponseModel) new Gson().fromJson((String) response.body(), ProfilePicResponseModel.class);
            // The signature is checked against the raw body string, so the parsed model is only
            // acted on once this check passes.
            boolean verifiedSignature = new RequestSigner().verifyResponse(response, (String) response.body());
            // On a signature mismatch this dismisses the loader and shows a generic error.
            if (!verifiedSignature) {
                LoaderDialog.getInstance(TermsOfUseActivity.currentActivity).dismiss();
                EvravoAlertDialog.getInstance().onShowAlertDialog(TermsOfUseActivity.currentActivity, this.activity.getString(R.string.something_went_wrong));
                return;
            }
            // A server-side error flag shows the server's own message rather than the generic
            // text.
            if (profilePicResponse.isError()) {
                LoaderDialog.getInstance(TermsOfUseActivity.currentActivity).dismiss();
                EvravoAlertDialog.getInstance().onShowAlertDialog(TermsOfUseActivity.currentActivity, profilePicResponse.getMessage());
                return;
            }

            // Only a signed, error-free reply reaches the success alert.
            LoaderDialog.getInstance(TermsOfUseActivity.currentActivity).dismiss();
            this.activity.showAlert(TermsOfUseActivity.currentActivity, this.activity.getString(R.string.signUp_successfully_msg));
        } else {
            LoaderDialog.getInstance(TermsOfUseActivity.currentActivity).dismiss();
            EvravoAlertDialog.getInstance().onShowAlertDialog(TermsOfUseActivity.currentActivity, this.activity.getString(R.string.something_went_wrong));
        }
    }
}
