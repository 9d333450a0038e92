/*
 * Keeps a text answer in the adapter's answers map under its question key, replacing it with the
 * field's whole text after every edit; the other two hooks do nothing.
 */
package app.pelvoto;

import android.text.Editable;
import android.text.TextWatcher;

final class QuestionAnswerWatcher implements TextWatcher {
    final PatientMedicalInfoAdapter adapter;
    final String key;

    @Override
    public final void afterTextChanged(Editable s) {
        this.adapter.answers.put(this.key, s.toString());
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    QuestionAnswerWatcher(PatientMedicalInfoAdapter adapter, String str) {
        this.adapter = adapter;
        this.key = str;
    }
}
