package app.telvolor.ui;

import android.app.Dialog;
import android.view.View;

import apps.driefcasefordoctors.com.telvolor.TelvoLorActivity;
import apps.driefcasefordoctors.com.telvolor.model.MelreRoQuestionDetails;

final class ConfirmDeleteQuestionListener implements View.OnClickListener {

    final MelreRoQuestionAdapter adapter;
    final MelreRoQuestionDetails details;
    final Dialog dialog;

    ConfirmDeleteQuestionListener(MelreRoQuestionAdapter adapter, MelreRoQuestionDetails details, Dialog dialog) {
        this.adapter = adapter;
        this.details = details;
        this.dialog = dialog;
    }

    /**
     * Deletion is requested by question id, then the dialog closes. host must be a
     * TelvoLorActivity, or the cast throws.
     */
    @Override
    public final void onClick(View view) {

        ((TelvoLorActivity) adapter.host).deleteQuestion2(details.getQuestionId());

        dialog.dismiss();
    }
}
