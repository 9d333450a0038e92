/*
 * Wraps one mobile number, which is non-null and defaults to empty.
 */
package apps.driefcasefordoctors.com.hrp.model

data class PhrMobileValidateRequest
(
    var mobile: String = ""
)
