/*
 * Write-only request body: three setters fill the account id, the typed code and the type beside
 * RequestBaseModel's shared fields, storing each value as given with no trimming or checks.
 */
package apps.driefcasefordoctors.com.verificationcode.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

/**
 * verify_user request: the code the user typed, and Type "F" or "R".
 */
public class VerificationSendRequestModel extends RequestBaseModel {

    private String DoctorAssistantId;
    private String VerificationCode;
    private String Type;

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setVerificationCode(String verificationCode) {
        VerificationCode = verificationCode;
    }

    public void setType(String type) {
        Type = type;
    }
}
