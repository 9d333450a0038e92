/*
 * Request body for one question's details: doctor ids, question and header ids, the question text,
 * its order, a multi-line flag and a list of MelreRoQuestionOptionsModel options. Every field
 * except the options list is public, so callers can set those values directly or through the
 * setters. Every string starts as "" except QuestonOrder, which starts as "1", and IsMultiLineText
 * starts as false.
 */
package apps.driefcasefordoctors.com.telvolor.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

import java.util.ArrayList;

public class InsertMelreRoQuestionDetailsRequest extends RequestBaseModel {

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public String getQuestion() {
        return Question;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public void setQuestion(String question) {
        Question = question;
    }

    public String getAssistansDoctorId() {
        return AssistansDoctorId;
    }

    public String getMelreRoDefaultQuestionid() {
        return MelreRoDefaultQuestionid;
    }

    public String getMelreRoId() {
        return MelreRoId;
    }

    public String getMelreRoQuestionid() {
        return MelreRoQuestionid;
    }

    public String getDietPlanTimeId() {
        return DietPlanTimeId;
    }

    public String getHeaderId() {
        return HeaderId;
    }

    public String getHeaderName() {
        return HeaderName;
    }

    /**
     * Returns the stored list itself, not a copy, so adding options to the returned list changes
     * this request.
     */
    public ArrayList<MelreRoQuestionOptionsModel> getQuestionOptions() {
        return QuestionOptions;
    }

    public String getQuestonOrder() {
        return QuestonOrder;
    }

    public boolean isMultiLineText() {
        return IsMultiLineText;
    }

    public void setAssistansDoctorId(String assistansDoctorId) {
        AssistansDoctorId = assistansDoctorId;
    }

    public void setMelreRoDefaultQuestionid(String melreRoDefaultQuestionid) {
        MelreRoDefaultQuestionid = melreRoDefaultQuestionid;
    }

    public void setMelreRoId(String melreRoId) {
        MelreRoId = melreRoId;
    }

    public void setMelreRoQuestionid(String melreRoQuestionid) {
        MelreRoQuestionid = melreRoQuestionid;
    }

    public void setDietPlanTimeId(String dietPlanTimeId) {
        DietPlanTimeId = dietPlanTimeId;
    }

    public void setHeaderId(String headerId) {
        HeaderId = headerId;
    }

    public void setHeaderName(String headerName) {
        HeaderName = headerName;
    }

    public void setMultiLineText(boolean multiLineText) {
        IsMultiLineText = multiLineText;
    }

    /**
     * Replaces the list reference; passing null makes getQuestionOptions return null instead of
     * the initial empty list.
     */
    public void setQuestionOptions(ArrayList<MelreRoQuestionOptionsModel> questionOptions) {
        QuestionOptions = questionOptions;
    }

    /**
     * QuestonOrder is a string, unlike the int Order in QuestionSortOrderModel, so callers convert
     * the number to text themselves.
     */
    public void setQuestonOrder(String questonOrder) {
        QuestonOrder = questonOrder;
    }

    public String MasterDoctorId = "", AssistansDoctorId = "";
    public String MelreRoQuestionid = "", MelreRoDefaultQuestionid = "", HeaderId = "",
            HeaderName = "", Question = "", QuestonOrder = "1",
            MelreRoId = "", DietPlanTimeId = "";
    public boolean IsMultiLineText = false;

    /**
     * Package-private, unlike the other fields, so code outside this package reaches it only
     * through the accessors; it starts as an empty list and is null only if null is set.
     */
    ArrayList<MelreRoQuestionOptionsModel> QuestionOptions = new ArrayList<>();

}
