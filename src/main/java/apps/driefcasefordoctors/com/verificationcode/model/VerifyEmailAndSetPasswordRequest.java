/*
 * Write-only request body: four setters fill the account id, the emailed code and the new email
 * and password beside RequestBaseModel's shared fields. Each setter stores its argument as given,
 * and a field never set stays null.
 */
package apps.driefcasefordoctors.com.verificationcode.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

/**
 * get_verify_email_and_set_password request: the emailed code with the new email and password.
 */
public class VerifyEmailAndSetPasswordRequest extends RequestBaseModel {

    private String DoctorAssistantId;
    private String VerificationCode;
    private String Email;
    private String Password;

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setVerificationCode(String verificationCode) {
        VerificationCode = verificationCode;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setPassword(String password) {
        Password = password;
    }
}
