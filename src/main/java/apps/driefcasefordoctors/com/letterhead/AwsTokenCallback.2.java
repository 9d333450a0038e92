package apps.driefcasefordoctors.com.letterhead;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.evravo.network.ResourceIds;
import app.prescription.callbacks.TrackerUtils;
import util.MiscUtils;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenResponseModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.services.DownloadFileService;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.util.Objects;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * response handler for AWS token service call
 */
 final
class AwsTokenCallback implements Callback<String> {
    final LetterHeadManager manager;
    final Context context;
    final String documentPath;

    @Override
    public final void onFailure(final Call<String> call, final Throwable t) {
        MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog((Activity) context, context.getString(R.string.error_msg));
    }

    @Override
    public final void onResponse(final Call<String> call, final Response<String> response) {
        if (api.MiscUtils.dismissAndCheckSuccess((Activity) context, response)) {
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
                        manager.documentId = UUID.randomUUID().toString();
                        LoaderDialog.getInstance((Activity) context).show();
                        manager.initDownloadReceiver();
                        final Intent intent = new Intent(Intent.ACTION_SYNC, null, context, DownloadFileService.class);
                        intent.putExtra("DocumentPath", documentPath);
                        intent.putExtra("receiver", manager.downloadReceiver);
                        intent.putExtra("DocumentId", manager.documentId);
                        intent.putExtra("BucketName", ResourceIds.textA);
                        intent.putExtra("TotalFileCount", 1);
                        intent.putExtra("TotalFileDownloadCount", 0);
                        context.startService(intent);
                    }
                }
        }
    }

    AwsTokenCallback(final LetterHeadManager manager, final Context context, final String documentPath) {
        this.manager = manager;
        this.context = context;
        this.documentPath = documentPath;
    }
}
