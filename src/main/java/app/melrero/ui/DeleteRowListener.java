/*
 * Carries out the deletion of one table row: flags every cell of that row as deleted in the form's
 * cell map and removes the row view from the table.
 */
package app.melrero.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.TableRow;

import apps.driefcasefordoctors.com.dashboard.model.TableCellDataModel;

import java.util.HashMap;

final class DeleteRowListener implements View.OnClickListener {
    final PatientFormTableBuilder owner;
    final TableRow row;
    final Dialog dialog;

    DeleteRowListener(PatientFormTableBuilder table, TableRow r, Dialog d) {
        this.owner = table;
        this.row = r;
        this.dialog = d;
    }

    @Override
    public final void onClick(View view) {
        HashMap<String, TableCellDataModel> data=owner.data.getTableCellValue();
        // The row's tag must hold its index as a numeric string; any other tag makes parseInt
        // throw before anything is changed.
        int row_id= Integer.parseInt(row.getTag().toString());
        int columns = owner.data.getQuestionTableColumns();

        // Cells are keyed "row_column"
        for(int col_id=0;col_id<columns;col_id++){
            // Cells are flagged rather than removed from the map, and missing keys are skipped;
            // for row 2 with three columns the keys checked are 2_0, 2_1 and 2_2.
            if(data.get(row_id+"_"+col_id)!=null){
                data.get(row_id+"_"+col_id).setRowDeleted(true);
            }
        }
        owner.table.removeView(row);

        dialog.dismiss();
    }
}
