/*
 * Opens a new entry dialog on each click, with a fresh ObservationState built from the holder's
 * context, fragment, outer dialog, observations and patient id. The save button gets both text
 * inputs, and the cancel button gets a dismiss listener that shares the same state.
 */
package app.prescription.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import apps.driefcasefordoctors.com.R;

final class OpenEntryDialogListener implements View.OnClickListener {
    final DialogHolder consultationDoctor;

    @Override
    public final void onClick(View view) {
        ObservationState observationState = new ObservationState(this.consultationDoctor.context, this.consultationDoctor.notesFragment, this.consultationDoctor.dialog, this.consultationDoctor.observations, this.consultationDoctor.patientId);
        observationState.progressDialog = new Dialog(observationState.context);
        // The window feature must be requested before setContentView, or Android rejects the
        // request.
        observationState.progressDialog.requestWindowFeature(1);
        observationState.progressDialog.setContentView(R.layout.entry_dialog);
        observationState.progressDialog.getWindow().setBackgroundDrawableResource(R.color.dialog_window_background);
        EditText firstInput = observationState.progressDialog.findViewById(R.id.entry_dialog_first_input);
        EditText secondInput = observationState.progressDialog.findViewById(R.id.entry_dialog_second_input);
        Button saveButton = observationState.progressDialog.findViewById(R.id.entry_dialog_save);
        Button cancelButton = observationState.progressDialog.findViewById(R.id.entry_dialog_cancel);
        // The listener receives the input views themselves, so it reads their text when save is
        // clicked, not when the dialog opens.
        saveButton.setOnClickListener(new SaveObservationListener(observationState, firstInput, secondInput));
        cancelButton.setOnClickListener(new DismissOnClickListener(observationState));
        observationState.progressDialog.show();
    }

    OpenEntryDialogListener(DialogHolder consultationDoctor) {
        this.consultationDoctor = consultationDoctor;
    }
}
