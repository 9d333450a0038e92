/*
 * Handles the reply to the token request made by PatientVaccineCallback and, on success, starts a
 * one-file download. The JSON body is parsed. An error reply is shown as an alert. A non-null
 * result stores the identity id and token app-wide before the download begins. A fresh document id
 * goes onto the shared PatientDashboardReceiver and its result receiver is created before the
 * service intent is built. That way the intent carries the same id and receiver that later get the
 * service's result.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import android.app.Activity;
import android.content.Intent;

import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenResponseModel;
import apps.driefcasefordoctors.com.R;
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

final class AwsTokenCallback implements Callback<String> {

  private final PatientDashboardReceiver owner;
  private final String documentPath;

  AwsTokenCallback(PatientDashboardReceiver owner, String documentPath) {
    this.owner = owner;
    this.documentPath = documentPath;
  }

  @Override
  public final void onFailure(Call<String> call, Throwable t) {
    // A transport failure shows the generic retry message, and the owner's context must be an
    // Activity for the cast to succeed.
    MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog((Activity) this.owner.context, owner.context.getString(R.string.request_failed_try_again));
  }

  @Override
  public final void onResponse(Call<String> call, Response<String> response) {
    // Only a success status is handled, and any other status takes no action in this method.
    if (response.isSuccessful()) {
      GetAWSTokenResponseModel checkAccessResponseModel =
          TrackerUtils.newGson().fromJson(response.body(), GetAWSTokenResponseModel.class);

      if (checkAccessResponseModel.isError()) {
        EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) this.owner.context, checkAccessResponseModel.getMessage());
      } else {
        Objects.toString(checkAccessResponseModel.Result);
        if (checkAccessResponseModel.Result != null) {
          EvraVoDoctorApplication.setIdentityId(checkAccessResponseModel.Result.CognitoIdentityId);
          EvraVoDoctorApplication.setToken(checkAccessResponseModel.Result.CognitoToken);
          // A new random id is made for each token reply, so each download started here is tagged
          // differently and the owner keeps only the latest id.
          owner.documentId = UUID.randomUUID().toString();
          LoaderDialog.getInstance((Activity) owner.context).show();
          // registerReceiver must run before the extras are added: it creates owner.receiver,
          // which the intent hands to the service, and points that receiver back at the owner.
          owner.registerReceiver();
          Intent mServiceIntent =
              new Intent("android.intent.action.SYNC", null, owner.context, DownloadFileService.class);
          mServiceIntent.putExtra("DocumentPath", documentPath);
          mServiceIntent.putExtra("receiver", owner.receiver);
          mServiceIntent.putExtra("DocumentId", owner.documentId);
          mServiceIntent.putExtra("BucketName", ResourceIds.textA);
          // The counts describe a single-file job with nothing downloaded yet.
          mServiceIntent.putExtra("TotalFileCount", 1);
          mServiceIntent.putExtra("TotalFileDownloadCount", 0);
          owner.context.startService(mServiceIntent);
        }
      }
    }
  }
}
