/*
 * Opens DoctorPatientQuestionListActivity for a tapped form row, passing the form's id, name and
 * document type id as the "formId", "formName" and "documentTypeId" extras. The row's string tag
 * gives the position in the adapter's forms list.
 */
package app.doctor.forms;

import android.content.Intent;
import android.view.View;

import apps.driefcasefordoctors.com.patientquetion.DoctorPatientQuestionListActivity;

final class OpenFormListener implements View.OnClickListener {
    final DoctorFormAdapter adapter;

    @Override public final void onClick(final View view) {
        final int i = Integer.parseInt(view.getTag().toString());
        final Intent intent = new Intent(adapter.context, DoctorPatientQuestionListActivity.class);
        intent.putExtra("formId", adapter.forms.get(i).getFormId());
        intent.putExtra("formName", adapter.forms.get(i).getFormName());
        intent.putExtra("documentTypeId", adapter.forms.get(i).getDocumentTypeId());
        adapter.context.startActivity(intent);
    }

    OpenFormListener(final DoctorFormAdapter adapter) {
        this.adapter = adapter;
    }
}
