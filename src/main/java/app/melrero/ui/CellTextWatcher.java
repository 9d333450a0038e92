/*
 * Keeps a TableCellDataModel in step with an edit field by copying the whole text into it after
 * every change.
 */
package app.melrero.ui;

import android.text.Editable;
import android.text.TextWatcher;

import apps.driefcasefordoctors.com.dashboard.model.TableCellDataModel;

public final class CellTextWatcher implements TextWatcher {
    TableCellDataModel model;


    @Override
    public final void afterTextChanged(Editable textCell) {
        // The full current text is stored each time, so the model holds the latest contents rather
        // than a change; the other two callbacks do nothing.
        model.setQuestionCellValue(textCell.toString());
    }

    @Override
    public final void beforeTextChanged(CharSequence charSeq, int startCount,
                                  int afterCount, int iteration) {
    }

    @Override
    public final void onTextChanged(CharSequence charSeq, int beforeCount,
                                    int startCount, int afterCount) {
    }

    public CellTextWatcher(TableCellDataModel model) {
        this.model = model;
    }
}
