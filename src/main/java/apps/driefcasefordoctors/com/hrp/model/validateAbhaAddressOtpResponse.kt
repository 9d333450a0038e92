/*
 * Holds an OTP check reply with a token and the ABHA addresses found.
 */
package apps.driefcasefordoctors.com.hrp.model

data class validateAbhaAddressOtpResponse(
        var requestId: String = "",
        var message: String? = "",
        var token: String? = "",
        var responseCode: Int,
        var error: ErrorModel?,
        var phrAddress: Array<String> = emptyArray()
)
