package apps.driefcasefordoctors.com.hrp.model;

/**
 * Reply of the demographics detail status check (checkForDemographicsDetailStatus) on the health-id gateway.
 */
public class DemographicsDetailStatus {
    public String requestId = "";
    public String message = "";
    public String status = "";
    public int responseCode;

    public String getRequestId() {
        return requestId;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
