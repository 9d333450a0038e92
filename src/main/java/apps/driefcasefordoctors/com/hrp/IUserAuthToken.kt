/*
 * Callback that delivers an access token together with its request code.
 */
package apps.driefcasefordoctors.com.hrp

interface IUserAuthToken {
    fun getAccessToken(token: String, requestCode: Int)
}
