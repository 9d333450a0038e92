/*
 * Wraps one table cell's text, which starts as the empty string rather than null.
 */
package apps.driefcasefordoctors.com.models;

public class TableCellValue {

    public String CellValue = "";

    public String getCellValue() {
        return CellValue;
    }

    public void setCellValue(String cellValue) {
        CellValue = cellValue;
    }
}
