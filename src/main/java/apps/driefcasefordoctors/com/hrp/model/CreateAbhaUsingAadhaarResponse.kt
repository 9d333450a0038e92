/*
 * Holds a request identifier and message, both empty by default, plus a required response code.
 */
package apps.driefcasefordoctors.com.hrp.model

data class CreateAbhaUsingAadhaarResponse(
    var requestId: String = "",
    var message: String = "",
    var responseCode: Int
)
