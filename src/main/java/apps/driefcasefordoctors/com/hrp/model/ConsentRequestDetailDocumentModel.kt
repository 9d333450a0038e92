/*
 * Holds one document's fields as mutable strings, each defaulting to empty so instances build
 * without arguments.
 */
package apps.driefcasefordoctors.com.hrp.model

data class ConsentRequestDetailDocumentModel(
    var documentid: String = "",
    var filename: String = "",
    var hipname: String = "",
    var documentpath: String = "",
    var dataeraseat: String = "",
    var carecontextreference: String = "",
    var patientreference: String = ""
)
