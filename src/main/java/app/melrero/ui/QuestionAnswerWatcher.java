/*
 * Keeps a question model's free-text answer equal to its answer field, updating it after every
 * edit.
 */
package app.melrero.ui;

import android.text.Editable;
import android.text.TextWatcher;

import apps.driefcasefordoctors.com.dashboard.model.MelreRoQuestionsWithAnsModel;

public final class QuestionAnswerWatcher implements TextWatcher {
    MelreRoQuestionsWithAnsModel question;

    @Override
    public final void afterTextChanged(Editable editable) {
        // Overwrites the stored answer with the full current text.
        this.question.setQuestionAns(editable.toString());
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    public QuestionAnswerWatcher(MelreRoQuestionsWithAnsModel question) {
        this.question = question;
    }
}
