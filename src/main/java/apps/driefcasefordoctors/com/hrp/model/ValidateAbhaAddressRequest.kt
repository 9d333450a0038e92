/*
 * Wraps one ABHA address string as a request body to validate.
 */
package apps.driefcasefordoctors.com.hrp.model

data class ValidateAbhaAddressRequest(
        var abhaAddress: String
)
