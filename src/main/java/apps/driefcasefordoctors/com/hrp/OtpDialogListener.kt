/*
 * Reacts to the OTP dialog. Cancel closes it, OK validates the entered code against the request id
 * given at construction, and resend asks again for validation of the mobile number typed in
 * input1. Both requests use the token held in sToken and show the shared loader.
 */
package apps.driefcasefordoctors.com.hrp

import apps.driefcasefordoctors.com.dialogs.LoaderDialog
import apps.driefcasefordoctors.com.hrp.model.PhrMobileValidateOtpRequest
import apps.driefcasefordoctors.com.hrp.model.PhrMobileValidateRequest
import app.callbacks2.OtpListener

class OtpDialogListener(private val requestId: String, private val mobile: CreatePatientWithAbhaUsingMobile) : OtpListener {

    override fun onCickCancel() {
        if (mobile.otpDialog != null) mobile.otpDialog?.dismiss()
    }

    override fun onCickOk(otp: String) {
        val request = PhrMobileValidateOtpRequest(requestId, otp)
        mobile.hrpViewModel.phrMobileValidateOtp(mobile.sToken, request)
        // The loader is dismissed and then shown again, so it is visible while validation runs.
        LoaderDialog.getInstance().dismiss()
        LoaderDialog.getInstance().show()
    }

    override fun onCickResendOtp() {
        // callFromResendOTP is set before the validation request starts, so it is already true by
        // the time that request is made.
        mobile.callFromResendOTP = true
        val mobileNumber = mobile.mBinding.input1.text.toString().trim()
        val request = PhrMobileValidateRequest(mobileNumber)
        mobile.hrpViewModel.phrMobileValidate(mobile.sToken, request)
        LoaderDialog.getInstance(mobile.mContext).dismiss()
        LoaderDialog.getInstance(mobile.mContext).show()
    }
}
