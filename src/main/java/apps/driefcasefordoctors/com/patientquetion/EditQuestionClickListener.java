/*
 * Opens an edit dialog for the question whose DoctorQuestionModel is stored as the clicked view's
 * tag, prefilled with the question's current text. Cancel closes the dialog through
 * DialogDismissListener. Save passes the adapter, the dialog, the edit field and the model to
 * SaveQuestionClickListener, which validates the text and sends the update.
 */
package apps.driefcasefordoctors.com.patientquetion;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorQuestionModel;

final class EditQuestionClickListener implements View.OnClickListener {
    final QuestionListAdapter adapter;

    EditQuestionClickListener(QuestionListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // The tag must be a DoctorQuestionModel; onBindViewHolder sets one on each edit icon, and
        // any other tag would make this cast throw.
        DoctorQuestionModel questionModel = (DoctorQuestionModel) view.getTag();
        QuestionListAdapter adapter = this.adapter;
        Dialog dialog = new Dialog(adapter.context);
        dialog.setTitle("Edit Question");
        dialog.setContentView(R.layout.layout_dialog_name_edit);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // This overrides the true set two lines above, so a tap outside the dialog does not close
        // it.
        dialog.setCanceledOnTouchOutside(false);
        EditText titleView = dialog.findViewById(R.id.field);
        TextView dialogText = dialog.findViewById(R.id.dialogText);
        Button cancel = dialog.findViewById(R.id.cancel);
        Button save = dialog.findViewById(R.id.save);
        titleView.setText(questionModel.getQuestion());
        dialogText.setText("Question");
        save.setText("Save");
        cancel.setText("Cancel");
        cancel.setOnClickListener(new DialogDismissListener(dialog));
        // The save handler gets the same dialog and edit field, so it can close the dialog and
        // read the entered text.
        save.setOnClickListener(new SaveQuestionClickListener(adapter, dialog, titleView, questionModel));
        dialog.show();
    }
}
