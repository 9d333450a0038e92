/*
 * Callback for an OTP prompt: submit the code, request a resend, or cancel.
 */
package app.callbacks2;

public interface OtpListener {
  void onCickOk(String otp);

  void onCickResendOtp();

  void onCickCancel();
}
