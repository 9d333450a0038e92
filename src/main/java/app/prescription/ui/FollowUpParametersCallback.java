/*
 * Handles the reply to a follow-up parameter request made for PrescriptionFragment. A network
 * failure shows a network-error alert and closes the loader. A reply is parsed from its JSON body
 * and acted on only if UiHelper.dismissAndCheckSuccess passes and RequestSigner.verifyResponse
 * accepts it. If the reply carries an error flag, the server message is shown. If its parameter
 * list is non-empty, the list goes to the fragment as a list of names plus the full objects.
 */
package app.prescription.ui;

import android.app.Activity;
import android.content.Context;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.prescription.model.FollowUpParameterResponseModel;

import R.UiHelper;
import app.evravo.network.RequestSigner;
import app.ui.MiscUtilsKt;
import app.util2.AppUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class FollowUpParametersCallback implements Callback<String> {
  final Context context;

  final PrescriptionFragment owner;

  @Override
  public final void onFailure(Call<String> call, Throwable t) {
    // The context is cast to Activity here and in onResponse, so the callback must be built with
    // an Activity context.
    MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, EvravoAlertDialog.getInstance(), (Activity) context);
    LoaderDialog.getInstance(context).dismiss();
  }

  @Override
  public final void onResponse(Call<String> call, Response<String> response) {
    if (UiHelper.dismissAndCheckSuccess(context, response)) {
      new Gson().toJson(response.body());
      new FollowUpParameterResponseModel();
      FollowUpParameterResponseModel followUpParameterResponseModel = AppUtils.getGson().fromJson(response.body(), FollowUpParameterResponseModel.class);
      // A reply that fails verification is dropped without any message to the user.
      if (new RequestSigner().verifyResponse(response, response.body())) {
        if (followUpParameterResponseModel.isError()) {
          EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, followUpParameterResponseModel.getMessage());
        } else if (followUpParameterResponseModel.getResult().getParametersArrayList().size() > 0) {
          // Names are collected in list order, so index n of both lists passed below refers to the
          // same parameter; an empty parameter list leaves the fragment unchanged.
          ArrayList<String> arrayList = new ArrayList<>();
          for (int index = 0; index < followUpParameterResponseModel.getResult().getParametersArrayList().size(); index++) {
            arrayList.add(((FollowUpParameterResponseModel.Result.FollowUpParameters) followUpParameterResponseModel.getResult().getParametersArrayList().get(index)).getParameterName());
          }
          owner.setFollowUpParameters(arrayList, followUpParameterResponseModel.getResult().getParametersArrayList());
          followUpParameterResponseModel.getResult().getParametersArrayList().size();
        }
      }
    }
  }

  FollowUpParametersCallback(Context context, PrescriptionFragment owner) {
    this.context = context;
    this.owner = owner;
  }
}
