package apps.driefcasefordoctors.com.models;

/**
 * Reply of /SearchPatientByABHA and /SearchMobileNumber: ErrorCode (0 = the ABHA address is already
 * assigned to a patient, 101 = mobile number not found) and ErrorMessage.
 */
public class SearchPatientByABHAResponseModel {
    public int ErrorCode;
    public String ErrorMessage;

    public SearchPatientByABHAResponseModel() {
    }

    public SearchPatientByABHAResponseModel(int errorCode, String errorMessage) {
        ErrorCode = errorCode;
        ErrorMessage = errorMessage;
    }

    public int getErrorCode() {
        return ErrorCode;
    }

    public String getErrorMessage() {
        return ErrorMessage;
    }
}
