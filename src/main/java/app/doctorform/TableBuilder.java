/*
 * Builds an editable grid view from R.layout.table. When hasBody is set, the first row holds
 * clickable cells that show an option picker through HeaderClickListener. When hasHeader is set,
 * two rows follow: editable header names, then numeric column-size fields. After those come `rows`
 * rows of scrollable text cells. Column widths are state shared with ColumnSizeWatcher: the
 * watcher writes a size when the user types in a size field, and each buildTable call reads the
 * sizes when it creates cells. A new size therefore takes effect only on the next build. The click
 * handler casts listener to AddQuetionActivity.
 */
package app.doctorform;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import apps.driefcasefordoctors.com.R;
import app.prescription.callbacks.ObservationUtils;
import app.reports.QuestionSelectionCallback;
import app.util2.AppUtils;

import java.util.Hashtable;

public final class TableBuilder {
    /**
     * cellText and cellTag are set as the text and tag of every clickable cell in the first row.
     */
    String cellTag;
    String cellText;
    Context context;
    /**
     * Both flags start as true in the constructor.
     */
    boolean hasBody;
    boolean hasHeader;
    QuestionSelectionCallback listener;
    TableLayout tableLayout;
    /**
     * buildTable reads widths under the column index as text, for example "0". The value is a dp
     * count stored as text.
     */
    Hashtable columnWidths;

    public TableBuilder(Context context, String cellText, String cellTag, QuestionSelectionCallback listener) {
        this.cellText = "";
        this.cellTag = "";
        columnWidths = new Hashtable();
        this.context = context;
        hasBody = true;
        hasHeader = true;
        this.listener = listener;
        this.cellText = cellText;
        this.cellTag = cellTag;
        columnWidths = new Hashtable();
    }

