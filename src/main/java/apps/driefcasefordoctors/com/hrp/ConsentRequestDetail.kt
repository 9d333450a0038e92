/*
 * Holds one consent request as mutable strings, all defaulting to empty.
 */
package apps.driefcasefordoctors.com.hrp

data class ConsentRequestDetail(
    var requestId : String = "",
    var status : String = "",
    var patientId : String = "",
    var dateTo : String = "",
    var dateFrom: String = "",
    var dateErase : String = "",
    var created : String = "")
