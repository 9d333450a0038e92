package apps.driefcasefordoctors.com.hrp.repository

/**
 * Reply of IHrpApi.verifyTokenAfterKyc; the repository builds one as (code, message).
 */
data class VerifyTokenResponse(var responseCode: Int = 0, var message: String? = "")
