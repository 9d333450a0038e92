/*
 * Handles a click on a predefined answer in a dialog: it asks the host activity of the question
 * adapter to delete that answer by its id, then closes the dialog.
 */
package app.telvolor.ui;

import android.app.Dialog;
import android.view.View;

import apps.driefcasefordoctors.com.telvolor.TelvoLorActivity;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoQuestionOptionDetailsModel;

final class PredefinedAnswerClickListener implements View.OnClickListener {
    private final MelreRoQuestionAdapter owner;

    private final MelreRoQuestionOptionDetailsModel details;

    private final Dialog dialog;

    PredefinedAnswerClickListener(MelreRoQuestionAdapter owner, MelreRoQuestionOptionDetailsModel details, Dialog dialog) {
        this.details    = details;
        this.dialog     = dialog;
        this.owner              = owner;
    }

    @Override
    public void onClick(View v) {

        // Deletion is done by the activity using the predefined answer id. The owner's host must
        // be a TelvoLorActivity.
        String melreRoPredefinedAnsId = details.getMelreRoPredefinedAnsId();
        ((TelvoLorActivity ) owner.host).deleteQuestionOption(melreRoPredefinedAnsId);
        // The dialog is dismissed only after the delete call returns. If the cast or that call
        // throws, the dialog stays open.
        dialog.dismiss();
    }
}
