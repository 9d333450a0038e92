/*
 * Handles the server reply to the delete_complaint_parameter call sent by
 * DeleteComplaintParameterClickListener. On a verified 2xx reply it shows the server's message
 * and, when no error is flagged, reports the removed detail through the loader's listener. On
 * transport failure it shows the throwable's message.
 */
package apps.driefcasefordoctors.com.activity;

import android.app.Activity;

import app.evravo.network.RequestSigner;
import app.reports.UiHelper;
import app.util2.MiscUtils;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.models.ComplaintParameterDetail;
import apps.driefcasefordoctors.com.models.DeleteComplaintParameterResponse;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class DeleteComplaintParameterCallback implements Callback<String> {
   /**
    * Provides the Activity context for dialogs and the listener to notify.
    */
   final ComplaintParamListLoader complaintLoader;

   /**
    * The detail whose deletion was requested, passed unchanged to onComplaintSelected.
    */
   final ComplaintParameterDetail detail;

   DeleteComplaintParameterCallback(ComplaintParamListLoader complaintLoader, ComplaintParameterDetail detail) {
      this.complaintLoader = complaintLoader;
      this.detail = detail;
   }

   public final void onFailure(Call<String> call, Throwable t) {
      MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog((Activity)this.complaintLoader.context, t.getMessage());
   }

   public final void onResponse(Call<String> call, Response<String> response) {
      // This helper dismisses the loader before any branch runs, so no path below needs to dismiss
      // it.
      String responseString = (String)UiHelper.dismissLoaderAndGetBody(response);
      if (response.isSuccessful()) {
         DeleteComplaintParameterResponse deleteResponse = new DeleteComplaintParameterResponse();
         deleteResponse = (DeleteComplaintParameterResponse)(new Gson()).fromJson((String)response.body(), DeleteComplaintParameterResponse.class);
         if ((new RequestSigner()).verifyResponse(response, response.body())) {
            // The message is shown for both success and error replies, and only the listener call
            // depends on isError.
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)this.complaintLoader.context, deleteResponse.getMessage());
            if (!deleteResponse.isError())
               this.complaintLoader.listener.onComplaintSelected(this.detail);
         }
      }
   }
}
