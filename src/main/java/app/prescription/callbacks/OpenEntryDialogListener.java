package app.prescription.callbacks;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

final class OpenEntryDialogListener implements View.OnClickListener {
    final DialogHolder consultationDoctor;

    /**
     * Each click builds a new ObservationState and a new entry dialog, so save and cancel act only
     * on that click's state.
     */
    @Override
    public final void onClick(View view) {
        ObservationState observationState = new ObservationState(this.consultationDoctor.context, this.consultationDoctor.notesFragment, this.consultationDoctor.dialog, this.consultationDoctor.observations, this.consultationDoctor.patientId);
        observationState.progressDialog = new Dialog(observationState.context);
        observationState.progressDialog.requestWindowFeature(1);
        observationState.progressDialog.setContentView(2131492939);
        observationState.progressDialog.getWindow().setBackgroundDrawableResource(2131099851);
        // The casts assume the layout set above contains two EditTexts and two Buttons with these
        // ids.
        EditText firstInput = (EditText) observationState.progressDialog.findViewById(2131296366);
        EditText secondInput = (EditText) observationState.progressDialog.findViewById(2131296367);
        Button saveButton = (Button) observationState.progressDialog.findViewById(2131296356);
        Button cancelButton = (Button) observationState.progressDialog.findViewById(2131296355);
        // Save receives both inputs. Cancel dismisses through the same state object.
        saveButton.setOnClickListener(new SaveObservationListener(observationState, firstInput, secondInput));
        cancelButton.setOnClickListener(new DismissOnClickListener(observationState));
        observationState.progressDialog.show();
    }

    OpenEntryDialogListener(DialogHolder consultationDoctor) {
        this.consultationDoctor = consultationDoctor;
    }
}
