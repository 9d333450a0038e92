/*
 * Handles the medical history reply for a MedicalHistoryActivity. A 2xx reply that passes
 * RequestSigner verification either shows the server's error message, or builds a
 * MedicalHistoryAdapter over the returned items and attaches it with a vertical
 * LinearLayoutManager. HTTP failures, unverified replies and transport errors all go to
 * showFailure. The subtitle view is hidden only when at least one item arrived.
 */
package apps.driefcasefordoctors.com.activity;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.evravo.network.RequestSigner;
import app.reports.MedicalHistoryListener;
import app.reports.UiHelper;
import app.util2.MiscUtils;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.models.MedicalHistoryResponse;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class MedicalHistoryCallback implements Callback<String> {
   /**
    * Supplies the Activity context for dialogs and the listener, which must be a
    * MedicalHistoryActivity for the casts below.
    */
   final MedicalHistoryFetchParams params;

   MedicalHistoryCallback(MedicalHistoryFetchParams params) {
      this.params = params;
   }

   public final void onFailure(Call<String> call, Throwable t) {
      showFailure();
   }

   public final void onResponse(Call<String> call, Response<String> response) {
      // Dismisses the loader before any branch runs, so the server-error branch needs no separate
      // dismiss.
      String responseString = (String)UiHelper.dismissLoaderAndGetBody(response);
      if (response.isSuccessful()) {
         MedicalHistoryResponse report = new MedicalHistoryResponse();
         report = (MedicalHistoryResponse)(new Gson()).fromJson((String)response.body(), MedicalHistoryResponse.class);
         if ((new RequestSigner()).verifyResponse(response, response.body())) {
            if (report.isError()) {
               // On a server error the subtitle keeps whatever visibility it had, unlike in
               // showFailure.
               EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)this.params.context, report.getMessage());
            } else {
               MedicalHistoryListener listener = this.params.listener;
               MedicalHistoryActivity activity = (MedicalHistoryActivity)listener;
               Objects.requireNonNull(activity);
               // getResult and its item list must be non-null, while an empty list is allowed and
               // makes the subtitle visible.
               ArrayList<MedicalHistoryResponse.MedicalHistoryWrapper.MedicalInfo> reportDetails = report.getResult().getPatientMedicalInfo();
               // The adapter is kept in the activity's extra field and uses the activity as its
               // click listener.
               activity.extra = new MedicalHistoryAdapter(activity.self, reportDetails, activity);
               activity.binding.itemList.setLayoutManager(new LinearLayoutManager(activity));
               activity.binding.itemList.setAdapter(activity.extra);
               if (reportDetails.size() > 0) {
                  activity.binding.subtitleView.setVisibility(8);
               } else {
                  activity.binding.subtitleView.setVisibility(0);
               }
            }
         } else {
            showFailure();
         }
      } else {
         showFailure();
      }
   }

   /**
    * Shows a fixed retry message and makes the subtitle visible, the same subtitle state as an
    * empty result.
    */
   private void showFailure() {
      MiscUtils.dismissLoaderAndGetAlertDialog().onShowAlertDialog((Activity)this.params.context, "Something went wrong. Please try again.");
      MedicalHistoryActivity activity = (MedicalHistoryActivity)this.params.listener;
      activity.binding.subtitleView.setVisibility(0);
   }
}
