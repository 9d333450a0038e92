/*
 * Observes ABHA address validation for AddEditPatientActivity. A negative code shows a toast and
 * any other non-200 code an alert. On a 200 the response's request id is stored in abhaSearchText,
 * and unless an OTP was already sent, the timer dialog opens with the server message.
 */
package apps.driefcasefordoctors.com.patientlist;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.hrp.model.ValidateAbhaResponse;

final class ValidateAbhaCallback implements Observer {

   final AddEditPatientActivity activity;

   ValidateAbhaCallback(AddEditPatientActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      ValidateAbhaResponse response = (ValidateAbhaResponse)value;
      LoaderDialog.getInstance().dismiss();
      // Negative codes are tested first, so they never reach the alert branch.
      if (response.getResponseCode() < 0) {
         Toast.makeText(activity, response.getMessage(), Toast.LENGTH_LONG).show();
      } else if (response.getResponseCode() != 200) {
         EvravoAlertDialog.getInstance().onShowAlertDialog(activity, response.getMessage());
      } else {
         activity.abhaSearchText = response.getRequestId();
         // When otpSent is true, only abhaSearchText is updated and no dialog opens.
         if (!activity.otpSent) {
            AddEditPatientActivity target = activity;
            String token = target.accessToken;
            String requestId = activity.abhaSearchText;
            AddEditPatientActivity.showTimerDialog(target, token, response.getMessage());
         }

      }
   }
}
