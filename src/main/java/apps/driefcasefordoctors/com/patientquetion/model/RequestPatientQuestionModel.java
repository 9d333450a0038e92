/*
 * Carries the fields of one patient question as a request body. These are identifiers linking it
 * to a type, header, follow-up question, choice, user, doctor and doctor form, plus its text and
 * remarks, and for table-style questions the row and column counts with cell and header lists.
 * Each value sits in a field whose getter and setter store and return the reference as given, so
 * nothing is validated or copied. String fields start empty and ints start at 0. The choice list
 * stays null until set, while the two table lists start as empty lists.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;

import java.util.ArrayList;

public class RequestPatientQuestionModel extends RequestBaseModel
{
    private String QuestionTypeId="";

    public String getQuestionTypeId()
    {
        return QuestionTypeId;
    }

    public void setQuestionTypeId(String questionTypeId)
    {
        QuestionTypeId = questionTypeId;
    }

    private String QuestionHeadersId="";

    public String getQuestionHeadersId()
    {
        return QuestionHeadersId;
    }

    public void setQuestionHeadersId(String questionHeadersId)
    {
        QuestionHeadersId = questionHeadersId;
    }

    private String FollowUpQuestionId="";

    public String getFollowUpQuestionId()
    {
        return FollowUpQuestionId;
    }

    public void setFollowUpQuestionId(String followUpQuestionId)
    {
        FollowUpQuestionId = followUpQuestionId;
    }


    private String QuestionName="";

    public String getQuestionName()
    {
        return QuestionName;
    }

    public void setQuestionName(String questionName)
    {
        QuestionName = questionName;
    }

    private String HeaderName="";

    public String getHeaderName()
    {
        return HeaderName;
    }

    public void setHeaderName(String headerName)
    {
        HeaderName = headerName;
    }

    private String FollowUpQuestionChoiceId="";

    public String getFollowUpQuestionChoiceId()
    {
        return FollowUpQuestionChoiceId;
    }

    public void setFollowUpQuestionChoiceId(String followUpQuestionChoiceId)
    {
        FollowUpQuestionChoiceId = followUpQuestionChoiceId;
    }

    private String Remarks="";

    public String getRemarks()
    {
        return Remarks;
    }

    public void setRemarks(String remarks)
    {
        Remarks = remarks;
    }

    private String UserId="";

    public String getUserId()
    {
        return UserId;
    }

    public void setUserId(String userId)
    {
        UserId = userId;
    }


    private String DoctorId="";
    public String getDoctorId()
    {
        return DoctorId;
    }

    public void setDoctorId(String doctorId)
    {
        DoctorId = doctorId;
    }

    /**
     * The field shares its name with the type QuestionChoiceList, which Java allows because type
     * and variable names live apart. Unlike the table lists it has no initializer, so it is null
     * until setQuestionChoiceList is called and readers must check for null.
     */
    private ArrayList<QuestionChoiceList> QuestionChoiceList;

    public ArrayList<QuestionChoiceList> getQuestionChoiceList()
    {
        return QuestionChoiceList;
    }

    public void setQuestionChoiceList(ArrayList<QuestionChoiceList> questionChoiceList)
    {
        QuestionChoiceList = questionChoiceList;
    }

    private String QuestionId = "";
    public void setQuestionId(String questionId) {
        QuestionId = questionId;
    }

    public String getQuestionId() {
        return QuestionId;
    }

    /**
     * An int rather than a boolean, and it stays 0 unless set.
     */
    private int IsDynamicRows;
    public void setIsDynamicRows(int isDynamicRows) {
        IsDynamicRows = isDynamicRows;
    }
    public int getIsDynamicRows() {
        return IsDynamicRows;
    }

    /**
     * TotalRows and TotalColumns also default to 0, and nothing here checks them against the sizes
     * of TableCellDetails or TableHeaderDetails.
     */
    private int TotalRows;
    public void setTotalRows(int totalRows) {
        TotalRows = totalRows;
    }
    public int getTotalRows() {
        return TotalRows;
    }

    private int TotalColumns;
    public void setTotalColumns(int totalColumns) {
        TotalColumns = totalColumns;
    }
    public int getTotalColumns() {
        return TotalColumns;
    }

    private String QuestionHeadersName = "";
    public void setQuestionHeadersName(String questionHeadersName) {
        QuestionHeadersName = questionHeadersName;
    }
    public String getQuestionHeadersName() {
        return QuestionHeadersName;
    }

    /**
     * Starts true, so the question goes out as mandatory unless setIsMandatory(false) is called;
     * the getter is named isMandatory, not getIsMandatory.
     */
    private boolean IsMandatory = true;
    public void setIsMandatory(boolean isMandatory) {
        IsMandatory = isMandatory;
    }
    public boolean isMandatory() {
        return IsMandatory;
    }

    /**
     * Defaults to a fixed all-zero identifier string instead of an empty one, unlike the other id
     * fields in this class.
     */
    private String DoctorFormListId = "00000000-0000-0000-0000-000000000000";
    public void setDoctorFormListId(String doctorFormListId) {
        DoctorFormListId = doctorFormListId;
    }

    public String getDoctorFormListId() {
        return DoctorFormListId;
    }

    /**
     * Package-private and started as an empty list. The getter hands back this same list, so
     * adding to it changes the request, and the setter replaces the reference outright, null
     * included.
     */
    ArrayList<TableCellModel> TableCellDetails = new ArrayList<>();
    public void setTableCellDetails(ArrayList<TableCellModel> tableCellDetails) {
        TableCellDetails = tableCellDetails;
    }

    public ArrayList<TableCellModel> getTableCellDetails() {
        return TableCellDetails;
    }

    ArrayList<TableColumnTypeModel> TableHeaderDetails = new ArrayList<>();
    public void setTableHeaderDetails(ArrayList<TableColumnTypeModel> tableHeaderDetails) {
        TableHeaderDetails = tableHeaderDetails;
    }

    public ArrayList<TableColumnTypeModel> getTableHeaderDetails() {
        return TableHeaderDetails;
    }

}
