/*
 * Forwards a tap on a form's delete button to FormListener.onFormSelected with the DoctorFormModel
 * stored in the button's tag.
 */
package app.doctor.forms;

import android.view.View;

import apps.driefcasefordoctors.com.patientquetion.model.DoctorFormModel;

final class FormDeleteListener implements View.OnClickListener {
    final DoctorFormAdapter adapter;

    @Override public final void onClick(final View view) {
        adapter.actions.onFormSelected((DoctorFormModel)view.getTag());
    }

    FormDeleteListener(final DoctorFormAdapter adapter) {
        this.adapter = adapter;
    }
}
