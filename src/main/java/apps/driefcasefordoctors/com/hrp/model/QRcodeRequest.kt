/*
 * Carries QR request parameters as strings; a nullable counter defaults to "12345" and size to
 * "300".
 */
package apps.driefcasefordoctors.com.hrp.model

data class  QRcodeRequest (var hip:String="",var counter:String?="12345",var size:String="300") {
    override fun toString(): String {
        return "QRcodeRequest(hip=$hip, counter=$counter, size=$size)"
    }
}
