/*
 * Observes ABHA address search results. It closes the loader, then on response code 200 passes the
 * response to the activity to show authentication methods, and for any other code shows the
 * server's message in an alert.
 */
package apps.driefcasefordoctors.com.patientlist;

import androidx.lifecycle.Observer;

import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.hrp.model.AbhaAddressSearchResponse;

final class AbhaAddressSearchCallback implements Observer {
    final AddEditPatientActivity activity;

    AbhaAddressSearchCallback(AddEditPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        // The cast requires every observed value to be this response type; any other type throws
        // ClassCastException.
        AbhaAddressSearchResponse response = (AbhaAddressSearchResponse) value;
        LoaderDialog.getInstance().dismiss();
        if (response.getResponseCode() == 200) {
            this.activity.showAuthMethods(response);
            return;
        }
        EvravoAlertDialog.getInstance()
                .onShowAlertDialog(this.activity, response.getMessage());
    }
}
