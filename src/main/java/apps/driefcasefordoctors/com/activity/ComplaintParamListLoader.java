/*
 * Loads the current patient's last complaint parameter list from the server and hands it to a
 * ComplaintSelectionCallback. fetchComplaintParamList checks connectivity, shows the shared
 * loader, builds and logs a request carrying the command type and the application's patient id,
 * and enqueues it. The anonymous callback dismisses the loader, parses and logs the JSON, and,
 * once the reply passes RequestSigner verification, either shows an alert or calls
 * onComplaintListLoaded. DeleteComplaintParameterClickListener and
 * DeleteComplaintParameterCallback read the package-visible context and listener fields directly,
 * and context is cast to Activity there and here.
 */
package apps.driefcasefordoctors.com.activity;

import android.app.Activity;
import android.content.Context;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;
import app.reports.ComplaintSelectionCallback;
import app.ui.MiscUtilsKt;
import app.util2.AppUtils;
import app.util2.NetworkUtils;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.models.ComplaintParamListRequest;
import apps.driefcasefordoctors.com.models.ComplaintParamListResponse;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ComplaintParamListLoader {
   /**
    * Used as a Context for resources and also cast to Activity for dialogs, so it must hold an
    * Activity instance.
    */
   Context context;

   /**
    * Receives the loaded list here, and receives onComplaintSelected after a successful delete in
    * DeleteComplaintParameterCallback.
    */
   ComplaintSelectionCallback listener;

   public ComplaintParamListLoader(Context context, ComplaintSelectionCallback listener) {
      this.context = context;
      this.listener = listener;
   }

   public final void fetchComplaintParamList() {
      // Without a connection no request is made, and the else branch shows the network error alert
      // instead.
      if (NetworkUtils.isNetworkConnected()) {
         // Both callback methods begin by dismissing this loader, so it closes on every reply or
         // failure.
         LoaderDialog.getInstance().show();
         ComplaintParamListRequest filterRequest = new ComplaintParamListRequest();
         filterRequest.setCommandType("get_last_complaint_param_list");
         filterRequest.setPatientId(EvraVoDoctorApplication.getPatientId());
         String request = (new Gson()).toJson(filterRequest);
         AppUtils.logApiResponse(0, "Old API: get_last_complaint_param_list Request", (new Gson()).toJson(filterRequest), "", "get_last_complaint_param_list", EvraVoDoctorApplication.getPatientId(), "Request", EvraVoDoctorApplication.getPatientId());
         // The same request object is serialized to JSON for getClient and is also passed as the
         // call body.
         Call<String> call = ApiClientProvider.newInstance().getClient((new Gson()).toJson(filterRequest)).getComplaintList(filterRequest);
         call.enqueue(new Callback<String>() {
               public final void onResponse(Call<String> call, Response<String> response) {
                  LoaderDialog.getInstance().dismiss();
                  String responseString = (String)response.body();
                  response.code();
                  // A non-2xx reply leaves the loader dismissed but shows nothing and calls no
                  // listener.
                  if (response.isSuccessful()) {
                     ComplaintParamListResponse listResponse = new ComplaintParamListResponse();
                     listResponse = (ComplaintParamListResponse)(new Gson()).fromJson((String)response.body(), ComplaintParamListResponse.class);
                     AppUtils.logApiResponse(response.code(), "Old API: get_last_complaint_param_list Response", (new Gson()).toJson(filterRequest), (new Gson()).toJson(listResponse), "get_last_complaint_param_list", EvraVoDoctorApplication.getPatientId(), "Response", EvraVoDoctorApplication.getPatientId());
                     // Only a verified reply reaches the error alert or the listener, and an
                     // unverified one ends here with no message.
                     if ((new RequestSigner()).verifyResponse(response, response.body()))
                        if (listResponse.isError()) {
                           // A server-side error is reported with the generic network error
                           // string, not the server's own message.
                           EvravoAlertDialog alertDialog = EvravoAlertDialog.getInstance();
                           MiscUtilsKt.showAlertFromResource(ComplaintParamListLoader.this.context, R.string.network_connection_error, alertDialog, (Activity)ComplaintParamListLoader.this.context);
                        } else {
                           ComplaintParamListLoader.this.listener.onComplaintListLoaded(listResponse);
                        }
                  }
               }

               // A transport failure shows the same network error alert as a server error.
               public final void onFailure(Call<String> call, Throwable t) {
                  LoaderDialog.getInstance().dismiss();
                  EvravoAlertDialog alertDialog = EvravoAlertDialog.getInstance();
                  MiscUtilsKt.showAlertFromResource(ComplaintParamListLoader.this.context, R.string.network_connection_error, alertDialog, (Activity)ComplaintParamListLoader.this.context);
               }
            });
      } else {
         EvravoAlertDialog alertDialog = EvravoAlertDialog.getInstance();
         MiscUtilsKt.showAlertFromResource(this.context, R.string.network_connection_error, alertDialog, (Activity)this.context);
      }
   }
}
