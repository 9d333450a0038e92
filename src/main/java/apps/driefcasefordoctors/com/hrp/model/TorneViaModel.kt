/*
 * Describes one care-context entry: the reference and path strings default to empty, while
 * provider name, expiry date, filename and document id must be passed.
 */
package apps.driefcasefordoctors.com.hrp.model

data class TorneViaModel(
  var torneViaReference: String = "",
  var patientReference: String = "",
  var path: String = "",
  var providerName: String,
  var expiryDate: String,
  var filename: String,
  var documentid: String,
)
