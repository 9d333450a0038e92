/*
 * Callbacks a view implements to receive consent request details and a patient's ABHA addresses.
 */
package apps.driefcasefordoctors.com.hrp

import apps.driefcasefordoctors.com.models.PatientAbhaDetail

interface IConsentListView {
    fun setConsentDetail(consentRequestDetail: ConsentRequestDetail)
    fun setAbhaAddress(abhaList: ArrayList<PatientAbhaDetail>)
}
