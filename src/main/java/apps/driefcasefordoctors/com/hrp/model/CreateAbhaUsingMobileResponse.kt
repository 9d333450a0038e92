/*
 * Matches CreateAbhaUsingAadhaarResponse, except that message is nullable, so callers must handle
 * null there.
 */
package apps.driefcasefordoctors.com.hrp.model

data class CreateAbhaUsingMobileResponse(
    var requestId: String = "",
    var message: String? = "",
    var responseCode: Int
)
