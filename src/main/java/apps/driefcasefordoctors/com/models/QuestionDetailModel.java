/*
 * One question in a patient form, made of an id, a name and an answer string, plus a list of
 * QuestionChoiceModel options and an optional PatientFormTable. It sits inside a
 * QuetionHeaderModel's question list.
 */
package apps.driefcasefordoctors.com.models;

import java.util.ArrayList;

public class QuestionDetailModel
{
    public String QuestionID="";
    public String QuestionName="";
    public String QuestionAns="";

    /**
     * Starts empty, and the getter returns this same list, so changes made through it reach this
     * question.
     */
    public ArrayList<QuestionChoiceModel> alQuestionChoiceList=new ArrayList<>();
    /**
     * Has no initializer, so it stays null for a question that has no table; callers must check it
     * before reading.
     */
    public PatientFormTable patientFormTables;

    public ArrayList<QuestionChoiceModel> getAlQuestionChoiceList() {
        return alQuestionChoiceList;
    }

    public PatientFormTable getPatientFormTables() {
        return patientFormTables;
    }

    public String getQuestionAns() {
        return QuestionAns;
    }

    public String getQuestionID() {
        return QuestionID;
    }

    public String getQuestionName() {
        return QuestionName;
    }

    public void setAlQuestionChoiceList(ArrayList<QuestionChoiceModel> alQuestionChoiceList) {
        this.alQuestionChoiceList = alQuestionChoiceList;
    }

    public void setPatientFormTables(PatientFormTable patientFormTables) {
        this.patientFormTables = patientFormTables;
    }

    public void setQuestionAns(String questionAns) {
        QuestionAns = questionAns;
    }

    public void setQuestionID(String questionID) {
        QuestionID = questionID;
    }

    public void setQuestionName(String questionName) {
        QuestionName = questionName;
    }
}
