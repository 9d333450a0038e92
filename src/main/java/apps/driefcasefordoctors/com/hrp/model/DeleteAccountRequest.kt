/*
 * Data holder for an account deletion request; every field defaults to an empty string.
 */
package apps.driefcasefordoctors.com.hrp.model

data class DeleteAccountRequest(
    var DoctorAssistantId: String = "",
    var DoctorRemark: String = "",
    var RequestedToDelete: String = ""
)
