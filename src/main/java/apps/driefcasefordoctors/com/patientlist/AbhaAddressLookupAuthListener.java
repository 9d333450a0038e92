/*
 * Takes an access token and uses it to start a profile search for the stored ABHA address through
 * the activity's view model, then shows the shared loader.
 */
package apps.driefcasefordoctors.com.patientlist;

import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.hrp.IUserAuthToken;
import apps.driefcasefordoctors.com.hrp.model.AbhaProfileRequest;

final class AbhaAddressLookupAuthListener implements IUserAuthToken {
    final String abhaAddress;
    final AddEditPatientActivity activity;

    AbhaAddressLookupAuthListener(AddEditPatientActivity activity, String abhaAddress) {
        this.activity = activity;
        this.abhaAddress = abhaAddress;
    }

    @Override
    public final void getAccessToken(String token, int code) {
        // The view model is created here if the activity has not set it up yet, so the search call
        // below never runs on a null view model.
        if (this.activity.hrpViewModel == null) {
            this.activity.setViewModel();
        }
        AbhaProfileRequest request = new AbhaProfileRequest();
        request.setAbhaAddress(this.abhaAddress);
        this.activity.hrpViewModel.searchAbahAddress(token, request);
        LoaderDialog.getInstance().show();
    }
}
