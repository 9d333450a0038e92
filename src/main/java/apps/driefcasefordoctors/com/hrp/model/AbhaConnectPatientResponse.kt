/*
 * Mutable response holder whose error field is a non-null ErrorModel, so every instance needs one.
 */
package apps.driefcasefordoctors.com.hrp.model

import apps.driefcasefordoctors.com.hrp.model.ErrorModel

data class AbhaConnectPatientResponse(
    var requestId: String,
    var message: String,
    var error: ErrorModel,
    var responseCode: Int
)
