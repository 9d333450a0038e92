/*
 * Request carrying an update timestamp string, search text, a doctor id and a form-list id. The
 * first two start as "", and the two ids share the same fixed default identifier string.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestGetAllQuestionModel extends RequestBaseModel
{
    /**
     * Each of the three fields here has its own initializer. UpdatedDtm is plain text, and no date
     * format is checked.
     */
    String UpdatedDtm = "", SearchText= "",DoctorId="00000000-0000-0000-0000-000000000000";

    String DoctorFormListId="00000000-0000-0000-0000-000000000000";

    public String getDoctorFormListId() {
        return DoctorFormListId;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public String getSearchText() {
        return SearchText;
    }

    public String getUpdatedDtm() {
        return UpdatedDtm;
    }

    public void setDoctorFormListId(String doctorFormListId) {
        DoctorFormListId = doctorFormListId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public void setSearchText(String searchText) {
        SearchText = searchText;
    }

    public void setUpdatedDtm(String updatedDtm) {
        UpdatedDtm = updatedDtm;
    }
}
