/*
 * Fills the shared patient request with the ABHA profile held by CreatePatientWithAbhaUsingMobile
 * when the user confirms, then sends it as a profile update. The request is read through a
 * Ref.ObjectRef, so the object the holder points to at confirm time is the one that gets filled.
 */
package apps.driefcasefordoctors.com.hrp

import android.view.View
import apps.driefcasefordoctors.com.patientlist.model.AddEditPatientRequestModel
import app.callbacks2.ConfirmListener
import kotlin.jvm.internal.Ref
import app.util2.AppUtils
import app.util2.DateUtils

class AbhaProfileDialogListener(private val requestModel: Ref.ObjectRef<AddEditPatientRequestModel>,
                                private val mobile: CreatePatientWithAbhaUsingMobile) :
        ConfirmListener {

    override fun onPositive() {
        // If the ref holds null, nothing happens: the list container stays as it was and no update
        // is sent.
        requestModel.element?.apply {
            mobile.mBinding.listContainer.visibility = View.VISIBLE
            mobile.mBinding.listContainer.bringToFront()
            abhaAddress = mobile.abha_Address
            firstName = mobile.patientprofile?.firstName?.trim()
            lastName = mobile.patientprofile?.lastName?.trim()
            // A blank gender becomes an empty string, and a padded value is trimmed, so " M "
            // becomes "M".
            gender = mobile.patientprofile?.gender?.run { this.takeIf { it.isNotEmpty() }?.trim() }
                    ?: ""

            // A profile date of 05-Mar-1990 becomes 1990-03-05; age is then cleared so only the
            // birth date is sent.
            birthDate = DateUtils.reformatDate(mobile.getDOBFromAbhaProfile(mobile.patientprofile), "dd-MMM-yyyy", "yyyy-MM-dd")
            age = ""
            isAbhaCreated = true
            healthIdNumber = mobile.patientprofile?.healthIdNumber?.trim()

            AppUtils.logInfo("requestModel: ${this.toString()}", "")
            mobile.createPatientImpl.updatePatientProfile(this, true)
        }

    }

    override fun onNegative() {
    }
}
