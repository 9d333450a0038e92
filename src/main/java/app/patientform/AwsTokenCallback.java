/*
 * Handles the reply to a token request made for a MelreRoDownloader and, once the token arrives,
 * starts the document download. On failure it shows a retry message. On success it parses the body
 * into GetAWSTokenResponseModel and stores the Cognito identity id and token on
 * EvraVoDoctorApplication. It then builds the document path, generates a new documentId, creates
 * the owner's result receiver and starts DownloadFileService with all of them. The receiver must
 * exist before the intent is built, because the intent carries it and the service reports back
 * through it to the owner's onReceiveResult.
 */
package app.patientform;

import android.app.Activity;
import android.content.Intent;

import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenResponseModel;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.services.DownloadFileService;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.util2.MiscUtils;
import app.evravo.network.ResourceIds;
import app.prescription.callbacks.TrackerUtils;
import R.UiHelper;

import java.util.Objects;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class AwsTokenCallback implements Callback<String> {
  /**
   * Downloader whose context, documentName, documentId and receiver this callback reads and sets;
   * its context must be an Activity for the casts below.
   */
  final MelreRoDownloader owner;

  @Override
  public final void onFailure(Call<String> call, Throwable e) {
    final MelreRoDownloader melreRoDownloader = this.owner;
    MiscUtils.dismissLoaderAndGetAlertDialog()
        .onShowAlertDialog((Activity) melreRoDownloader.context,
            melreRoDownloader.context.getString(R.string.request_failed_try_again));
  }

  @Override
  public final void onResponse(Call<String> call, Response<String> response) {
    final MelreRoDownloader melreRoDownloader = this.owner;
    // Continues only when the helper reports success for this response.
    if (UiHelper.dismissAndCheckSuccess((Activity) melreRoDownloader.context, response)) {
      GetAWSTokenResponseModel model =
          TrackerUtils.newGson().fromJson(response.body(), GetAWSTokenResponseModel.class);
      // A server-side error is shown to the user and ends the flow before any credentials are
      // stored.
      if (model.isError()) {
        EvravoAlertDialog.getInstance()
            .onShowAlertDialog((Activity) melreRoDownloader.context, model.getMessage());
        return;
      }
      Objects.toString(model.Result);
      GetAWSTokenResponseModel.CheckAccessResponseModelWrapper result = model.Result;
      // Without a Result block no credentials are stored and no download starts.
      if (result != null) {
        EvraVoDoctorApplication.setIdentityId(result.CognitoIdentityId);
        EvraVoDoctorApplication.setToken(model.Result.CognitoToken);

        final MelreRoDownloader current = this.owner;
        // The path is doctor/patient/document: master doctor "D1", patient "P7" and documentName
        // "report.pdf" give "D1/P7/report.pdf".
        final String documentPath = EvraVoDoctorApplication.getMasterDoctorId()
            + "/"
            + EvraVoDoctorApplication.getPatientId()
            + "/"
            + current.documentName;
        // Each download gets a fresh random id, which is sent to the service as DocumentId.
        current.documentId = UUID.randomUUID().toString();
        LoaderDialog.getInstance((Activity) current.context).show();
        // Must run before the intent below reads current.receiver; otherwise the receiver sent
        // would be stale or null.
        current.createReceiver();
        // the download service reports back through the freshly created receiver
        Intent serviceIntent = new Intent(Intent.ACTION_SYNC,
            null, current.context, DownloadFileService.class);
        serviceIntent.putExtra("DocumentPath", documentPath);
        serviceIntent.putExtra("receiver", current.receiver);
        serviceIntent.putExtra("DocumentId", current.documentId);
        serviceIntent.putExtra("BucketName", ResourceIds.textA);
        // Both counts are 1 because this request fetches a single document.
        serviceIntent.putExtra("TotalFileCount", 1);
        serviceIntent.putExtra("TotalFileDownloadCount", 1);
        current.context.startService(serviceIntent);
      }
    }
  }

  AwsTokenCallback(MelreRoDownloader owner) {
    this.owner = owner;
  }
}
