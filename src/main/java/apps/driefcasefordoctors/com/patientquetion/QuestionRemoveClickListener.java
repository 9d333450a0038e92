/*
 * Asks for confirmation before a question is removed. The tapped view's tag must be its
 * DoctorQuestionModel, which supplies the header and question ids. No closes the dialog through
 * DismissClickListener. Yes hands the adapter, dialog and ids to RemoveQuestionClickListener.
 * Nothing changes until the user taps Yes.
 */
package apps.driefcasefordoctors.com.patientquetion;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorQuestionModel;

import java.util.Objects;

final class QuestionRemoveClickListener implements View.OnClickListener {
    final QuestionListAdapter adapter;

    @Override
    public final void onClick(View view) {
        DoctorQuestionModel doctorQuestionModel = (DoctorQuestionModel) view.getTag();
        QuestionListAdapter questionListAdapter = this.adapter;
        String questionHeaderId = doctorQuestionModel.getQuestionHeaderId();
        String questionId = doctorQuestionModel.getQuestionId();
        doctorQuestionModel.getQuestion();
        Objects.requireNonNull(questionListAdapter);
        Dialog dialog = new Dialog(questionListAdapter.context);
        // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.question_remove_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // This later call is the one in effect, so a touch outside does not close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        TextView messageView = dialog.findViewById(R.id.remove_dialog_message);
        TextView titleView = dialog.findViewById(R.id.remove_dialog_title);
        Button noButton = dialog.findViewById(R.id.question_remove_no);
        Button yesButton = dialog.findViewById(R.id.action_button_6);
        titleView.setText("Remove Question");
        messageView.setText("Save form as PDF to avoid losing answers to this question. Continue?");
        yesButton.setText("Yes");
        noButton.setText("No");
        noButton.setOnClickListener(new DismissClickListener(dialog));
        // The ids are captured now, so the removal targets this row even if the list is redrawn
        // while the dialog is open.
        yesButton.setOnClickListener(new RemoveQuestionClickListener(questionListAdapter, dialog, questionHeaderId, questionId));
        dialog.show();
    }

    QuestionRemoveClickListener(QuestionListAdapter questionListAdapter) {
        this.adapter = questionListAdapter;
    }
}
