/*
 * Carries the answers for one form submission: ids for the doctor, patient and form, free-text
 * notes, follow-up settings, a PDF flag and two answer lists. The String fields start as empty
 * strings, the ints at 0 and the flag at false, so an unset field holds those values rather than
 * null unless a setter passes null. Fields are public as well as behind getters and setters, so
 * either route changes the same value.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

import java.util.ArrayList;

public class InsertMelreRoQuestionsAnsRequest extends RequestBaseModel {

    public String MasterDoctorId = "";
    public String PatientId = "";
    public String MelreRoId = "";
    public String DietNotes = "";
    public String PatientNotes = "";
    public String ParameterID = "";
    /**
     * A plain string; no date format is checked or enforced here.
     */
    public String FollowUpDate = "";
    public String FormTitle = "";
    /**
     * Read through isGeneratePDF and written through setGeneratePDF, whose names drop the Is
     * prefix of the field.
     */
    public boolean IsGeneratePDF;
    /**
     * FollowUpType and FollowUpValue are plain ints with no range check here, and both stay 0 when
     * unset.
     */
    public int FollowUpType;
    public int FollowUpValue;

    /**
     * Both lists start empty. The getters return these same list objects, so callers can add
     * answers straight into them. The setters replace the reference with whatever is passed,
     * including null.
     */
    public ArrayList<MelreRoQuestionsWithAnsModel> MelreRoQuestionsWithAnsList = new ArrayList<>();
    public ArrayList<MelreRoQuestionOptionsWithAnsModel> MelreRoQuestionOptionsWithAnsList = new ArrayList<>();

    public String getMelreRoId() {
        return MelreRoId;
    }

    public ArrayList<MelreRoQuestionOptionsWithAnsModel> getMelreRoQuestionOptionsWithAnsList() {
        return MelreRoQuestionOptionsWithAnsList;
    }

    public ArrayList<MelreRoQuestionsWithAnsModel> getMelreRoQuestionsWithAnsList() {
        return MelreRoQuestionsWithAnsList;
    }

    public String getDietNotes() {
        return DietNotes;
    }

    public String getFollowUpDate() {
        return FollowUpDate;
    }

    public int getFollowUpType() {
        return FollowUpType;
    }

    public int getFollowUpValue() {
        return FollowUpValue;
    }

    public String getFormTitle() {
        return FormTitle;
    }

    public String getMasterDoctorId() {
        return MasterDoctorId;
    }

    public String getParameterID() {
        return ParameterID;
    }

    public String getPatientId() {
        return PatientId;
    }

    public String getPatientNotes() {
        return PatientNotes;
    }

    public boolean isGeneratePDF() {
        return IsGeneratePDF;
    }

    public void setMelreRoId(String melreRoId) {
        MelreRoId = melreRoId;
    }

    public void setMelreRoQuestionOptionsWithAnsList(ArrayList<MelreRoQuestionOptionsWithAnsModel> melreRoQuestionOptionsWithAnsList) {
        MelreRoQuestionOptionsWithAnsList = melreRoQuestionOptionsWithAnsList;
    }

    public void setMelreRoQuestionsWithAnsList(ArrayList<MelreRoQuestionsWithAnsModel> melreRoQuestionsWithAnsList) {
        MelreRoQuestionsWithAnsList = melreRoQuestionsWithAnsList;
    }

    public void setDietNotes(String dietNotes) {
        DietNotes = dietNotes;
    }

    public void setFollowUpDate(String followUpDate) {
        FollowUpDate = followUpDate;
    }

    public void setFollowUpType(int followUpType) {
        FollowUpType = followUpType;
    }

    public void setFollowUpValue(int followUpValue) {
        FollowUpValue = followUpValue;
    }

    public void setFormTitle(String formTitle) {
        FormTitle = formTitle;
    }

    public void setGeneratePDF(boolean generatePDF) {
        IsGeneratePDF = generatePDF;
    }

    public void setMasterDoctorId(String masterDoctorId) {
        MasterDoctorId = masterDoctorId;
    }

    public void setParameterID(String parameterID) {
        ParameterID = parameterID;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    public void setPatientNotes(String patientNotes) {
        PatientNotes = patientNotes;
    }
}
