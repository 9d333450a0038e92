/*
 * Data holder for a mobile detail response with name, contact and birth-date fields.
 */
package apps.driefcasefordoctors.com.hrp.model

/**
 * Only responseCode lacks a default, so callers must always supply it.
 */
data class CreateMobileDetailResponse(
    var requestId: String = "",
    var message: String = "",
    var responseCode: Int,
    var firstName: String = "",
    var middleName: String = "",
    var lastName: String = "",
    var mobile: String = "",
    var gender: String = "",
    var dayOfBirth: String = "",
    var monthOfBirth: String = "",
    var yearOfBirth: String = "",
    var pincode: String = ""
)
