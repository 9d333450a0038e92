/*
 * On click, shows the activity's selected patients in its item list with a vertical linear layout
 * and then closes the given dialog.
 */
package apps.driefcasefordoctors.com.patientquetion;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.doctor.forms.PatientAdapter;

final class ShowPatientListClickListener implements View.OnClickListener {
    final DownloadPatientFormActivity activity;
    final Dialog dialog;

    @Override
    public final void onClick(View v) {
        // The adapter is built from selectedPatients as it stands when the click happens.
        PatientAdapter patientAdapter = new PatientAdapter(this.activity.hostActivity, this.activity.selectedPatients);
        this.activity.getApplicationContext();
        this.activity.binding.itemList.setLayoutManager(new LinearLayoutManager(this.activity.getApplicationContext()));
        this.activity.binding.itemList.setAdapter(patientAdapter);
        // The dialog is dismissed only after the list has its layout manager and adapter.
        this.dialog.dismiss();
    }

    ShowPatientListClickListener(DownloadPatientFormActivity activity2, Dialog dialog2) {
        this.activity = activity2;
        this.dialog = dialog2;
    }
}
