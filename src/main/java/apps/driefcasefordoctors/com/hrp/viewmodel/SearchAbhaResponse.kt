/*
 * Holds an ABHA search result; every field has a default except authMethods, which callers must
 * supply.
 */
package apps.driefcasefordoctors.com.hrp.viewmodel

data class SearchAbhaResponse(
    var responseCode: Int = 0,
    var healthId: String = "",
    var healthIdNumber: String = "",
    var name: String = "",
    var status: String = "",
    var authMethods: Array<String>,
    var message: String = "",
    var requestId: String = ""
)
