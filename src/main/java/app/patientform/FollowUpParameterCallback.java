/*
 * Handles the follow-up parameter reply for a MelreRoDownloader. A successful body is parsed with
 * AppUtils' Gson and its signature is verified with RequestSigner. Each entry is then copied into
 * a FollowUpParameterDetail. The list is stored on the host fragment's parameters field before the
 * adapter is built from it. Failures show a network-error alert on the downloader's context, which
 * must be an Activity; unverified or error responses leave the spinner unchanged.
 */
package app.patientform;

import android.app.Activity;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.model.FollowUpParameterDetail;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.prescription.model.FollowUpParameterResponseModel;

import app.melrero.ui.FollowUpParameterAdapter;
import app.util2.AppUtils;
import R.UiHelper;
import app.ui.MiscUtilsKt;
import app.evravo.network.RequestSigner;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills the host MelreRoFragment's parameter spinner from the server's follow-up parameter list.
 * It preselects the fragment's current parameterId.
 */
final class FollowUpParameterCallback implements Callback<String> {
  /**
   * Downloader that supplies the context for alerts and the host whose spinner is filled.
   */
  final MelreRoDownloader owner;

  @Override
  public final void onFailure(Call<String> call, Throwable e) {
    final MelreRoDownloader melreRoDownloader = this.owner;
    EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
    MiscUtilsKt.showAlertFromResource(melreRoDownloader.context, R.string.network_error_check_connection, instance,
        (Activity) melreRoDownloader.context);
  }

  @Override
  public final void onResponse(Call<String> call, Response<String> response) {
    // Continues only when the helper reports success for this response.
    if (UiHelper.dismissAndCheckSuccess(this.owner.context, response)) {
      ArrayList<FollowUpParameterDetail> parameterList = null;
      FollowUpParameterResponseModel responseModel = new FollowUpParameterResponseModel();
      responseModel = AppUtils.getGson().fromJson(response.body(),
          FollowUpParameterResponseModel.class);

      Gson gson = new Gson();
      String str = gson.toJson(responseModel);
      // Only a body whose signature verifies is used; otherwise the spinner stays as it was.
      boolean bValid = new RequestSigner().verifyResponse(response, response.body());
      if (bValid) {
        parameterList = new ArrayList<FollowUpParameterDetail>();
        // An error response is ignored without an alert, unlike a network failure.
        if (!responseModel.isError()) {
          for (int i = 0; i < responseModel.getResult().getParametersArrayList().size(); i++) {
            FollowUpParameterDetail model = new FollowUpParameterDetail(
                ((FollowUpParameterResponseModel.Result.FollowUpParameters) responseModel.getResult()
                    .getParametersArrayList().get(i)).getParameterId(),
                ((FollowUpParameterResponseModel.Result.FollowUpParameters) responseModel.getResult()
                    .getParametersArrayList().get(i)).getParameterName(),
                ((FollowUpParameterResponseModel.Result.FollowUpParameters) responseModel.getResult()
                    .getParametersArrayList().get(i)).getParameterType(),
                ((FollowUpParameterResponseModel.Result.FollowUpParameters) responseModel.getResult()
                        .getParametersArrayList().get(i))
                    .getIsActive());

            parameterList.add(model);
          }

          // owner.host must be a MelreRoFragment here, or the cast throws.
          MelreRoFragment current = (MelreRoFragment) this.owner.host;
          // Stored on the fragment first, since both the adapter and the preselection loop read
          // current.parameters.
          current.parameters = parameterList;
          FollowUpParameterAdapter adapter =
              new FollowUpParameterAdapter(current.getContext(), current.parameters);
          current.binding.spinner.setAdapter(adapter);
          // preselect the parameter the fragment was opened with
          for (int i = 0; i < current.parameters.size(); i++) {
            // Ids are trimmed and compared case-insensitively, so " ab12" matches parameterId
            // "AB12". The first match wins. If nothing matches, the spinner keeps its default
            // selection.
            if (current.parameters.get(i).getParameterID().trim()
                .equalsIgnoreCase(current.parameterId)) {
              current.binding.spinner.setSelection(i);
              break;
            }
          }
          int i = parameterList.size();
        }
      }
    }
  }

  FollowUpParameterCallback(MelreRoDownloader owner) {
    this.owner = owner;
  }
}
