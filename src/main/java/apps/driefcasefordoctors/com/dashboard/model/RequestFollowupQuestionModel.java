/*
 * Request for follow-up questions tied to a question, a chosen answer, a doctor and a doctor form
 * list, with an update timestamp. The question, choice, timestamp and doctor fields start as empty
 * strings, so unset values stay empty rather than null.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

public class RequestFollowupQuestionModel extends RequestBaseModel {
    String QuestionId = "";
    String QuestionChoiceId = "";
    String UpdatedDtm = "";
    String DoctorId = "";

    public String getDoctorFormListId() {
        return DoctorFormListId;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public String getQuestionChoiceId() {
        return QuestionChoiceId;
    }

    public String getQuestionId() {
        return QuestionId;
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

    public void setQuestionChoiceId(String questionChoiceId) {
        QuestionChoiceId = questionChoiceId;
    }

    public void setQuestionId(String questionId) {
        QuestionId = questionId;
    }

    public void setUpdatedDtm(String updatedDtm) {
        UpdatedDtm = updatedDtm;
    }

    /**
     * Starts with the same fixed default as in RequestDoctorQuestionAnswerModel rather than empty,
     * and keeps it until setDoctorFormListId is called.
     */
    private String DoctorFormListId = "00000000-0000-0000-0000-000000000000";
}
