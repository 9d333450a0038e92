/*
 * Holds a doctor id, a question id and a doctor form id for a removal request, each reachable
 * through a getter and setter.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestRemoveQuestion extends RequestBaseModel
{
    String DoctorId = "";
    String QuestionId = "";

    public String getDoctorFormListId() {
        return DoctorFormListId;
    }

    /**
     * The setter's name ends in a lowercase "id", so callers must use setDoctorFormListid; if it
     * is never called, the id keeps the all-zero string assigned below.
     */
    public void setDoctorFormListid(String doctorFormListId) {
        DoctorFormListId = doctorFormListId;
    }

    String DoctorFormListId = "00000000-0000-0000-0000-000000000000";

    public String getDoctorId()
    {
        return DoctorId;
    }

    public void setDoctorId(String doctorId)
    {
        DoctorId = doctorId;
    }

    public String getQuestionId()
    {
        return QuestionId;
    }

    public void setQuestionId(String questionId)
    {
        QuestionId = questionId;
    }
}
