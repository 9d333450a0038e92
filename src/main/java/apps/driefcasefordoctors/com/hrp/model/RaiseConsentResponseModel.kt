/*
 * Holds a request id, a nullable message and a response code, which every caller must supply.
 */
package apps.driefcasefordoctors.com.hrp.model

data class RaiseConsentResponseModel(var requestId: String = "", var message:String? = "", var responseCode: Int)
