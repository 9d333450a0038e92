/*
 * Request carrying a doctor id, user id and doctor form list id on top of RequestBaseModel. All
 * three start as empty strings, and their getters return "" until set.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientMedicalInformationFragment.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class PatientMedicalInfoRequest extends RequestBaseModel {

    /**
     * These fields have package access, so classes in this package can read or write them without
     * the accessors.
     */
    String DoctorId = "";
    String UserId = "";
    String DoctorFormListId = "";

    public String getDoctorFormListId() {
        return DoctorFormListId;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setDoctorFormListId(String doctorFormListId) {
        DoctorFormListId = doctorFormListId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
