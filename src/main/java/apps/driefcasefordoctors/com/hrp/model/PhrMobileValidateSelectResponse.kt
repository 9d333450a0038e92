/*
 * Carries a request id, a token and an optional message, all defaulting to empty, plus a response
 * code with no default.
 */
package apps.driefcasefordoctors.com.hrp.model

data class PhrMobileValidateSelectResponse(var requestId:String="",var token:String="", var message:String?="",var responseCode:Int)
{
    override fun toString(): String {
        return "PhrMobileValidateSelectResponse(requestId=$requestId, token=$token, message=$message, responseCode=$responseCode)"
    }
}
