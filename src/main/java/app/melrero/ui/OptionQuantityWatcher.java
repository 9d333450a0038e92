/*
 * Keeps an option model's quantity equal to the text of its quantity field, updating it after
 * every edit.
 */
package app.melrero.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import apps.driefcasefordoctors.com.dashboard.model.MelreRoQuestionOptionsWithAnsModel;

public final class OptionQuantityWatcher implements TextWatcher {
    EditText editText;
    MelreRoQuestionOptionsWithAnsModel model;

    @Override
    public final void afterTextChanged(Editable editable) {
        // Reads the EditText rather than the Editable; both hold the same text when the watcher is
        // attached to that field, as the adapter does.
        this.model.setQuantity(this.editText.getText().toString());
        this.model.getQuestionOption();
        this.model.getQuantity();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    public OptionQuantityWatcher(MelreRoQuestionOptionsWithAnsModel model, EditText editText) {
        this.model = model;
        this.editText = editText;
    }
}
