/*
 * Observes ABHA address OTP validation for AddEditPatientActivity. A negative code shows a toast
 * and any other non-200 code an alert. On a 200 it closes the OTP dialog if one is set, marks the
 * timer cancelled and fetches the ABHA profile with the returned token.
 */
package apps.driefcasefordoctors.com.patientlist;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.hrp.model.validateAbhaAddressOtpResponse;

final class ValidateAbhaOtpCallback implements Observer {

   final AddEditPatientActivity activity;

   ValidateAbhaOtpCallback(AddEditPatientActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      validateAbhaAddressOtpResponse response = (validateAbhaAddressOtpResponse)value;
      LoaderDialog.getInstance().dismiss();
      // Negative codes are tested before the 200 check, so they are shown as a toast and never as
      // an alert.
      if (response.getResponseCode() < 0) {
         Toast.makeText(this.activity, response.getMessage(), Toast.LENGTH_LONG).show();
      } else if (response.getResponseCode() != 200) {
         EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity, response.getMessage());
      } else {
         // otpDialog may be null. The countdown stops either way, before the profile is fetched
         // with the returned token.
         if (this.activity.otpDialog != null) {
            this.activity.otpDialog.dismiss();
         }

         this.activity.timerCancelled = true;
         activity.fetchAbhaProfile(activity.accessToken, response.getToken());
      }
   }
}
