/*
 * Holds an ABHA address, request id and token, each defaulting to empty.
 */
package apps.driefcasefordoctors.com.hrp.model

data class AbhaProfileRequest(
        var abhaAddress: String = "",
        var requestId: String = "",
        var token: String = "")
