/*
 * Stores a fresh access token on the activity, then searches for the address typed in the ABHA
 * field with "@abdm" appended, and restarts the loader.
 */
package apps.driefcasefordoctors.com.patientlist;

import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.hrp.ConsentRequestListModel;
import apps.driefcasefordoctors.com.hrp.IUserAuthToken;

final class AbhaSearchAuthListener implements IUserAuthToken {
    final AddEditPatientActivity activity;

    AbhaSearchAuthListener(AddEditPatientActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void getAccessToken(String token, int code) {
        this.activity.accessToken = token;
        // The text is trimmed before the suffix is added, so " ab " becomes "ab@abdm".
        String abhaAddr = (this.activity.binding.editAbhaAddress.getText().toString().trim() + "@abdm");
        ConsentRequestListModel consentRequestListModel = new ConsentRequestListModel("", abhaAddr);
        this.activity.hrpViewModel.searchAbhaAddress(this.activity.accessToken, consentRequestListModel);
        // The dismiss runs first, so the show always starts from a dismissed loader.
        LoaderDialog.getInstance().dismiss();
        LoaderDialog.getInstance().show();
    }
}
