package apps.driefcasefordoctors.com.hrp.model

/**
 * @param HIP - String
 * @param code - integer
 * @param message - String
 */
data class ErrorDetail(var HIP: String = "", var code: Int = 0, var message: String = "")
