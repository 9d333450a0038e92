/*
 * Request body for a doctor's form, holding doctor, user and form identifiers, several flags,
 * answers to questions and table data. It extends RequestBaseModel and holds four lists:
 * QuestionAnswerModel answers, PatientTableDataModel rows, TableCellDataModel cells and
 * QuetionHeaderModel form data.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;
import apps.driefcasefordoctors.com.models.QuetionHeaderModel;

import java.util.ArrayList;

public class RequestDoctorQuestionAnswerModel extends RequestBaseModel {
    private String DoctorId = "";
    private String UserId = "";
    private String FormName = "";
    private boolean IsCreateTornevia;
    /**
     * Defaults to a fixed identifier-format string instead of empty, so it is non-null unless
     * setDoctorFormListId is given null.
     */
    private String DoctorFormListId = "00000000-0000-0000-0000-000000000000";
    /**
     * The only public field, and a boxed Boolean, so it can be assigned directly and can hold
     * null. Unboxing a null value into a boolean throws NullPointerException.
     */
    public Boolean IsSaveMedicalInfo = false;
    private boolean isGeneratePdf;


    public String getDoctorFormListId() {
        return DoctorFormListId;
    }

    public String getDoctorId() {
        return DoctorId;
    }

    public String getFormName() {
        return FormName;
    }

    /**
     * The getter and setter are named PatientFormTableData, but both read and write the
     * PatientFormData field.
     */
    public ArrayList<QuetionHeaderModel> getPatientFormTableData() {
        return PatientFormData;
    }

    public ArrayList<QuestionAnswerModel> getQuestionAnswerList() {
        return QuestionAnswerList;
    }

    public Boolean getSaveMedicalInfo() {
        return IsSaveMedicalInfo;
    }

    public ArrayList<TableCellDataModel> getTableCellData() {
        return TableCellData;
    }

    public ArrayList<PatientTableDataModel> getTableData() {
        return TableData;
    }

    public String getUserId() {
        return UserId;
    }

    public boolean isCreateTornevia() {
        return IsCreateTornevia;
    }

    public boolean isGeneratePdf() {
        return isGeneratePdf;
    }

    public void setCreateTornevia(boolean createTornevia) {
        IsCreateTornevia = createTornevia;
    }

    public void setDoctorFormListId(String doctorFormListId) {
        DoctorFormListId = doctorFormListId;
    }

    public void setDoctorId(String doctorId) {
        DoctorId = doctorId;
    }

    public void setFormName(String formName) {
        FormName = formName;
    }

    public void setGeneratePdf(boolean generatePdf) {
        isGeneratePdf = generatePdf;
    }

    public void setPatientFormTableData(ArrayList<QuetionHeaderModel> patientFormData) {
        PatientFormData = patientFormData;
    }

    public void setQuestionAnswerList(ArrayList questionAnswerList) {
        QuestionAnswerList = questionAnswerList;
    }

    public void setSaveMedicalInfo(Boolean saveMedicalInfo) {
        IsSaveMedicalInfo = saveMedicalInfo;
    }

    public void setTableCellData(ArrayList<TableCellDataModel> tableCellData) {
        TableCellData = tableCellData;
    }

    public void setTableData(ArrayList<PatientTableDataModel> tableData) {
        TableData = tableData;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    /**
     * Has no initializer, unlike the three lists below it, so getQuestionAnswerList returns null
     * until setQuestionAnswerList is called.
     */
    private ArrayList<QuestionAnswerModel> QuestionAnswerList;
    private ArrayList<PatientTableDataModel> TableData = new ArrayList<>();
    private ArrayList<TableCellDataModel> TableCellData = new ArrayList<>();
    private ArrayList<QuetionHeaderModel> PatientFormData = new ArrayList<>();
}
