/*
 * Receives results of the HPR creation flow: messages, the Aadhaar OTP request id with a validity
 * flag, the verified profile, HPR profile and mobile OTP responses, and Aadhaar detail results.
 * SuggestionListAdapter calls setSuggestionModel when a suggestion row is tapped.
 */
package apps.driefcasefordoctors.com.hprRegistration;

import apps.driefcasefordoctors.com.hprRegistration.model.CreateAadhaarDetailResponse;
import apps.driefcasefordoctors.com.hprRegistration.model.HprProfileResponse;
import apps.driefcasefordoctors.com.hprRegistration.model.HprValidateMobileOtpResponse;
import apps.driefcasefordoctors.com.hprRegistration.model.MobileOtpResponse;
import apps.driefcasefordoctors.com.hprRegistration.model.SuggestionModel;
import apps.driefcasefordoctors.com.hprRegistration.model.VerifyAadhaarOtpResponse;

public interface IHprRegisterApiView {
    void showMsg(String message);

    void setAadhaarOtpRequestId(String requestId, boolean isValidAadhaar, String aadhaarFullNumber);

    void setUserProfile(VerifyAadhaarOtpResponse userProfile);

    void setSuggestionModel(SuggestionModel model);

    void setHprProfileResponse(HprProfileResponse model);

    void setVerifyMobileOtpResponse(HprValidateMobileOtpResponse model);

    void setCreateAadhaarDetailResponse(CreateAadhaarDetailResponse model);

    void setMobileOtpResponse(MobileOtpResponse model);
}
