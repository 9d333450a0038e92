/*
 * Reacts to the choice between mobile and Aadhaar ABHA creation. It first saves or clears the
 * pending patient request, then replaces this screen with the matching creation screen. Both
 * intents carry the same three extras and differ only in target class and creation type.
 */
package apps.driefcasefordoctors.com.patientlist;

import android.content.Intent;
import android.widget.RadioGroup;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.hrp.CreateAbhaActivity;
import apps.driefcasefordoctors.com.hrp.CreatePatientWithAbhaUsingMobile;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

final class AbhaCreationTypeListener implements android.widget.RadioGroup.OnCheckedChangeListener {
    final AddEditPatientActivity activity;

    AbhaCreationTypeListener(AddEditPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // A null or blank patient id counts as a new patient, so the shared pending request is
        // cleared; for an existing patient, saveUpdatePatientRequest runs before leaving.
        if (this.activity.patientId == null || this.activity.patientId.trim().equals("")) {
            EvraVoDoctorApplication.setPatientRequest(null);
        } else {
            this.activity.saveUpdatePatientRequest();
        }
        // Any other checked id opens nothing, although the request step above has already run.
        if (checkedId == R.id.rb_mobile) {
            Intent intent = new Intent(this.activity, CreatePatientWithAbhaUsingMobile.class);
            intent.putExtra("patientId", this.activity.patientId);
            intent.putExtra("AbhaCreationType", "mobile");
            intent.putExtra("mobileNumber", "");
            this.activity.startActivity(intent);
            // finish removes this editor from the back stack, so backing out of the creation
            // screen does not return here.
            this.activity.finish();
        } else if (checkedId == R.id.rb_aadhaar) {
            Intent intent2 = new Intent(this.activity, CreateAbhaActivity.class);
            intent2.putExtra("patientId", this.activity.patientId);
            intent2.putExtra("AbhaCreationType", "aadhaar");
            intent2.putExtra("mobileNumber", "");
            this.activity.startActivity(intent2);
            this.activity.finish();
        }
    }
}
