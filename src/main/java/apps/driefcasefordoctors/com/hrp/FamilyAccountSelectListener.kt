/*
 * Receives the family-account choice from FamilyAccountDialog. When a master user id is picked, it
 * marks the request as a family member of that user and passes it to the creator on
 * CreatePatientWithAbhaUsingMobile, with the queue flag given at construction.
 */
package apps.driefcasefordoctors.com.hrp

import android.app.Activity
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog
import apps.driefcasefordoctors.com.dialogs.FamilyAccountDialog
import apps.driefcasefordoctors.com.patientlist.model.AddEditPatientRequestModel

class FamilyAccountSelectListener(private val addEditPatientRequestModel: AddEditPatientRequestModel,
                                  private val mobile: CreatePatientWithAbhaUsingMobile,
                                  private val isAddedPatientQueue: Boolean) :
        FamilyAccountDialog.IPatientDetailListener {

    override fun onClickCancel() {

    }

    override fun onClickOk(masterUserId: String?) {
        // An id made only of spaces counts as no selection, so it shows the alert instead of
        // creating the patient.
        if (!masterUserId.isNullOrEmpty() && masterUserId.trim().isNotEmpty()) {
            addEditPatientRequestModel.apply {
                isPatientCreateAsFamilyMember = true
                memberOfUserId = masterUserId
                isAddMember = true
            }
            mobile.createPatientImpl.createPatientAsFamilyMember(addEditPatientRequestModel, isAddedPatientQueue)

            if (mobile.familyAccountDialog != null) mobile.familyAccountDialog?.dismissDialog()
        } else EvravoAlertDialog.getInstance().onShowAlertDialog(mobile.mContext as Activity, "Please select Family account")
    }
}
