/*
 * Carries the values for verifying an external link: a verification code plus the assistant, link
 * and master doctor identifiers. All four are strings defaulting to empty, and the accessors only
 * read and write the public fields, which callers may also set directly.
 */
package apps.driefcasefordoctors.com.models;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class ExternallinkVerificationRequest extends RequestBaseModel {

    /**
     * Empty by default, and nothing in this class checks that a code was supplied.
     */
    public String VerificationCode = "";
    public String DoctorAssistantId = "";
    public String ExternalLinkId = "";
    public String MasterDoctorId = "";

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getExternalLinkId() {
        return ExternalLinkId;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public String getVerificationCode() {
        return VerificationCode;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setExternalLinkId(String externalLinkId) {
        ExternalLinkId = externalLinkId;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public void setVerificationCode(String verificationCode) {
        VerificationCode = verificationCode;
    }
}
