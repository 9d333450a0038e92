/*
 * Holds an access token with its expiry, creation time and error details, with numeric fields
 * defaulting to zero.
 */
package apps.driefcasefordoctors.com.hrp.model

data class UserAuthTokenResponse(var access_token: String = "", var expires_in: Int = 0, var createdTime : String = "", var errorCode : Int = 0, var ErrorMessage : String ?= "")
