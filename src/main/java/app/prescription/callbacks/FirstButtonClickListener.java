package app.prescription.callbacks;

import android.view.View;

/**
 * The selection dialog's confirm button: the checked observations and health cards become the
 * notes' selected entries, the notes text is rebuilt and the dialog closes.
 */
final class FirstButtonClickListener implements View.OnClickListener {
    final DialogHolder holder;

    @Override
    public final void onClick(View view) {
        NotesFragment fragment = holder.notesFragment;
        fragment.observationsWithValue.clear();
        for (int i = 0; i < holder.observations.size(); i++) {
            if (holder.observationFlags[i]) {
                fragment.observationsWithValue.add(holder.observations.get(i));
            }
        }
        fragment.trackersWithValue.clear();
        for (int i = 0; i < holder.trackers.size(); i++) {
            if (holder.healthFlags[i]) {
                fragment.trackersWithValue.add(holder.trackers.get(i));
            }
        }
        fragment.updateNotesText();
        holder.dialog.dismiss();
    }

    FirstButtonClickListener(DialogHolder holder) {
        this.holder = holder;
    }
}
