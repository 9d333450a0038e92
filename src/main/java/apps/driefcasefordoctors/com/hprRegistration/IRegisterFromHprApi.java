/*
 * Receives results of linking an existing HPR id: messages, the HPR profile, mobile number
 * validation and OTP responses, and whether the id is already linked.
 */
package apps.driefcasefordoctors.com.hprRegistration;

import apps.driefcasefordoctors.com.hprRegistration.model.CheckHprIdAlreadyLinkedResponse;
import apps.driefcasefordoctors.com.hprRegistration.model.HprProfileResponse;
import apps.driefcasefordoctors.com.hprRegistration.model.HprValidateMobileOtpResponse;

public interface IRegisterFromHprApi {
    void showMsg(String message);

    void setHprProfileResponse(HprProfileResponse model);

    void setRequestIdFroValidateMobileNumber(String requestFrom, boolean isResend);

    void setValidateMobileOtpResponse(HprValidateMobileOtpResponse model);

    void setCheckHprIdAlreadyLinkedResponse(CheckHprIdAlreadyLinkedResponse model);
}
