/*
 * Wraps a list of document models with a message and response code; the list and code have no
 * defaults.
 */
package apps.driefcasefordoctors.com.hrp.model

data class ConsentRequestDetailDocumentResponse(
    var items: ArrayList<ConsentRequestDetailDocumentModel>,
    var message: String = "",
    var responseCode: Int
)
