package apps.driefcasefordoctors.com.hrp.repository

/**
 * Body of IHrpApi.getUserProfile (used only by HrpApiRepository.getUserProfile, which nothing calls).
 */
class UserProfileRequest
