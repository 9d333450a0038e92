/*
 * Pairs a nullable Bitmap with a message and a required response code, so a reply can carry its
 * code without an image.
 */
package apps.driefcasefordoctors.com.hrp.model

import android.graphics.Bitmap

data class QRcodeResponse(var QrCode: Bitmap?,var message:String="",var responseCode:Int){
    override fun toString(): String {
        return "QRcodeResponse(QrCode=$QrCode, message=$message, responseCode=$responseCode)"
    }

}
