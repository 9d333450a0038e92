/*
 * Applies the stored patient unique id setting to PatientUniqueIdSettingActivity once it is
 * loaded. After the loader is dismissed and the reply passes RequestSigner verification, a server
 * error shows its message. Otherwise three result values drive the activity's four mode flags, its
 * radio buttons and its input visibility. A transport failure shows the throwable's message, or
 * its toString when that message is null.
 */
package apps.driefcasefordoctors.com.activity;

import android.app.Activity;
import android.widget.RadioButton;

import app.evravo.network.RequestSigner;
import app.reports.PatientUniqueIdListener;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.models.GetPatientUniqueIdSettingResponse;

import com.google.gson.Gson;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class PatientUniqueIdSettingCallback implements Callback<String> {
   final PatientUniqueIdSettingParams params;

   PatientUniqueIdSettingCallback(PatientUniqueIdSettingParams params) {
      this.params = params;
   }

   public final void onFailure(Call<String> call, Throwable t) {
      LoaderDialog.getInstance(this.params.context).dismiss();
      // A throwable may carry no message, and falling back to toString keeps the alert text from
      // being null.
      String message = t.getMessage() != null ? t.getMessage() : t.toString();
      EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)this.params.context, message);
   }

   public final void onResponse(Call<String> call, Response<String> response) {
      LoaderDialog.getInstance(this.params.context).dismiss();
      String responseString = (String)response.body();
      GetPatientUniqueIdSettingResponse dto = new GetPatientUniqueIdSettingResponse();
      dto = (GetPatientUniqueIdSettingResponse)(new Gson()).fromJson((String)response.body(), GetPatientUniqueIdSettingResponse.class);
      String str = (new Gson()).toJson(dto);
      if ((new RequestSigner()).verifyResponse(response, response.body()))
         if (dto.isError()) {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)this.params.context, dto.getMessage());
         } else {
            PatientUniqueIdListener listener = this.params.listener;
            int autoGenPatientIdStatus = dto.getResult().getIsAutogeneratePatientID();
            int isIncludePrefixInUHid = dto.getResult().getIsPredefinedPatientIDFormat();
            String prefix = dto.getResult().getPatientIDFormat();
            PatientUniqueIdSettingActivity activity = (PatientUniqueIdSettingActivity)listener;
            Objects.requireNonNull(activity);
            // Only a value of 1 changes the screen, and any other value leaves the activity's
            // flags and views as they were.
            if (autoGenPatientIdStatus == 1) {
               activity.isAutoDefault = false;
               activity.isCustomFormat = true;
               activity.isPredefinedFormat = false;
               activity.isAutoNumbered = false;
               // Once auto-generation is on, every radio button in the second group becomes
               // selectable.
               for (int idx = 0; idx < activity.binding.secondGroup.getChildCount(); ) {
                  ((RadioButton)activity.binding.secondGroup.getChildAt(idx)).setEnabled(true);
                  idx++;
               }
               activity.binding.secondOption.setChecked(true);
               activity.binding.inputField.setVisibility(0);
               activity.binding.thirdText.setVisibility(0);
               activity.binding.firstText.setVisibility(8);
               // With a predefined format, the third option is checked and the prefix fills the
               // input field. Otherwise the first option is checked, the input and third text are
               // hidden (8 is View.GONE) and the first text is shown. Values 1 and 1 end with
               // isCustomFormat and isPredefinedFormat true and the other two flags false.
               if (isIncludePrefixInUHid == 1) {
                  activity.isPredefinedFormat = true;
                  activity.isAutoNumbered = false;
                  activity.binding.thirdOption.setChecked(true);
                  activity.binding.inputField.setVisibility(0);
                  activity.binding.inputField.setText(prefix);
               } else {
                  activity.isPredefinedFormat = false;
                  activity.isAutoNumbered = true;
                  activity.binding.firstOption.setChecked(true);
                  activity.binding.inputField.setVisibility(8);
                  activity.binding.thirdText.setVisibility(8);
                  activity.binding.firstText.setVisibility(0);
               }
            }
         }
   }
}
