/*
 * Patient operations behind the ABHA screens: create or update a patient, or create one as a
 * family member, each with a queue flag. It also fetches info by id, searches by text or ABHA
 * address, and queues a patient for a doctor or assistant id.
 */
package apps.driefcasefordoctors.com.hrp

import apps.driefcasefordoctors.com.models.SearchPatientByABHAModel
import apps.driefcasefordoctors.com.patientlist.model.AddEditPatientRequestModel

interface ICreatePatient {
    fun createPatient(addEditPatientRequestModel: AddEditPatientRequestModel, isAddedPatientQueue: Boolean)
    fun updatePatientProfile(addEditPatientRequestModel: AddEditPatientRequestModel, isAddedPatientQueue: Boolean)
    fun getPatientInfo(patientId: String)
    fun callSearch(findSearchData: String, selectedDocAssisID: String, searchBy: String)
    fun searchPatientByABHAAddress(requestModel: SearchPatientByABHAModel)
    fun addPatientInQueue(patientId: String, doctorAssistantId: String)
    fun createPatientAsFamilyMember(addEditPatientRequestModel: AddEditPatientRequestModel, isAddedPatientQueue: Boolean)
}
