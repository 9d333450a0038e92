/*
 * Handles an ABHA profile result. It closes the loader, and on code 200 stores the profile on the
 * activity, then takes one of two paths. In linked mode it asks whether the address is already
 * assigned to a patient; otherwise it fills the form from the profile. Code 400 shows the server's
 * error message, and any other code shows a generic alert.
 */
package apps.driefcasefordoctors.com.patientlist;

import android.app.Activity;

import androidx.lifecycle.Observer;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.hrp.model.AbhaProfileResponse;
import apps.driefcasefordoctors.com.models.SearchPatientByABHAModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.google.gson.Gson;

final class AbhaProfileCallback implements Observer {
    final AddEditPatientActivity activity;

    AbhaProfileCallback(AddEditPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        AbhaProfileResponse response2 = (AbhaProfileResponse) value;
        LoaderDialog.getInstance().dismiss();
        new Gson().toJson(response2);
        if (response2.getResponseCode() == 200) {
            // The profile is stored before branching, so the linked-mode path below reads the
            // health id from the activity's copy.
            this.activity.abhaProfile = response2;
            if (this.activity.abhaLinked) {
                SearchPatientByABHAModel abhaModel = new SearchPatientByABHAModel();
                // The trimmed health id is paired with the application's master doctor id for the
                // assignment check, so a null health id throws here.
                abhaModel.setABHAAddress(this.activity.abhaProfile.getHealthId().trim());
                abhaModel.setMasterDoctorID(EvraVoDoctorApplication.getMasterDoctorId());
                this.activity.hrpApi.checkABHAAddressAssignToAnyPatient(abhaModel);
                return;
            } else {
                this.activity.fillAbhaProfile(response2);
                return;
            }
        } else if (response2.getResponseCode() == 400) {
            EvravoAlertDialog instance = EvravoAlertDialog.getInstance();
            Activity dialogActivity = (Activity) this.activity;
            instance.onShowAlertDialog(dialogActivity, response2.getErrorMessage());
            return;
        } else {
            EvravoAlertDialog instance1 = EvravoAlertDialog.getInstance();
            Activity dialogActivity1 = (Activity) this.activity;
            instance1.onShowAlertDialog(dialogActivity1, "Something went wrong!");
        }
    }
}
