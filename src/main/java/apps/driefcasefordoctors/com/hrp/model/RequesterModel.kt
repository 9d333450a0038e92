/*
 * Pairs a requester id with a name, both empty strings by default.
 */
package apps.driefcasefordoctors.com.hrp.model

data class RequesterModel(var id: String = "", var name: String = "")
