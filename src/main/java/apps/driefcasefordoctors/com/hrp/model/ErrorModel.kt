package apps.driefcasefordoctors.com.hrp.model

/**
 * An error reply of the health-id gateway, and the JSON the app logs for a failed call.
 * @param code - String
 * @param message - String
 */
data class ErrorModel(var code: String = "", var message: String = "")
