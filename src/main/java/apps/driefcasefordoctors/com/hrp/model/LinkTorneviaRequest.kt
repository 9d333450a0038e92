package apps.driefcasefordoctors.com.hrp.model

import java.util.ArrayList

/**
 *@data class LinkTorneviaRequest
 *@param requestId - String
 *@param abhaAddress - String
 *@param patientReferenceNumber - String
 *@param torneViaList - Array List of item type TorneviaDetail
 *@param authMode - String
 */
data class LinkTorneviaRequest(
    var requestId: String="",
    var abhaAddress: String="",
    var patientReferenceNumber: String="",
    var torneViaList: ArrayList<TorneviaDetail>,
    var authMode: String=""
)
