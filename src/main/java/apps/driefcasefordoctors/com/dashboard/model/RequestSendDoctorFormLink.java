/*
 * Request model with six string fields, each starting as an empty string rather than null, so a
 * field the caller never sets still holds a value. The fields are public and each setter only
 * assigns, with no checking or trimming. Any value passed in, null included, is kept exactly as
 * given.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestSendDoctorFormLink extends RequestBaseModel {
    public String DoctorAssistantId = "";
    public String PatientId = "";
    public String MobileNo = "";
    public String DoctorName = "";
    public String Name = "";
    public String DoctorFormListId = "";

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getDoctorFormListId() {
        return DoctorFormListId;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public String getName() {
        return Name;
    }

    public String getPatientId() {
        return PatientId;
    }



    /**
     * Setters return nothing, so calls cannot be chained. Because the fields are public, direct
     * assignment bypasses them with the same effect.
     */
    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setDoctorFormListId(String doctorFormListId) {
        DoctorFormListId = doctorFormListId;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }
}
