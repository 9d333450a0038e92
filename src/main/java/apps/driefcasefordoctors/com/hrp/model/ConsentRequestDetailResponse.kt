/*
 * Pairs a list of ConsentRequestDetailBean items with a message and response code, all three
 * required at construction.
 */
package apps.driefcasefordoctors.com.hrp.model

data class ConsentRequestDetailResponse(
    var items: ArrayList<ConsentRequestDetailBean>,
    var mesage: String,
    var responseCode: Int
)
