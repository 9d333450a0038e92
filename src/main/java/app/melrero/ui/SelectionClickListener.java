/*
 * Turns a tap on a diet form row into a single selection and asks the fragment to load that form.
 */
package app.melrero.ui;

import android.view.View;

import app.patientform.MelreRoCallback;
import app.patientform.MelreRoFragment;

final class SelectionClickListener implements View.OnClickListener {
    final MelreRoListAdapter adapter;

    @Override
    public final void onClick(View view) {
        // For example, tapping row 2 of 4 leaves {"0":"false","1":"false","2":"true","3":"false"}.
        // The list is then redrawn and the form's id is passed to loadMelreRo, which requires the
        // listener to be a MelreRoFragment.
        int position = Integer.parseInt(view.getTag().toString());
        for (int i = 0; i < adapter.telvoLor.size(); i++) {
            adapter.selections.put("" + i, "false");
        }
        adapter.selections.put("" + position, "true");
        adapter.notifyDataSetChanged();
        MelreRoCallback listener = adapter.listener;
        String melreRoId = adapter.telvoLor.get(position).getMelreRoId();
        adapter.telvoLor.get(position).getMelreRoName();
        ((MelreRoFragment) listener).loadMelreRo(melreRoId);
    }

    SelectionClickListener(MelreRoListAdapter adapter) {
        this.adapter = adapter;
    }
}
