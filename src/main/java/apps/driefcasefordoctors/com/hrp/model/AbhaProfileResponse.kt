package apps.driefcasefordoctors.com.hrp.model

/**
 * Every field has a default. String fields start as "" but still accept null. The generated equals and hashCode compare phrAddress
 * and authMethods by array reference, not contents.
 */
data class AbhaProfileResponse(
    var healthIdNumber: String? = "",
    var healthId: String? = "",
    var mobile: String? = "",
    var firstName: String? ="",
    var middleName: String? = "",
    var lastName: String? = "",
    var name: String? ="",
    var yearOfBirth: String? = "",
    var dayOfBirth: String? = "",
    var monthOfBirth: String? = "",
    var gender: String? = "",
    var email: String? = "",
    var profilePhoto: String? = "",
    var stateCode: String? = "",
    var districtCode: String? = "",
    var subDistrictCode: String? = "",
    var villageCode: String? = "",
    var townCode: String? = "",
    var wardCode: String? = "",
    var pincode: String? = "",
    var address: String? = "",
    var kycPhoto: String? = "",
    var stateName: String? = "",
    var districtName: String? = "",
    var subdistrictName: String? = "",
    var villageName: String? = "",
    var townName: String? = "",
    var wardName: String? = "",
    var kycVerified: String? = "",
    var verificationStatus: String? = "",
    var verificationType: String? = "",
    var phrAddress: Array<String> = arrayOf(),
    var emailVerified: Boolean = false,
    var new: Boolean= false,
    var responseCode: Int = 0,
    var errorMessage: String? = "",
    var requestId: String? = "",
    var authMethods: Array<String> = arrayOf(),
    var message: String? = "",
    var abhaSuggetions: Array<String> = arrayOf()
)
