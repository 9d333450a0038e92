/*
 * Table attached to a form question, held as three lists of header entries, column widths and cell
 * values. All three start null and each setter stores the list reference it is given.
 */
package apps.driefcasefordoctors.com.models;

import java.util.ArrayList;

public class PatientFormTable {
    /**
     * Read and written through getHeader and setHeader, whose names differ from this field's name.
     */
    public ArrayList<TableHeaders>HeaderList;
    public ArrayList<TableColumnWith> columnWidth;
    public ArrayList<TableCellValue>TableCellValueList;

    public ArrayList<TableColumnWith> getColumnWidth() {
        return columnWidth;
    }

    public ArrayList<TableHeaders> getHeader() {
        return HeaderList;
    }

    public ArrayList<TableCellValue> getTableCellValueList() {
        return TableCellValueList;
    }

    public void setColumnWidth(ArrayList<TableColumnWith> columnWidth) {
        this.columnWidth = columnWidth;
    }

    public void setHeader(ArrayList<TableHeaders> HeaderList) {
        this.HeaderList = HeaderList;
    }

    public void setTableCellValueList(ArrayList<TableCellValue> tableCellValueList) {
        TableCellValueList = tableCellValueList;
    }
}
