/*
 * Data holder for an account deletion response; Result stays null unless set.
 */
package apps.driefcasefordoctors.com.hrp.model

data class DeleteAccountResponse(
    var IsError:Boolean = false,
    var ErrorCode:Int = 0,
    var Message: String? = "",
    var Result: DeleteAccountResult? = null
)
