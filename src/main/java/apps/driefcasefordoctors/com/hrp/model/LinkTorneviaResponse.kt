package apps.driefcasefordoctors.com.hrp.model

/**
 * @data class LinkTorneviaResponse
 * @param requestId - String
 * @param message - String
 * @param responseCode - integer
 */
data class LinkTorneviaResponse(var requestId: String = "",var message: String? = "", var responseCode: Int)
