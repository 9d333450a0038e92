/*
 * Carries a doctor id and a mobile number, both empty unless set.
 */
package apps.driefcasefordoctors.com.hrp.model

data class SearchMobileNumberRequest(var MasterDoctorID: String = "", var MobileNumber: String = "")
