/*
 * Contract for the ABHA profile screen: it receives patient info and mobile search results, shows
 * a selected health ID profile or an ABHA address, reports messages with an error flag, and links
 * a patient by ID.
 */
package apps.driefcasefordoctors.com.hrp

import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model.PatientInfoResponseModel
import apps.driefcasefordoctors.com.hrp.model.HealthIdDetail
import apps.driefcasefordoctors.com.patientlist.model.AddEditPatientRequestModel
import apps.driefcasefordoctors.com.patientlist.model.PatientSearchResponseModel

interface CreateAbhaProfileView {
    fun setPatientInfo(responseModel: PatientInfoResponseModel)
    fun setMobileSearchResult(list: List<PatientSearchResponseModel.MemberList?>, message: String, isUserFound: Boolean, requestId: String)
    fun searchPatientWithMobile(requestModel: AddEditPatientRequestModel, isAddedPatientQueue: Boolean)
    fun showMessage(isError: Boolean, message: String)
    fun setSelectedProfile(model: HealthIdDetail)

    fun setAbhaAddress(abhaAddress: String)

    fun abhaConnectPatient(patientId: String)

}
