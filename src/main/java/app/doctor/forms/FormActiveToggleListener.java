/*
 * Handles a tap on a form's active switch by sending the form id, the requested state, the switch
 * and its DoctorFormModel tag to FormListener.onChoiceSelected.
 */
package app.doctor.forms;

import android.view.View;
import android.widget.Switch;

import apps.driefcasefordoctors.com.patientquetion.model.DoctorFormModel;

final class FormActiveToggleListener implements View.OnClickListener {
    final DoctorFormAdapter adapter;

    @Override public final void onClick(final View view) {
        final DoctorFormModel doctorFormModel = (DoctorFormModel)view.getTag();
        final String formId = doctorFormModel.getFormId();
        // The requested state inverts the model's stored flag, not the switch: "TRUE" gives false,
        // "false" gives true.
        final boolean checked = !doctorFormModel.getIsActive().equalsIgnoreCase("true");
        adapter.actions.onChoiceSelected(formId, checked, (Switch)view, doctorFormModel);
    }

    FormActiveToggleListener(final DoctorFormAdapter adapter) {
        this.adapter = adapter;
    }
}
