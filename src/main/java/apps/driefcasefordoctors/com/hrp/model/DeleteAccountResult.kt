package apps.driefcasefordoctors.com.hrp.model

/**
 * @data class DeleteAccountResult
 * @param ErrorCode - integer
 * @param ErrorMessage - String
 */

data class DeleteAccountResult(var  ErrorCode:Int=0,var ErrorMessage:String="")
