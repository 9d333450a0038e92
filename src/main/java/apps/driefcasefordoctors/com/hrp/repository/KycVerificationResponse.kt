package apps.driefcasefordoctors.com.hrp.repository

/**
 * Reply of IHrpApi.kycVerification; the repository builds one as ("", message, code) when the error body cannot be parsed.
 */
data class KycVerificationResponse(var requestId: String? = "", var message: String? = "", var responseCode: Int = 0)
