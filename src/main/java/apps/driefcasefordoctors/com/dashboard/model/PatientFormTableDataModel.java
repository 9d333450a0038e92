/*
 * Holds one table question on a patient form. It stores the question's ids, row and column counts,
 * a dynamic-rows flag, the Android View that displays it, and two maps of header and cell data
 * keyed by string. The maps start empty and their getters return the same map objects, so entries
 * put through getTableHeader or getTableCellValue are stored here. Counts default to 0 and the
 * flag to false until set.
 */
package apps.driefcasefordoctors.com.dashboard.model;

import android.view.View;

import java.util.HashMap;

public class PatientFormTableDataModel {

    String QuestionTableId = "";
    int QuestionTableRows;
    int QuestionTableColumns;
    boolean IsDynamicRows;
    String QuestionId = "";
    String DoctorFormListId = "";
    String HeaderId = "";
    /**
     * Keeps a reference to a live View, so while this instance is reachable, that view and its
     * context stay reachable too.
     */
    View TableView;

    /**
     * The key strings of both maps are not built or checked here; whoever fills the maps decides
     * the key format. As with any HashMap, putting a repeated key replaces the earlier entry.
     */
    HashMap<String, TableHeaderModel> htTableHeader = new HashMap<>();
    HashMap<String, TableCellDataModel> htTableCellValue = new HashMap<>();

    public String getDoctorFormListId() {
        return DoctorFormListId;
    }

    public String getHeaderId() {
        return HeaderId;
    }

    public String getQuestionId() {
        return QuestionId;
    }

    public int getQuestionTableColumns() {
        return QuestionTableColumns;
    }

    public String getQuestionTableId() {
        return QuestionTableId;
    }

    public int getQuestionTableRows() {
        return QuestionTableRows;
    }

    public HashMap<String, TableCellDataModel> getTableCellValue() {
        return htTableCellValue;
    }

    public HashMap<String, TableHeaderModel> getTableHeader() {
        return htTableHeader;
    }

    public View getTableView() {
        return TableView;
    }

    public boolean isDynamicRows() {
        return IsDynamicRows;
    }

    public void setDoctorFormListId(String doctorFormListId) {
        DoctorFormListId = doctorFormListId;
    }

    public void setDynamicRows(boolean dynamicRows) {
        IsDynamicRows = dynamicRows;
    }

    public void setHeaderId(String headerId) {
        HeaderId = headerId;
    }

    public void setQuestionId(String questionId) {
        QuestionId = questionId;
    }

    public void setQuestionTableColumns(int questionTableColumns) {
        QuestionTableColumns = questionTableColumns;
    }

    public void setQuestionTableId(String questionTableId) {
        QuestionTableId = questionTableId;
    }

    public void setQuestionTableRows(int questionTableRows) {
        QuestionTableRows = questionTableRows;
    }

    public void setTableCellValue(HashMap<String, TableCellDataModel> htTableCellValue) {
        this.htTableCellValue = htTableCellValue;
    }

    public void setTableHeader(HashMap<String, TableHeaderModel> htTableHeader) {
        this.htTableHeader = htTableHeader;
    }

    public void setTableView(View tableView) {
        TableView = tableView;
    }
}
