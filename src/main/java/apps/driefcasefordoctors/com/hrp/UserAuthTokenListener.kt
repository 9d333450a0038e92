/*
 * When an access token arrives, stores it on CreatePatientWithAbhaUsingMobile and starts
 * validating the mobile number in input1 with it, showing the loader meanwhile.
 */
package apps.driefcasefordoctors.com.hrp

import apps.driefcasefordoctors.com.dialogs.LoaderDialog
import apps.driefcasefordoctors.com.hrp.model.PhrMobileValidateRequest

class UserAuthTokenListener(private val mobile: CreatePatientWithAbhaUsingMobile) : IUserAuthToken {

    override fun getAccessToken(token: String, requestCode: Int) {
        // The token is stored first because this validate call and the later OTP calls in
        // OtpDialogListener read it from sToken.
        mobile.sToken = token
        val mobileNumber = mobile.mBinding.input1.text.toString().trim()
        val request = PhrMobileValidateRequest(mobileNumber)
        mobile.hrpViewModel.phrMobileValidate(mobile.sToken, request)
        //Show Loader on successfully get Access Token
        LoaderDialog.getInstance(mobile.mContext).dismiss()
        LoaderDialog.getInstance(mobile.mContext).show()
    }
}
