package apps.driefcasefordoctors.com.models;

/**
 * Body for iCmService.registerAadhaarGenerateOTP. Nothing in the code sets or reads its fields, so
 * none are declared.
 */
public class AadhaarGenerateOtpRequest {
}
