/*
 * Request body with a requester id and abhaAddress, both defaulting empty.
 */
package apps.driefcasefordoctors.com.hrp

data class ConsentRequestListModel(var requesterId : String = "", var abhaAddress: String? = "")
