/*
 * Carries a reply with a request id, an optional message and an integer response code that callers
 * must always supply.
 */
package apps.driefcasefordoctors.com.hrp.model

data class PhrMobileValidateResponse(var requestId:String="", var message:String?="",var responseCode:Int)
{
    override fun toString(): String {
        return "PhrMobileValidateResponse(requestId=$requestId, message=$message, responseCode=$responseCode)"
    }

}
