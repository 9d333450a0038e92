/*
 * Wraps one aadhaar string, which defaults to empty, so an instance can be built with no
 * arguments.
 */
package apps.driefcasefordoctors.com.hrp.model

data class AadhaarOtpRequest(var aadhaar: String = "")
