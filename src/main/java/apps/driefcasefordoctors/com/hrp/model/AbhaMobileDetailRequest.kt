/*
 * Mutable request holder for personal, address and contact details, all kept as strings.
 */
package apps.driefcasefordoctors.com.hrp.model

/**
 * Every field defaults to an empty string, so an instance can be built with no arguments and
 * filled in later; the birth date is split into day, month and year.
 */
data class AbhaMobileDetailRequest(
    var requestId: String="",
    var firstName: String="",
    var lastName: String="",
    var dayOfBirth: String="",
    var monthOfBirth: String="",
    var yearOfBirth: String="",
    var gender: String="",
    var pincode: String="",
    var mobile: String="",
    var stateCode: String="",
    var districtCode: String="",
    var address: String="",
    var email: String="",
    var middleName: String="",
    var countryCode: String=""
)
