/*
 * Holds a client id and a client secret as mutable string fields.
 */
package apps.driefcasefordoctors.com.hrp.model

data class UserAuthToken(var clientId: String = "YOUR_CLIENT_ID", var clientSecret: String = "YOUR_CLIENT_SECRET")
