/*
 * Confirm handler for a remove-question dialog. On click it closes the dialog, then asks the
 * adapter to remove questionId from the headerKey section; the adapter sends the request and
 * updates the list.
 */
package apps.driefcasefordoctors.com.patientquetion;

import android.app.Dialog;
import android.view.View;

final class RemoveQuestionClickListener implements View.OnClickListener {
    final QuestionListAdapter adapter;
    final Dialog dialog;
    final String headerKey;
    final String questionId;

    RemoveQuestionClickListener(QuestionListAdapter adapter, Dialog dialog, String headerKey, String questionId) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.headerKey = headerKey;
        this.questionId = questionId;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is closed first, so it closes even when removeQuestion does nothing because
        // no network is detected.
        dialog.dismiss();
        adapter.removeQuestion(headerKey, questionId);
    }
}
