/*
 * Carries a requestId, an optional message and a responseCode, which has no default and must
 * always be given.
 */
package apps.driefcasefordoctors.com.hrp.model

data class AbhaCardResponse(var requestId: String =  "", var message: String? = "", var responseCode: Int)
