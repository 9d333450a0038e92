/*
 * Opens a confirmation dialog for deleting one answer option of a question. Its cancel button only
 * dismisses the dialog, and its delete button hands the option and the dialog to
 * PredefinedAnswerClickListener. The option model comes from the clicked view's tag, which the
 * question adapter sets on each option's delete icon.
 */
package app.telvolor.ui;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoQuestionOptionDetailsModel;

final class DeleteOptionClickListener implements View.OnClickListener {

    final MelreRoQuestionAdapter adapter;

    DeleteOptionClickListener(MelreRoQuestionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {

        // option resource being deleted (stored in tag)
        MelreRoQuestionOptionDetailsModel optionModel =
                (MelreRoQuestionOptionDetailsModel) view.getTag();

        // A new dialog is built on every click, so the cancel and delete listeners always hold the
        // dialog that is showing.
        final Dialog dialog = new Dialog(adapter.context);
        dialog.setContentView(
                LayoutInflater.from(adapter.context)
                        .inflate(R.layout.activity_delete_option_dialog, null)
        );
        dialog.setCancelable(true);

        // show confirmation message
        TextView confirmText = dialog.findViewById(R.id.txtDelete);

        // For an option whose text is Rice, the message reads: Do you want to delete option, a
        // line break, then "Rice"?
        confirmText.setText(
                new StringBuilder()
                        .append("Do you want to delete option \n \"")
                        .append(optionModel.getQuestionOption())
                        .append("\"?")
                        .toString()
        );

        Button btnDelete = dialog.findViewById(R.id.btnDelete);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);

        // cancel listener
        btnCancel.setOnClickListener(
                new DismissOptionDialogListener(dialog)
        );

        // confirm delete
        btnDelete.setOnClickListener(
                new PredefinedAnswerClickListener(adapter, optionModel, dialog)
        );

        dialog.show();
    }
}
