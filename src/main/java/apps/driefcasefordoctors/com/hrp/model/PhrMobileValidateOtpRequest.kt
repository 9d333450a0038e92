/*
 * Pairs a non-null request id with an OTP that may be null.
 */
package apps.driefcasefordoctors.com.hrp.model

data class PhrMobileValidateOtpRequest
(
    var requestId: String = "",
    var otp: String? = ""
)
