/*
 * Removes the patient at the tapped icon's position after clearing that patient's selected flag.
 */
package app.doctor.forms;

import android.view.View;

final class PatientRemoveListener implements View.OnClickListener {
    final PatientAdapter adapter;

    @Override public final void onClick(final View view) {
        final int i = Integer.parseInt(view.getTag().toString());
        adapter.patients.get(i).setSelected(false);
        adapter.patients.remove(i);
        // A full refresh rebinds every row, so later rows get new position tags: removing position
        // 1 of three gives the old position 2 the tag "1".
        adapter.notifyDataSetChanged();
    }

    PatientRemoveListener(final PatientAdapter adapter) {
        this.adapter = adapter;
    }
}
