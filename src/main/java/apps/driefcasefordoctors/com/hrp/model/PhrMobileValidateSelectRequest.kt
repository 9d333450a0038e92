/*
 * Carries a request id and a health id number, both defaulting to empty strings.
 */
package apps.driefcasefordoctors.com.hrp.model

data class PhrMobileValidateSelectRequest( var requestId:String="", var healthIdNumber:String="")
{
    override fun toString(): String {
        return "PhrMobileValidateSelectRequest(requestId=$requestId, healthIdNumber=$healthIdNumber)"
    }
}
