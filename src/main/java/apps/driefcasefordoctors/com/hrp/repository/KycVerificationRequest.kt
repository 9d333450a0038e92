package apps.driefcasefordoctors.com.hrp.repository

/**
 * Body of IHrpApi.kycVerification (used only by HrpApiRepository.kycVerification, which nothing calls).
 */
class KycVerificationRequest
