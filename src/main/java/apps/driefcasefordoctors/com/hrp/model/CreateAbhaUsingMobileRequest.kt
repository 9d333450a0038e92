/*
 * Holds one mobile number string, empty by default.
 */
package apps.driefcasefordoctors.com.hrp.model

data class CreateAbhaUsingMobileRequest(
    var mobile: String = ""
)
