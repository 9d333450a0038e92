/*
 * Holds one table cell as a row number, a column number and its string value. The public fields
 * and their accessors give two equal ways to change the same state.
 */
package apps.driefcasefordoctors.com.patientquetion.model;

public class TableCellModel {
    /**
     * Public and mutable, so the position of a cell can change after it is built.
     */
    public int RowNo, ColumnNo;
    public String Cellvalue;

    /**
     * The constructor takes the row first, then the column, then the value, for example new
     * TableCellModel(2, 0, value).
     */
    public TableCellModel(int rowNo, int columnNo, String cellvalue) {
        RowNo = rowNo;
        ColumnNo = columnNo;
        Cellvalue = cellvalue;
    }

    public int getRowNo() {
        return RowNo;
    }

    public void setRowNo(int rowNo) {
        RowNo = rowNo;
    }

    public int getColumnNo() {
        return ColumnNo;
    }

    public void setColumnNo(int columnNo) {
        ColumnNo = columnNo;
    }

    public String getCellvalue() {
        return Cellvalue;
    }

    public void setCellvalue(String cellvalue) {
        Cellvalue = cellvalue;
    }
}
