/*
 * Data holder for a mobile health ID response; only responseCode needs passing.
 */
package apps.driefcasefordoctors.com.hrp.model

data class CreateMobileHealthIdResponse(
    var requestId: String = "",
    var message: String = "",
    var responseCode: Int,
    var token: String = ""
)
