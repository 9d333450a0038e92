/*
 * Builds the widgets of an editable form table whose cells are TableCellDataModel objects held in
 * data. createCell makes a date cell that opens a date picker dialog, and createTextArea makes a
 * free-text cell inside a scroll view whose edits go straight into its model. createDeleteIcon
 * adds a per-row delete button that asks for confirmation and then, through DeleteRowListener,
 * flags the row's cells and removes the row from table. Each widget carries its model or row in
 * its tag, and the listeners read their data back from those tags.
 */
package app.melrero.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.model.PatientFormTableDataModel;
import apps.driefcasefordoctors.com.dashboard.model.TableCellDataModel;

import app.prescription.callbacks.ObservationUtils;

public final class PatientFormTableBuilder {
    public PatientFormTableBuilder(Context context, PatientFormTableDataModel d) {
        this.context = context;
        this.data = d;
    }

    public final TableRow createRow() {
        TableRow r = new TableRow(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the row fills the width and wraps its
        // height.
        r.setLayoutParams(new TableRow.LayoutParams(-1, -2));
        return r;
    }

    public final TextView createCell(final TableCellDataModel model) {
        TextView cell = new TextView(context);
        // Cells get a fixed width of 250 pixels and a wrapped height, so columns line up across
        // rows.
        cell.setLayoutParams(new TableRow.LayoutParams(250, -2));
        cell.setText(model.getQuestionCellValue());
        cell.setTextSize(15);
        ObservationUtils.setTextColorRes(context, R.color.form_title_text, cell);
        cell.setPadding(10, 10, 10, 10);
        cell.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_input_box));
        cell.setCompoundDrawablesWithIntrinsicBounds(null, null,
                context.getResources().getDrawable(R.drawable.ic_table_cell_edit), null);

        // DatePickConfirmListener reads this tag back as the model when a date is committed.
        cell.setTag(model);
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TextView c = cell;

                // A new dialog is built on each click, so no picker state carries over between
                // openings.
                Dialog d = new Dialog(context);
                d.setContentView(R.layout.date_picker_dialog);

                DatePicker datePicker = d.findViewById(R.id.date_picker);

                Button btnDialogCancel = d.findViewById(R.id.close_button);
                Button btnDialogDone = d.findViewById(R.id.action_button_2);

                // In this dialog action_button_2 only closes it, while close_button commits the
                // picked date into the cell and its model.
                btnDialogDone.setOnClickListener(new DialogDismissListener(d));

                btnDialogCancel.setOnClickListener(new DatePickConfirmListener(datePicker, c, d));

                d.show();
            }
        });
        return cell;
    }

    public final ImageView createDeleteIcon(final TableRow row) {
        // The icon is square, sized by the table_delete_icon_size dimension converted to pixels.
        TableRow.LayoutParams tlp=new TableRow.LayoutParams((int) context.getResources().getDimension(R.dimen.table_delete_icon_size), (int) context.getResources().getDimension(R.dimen.table_delete_icon_size));
        Drawable deleteIcon = context.getResources().getDrawable(R.drawable.ic_delete_row);
        ImageView delIconImageView;

        delIconImageView=new ImageView(context);
        delIconImageView.setLayoutParams(tlp);
        delIconImageView.setImageDrawable(deleteIcon);
        // The row is kept in the tag so the click handler deletes the row this icon was built for;
        // DeleteRowListener also expects that row's own tag to hold its numeric index.
        delIconImageView.setTag(row);

        delIconImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TableRow tr = (TableRow) view.getTag();

                Dialog d=new Dialog(context);
                d.setContentView(R.layout.table_answer_dialog);

                TextView labelView = d.findViewById(R.id.table_dialog_label);
                TextView txtDialogMessage = d.findViewById(R.id.table_dialog_message);
                Button btnDialogCancel = d.findViewById(R.id.action_button_2);
                Button btnDialogDone = d.findViewById(R.id.close_button);

                // In this dialog close_button runs the deletion and action_button_2 only dismisses
                // it.
                labelView.setText("Delete");
                txtDialogMessage.setText("Do you want to delete row?");
                // Passing this builder gives DeleteRowListener access to data and table, so table
                // must be the layout that contains the row.
                btnDialogDone.setOnClickListener(new DeleteRowListener(PatientFormTableBuilder.this, tr, d));

                btnDialogCancel.setOnClickListener(new CancelDialogListener(d));
                d.show();
            }
        });

        return delIconImageView;
    }

    public final NestedScrollView createTextArea(TableCellDataModel cell, final boolean isSingleLine) {
        // Multi-line areas get a fixed height of 200 pixels and scroll inside it; single-line ones
        // wrap their content.
        TableRow.LayoutParams param_sv=new TableRow.LayoutParams(-1, 200);
        TableRow.LayoutParams param_sv_height = null;
        param_sv_height = new TableRow.LayoutParams(-1, -2);
        NestedScrollView nestedScrollView = new NestedScrollView(this.context, null);
        if (isSingleLine)
            nestedScrollView.setLayoutParams(param_sv_height);
        else
            nestedScrollView.setLayoutParams(param_sv);
        // Fill-viewport stretches the inner layout to the scroll view's height even when the text
        // is short.
        nestedScrollView.setFillViewport(true);
        Drawable drawable = this.context.getResources().getDrawable(R.drawable.bg_input_box);
        nestedScrollView.setBackgroundDrawable(drawable);
        nestedScrollView.setVerticalScrollBarEnabled(true);
        final EditText editText = new EditText(this.context);
        // Width 0 with weight 1, inside a layout whose weight sum is 1, makes the edit field take
        // the full width.
        TableRow.LayoutParams param_et = new TableRow.LayoutParams(0, -1);
        param_et.weight = 1.0F;
        editText.setLayoutParams(param_et);
        editText.setText(cell.getQuestionCellValue());
        editText.setTextSize(15);
        editText.setEms(10);
        editText.setVerticalScrollBarEnabled(true);
        if (isSingleLine) {
            editText.setSingleLine(true);
        } else {
            editText.setSingleLine(false);
        }
        editText.setTextColor(this.context.getResources().getColor(R.color.form_title_text));
        // The input-box background is drawn by the scroll view, so the edit field itself draws
        // none.
        editText.setBackgroundDrawable(null);
        editText.setTag(cell);
        // Every edit is copied into the cell model, so the model holds the text without any
        // separate save step.
        editText.addTextChangedListener(new CellTextWatcher(cell));
        TableRow.LayoutParams param_ll = new TableRow.LayoutParams(-1, -2);
        LinearLayout linearlayout = new LinearLayout(this.context);
        linearlayout.setLayoutParams(param_ll);
        linearlayout.setWeightSum(1.0F);
        linearlayout.addView(editText);
        nestedScrollView.addView(linearlayout);
        return nestedScrollView;
    }

    TableLayout table;


    HorizontalScrollView scrollView;
    Context context;
    PatientFormTableDataModel data;

    NestedScrollView nestedScroll;
}
