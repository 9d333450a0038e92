/*
 * Handles the patient vaccine reply and, when its result carries a path, begins the two-step fetch
 * of that file. MiscUtilsKt.dismissLoaderAndCheck gates the body, which is then parsed, logged and
 * verified with RequestSigner. An error reply is shown as an alert. A result with a path triggers
 * a token request whose AwsTokenCallback then starts DownloadFileService with that path. The
 * service result lands on the shared PatientDashboardReceiver, whose onReceiveResult passes it on
 * for decryption.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import android.app.Activity;
import android.util.Log;

import apps.driefcasefordoctors.com.APICalling.model.GetAWSTokenIdRequestModel;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.model.ResponsePatientVaccineListModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.prescription.callbacks.ObservationUtils;
import app.ui.MiscUtilsKt;
import app.util2.MiscUtils;
import app.util2.NetworkUtils;

import com.google.gson.Gson;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class PatientVaccineCallback implements Callback<String> {

  private final PatientDashboardReceiver parent;

  PatientVaccineCallback(PatientDashboardReceiver parent) {
    this.parent = parent;
  }

  @Override
  public final void onResponse(Call<String> call, Response<String> response) {
    if (MiscUtilsKt.dismissLoaderAndCheck(response)) {
      ResponsePatientVaccineListModel res = new ResponsePatientVaccineListModel();
      ResponsePatientVaccineListModel responsePatientVaccineListModel =
          new Gson().fromJson(response.body(), ResponsePatientVaccineListModel.class);
      Log.v("PatientVaccineApiImpl",
          ObservationUtils.newBuilder("Patient Vaccine Response : ")
              .append(new Gson().toJson(responsePatientVaccineListModel))
              .toString());

      RequestSigner requestSigner = new RequestSigner();
      if (requestSigner.verifyResponse(response, response.body())) {
        // Error replies are only shown after verification passes, and an unverified reply does
        // nothing further.
        if (responsePatientVaccineListModel.isError()) {
          EvravoAlertDialog paramAnonymousAlertDialog =
              EvravoAlertDialog.getInstance();
          Activity activity = (Activity) this.parent.context;
          String messa = responsePatientVaccineListModel.getMessage();
          paramAnonymousAlertDialog.onShowAlertDialog(activity, messa);
        } else {
          // A null result ends handling with no alert.
          if (responsePatientVaccineListModel.getResult() != null) {
            String value = responsePatientVaccineListModel.getResult().getAwsPath();

            PatientDashboardReceiver owner = this.parent;
            // This path reaches AwsTokenCallback's constructor and travels into the service intent
            // as DocumentPath.
            String awsPath = responsePatientVaccineListModel.getResult().getAwsPath();
            Objects.requireNonNull(owner);
            // With no connection the token request is skipped and no new loader is shown.
            if (NetworkUtils.isNetworkConnected()) {
              LoaderDialog.getInstance((Activity) owner.context).show();
              GetAWSTokenIdRequestModel tokenRequest = new GetAWSTokenIdRequestModel();
              // The command type names the token operation, and the master doctor id is sent as
              // the assistant id.
              tokenRequest.setCommandType("api_get_openid_token_for_aws");
              tokenRequest.setDoctorAssistantId(EvraVoDoctorApplication.getMasterDoctorId());
              ObservationUtils.getAwsTokenId(tokenRequest, ApiClientProvider.newInstance(), tokenRequest)
                  .enqueue(new AwsTokenCallback(owner, awsPath));
            }

          }
        }
      }
    }
  }

  /**
   * A failed request closes the loader and shows the connection alert.
   */
  @Override
  public final void onFailure(Call<String> paramAnonymousCall,
                              Throwable paramAnonymousThrowable) {
    // Uses the connection-check message, unlike the token callback's generic retry message.
    MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog((Activity) this.parent.context, this.parent.context.getString(R.string.network_error_check_connection));
  }
}
