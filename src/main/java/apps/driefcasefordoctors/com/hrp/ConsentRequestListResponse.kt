/*
 * Response holding a status code, message, and consent request items.
 */
package apps.driefcasefordoctors.com.hrp

data class ConsentRequestListResponse(var responseCode : Int, var mesage: String = "",
                                      var items: ArrayList<ConsentRequestDetail>)
