/*
 * Contract HprRegisterActivity implements so callers can switch registration tabs, share the
 * profile Bundle and the Aadhaar OTP result, and show toasts.
 */
package apps.driefcasefordoctors.com.hprRegistration;

import android.os.Bundle;

import apps.driefcasefordoctors.com.hprRegistration.model.VerifyAadhaarOtpResponse;

public interface IHprRegisterActivityListener {
    void navigatePage(int id);
    Bundle getProfileBundle();
    void setProfileBundle(Bundle Bundle);
    VerifyAadhaarOtpResponse getVerifyAadhaarOtpResponse();
    void setVerifyAadhaarOtpResponse(VerifyAadhaarOtpResponse otpResponse);
    void toastMessage(String msg);
}
