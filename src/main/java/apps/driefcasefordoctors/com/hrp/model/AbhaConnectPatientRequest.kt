/*
 * Mutable data holder with four required string fields and no defaults.
 */
package apps.driefcasefordoctors.com.hrp.model

data class AbhaConnectPatientRequest(
    var requestId: String,
    var patientReferenceNumber: String,
    var abhaAddress: String,
    var displayName: String
)
