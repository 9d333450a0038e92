/*
 * Two constructors fix the mode. One takes only the activity and leaves manager null; the other
 * takes a manager, context and path and leaves activity null. onResponse and onFailure test
 * manager to choose a branch. Each branch parses the body into GetAWSTokenResponseModel with Gson
 * and shows the server message when its error flag is set. Otherwise it writes the Cognito
 * identity id and token into EvraVoDoctorApplication before starting the next step.
 */
package apps.driefcasefordoctors.com.letterhead;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenResponseModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.services.DownloadFileService;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.evravo.network.ResourceIds;
import app.prescription.callbacks.TrackerUtils;
import app.util2.MiscUtils;

import java.util.Objects;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the token fetch. On success it stores the new identity and token, refreshes access, then
 * prepares the logo file and uploads it.
 * Built with a LetterHeadManager, context and document path, it is the response handler for the AWS
 * token service call that then downloads that document.
 */
final class AwsTokenCallback implements Callback<String> {
    final SetupLetterHeadActivity activity;
    final LetterHeadManager manager;
    final Context context;
    final String documentPath;

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // Returns right after the document branch, so the activity code, whose activity field is
        // null in this mode, never runs.
        if (manager != null) {
            onDocumentTokenResponse(call, response);
            return;
        }
        // Non-success responses and network failures show a generic error message.
        if (response.isSuccessful()) {
            GetAWSTokenResponseModel getAWSTokenResponseModel = TrackerUtils.newGson().fromJson(response.body(), GetAWSTokenResponseModel.class);
            // When the model is neither an error nor carries a Result, nothing more happens.
            if (getAWSTokenResponseModel.isError()) {
                EvravoAlertDialog.getInstance().onShowAlertDialog(activity, getAWSTokenResponseModel.getMessage());
            } else if (getAWSTokenResponseModel.Result != null) {
                EvraVoDoctorApplication.setIdentityId(getAWSTokenResponseModel.Result.CognitoIdentityId);
                EvraVoDoctorApplication.setToken(getAWSTokenResponseModel.Result.CognitoToken);
                activity.prepareLogoFile();
                // Reads the first entry of stringList and of filePaths, so both must be non-empty
                // by now, or get(0) throws.
                activity.uploadFile(EvraVoDoctorApplication.stringList.get(0), activity.filePaths.get(0));
            }
        } else {
            MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog(activity, activity.getString(R.string.error_msg));
        }
    }

    @Override
    public final void onFailure(Call<String> call, Throwable th) {
        if (manager != null) {
            onDocumentTokenFailure(call, th);
        } else {
            MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog(activity, activity.getString(R.string.error_msg));
        }
    }

    /**
     * Activity mode: the other three fields stay null, which sends every callback to the activity
     * branch.
     */
    AwsTokenCallback(SetupLetterHeadActivity setupLetterHeadActivity) {
        activity = setupLetterHeadActivity;
        this.manager = null;
        this.context = null;
        this.documentPath = null;
    }

    /**
     * context must be an Activity, since it is cast for the alert.
     */
    private void onDocumentTokenFailure(final Call<String> call, final Throwable t) {
        MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog((Activity) context, context.getString(R.string.error_msg));
    }

    private void onDocumentTokenResponse(final Call<String> call, final Response<String> response) {
        // Goes on only when dismissAndCheckSuccess returns true for this response.
        if (app.util.MiscUtils.dismissAndCheckSuccess((Activity) context, response)) {
                final GetAWSTokenResponseModel responseModel = TrackerUtils.newGson().fromJson(response.body(),
                        GetAWSTokenResponseModel.class);
                if (responseModel.isError()) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context,
                            responseModel.getMessage());
                } else {
                    Objects.toString(responseModel.Result);
                    if (responseModel.Result != null) {
                        EvraVoDoctorApplication.setIdentityId(responseModel.Result.CognitoIdentityId);
                        EvraVoDoctorApplication.setToken(responseModel.Result.CognitoToken);
                        // A new random id is made for each successful token response. It is kept
                        // on the manager and sent to the service as DocumentId.
                        manager.documentId = UUID.randomUUID().toString();
                        LoaderDialog.getInstance((Activity) context).show();
                        // Must run before manager.downloadReceiver is read for the intent, so the
                        // intent carries the receiver as this call leaves it.
                        manager.initDownloadReceiver();
                        final Intent intent = new Intent(Intent.ACTION_SYNC, null, context, DownloadFileService.class);
                        intent.putExtra("DocumentPath", documentPath);
                        intent.putExtra("receiver", manager.downloadReceiver);
                        intent.putExtra("DocumentId", manager.documentId);
                        intent.putExtra("BucketName", ResourceIds.textA);
                        // One file in total, none downloaded yet.
                        intent.putExtra("TotalFileCount", 1);
                        intent.putExtra("TotalFileDownloadCount", 0);
                        context.startService(intent);
                    }
                }
        }
    }

    /**
     * Document mode: manager must be non-null, because the callbacks test it to choose this
     * branch. activity stays null.
     */
    AwsTokenCallback(final LetterHeadManager manager, final Context context, final String documentPath) {
        this.activity = null;
        this.manager = manager;
        this.context = context;
        this.documentPath = documentPath;
    }
}
