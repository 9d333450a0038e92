/*
 * Pairs a HIP name and erase-date string with a required list of care-context records.
 */
package apps.driefcasefordoctors.com.hrp.model

data class ConsentRequestDetailBean(var hipName : String = "",
                                    var eraseDt : String = "",
                                    var careContexts : ArrayList<TorneViaModel>)
