/*
 * Holds a request id, nullable HealthIdDetail list, message and response code; healthIds and
 * responseCode have no defaults, so callers must pass them.
 */
package apps.driefcasefordoctors.com.hrp.model

import java.util.ArrayList

data class PhrMobileValidateOtpResponse
(
    var requestId: String = "",
    var healthIds: ArrayList<HealthIdDetail>?,
    var message: String? = "",
    var responseCode: Int)
