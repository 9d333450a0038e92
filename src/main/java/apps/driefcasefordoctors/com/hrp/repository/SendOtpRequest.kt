package apps.driefcasefordoctors.com.hrp.repository

/**
 * Body of IHrpApi.sendOTP (used only by HrpApiRepository.getSendOtp, which nothing calls).
 */
class SendOtpRequest
