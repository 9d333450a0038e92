/*
 * Holds a request ID and a mobile number; requestId may be null, but mobile may not.
 */
package apps.driefcasefordoctors.com.hrp.model

data class AadhaarMobileNumberOTPRequest(var requestId: String? ="", var mobile: String ="")
