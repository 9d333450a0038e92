package apps.driefcasefordoctors.com.hrp.repository

/**
 * Body of IHrpApi.verifyTokenAfterKyc (used only by HrpApiRepository.verifyTokenAfterKyc, which nothing calls).
 */
class VerifyTokenRequest
