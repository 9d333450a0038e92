/*
 * Holds the context, notes fragment, save dialog, observation list and patient id that the save
 * listener and both response callbacks share, so all of them read and refill one list.
 */
package app.prescription.callbacks;

import android.app.Dialog;
import android.content.Context;

import apps.driefcasefordoctors.com.prescription.fragments.notes.model.ObservationListModel;

import java.util.ArrayList;

public final class ObservationState {
    ArrayList<ObservationListModel> observations ;
    NotesFragment notesFragment;
    Context context;
    Dialog saveDialog;
    String patientId;
    Dialog progressDialog;

    /**
     * The list is kept by reference, and progressDialog is left null here for the caller to
     * assign.
     */
    public ObservationState(Context context, NotesFragment notesFragment, Dialog saveDialog, ArrayList observations, String patientId) {
        this.context = context;
        this.observations = observations;
        this.patientId = patientId;
        this.notesFragment = notesFragment;
        this.saveDialog = saveDialog;
    }
}
