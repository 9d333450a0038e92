/*
 * Carries the request body for a password change: the doctor-assistant id and the new password,
 * set through plain setters on top of whatever RequestBaseModel adds.
 */
package apps.driefcasefordoctors.com.changepassword.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class ChangePasswordRequestModel extends RequestBaseModel {

    private String DoctorAssistantId;
    private String NewPassword;

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getNewPassword() {
        return NewPassword;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setNewPassword(String newPassword) {
        NewPassword = newPassword;
    }
}
