/*
 * Holds an ABHA validation reply; every field except errors has a default.
 */
package apps.driefcasefordoctors.com.hrp.model

data class ValidateAbhaResponse(
        var requestId: String = "",
        var message: String? = "",
        var responseCode: Int = 0,
        var errors: ErrorDetail?
)
