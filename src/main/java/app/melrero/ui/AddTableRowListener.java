/*
 * Appends one editable row to a patient form table when the add-row button is clicked. The
 * button's tag carries the PatientFormTableBuilder that the list adapter set up. Its data model
 * supplies the column count, the cell map keyed "row_column" and the header map keyed by 1-based
 * column number, and its table receives the new row. The stored row count is then raised by one
 * and the outer scroll view jumps to the bottom.
 */
package app.melrero.ui;

import android.view.View;
import android.widget.TableRow;

import androidx.core.widget.NestedScrollView;

import apps.driefcasefordoctors.com.dashboard.model.TableCellDataModel;
import apps.driefcasefordoctors.com.dashboard.model.TableHeaderModel;

import java.util.HashMap;

final class AddTableRowListener implements android.view.View.OnClickListener {
    public void onClick(View v) {

        PatientFormTableBuilder builder = (PatientFormTableBuilder) v.getTag();
        int columns = builder.data.getQuestionTableColumns();

        HashMap values;
        values = builder.data.getTableCellValue();

        HashMap table_header = builder.data.getTableHeader();

        // The current row count becomes the new row's index. With 3 rows and 2 columns the new
        // cells are keyed "3_0" and "3_1", past every index the adapter already put in the map,
        // including rows it skipped as deleted.
        int row = builder.data.getQuestionTableRows();
        int prevRow = builder.table.getChildCount();

        TableRow tableRow = builder.createRow();

        for (int i = 0; i < columns; ++i) {
            TableCellDataModel tableCellDataModel = new TableCellDataModel();
            tableCellDataModel.setQuestionTableRowNo(row);
            tableCellDataModel.setQuestionTableColumnNo(i);

            HashMap cache = values;
            String key = row + "_" + i;
            // cache and values are the same map object, so each new cell model is stored straight
            // into the table model's own cell map before its view is built.
            cache.put(key, tableCellDataModel);

            // Header keys are 1-based strings, so column 0 looks up "1"; a column with no header
            // entry gets a plain text area.
            if (table_header.get("" + (i + 1)) != null) {
                if (((TableHeaderModel) table_header.get("" + (i + 1))).getQuestionTypeId().trim().equalsIgnoreCase("42BB8DC6-751B-4D99-B589-CF2622828223")) {
                View cell = builder.createCell(tableCellDataModel);
                    tableRow.addView(cell);
                } else if (((TableHeaderModel) table_header.get("" + (i + 1))).getQuestionTypeId().trim().equalsIgnoreCase("4B928C0B-7639-4B99-955C-6867CB33F83C")) {
                    View editText1 = builder.createTextArea(tableCellDataModel, true);
                    tableRow.addView(editText1);
                } else {
                    View editText2 = builder.createTextArea(tableCellDataModel, false);
                    tableRow.addView(editText2);
                }
            } else {
                View editText3 = builder.createTextArea(tableCellDataModel, false);
                tableRow.addView(editText3);
            }
        }

        // The tag holds the row index as text, the same form the adapter uses for the rows it
        // draws.
        tableRow.setTag(row + "");
        View view = builder.createDeleteIcon(tableRow);
        tableRow.addView(view);
        builder.table.addView(tableRow);

        // Increase the row count
        int newRow = row + 1;
        // Raising the count afterwards means the next click builds row 4 in the example above.
        builder.data.setQuestionTableRows(newRow);

        // Scroll down
        NestedScrollView sv = builder.nestedScroll;
        sv.fullScroll(View.FOCUS_DOWN);
    }
}
