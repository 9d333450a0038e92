package apps.driefcasefordoctors.com.hrp.model

/**
* @data class HealthIdDetail
* @param healthId - String
* @param healthIdNumber - String
* @param name - String
* @param gender - String
* @param dateOfBirth - String
*/
data class HealthIdDetail(var healthId: String = "", var healthIdNumber: String = "",var name: String = "", var gender : String = "", var dateOfBirth: String = "")
