/*
 * Holds the inputs for a patient search: a master doctor id, mobile number, email and doctor
 * assistant id, with accessors only. All four start null, and nothing here requires either contact
 * field to be set, so callers decide which ones to fill.
 */
package apps.driefcasefordoctors.com.patientlist.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class PatientSearchRequestModel extends RequestBaseModel {

    private String MasterDoctorId, MobileNo, Email, DoctorAssistantId;

    public String getDoctorAssistantId() {
        return DoctorAssistantId;
    }

    public String getEmail() {
        return Email;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setDoctorAssistantId(String doctorAssistantId) {
        DoctorAssistantId = doctorAssistantId;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }
}
