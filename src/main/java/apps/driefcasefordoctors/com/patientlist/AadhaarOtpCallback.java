/*
 * Observes the Aadhaar OTP request result for AddEditPatientActivity. On a 200 it either opens a
 * new OTP dialog, wired to AadhaarOtpDialogListener and titled with the server message, or reuses
 * the open dialog when pincodeChanged marks a resend. Either way the countdown restarts through
 * setTimer. Any other code shows the server message in an alert.
 */
package apps.driefcasefordoctors.com.patientlist;

import androidx.lifecycle.Observer;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.dialogs.ShowOtpDialog;
import apps.driefcasefordoctors.com.hrp.model.AadhaarOtpResponse;

final class AadhaarOtpCallback implements Observer {

   final AddEditPatientActivity activity;

   AadhaarOtpCallback(AddEditPatientActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      // Unchecked cast: the observed value must be an AadhaarOtpResponse or this line throws
      // ClassCastException.
      AadhaarOtpResponse response = (AadhaarOtpResponse)value;
      // The loader is closed on every outcome, before branching on the code.
      LoaderDialog.getInstance().dismiss();
      if (response.getResponseCode() == 200) {
         // A resend only restarts the timer on the dialog that is already open
         if (this.activity.pincodeChanged) {
            // The flag is cleared first, so the next success opens a fresh dialog unless another
            // resend sets it again.
            this.activity.pincodeChanged = false;
            if (this.activity.showOtpDialog != null) {
               this.activity.showOtpDialog.setHideResendOTP(true);
               this.activity.setTimer(this.activity.showOtpDialog.getTimerTextView(), this.activity.showOtpDialog.getResendOtpTextView());
            }
         } else {
            // The listener keeps this response so that OK can send back its request id with the
            // typed OTP.
            this.activity.showOtpDialog = new ShowOtpDialog(this.activity, new AadhaarOtpDialogListener(this, response));
            this.activity.showOtpDialog.setTitle(response.getMessage());
            this.activity.showOtpDialog.setHideResendOTP(true);
            this.activity.showOtpDialog.openOtpDialog();
            this.activity.setTimer(this.activity.showOtpDialog.getTimerTextView(), this.activity.showOtpDialog.getResendOtpTextView());
         }
      } else {
         EvravoAlertDialog.getInstance().onShowAlertDialog(this.activity, response.getMessage());
      }

   }
}
