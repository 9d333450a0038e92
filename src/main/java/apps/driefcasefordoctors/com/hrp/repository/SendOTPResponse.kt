package apps.driefcasefordoctors.com.hrp.repository

/**
 * Reply of IHrpApi.sendOTP; the repository builds one as (code, message, "") and sets responsecode.
 */
data class SendOTPResponse(var responsecode: Int = 0, var message: String? = "", var requestId: String? = "")
