/*
 * Reads the row position from the select button's string tag and passes that form's id and name to
 * FormListener.onFieldChanged.
 */
package app.doctor.forms;

import android.view.View;

final class FormSelectListener implements View.OnClickListener {
    final DoctorFormAdapter adapter;

    @Override public final void onClick(final View view) {
        final int i = Integer.parseInt(view.getTag().toString());
        final DoctorFormAdapter adapter = this.adapter;
        adapter.actions.onFieldChanged(adapter.forms.get(i).getFormId(), this.adapter.forms.get(i).getFormName());
    }

    FormSelectListener(final DoctorFormAdapter adapter) {
        this.adapter = adapter;
    }
}
