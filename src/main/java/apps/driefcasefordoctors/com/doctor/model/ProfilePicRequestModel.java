/*
 * Carries a doctor-assistant id and a profile image string on top of the shared request base; both
 * are plain strings that stay null until their setters run.
 */
package apps.driefcasefordoctors.com.doctor.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class ProfilePicRequestModel extends RequestBaseModel {
    private String DoctorAssistantId;
    private String ProfileImage;

    public String getDoctorAssistantId() { return DoctorAssistantId; }
    public String getProfileImage() { return ProfileImage; }

    public void setDoctorAssistantId(String value) { this.DoctorAssistantId = value; }
    public void setProfileImage(String value) { this.ProfileImage = value; }
}
