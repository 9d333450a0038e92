package apps.driefcasefordoctors.com.hprRegistration.model;

import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel;

/**
 * Reply to get_hpr_aadhar_otp: the request id of the OTP sent to the Aadhaar-linked mobile and
 * the server's message.
 */
public class AadhaarOtpResponse extends ResponseBaseModel {

    public AadhaarOtpResult Result;

    public AadhaarOtpResult getResult() {
        return Result;
    }

    public class AadhaarOtpResult {
        public String requestId = "";
        public String message = "";

        public String getRequestId() {
            return requestId;
        }

        public String getMessage() {
            return message;
        }
    }
}
