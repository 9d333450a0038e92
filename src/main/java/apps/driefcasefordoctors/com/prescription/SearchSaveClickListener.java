/*
 * Confirms the medicine search. Either the medicine already chosen in the activity or a new one
 * built from the typed text is posted on the default EventBus, and the screen closes. When there
 * is neither, an alert asks the user to select or enter a medicine.
 */
package apps.driefcasefordoctors.com.prescription;

import app.util2.AppUtils;
import app.util2.AppUtils2;
import android.view.View;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.prescription.model.ImplMedicineDetails;

final class SearchSaveClickListener implements View.OnClickListener {
    final SearchActivity activity;

    @Override
    public final void onClick(View view) {
        // When the button does not read as the select-medicine label, the typed text replaces any
        // earlier selection.
        if (!activity.actionButton.getText().toString().equalsIgnoreCase(activity.getString(R.string.select_medicine))) {
            // Runs of spaces collapse to one after trimming; for example "  Dolo   650 " becomes
            // "Dolo 650".
            String typedName = activity.binding.queryInput.getText().toString().trim().replaceAll(" +", " ");
            if (typedName.isEmpty()) {
                // Blank input clears the selection, which leads to the alert below.
                activity.medicineDetails = null;
            } else {
                activity.medicineDetails = new ImplMedicineDetails();
                activity.medicineDetails.setMedicineName(typedName);
                // A typed medicine gets a freshly generated id and is flagged as a new entry.
                activity.medicineDetails.setGuID(AppUtils.generateUuid());
                activity.medicineDetails.setAddNew(true);
            }
        }

        if (activity.medicineDetails != null) {
            // The keyboard is hidden only after the medicine has been posted, just before the
            // screen closes.
            org.greenrobot.eventbus.EventBus.getDefault().post(activity.medicineDetails);
            AppUtils2.hideKeyboardForView(activity.context, activity.binding.queryInput);
            activity.finish();
        }else {
            EvravoAlertDialog.getInstance().onShowAlertDialog(activity, activity.getString(R.string.select_or_enter_medicine));
        }
    }

    SearchSaveClickListener(SearchActivity activity) {
        this.activity = activity;
    }
}
