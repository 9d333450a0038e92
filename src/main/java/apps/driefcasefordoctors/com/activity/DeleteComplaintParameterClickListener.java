/*
 * Runs when the user confirms deleting a complaint parameter in a dialog opened from
 * ComplaintParameterActivity. It reads the activity's ComplaintParamListLoader and builds a delete
 * request from the application's master doctor, doctor and patient ids plus the row's complaint
 * details id. It enqueues that request with DeleteComplaintParameterCallback, and the dialog
 * closes whether or not a request was sent.
 */
package apps.driefcasefordoctors.com.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.evravo.network.ApiClientProvider;
import app.ui.MiscUtilsKt;
import app.util2.NetworkUtils;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.models.ComplaintParameterDetail;
import apps.driefcasefordoctors.com.models.DeleteComplaintParameterRequest;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

import java.util.Objects;

import retrofit2.Call;

final class DeleteComplaintParameterClickListener implements View.OnClickListener {
   final ComplaintParameterActivity activity;

   final ComplaintParameterDetail detail;

   final Dialog dialog;

   DeleteComplaintParameterClickListener(ComplaintParameterActivity activity, ComplaintParameterDetail detail, Dialog dialog) {
      this.activity = activity;
      this.detail = detail;
      this.dialog = dialog;
   }

   public final void onClick(View v) {
      ComplaintParamListLoader presenter = this.activity.presenter;
      ComplaintParameterDetail detail = this.detail;

      // Throws here if the activity has no presenter yet, before any loader or network work
      // starts.
      Objects.requireNonNull(presenter);
      if (NetworkUtils.isNetworkConnected()) {
         // Dismissing before showing keeps a single loader on screen if one was already open.
         LoaderDialog.getInstance().dismiss();
         LoaderDialog.getInstance().show();
         DeleteComplaintParameterRequest request = new DeleteComplaintParameterRequest();
         request.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
         // The assistant id field is filled from getDoctorId, while the master id comes from
         // getMasterDoctorId.
         request.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
         request.setPatientId(EvraVoDoctorApplication.getPatientId());
         request.setComplaintDetailsId(detail.getComplaintDetailsID());
         request.setCommandType("delete_complaint_parameter");
         (new Gson()).toJson(request);
         Call<String> call = ApiClientProvider.newInstance().getClient((new Gson()).toJson(request)).deleteComplaintParameter(request);
         // The callback gets the presenter for its context and listener, and the detail to report
         // on success.
         call.enqueue(new DeleteComplaintParameterCallback(presenter, detail));
      } else {
         EvravoAlertDialog alertDialog = EvravoAlertDialog.getInstance();
         MiscUtilsKt.showAlertFromResource(presenter.context, R.string.network_connection_error, alertDialog, (Activity)presenter.context);
      }
      // Reached after both branches, so the confirmation dialog closes even when offline.
      this.dialog.dismiss();
   }
}
