/*
 * Holds a reference number and display text, both defaulting to empty strings.
 */
package apps.driefcasefordoctors.com.hrp.model

data class TorneviaDetail(
        var TorneViaReferenceNumber: String = "",
        var TorneViaDisplay: String = "",
)
