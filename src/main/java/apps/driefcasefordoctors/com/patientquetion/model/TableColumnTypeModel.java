/*
 * Describes one table column: its number, its size, its header text and the question-type id. The
 * fields are public and also reachable through getters and setters.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

public class TableColumnTypeModel {
    /**
     * Public and mutable, so callers may change a column's number or size without the setters.
     */
    public int ColumnNo, ColumnSize;
    public String HeaderName, QuestionTypeId;

    /**
     * The argument order is number, size, header, type id. The body assigns in a different order,
     * but each value goes to its matching field, so new TableColumnTypeModel(1, 30, h, t) gives
     * ColumnNo 1 and ColumnSize 30.
     */
    public TableColumnTypeModel(int columnNo, int columnSize, String headerName, String questionTypeId) {
        ColumnNo = columnNo;
        HeaderName = headerName;
        ColumnSize = columnSize;
        QuestionTypeId = questionTypeId;
    }

    public int getColumnNo() {
        return ColumnNo;
    }

    public void setColumnNo(int columnNo) {
        ColumnNo = columnNo;
    }

    public int getColumnSize() {
        return ColumnSize;
    }

    public void setColumnSize(int columnSize) {
        ColumnSize = columnSize;
    }

    public String getHeaderName() {
        return HeaderName;
    }

    public void setHeaderName(String headerName) {
        HeaderName = headerName;
    }

    public String getQuestionTypeId() {
        return QuestionTypeId;
    }

    public void setQuestionTypeId(String questionTypeId) {
        QuestionTypeId = questionTypeId;
    }
}
