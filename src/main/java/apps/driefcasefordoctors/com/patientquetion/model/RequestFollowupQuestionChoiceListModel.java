/*
 * Request carrying doctor, question and form-list ids in public fields, with accessors as well.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestFollowupQuestionChoiceListModel extends RequestBaseModel
{

    /**
     * DoctorId and QuestionId start as "". DoctorFormListId starts as a fixed non-empty identifier
     * string and keeps it unless setDoctorFormListId is called.
     */
    public String DoctorId = "",QuestionId = "",DoctorFormListId = "00000000-0000-0000-0000-000000000000";

    public String getDoctorFormListId() {
        return DoctorFormListId;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public String getQuestionId() {
        return QuestionId;
    }

    public void setDoctorFormListId(String doctorFormListId) {
        DoctorFormListId = doctorFormListId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public void setQuestionId(String questionId) {
        QuestionId = questionId;
    }
}
