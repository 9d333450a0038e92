/*
 * Handles the buttons of the OTP dialog opened by AadhaarOtpCallback and reaches the activity
 * through that callback. OK builds a validation request from the saved response's request id and
 * the typed OTP. Resend sets pincodeChanged so that the next success reuses this dialog.
 */
package apps.driefcasefordoctors.com.patientlist;

import app.callbacks2.OtpListener;

import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.hrp.model.AadhaarOtpResponse;
import apps.driefcasefordoctors.com.hrp.model.validateAbhaAddressOtpRequest;

final class AadhaarOtpDialogListener implements OtpListener {

   final AadhaarOtpResponse response;
   final AadhaarOtpCallback parent;

   AadhaarOtpDialogListener(AadhaarOtpCallback parent, AadhaarOtpResponse response) {
      this.parent = parent;
      this.response = response;
   }

   @Override
   public final void onCickCancel() {
      this.parent.activity.showOtpDialog.dismiss();
   }

   @Override
   public final void onCickOk(String otp) {
      // The third constructor argument is passed as an empty string.
      validateAbhaAddressOtpRequest request = new validateAbhaAddressOtpRequest(this.response.getRequestId(), otp, "");
      this.parent.activity.hrpViewModel.validateAbhaWithAadhaarOtp(this.parent.activity.accessToken, request);
      LoaderDialog.getInstance().dismiss();
      LoaderDialog.getInstance().show();
   }

   @Override
   public final void onCickResendOtp() {
      // This must be set before the request is sent, so that AadhaarOtpCallback restarts the timer
      // on this dialog instead of opening another one.
      this.parent.activity.pincodeChanged = true;
      this.parent.activity.authonticateABhaAddress("AADHAAR_OTP");
   }
}
