package apps.driefcasefordoctors.com.hrp.model;

/**
 * Reply of the OTP-confirmation check (checkOtpResponse) on the health-id gateway.
 */
public class CheckValidateOtpResponse {
    public String requestId = "";
    public String message = "";
    public int responseCode;

    public String getRequestId() {
        return requestId;
    }

    public String getMessage() {
        return message;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
