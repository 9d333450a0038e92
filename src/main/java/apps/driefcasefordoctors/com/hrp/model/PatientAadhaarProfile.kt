/*
 * Holds a patient's profile as mutable strings that may be null and default to empty, plus an
 * array of PHR addresses, so any field not passed at construction reads as an empty string instead
 * of null.
 */
package apps.driefcasefordoctors.com.hrp.model

/**
 * Since phrAddress is an Array, the generated equals and hashCode compare it by reference, not by
 * content.
 */
data class PatientAadhaarProfile
(
    var photo: String? = "",
    var name: String? = "",
    var gender: String? = "",
    var email: String? = "",
    var phone: String? = "",
    var pincode: String? = "",
    var birthdate: String? = "",
    var house: String? = "",
    var street: String? = "",
    var landmark: String? = "",
    var locality: String? = "",
    var villageTownCity: String? = "",
    var subDist: String? = "",
    var district: String? = "",
    var state: String? = "",
    var postOffice: String? = "",
    var healthIdNumber: String? = "",
    var healthIdAddress: String? = "",
    var token: String? = "",
    var phrAddress: Array<String> = arrayOf()
)
