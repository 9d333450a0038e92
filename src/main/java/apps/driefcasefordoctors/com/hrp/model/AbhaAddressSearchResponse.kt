/*
 * Holds a search result's health ID, auth methods, name, status and mobile, along with
 * responseCode, requestId, message and an optional ErrorDetail.
 */
package apps.driefcasefordoctors.com.hrp.model

/**
 * authMethods and responseCode have no defaults, so both must be given; the generated equals
 * compares authMethods by reference, not by content.
 */
data class AbhaAddressSearchResponse (
    var healthId: String ="",
    var healthIdNumber: String? ="",
    var authMethods: Array<String>,
    var name: String ? = "",
    var status: String ? = "",
    var mobile: String ? = "",
    var responseCode: Int,
    var requestId: String ? = "",
    var message: String ? = "",
    var error: ErrorDetail ? = null,
    )
