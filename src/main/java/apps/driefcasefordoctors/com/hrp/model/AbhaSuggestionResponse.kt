/*
 * Carries a response code, message and suggestion array; data-class equality compares that array
 * by reference, not contents.
 */
package apps.driefcasefordoctors.com.hrp.model

data class AbhaSuggestionResponse(
    var responseCode: Int,
    var message: String="",
    var abhaSuggetion: Array<String> = arrayOf()
)
