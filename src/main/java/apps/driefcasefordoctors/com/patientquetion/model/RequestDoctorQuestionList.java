/*
 * Request carrying doctor, user and form-list ids, each starting as "".
 */
package apps.driefcasefordoctors.com.patientquetion.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestDoctorQuestionList extends RequestBaseModel
{
    /**
     * These fields are public, so they can be read or written directly as well as through the
     * accessors below.
     */
    public String DoctorId = "", UserId = "",DoctorFormListId = "";

    public String getDoctorId() {
        return DoctorId;
    }

    public String getUserId() {
        return UserId;
    }

    public String getDoctorFormListId() {
        return DoctorFormListId;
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
