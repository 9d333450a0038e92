/*
 * Holds a request id, a nullable message and a response code that has no default value.
 */
package apps.driefcasefordoctors.com.hrp.model

data class ValidateAadhaarMobileNumberOTPResponse(var requestId: String = "", var message:String? = "", var responseCode: Int)
