/*
 * Bundles a request id with an OTP and mobile; only requestId is reassignable.
 */
package apps.driefcasefordoctors.com.hrp.model

data class validateAbhaAddressOtpRequest(
        var requestId: String = "",
        val otp: String = "",
        val mobile: String = ""
)
