/*
 * Write-only request body: the one setter fills the account id beside RequestBaseModel's shared
 * fields, and nothing here reads it back.
 */
package apps.driefcasefordoctors.com.verificationcode.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

/**
 * send_verification_code request for one doctor or assistant.
 */
public class VerificationResendRequestModel extends RequestBaseModel {

    private String DoctorAssistantId;

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }
}
