/*
 * Keeps the width typed into a column-size field in the owning TableBuilder's columnWidths table,
 * under a key built from this watcher's column index. Only afterTextChanged acts; the other two
 * callbacks are empty.
 */
package app.doctorform;

import android.text.Editable;
import android.text.TextWatcher;

import R.UiHelper;

public final class ColumnSizeWatcher implements TextWatcher {
    int column;
    TableBuilder owner;
    public ColumnSizeWatcher(TableBuilder tableBuilder, int columIndex) {
        owner = tableBuilder;
        column = columIndex;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Blank or whitespace-only text stores "0". Text such as " 120 " is trimmed and stored as
        // "120". Text that is not an integer makes parseInt throw NumberFormatException.
        int i = 0;
        if(!editable.toString().trim().equalsIgnoreCase("")) {
            i = Integer.parseInt(editable.toString().trim());
        }

        owner.columnWidths.put(UiHelper.appendIndex("", column), "" + i);
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {

    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {

    }
}