    /**
     * Each call inflates a new layout and replaces tableLayout, so only the most recent table is
     * reachable through this builder. A rows or columns value of 0 adds no rows or no cells.
     */
    public final View buildTable(int rows, int columns) {
        int i = 0;

        // Inflating with a null root means the layout's root params take effect only once the
        // caller attaches the view.
        View view = LayoutInflater.from((Context) this.context).inflate(R.layout.table, null, false);
        this.tableLayout = view.findViewById(R.id.table);
        if (this.hasBody) {
            TableRow row = this.newRow();
            int j;
            for (j = 0; j < columns; j++) {
                String text = this.cellText;
                String tag = this.cellTag;

                TextView textView = new TextView(this.context);
                // A stored width, for example "120", is passed to AppUtils.dpToPixels. Without
                // one, the cell is a fixed 250 px wide. The height of -2 means WRAP_CONTENT.
                android.view.ViewGroup.LayoutParams layoutParams = columnWidths.get(j + "") != null ? new android.widget.TableRow.LayoutParams(AppUtils.dpToPixels(Integer.parseInt(columnWidths.get(j + "").toString()), (Context)this.context), -2) : new android.widget.TableRow.LayoutParams(250, -2);
                textView.setLayoutParams(layoutParams);
                textView.setText((CharSequence)text);
                textView.setTextSize(14F);
                ObservationUtils.setTextColorRes(this.context, R.color.black, textView);
                textView.setPadding(5, 5, 5, 5);
                textView.setBackgroundDrawable((this.context.getResources()).getDrawable(R.drawable.cell_shape));
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, (this.context.getResources()).getDrawable(R.drawable.ic_details_black), null);
                textView.setTag(tag);
                // Each cell gets its own listener. The listener reads this builder's callback when
                // the cell is clicked.
                textView.setOnClickListener(new HeaderClickListener(this));
                row.addView((View) textView);
            }
            tableLayout.addView((View) row);
        }
        if (this.hasHeader) {
            TableLayout tableLayout2 = this.tableLayout;
            TableRow row = this.newRow();

            int j;
            for (j = 0; j < columns; j++) {
                // Labels are numbered from 1, so column 0 starts as "Header 1".
                String headerText = ObservationUtils.newBuilder("Header ").append(j + 1).toString();

                EditText editText = new EditText(this.context);
                // Without a stored width, these fields use -1 (MATCH_PARENT), unlike the 250 px
                // default of the clickable row.
                android.view.ViewGroup.LayoutParams layoutParams1 = columnWidths.get(j + "") != null ? new android.widget.TableRow.LayoutParams(AppUtils.dpToPixels(Integer.parseInt(columnWidths.get(j + "").toString()), this.context), -2) : new android.widget.TableRow.LayoutParams(-1, -2);
                editText.setLayoutParams(layoutParams1);
                editText.setText(headerText);
                editText.setTextSize(15F);
                editText.setSingleLine(true);
                editText.setEms(10);
                editText.setPadding(5, 5, 5, 5);
                editText.setVerticalScrollBarEnabled(true);
                editText.setTextColor(this.context.getResources().getColor(R.color.black));
                editText.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.cell_shape));
                row.addView((View) editText);
            }

            tableLayout2.addView((View) row);
            tableLayout2 = this.tableLayout;
            row = this.newRow();

            for (j = 0; j < columns; j++) {
                EditText editText = new EditText(this.context);
                android.view.ViewGroup.LayoutParams layoutParams1 = columnWidths.get(j + "") != null ? new android.widget.TableRow.LayoutParams(AppUtils.dpToPixels(Integer.parseInt(columnWidths.get(j + "").toString()), this.context), -2) : new android.widget.TableRow.LayoutParams(-1, -2);
                editText.setLayoutParams(layoutParams1);
                editText.setText("");
                editText.setHint("Set Column Size");
                // Input type 2 is InputType.TYPE_CLASS_NUMBER, so the keyboard offers digits for
                // the watcher's parseInt.
                editText.setInputType(2);
                editText.setTextSize(15F);
                editText.setSingleLine(true);
                editText.setPadding(5, 5, 5, 5);
                editText.setVerticalScrollBarEnabled(true);
                editText.setTextColor(this.context.getResources().getColor(R.color.black));
                editText.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.cell_shape));
                // Each watcher gets its own column index, so typing in a field changes only that
                // column's stored width.
                editText.addTextChangedListener(new ColumnSizeWatcher(this, j));
                row.addView((View) editText);
            }
            tableLayout2.addView((View) row);
        }


        while (i < rows) {
            TableRow row = this.newRow();
            int j = 0;

            while (j < columns) {
                // Each cell is a fixed 150 px tall NestedScrollView with fillViewport. Long text
                // scrolls inside the cell instead of making the row taller.
                android.view.ViewGroup.LayoutParams layoutParams3 = new android.widget.TableRow.LayoutParams(-1, 150);
                NestedScrollView scrollView = new NestedScrollView((Context) this.context, null);
                scrollView.setLayoutParams(layoutParams3);
                scrollView.setFillViewport(true);
                scrollView.setBackgroundDrawable(this.context.getResources().getDrawable(R.drawable.cell_shape));
                scrollView.setVerticalScrollBarEnabled(true);
                EditText editText = new EditText(this.context);
                android.view.ViewGroup.LayoutParams layoutParams2 = columnWidths.get(j + "") != null ? new android.widget.TableRow.LayoutParams(AppUtils.dpToPixels(Integer.parseInt(columnWidths.get(j + "").toString()), this.context), -2) : new android.widget.TableRow.LayoutParams(-1, -2);
                editText.setLayoutParams(layoutParams2);
                editText.setText("");
                editText.setTextSize(15F);
                editText.setEms(10);
                editText.setVerticalScrollBarEnabled(true);
                editText.setTextColor(this.context.getResources().getColor(R.color.black));
                // The EditText has no background because the surrounding scroll view already draws
                // the cell border.
                editText.setBackgroundDrawable(null);
                scrollView.addView((View) editText);
                row.addView((View) scrollView);
                j++;
            }

            this.tableLayout.addView((View) row);
            i++;
        }

        return view;
    }

    /**
     * Rows span the full width (-1) and wrap their content's height (-2).
     */
    public final TableRow newRow() {
        TableRow tableRow = new TableRow(this.context);
        ViewGroup.LayoutParams layoutParams = new android.widget.TableRow.LayoutParams(-1, -2);
        tableRow.setLayoutParams(layoutParams);
        return tableRow;
    }
}
