/*
 * Bundles an abhaAddress with name, mobile, year and gender, all strings defaulting to empty.
 */
package apps.driefcasefordoctors.com.hrp.model

data class UserDemographicRequest(var abhaAddress: String = "", var name : String = "",
                                  var mobile : String = "", var year : String = "", var gender : String= "")
