/*
 * Carries one request identifier as a mutable string, empty until set.
 */
package apps.driefcasefordoctors.com.hrp.model

data class ConsentRequestDetailModel(
    var requestId: String = ""
)
