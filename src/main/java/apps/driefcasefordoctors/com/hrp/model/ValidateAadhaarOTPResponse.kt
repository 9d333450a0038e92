/*
 * Carries the Aadhaar OTP check reply; responseCode and profile have no defaults.
 */
package apps.driefcasefordoctors.com.hrp.model

data class ValidateAadhaarOTPResponse(
    var requestId: String = "",
    var message: String? = "",
    var token: String? = "",
    var responseCode: Int,
    var profile: PatientAadhaarProfile?
)
