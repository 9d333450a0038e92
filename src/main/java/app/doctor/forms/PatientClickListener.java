/*
 * Toggles the selection of the patient whose name was clicked: it flips the model's selected flag,
 * recolours the name (teal with white text when selected, white with dark text when not) and
 * reports the change to the screen that owns the adapter.
 */
package app.doctor.forms;

import android.view.View;
import android.widget.TextView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.Billing.model.PatientModel;
import apps.driefcasefordoctors.com.patientquetion.DownloadPatientFormActivity;

final class PatientClickListener implements View.OnClickListener {
    final PatientSelectAdapter adapter;

    @Override
    public final void onClick(View v) {
        PatientModel patient = (PatientModel) v.getTag();
        TextView t=(TextView)v;
        // The view's tag must hold the PatientModel set by PatientSelectAdapter, and the adapter's
        // listener must be a DownloadPatientFormActivity, or the casts fail.
        if(!patient.isSelected()){
            t.setBackgroundColor(this.adapter.context.getResources().getColor(R.color.teal_200));
            t.setTextColor(this.adapter.context.getResources().getColor(R.color.white));
            patient.setSelected(true);


            ((DownloadPatientFormActivity)adapter.listener).setPatientSelected(patient, true);
        }else{
            t.setBackgroundColor(this.adapter.context.getResources().getColor(R.color.white));
            t.setTextColor(this.adapter.context.getResources().getColor(R.color.black2));
            patient.setSelected(false);

            ((DownloadPatientFormActivity)adapter.listener).setPatientSelected(patient, false);
        }
    }

    PatientClickListener(PatientSelectAdapter adapter) {
        this.adapter = adapter;
    }
}
