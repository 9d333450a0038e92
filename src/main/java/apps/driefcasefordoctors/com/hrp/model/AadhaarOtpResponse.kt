/*
 * Has the same fields as the mobile-number OTP response: requestId, a nullable message and a
 * required responseCode.
 */
package apps.driefcasefordoctors.com.hrp.model

data class AadhaarOtpResponse(var requestId: String ="", var message: String? = "", var responseCode: Int)
