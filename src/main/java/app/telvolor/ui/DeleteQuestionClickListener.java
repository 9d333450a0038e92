package app.telvolor.ui;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoQuestionDetails;

final class DeleteQuestionClickListener implements View.OnClickListener {

    final MelreRoQuestionAdapter adapter;

    DeleteQuestionClickListener(MelreRoQuestionAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * A fresh confirmation dialog is built on each click, on the same layout as option delete. The
     * tag must hold the row's MelreRoQuestionDetails, set in onBindViewHolder.
     */
    @Override
    public final void onClick(View view) {

        // resource — question details stored via setTag
        MelreRoQuestionDetails details =
                (MelreRoQuestionDetails) view.getTag();

        String questionName = details.getQuestion();

        final Dialog dialog = new Dialog(adapter.context);
        dialog.setContentView(
                LayoutInflater.from(adapter.context)
                        .inflate(R.layout.activity_delete_option_dialog, null)
        );
        // Back press closes the dialog without deleting.
        dialog.setCancelable(true);

        // show confirmation text
        TextView msgText = dialog.findViewById(R.id.txtDelete);
        // The question text goes in as-is, quoted, after a line break.
        msgText.setText(
                new StringBuilder()
                        .append("Do you want to delete question \n \"")
                        .append(questionName)
                        .append("\"?")
                        .toString()
        );

        Button btnDelete = dialog.findViewById(R.id.btnDelete);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);

        // cancel click
        btnCancel.setOnClickListener(
                new DismissQuestionDialogListener(dialog)
        );

        // confirm click
        btnDelete.setOnClickListener(
                new ConfirmDeleteQuestionListener(adapter, details, dialog)
        );

        dialog.show();
    }
}
