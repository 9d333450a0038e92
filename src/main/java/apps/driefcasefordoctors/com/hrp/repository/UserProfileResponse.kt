package apps.driefcasefordoctors.com.hrp.repository

/**
 * Reply of IHrpApi.getUserProfile; the repository builds one as (code, "", null, "").
 */
data class UserProfileResponse(var responseCode: Int = 0, var message: String? = "", var profile: Any? = null, var requestId: String? = "")
