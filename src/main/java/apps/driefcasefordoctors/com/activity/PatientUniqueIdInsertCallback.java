/*
 * Handles the reply to saving a patient unique id setting. Both paths dismiss the loader first,
 * and a transport failure shows the network error alert. A reply that passes RequestSigner
 * verification shows the server's message. On error it appears in a plain alert, and on success in
 * a ShowAlertDialog whose two buttons both finish the activity.
 */
package apps.driefcasefordoctors.com.activity;

import android.app.Activity;

import app.evravo.network.RequestSigner;
import app.reports.PatientUniqueIdListener;
import app.ui.MiscUtilsKt;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.dialogs.ShowAlertDialog;
import apps.driefcasefordoctors.com.models.InsertPatientUniqueIdSettingResponse;

import com.google.gson.Gson;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class PatientUniqueIdInsertCallback implements Callback<String> {
   final PatientUniqueIdSettingParams params;

   PatientUniqueIdInsertCallback(PatientUniqueIdSettingParams params) {
      this.params = params;
   }

   public final void onFailure(Call<String> call, Throwable t) {
      // The loader is fetched with the params' context.
      LoaderDialog.getInstance(this.params.context).dismiss();
      EvravoAlertDialog alertDialog = EvravoAlertDialog.getInstance();
      MiscUtilsKt.showAlertFromResource(this.params.context, R.string.network_connection_error, alertDialog, (Activity)this.params.context);
   }

   public final void onResponse(Call<String> call, Response<String> response) {
      LoaderDialog.getInstance(this.params.context).dismiss();
      String responseString = (String)response.body();
      InsertPatientUniqueIdSettingResponse dto = new InsertPatientUniqueIdSettingResponse();
      // Every reply is parsed, since there is no isSuccessful check, and the verification below
      // decides what is shown.
      dto = (InsertPatientUniqueIdSettingResponse)(new Gson()).fromJson((String)response.body(), InsertPatientUniqueIdSettingResponse.class);
      String str = (new Gson()).toJson(dto);
      if ((new RequestSigner()).verifyResponse(response, response.body()))
         if (dto.isError()) {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)this.params.context, dto.getMessage());
         } else {
            PatientUniqueIdListener listener = this.params.listener;
            String message = dto.getMessage();
            // The listener must be the PatientUniqueIdSettingActivity, which both hosts the dialog
            // and is the screen PatientUniqueIdDialogListener finishes.
            PatientUniqueIdSettingActivity activity = (PatientUniqueIdSettingActivity)listener;
            Objects.requireNonNull(activity);
            (new ShowAlertDialog(activity, message, new PatientUniqueIdDialogListener(activity))).openDialog();
         }
   }
}
