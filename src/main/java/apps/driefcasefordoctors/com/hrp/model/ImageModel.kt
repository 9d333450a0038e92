package apps.driefcasefordoctors.com.hrp.model

/**
 * @data class ImageModel
 * @param byteArr - byte array
 */
data class ImageModel(var byteArr: ByteArray)
