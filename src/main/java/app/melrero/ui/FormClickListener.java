/*
 * On a tap, marks only the tapped row's position as chosen in the adapter's selections, redraws
 * the list, then asks the fragment to reset to this form's id and name; the row's tag must hold a
 * numeric position.
 */
package app.melrero.ui;

import android.view.View;

import apps.driefcasefordoctors.com.patientquetion.model.DoctorFormModel;

final class FormClickListener implements View.OnClickListener {
    final FormAdapter adapter;
    final DoctorFormModel model;

    @Override
    public final void onClick(View v) {
        int position = Integer.parseInt(v.getTag().toString());
        for (int i = 0; i < this.adapter.forms.size(); i++) {
            adapter.selections.put(i+"","false");
        }
        adapter.selections.put(position+"","true");
        adapter.notifyDataSetChanged();
        adapter.listener.resetForm(model.getFormId(), model.getFormName());
    }

    FormClickListener(FormAdapter adapter, DoctorFormModel model) {
        this.adapter = adapter;
        this.model = model;
    }
}
