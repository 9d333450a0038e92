/*
 * On a positive answer, shows the bottom layout and fills the shared patient request from the
 * activity's form and selection. It then marks the request as ABHA-created and sends it to
 * createPatientImpl.updatePatientProfile; a negative answer does nothing.
 */
package apps.driefcasefordoctors.com.hrp

import android.view.View
import app.callbacks2.ConfirmListener
import app.util2.AppUtils
import app.util2.DateUtils
import apps.driefcasefordoctors.com.patientlist.model.AddEditPatientRequestModel
import kotlin.jvm.internal.Ref

class InitDataObserverAbhaDialogListener(
    private val requestModel: Ref.ObjectRef<AddEditPatientRequestModel>,
    private val activity: CreateAbhaProfileActivity
) : ConfirmListener {

    override fun onPositive() {
        // The Ref may hold null; then nothing is shown or sent.
        if (requestModel.element == null) return

        activity.mBinding.bottomLayout.visibility = View.VISIBLE
        activity.mBinding.bottomLayout.bringToFront()

        // Set ABHA address
        requestModel.element.abhaAddress =
            "${activity.mBinding.comment.text.toString().trim()}@abdm"

        // A non-empty selected address wins over the typed one, e.g. typed abc with selected
        // xyz@abdm sends xyz@abdm.
        activity.selectedAbhaAddress?.let {
            if (it.isNotEmpty()) {
                requestModel.element.abhaAddress = it
            }
        }

        // Update requestModel with input values
        requestModel.element.firstName =
            activity.mBinding.email.text.toString().trim()

        requestModel.element.lastName =
            activity.mBinding.source.text.toString().trim()

        requestModel.element.gender =
            if (activity.mBinding.addressType1.isChecked) "M" else "F"

        // Day-first input becomes ISO order, e.g. 05-03-1990 becomes 1990-03-05.
        requestModel.element.birthDate = DateUtils.reformatDate(
            activity.mBinding.typeLabel.text.toString(),
            "dd-MM-yyyy",
            "yyyy-MM-dd"
        )

        requestModel.element.age = ""
        requestModel.element.isAbhaCreated = true
        requestModel.element.healthIdNumber = activity.healthId_Number

        AppUtils.logInfo("requestModel: ${requestModel.element}", "")
        // Runs only after every field above is set, so the update gets the filled request.
        activity.createPatientImpl.updatePatientProfile(requestModel.element, true)
    }

    override fun onNegative() {
        // No action
    }
}
