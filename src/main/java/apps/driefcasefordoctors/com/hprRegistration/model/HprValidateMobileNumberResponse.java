package apps.driefcasefordoctors.com.hprRegistration.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

/**
 * Reply to hrp_validate_mobile_number: the request id of the OTP sent to the HPR mobile.
 */
public class HprValidateMobileNumberResponse extends ResponseBaseModel {

    public ValidateMobileResult Result;

    public ValidateMobileResult getResult() {
        return Result;
    }

    public class ValidateMobileResult {
        public String requestId = "";

        public String getRequestId() {
            return requestId;
        }
    }
}
