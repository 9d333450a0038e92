/*
 * Holds the shape of one table question: its id, total row and column counts, and a dynamic-rows
 * flag. Fields are public as well as behind accessors. Counts default to 0 and the flag to false,
 * so an unset table reads as 0 by 0 and not dynamic.
 */
package apps.driefcasefordoctors.com.dashboard.model;

public class PatientTableDataModel {

    public String QuestionId = "";
    public int TableTotalRows;
    public int TableTotalColumns;
    public boolean IsDynamicRows;

    public boolean getIsDynamicRows() {
        return IsDynamicRows;
    }

    public String getQuestionId() {
        return QuestionId;
    }

    public int getTableTotalColumns() {
        return TableTotalColumns;
    }

    public int getTableTotalRows() {
        return TableTotalRows;
    }

    public void setIsDynamicRows(boolean isDynamicRows) {
        IsDynamicRows = isDynamicRows;
    }

    public void setQuestionId(String questionId) {
        QuestionId = questionId;
    }

    public void setTableTotalColumns(int tableTotalColumns) {
        TableTotalColumns = tableTotalColumns;
    }

    public void setTableTotalRows(int tableTotalRows) {
        TableTotalRows = tableTotalRows;
    }
}
