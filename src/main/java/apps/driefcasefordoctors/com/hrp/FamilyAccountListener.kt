/*
 * Handles the family account dialog. When a master user ID is chosen, it marks the request as a
 * family member of that user, has createPatientImpl create the patient that way, then dismisses
 * the dialog. With no selection it shows an alert and leaves the dialog open.
 */
package apps.driefcasefordoctors.com.hrp

import android.app.Activity
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog
import apps.driefcasefordoctors.com.dialogs.FamilyAccountDialog
import apps.driefcasefordoctors.com.patientlist.model.AddEditPatientRequestModel

class FamilyAccountListener(
    private val addEditPatientRequestModel: AddEditPatientRequestModel,
    private val activity: CreateAbhaProfileActivity,
    private val isAddedPatientQueue: Boolean
) : FamilyAccountDialog.IPatientDetailListener {

    override fun onClickOk(masterUserId: String?) {
        // A null, empty or blank ID counts as no selection, so "  " goes to the alert branch.
        if (masterUserId != null && masterUserId.trim().isNotEmpty()) {

            addEditPatientRequestModel.isPatientCreateAsFamilyMember = true

            // Set family member ID
            addEditPatientRequestModel.memberOfUserId = masterUserId

            addEditPatientRequestModel.isAddMember = true

            // Create patient as a family member based on user selection
            activity.createPatientImpl.createPatientAsFamilyMember(
                addEditPatientRequestModel,
                isAddedPatientQueue
            )

            // Dismiss the dialog after processing
            activity.familyAccountDialog?.dismissDialog()

        } else {
            // mContext must be an Activity here, or the cast throws.
            EvravoAlertDialog.getInstance().onShowAlertDialog(
                activity.mContext as Activity,  // Cast mContext to Activity
                "Please select Family account"
            )
        }
    }

    override fun onClickCancel() {
    }
}
