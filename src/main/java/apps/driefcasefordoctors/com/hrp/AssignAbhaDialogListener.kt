/*
 * On a positive answer, copies the activity's form fields and chosen ABHA address into a shared
 * patient request, marks it as ABHA-created and sends it to
 * createPatientImpl.updatePatientProfile; a negative answer does nothing. The Ref.ObjectRef lets
 * edits land on the object the caller holds.
 */
package apps.driefcasefordoctors.com.hrp

import android.view.View
import app.callbacks2.ConfirmListener
import app.util2.AppUtils
import app.util2.DateUtils
import apps.driefcasefordoctors.com.patientlist.model.AddEditPatientRequestModel
import kotlin.jvm.internal.Ref

class AssignAbhaDialogListener(
    private val requestModel: Ref.ObjectRef<AddEditPatientRequestModel>,
    private val activity: CreateAbhaProfileActivity
) : ConfirmListener {

    override fun onPositive() {
        if (requestModel.element == null) return

        activity.mBinding.bottomLayout.visibility = View.VISIBLE
        activity.mBinding.bottomLayout.bringToFront()

        // The typed handle gets the @abdm suffix, e.g. abc becomes abc@abdm; the block below
        // overrides it when selectedAbhaAddress is non-null and non-empty.
        requestModel.element.abhaAddress =
            "${activity.mBinding.comment.text.toString().trim()}@abdm"

        activity.selectedAbhaAddress?.let {
            if (it.isNotEmpty()) {
                requestModel.element.abhaAddress = it
            }
        }

        requestModel.element.firstName =
            activity.mBinding.email.text.toString().trim()
        requestModel.element.lastName =
            activity.mBinding.source.text.toString().trim()
        requestModel.element.gender =
            if (activity.mBinding.addressType1.isChecked) "M" else "F"

        // Turns day-first input into ISO order, e.g. 05-03-1990 becomes 1990-03-05.
        requestModel.element.birthDate = DateUtils.reformatDate(
            activity.mBinding.typeLabel.text.toString(),
            "dd-MM-yyyy",
            "yyyy-MM-dd"
        )
        requestModel.element.age = ""
        requestModel.element.isAbhaCreated = true
        requestModel.element.healthIdNumber = activity.healthId_Number

        AppUtils.logInfo("requestModel: ${requestModel.element}", "")
        activity.createPatientImpl.updatePatientProfile(requestModel.element, true)
    }

    override fun onNegative() {
        // No action
    }
}
