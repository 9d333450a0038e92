/*
 * Handles the HPR mobile OTP dialog: OK sends the entered OTP, the captured mobile number and the
 * activity's current hprToken to validateHprMobileOtp, and Cancel dismisses the activity's
 * otpDialog.
 */
package apps.driefcasefordoctors.com.locationmodel;

import app.callbacks2.OtpListener;

final class HprOtpListener implements OtpListener {
    final AddLocationActivity activity;
    final String mobileNumber;

    HprOtpListener(AddLocationActivity activity, String mobileNumber) {
        this.activity = activity;
        this.mobileNumber = mobileNumber;
    }

    @Override
    public final void onCickCancel() {
        activity.otpDialog.dismiss();
    }

    @Override
    public final void onCickOk(String otp) {
        activity.presenter.validateHprMobileOtp(mobileNumber, otp, activity.hprToken);
    }

    @Override
    public final void onCickResendOtp() {

    }
}
