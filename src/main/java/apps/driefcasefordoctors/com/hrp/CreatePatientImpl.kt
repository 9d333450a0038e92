/*
 * Handles the network side of creating, searching, loading and updating patients for a
 * CreateAbhaProfileView. Each public method checks connectivity, builds a request model, sends it
 * asynchronously through a Retrofit client, and reports the outcome to the view or in an alert
 * dialog. Most responses must pass RequestSigner.verifyResponse before anything reaches the view;
 * the ABHA address lookup instead uses the separate HRP client and is logged through AppUtils. The
 * context and view are fixed at construction, and the LoaderDialog singleton is shown before most
 * calls and dismissed in their callbacks. Creating or updating a patient can chain into
 * addPatientInQueue, and getPatientInfo stores a prepared update request in the application before
 * it hands the fetched data to the view.
 */
package apps.driefcasefordoctors.com.hrp

import android.app.Activity
import android.content.Context

import app.evravo.network.ApiClientProvider
import app.evravo.network.RequestSigner
import app.util2.AppUtils
import app.util2.AppUtils2
import app.util2.NetworkUtils

import apps.driefcasefordoctors.com.R
import apps.driefcasefordoctors.com.APICalling.model.ResponseBaseModel
import apps.driefcasefordoctors.com.dashboard.model.AddPatientQueueRequestModel
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model.PatientInfoRequestModel
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model.PatientInfoResponseModel
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog
import apps.driefcasefordoctors.com.dialogs.LoaderDialog
import apps.driefcasefordoctors.com.hrp.api.RetrofitHrpEndpoidHelper
import apps.driefcasefordoctors.com.models.SearchPatientByABHAModel
import apps.driefcasefordoctors.com.models.SearchPatientByABHAResponseModel
import apps.driefcasefordoctors.com.patientlist.model.AddEditPatientRequestModel
import apps.driefcasefordoctors.com.patientlist.model.AddEditPatientResponseModel
import apps.driefcasefordoctors.com.patientlist.model.PatientSearchRequestModel
import apps.driefcasefordoctors.com.patientlist.model.PatientSearchResponseModel
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication

import com.google.gson.Gson

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The context must be an Activity at run time, because every dialog call casts it with `as
 * Activity?`; on Android, Retrofit runs enqueue callbacks on the main thread, so the view and
 * dialogs are touched there.
 */
class CreatePatientImpl(context: Context, view: CreateAbhaProfileView) :ICreatePatient {
    /**
     * Used as the dialog host and as the source of string resources; it is never reassigned after
     * construction.
     */
    private var mContext : Context = context
    /**
     * Receives every result this class produces, either as data or through showMessage.
     */
    private var mView : CreateAbhaProfileView = view

    /**
     * Puts an existing patient into the queue for the clinic location stored in the application.
     * No loader is shown, and a result reaches the view only when the response is a success and
     * its signature verifies.
     */
    override fun addPatientInQueue(patientId : String, doctorAssistantId : String) {
        if (NetworkUtils.isNetworkConnected()) {
            val addpatientQueuerequestModel = AddPatientQueueRequestModel()
            // The commandType string picks the server operation; the same request is also
            // serialised to JSON and given to getClient, so the client is built for this specific
            // request.
            addpatientQueuerequestModel.commandType = "add_patient_into_queue"
            addpatientQueuerequestModel.patientId = patientId
            addpatientQueuerequestModel.doctorAssistantId = doctorAssistantId
            // The location comes from application state rather than a parameter, so it must be set
            // before this is called.
            addpatientQueuerequestModel.locationId = EvraVoDoctorApplication.getClinicLocationId()
            var json = Gson().toJson(addpatientQueuerequestModel)
            var response: Call<String>
            response = ApiClientProvider.newInstance().getClient(Gson().toJson(addpatientQueuerequestModel)).addPatientQueueList(addpatientQueuerequestModel)
            response.enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    var baseResponse: ResponseBaseModel
                    if (response.isSuccessful) {
                        baseResponse = ResponseBaseModel()
                        baseResponse = Gson().fromJson(
                            response.body(),
                            ResponseBaseModel::class.java
                        )

                        val requestSigner = RequestSigner()
                        // If verification fails, nothing is shown and the call ends silently.
                        if (requestSigner.verifyResponse(response, response.body())) {
                            // The server's isError flag and message are passed through unchanged,
                            // so the view shows the same outcome for a successful or a rejected
                            // queue request.
                            mView.showMessage(baseResponse.isError, baseResponse.message)
                        }
                    }
                }

                // A transport failure always shows the generic internet error text, whatever the
                // throwable says.
                override fun onFailure(call: Call<String>, t: Throwable) {
                    EvravoAlertDialog.getInstance()
                        .onShowAlertDialog(mContext as Activity?, mContext?.resources?.getString(R.string.error_internet_message))
                }
            })
        } else {
            // When offline this variant adds an OK button label, unlike the failure alert in the
            // callback.
            EvravoAlertDialog.getInstance()
                .onShowAlertDialog(mContext as Activity?, mContext?.resources?.getString(R.string.error_internet_message),mContext.resources?.getString(R.string.ok),"")
        }
    }

    /**
     * Searches patients by a mobile number or e-mail and returns a flat list grouped by family.
     * requestId is passed back unchanged on every path, including offline and failure, in each
     * setMobileSearchResult call.
     */
    override fun callSearch(findSearchData : String, selectedDocAssisID:String, requestId: String) {

        if (NetworkUtils.isNetworkConnected()) {

            // Dismissing before showing resets the shared loader, so a loader left over from an
            // earlier call does not stay open beside the new one.
            LoaderDialog.getInstance(mContext as Activity?).dismiss()
            LoaderDialog.getInstance(mContext as Activity?).showcancelable()

            val patientrequest = PatientSearchRequestModel()
            patientrequest.commandType = "api_patient_search"

            patientrequest.doctorAssistantId = selectedDocAssisID
            patientrequest.masterDoctorId = EvraVoDoctorApplication.getMasterDoctorId()

            // A numeric search term is treated as a mobile number, anything else as an e-mail
            try {
                // Parsing to Long and back normalises the number: for example "09876543210"
                // becomes "9876543210", and "+919876" becomes "919876" because a leading plus sign
                // is accepted.
                patientrequest.mobileNo =   findSearchData.toLong().toString()
                patientrequest.email = ""

            } catch (e: NumberFormatException) {
                patientrequest.email =  findSearchData
                patientrequest.mobileNo =  ""

            } catch (e: Exception) {
                // Any other parse failure falls back to the e-mail search in the same way.
                e.fillInStackTrace()
                patientrequest.email =  findSearchData
                patientrequest.mobileNo =  ""
            }


            try {
                // Shows the loader again if it was closed in the meantime; any exception from the
                // dialog is swallowed so the request is still sent.
                if (!LoaderDialog.getInstance(mContext as Activity?).isShowing) {
                    LoaderDialog.getInstance(mContext as Activity?).showcancelable()
                }
            } catch (e: Exception) {

            }
            val responseBodyCall = ApiClientProvider.newInstance().getClient(Gson().toJson(patientrequest)).onSearchPatient(patientrequest)

            val encryptedRequest = Gson().toJson(patientrequest)
            responseBodyCall.enqueue(object : Callback<String> {

                override fun onResponse(call: Call<String>, response: Response<String>) {
                    // A non-2xx response goes to the else branch below, which reports an empty
                    // result.
                    if (response.isSuccessful) {
                        var patientSearchResponse: PatientSearchResponseModel? = PatientSearchResponseModel()
                        patientSearchResponse = Gson().fromJson(response.body(), PatientSearchResponseModel::class.java)
                        Gson().toJson(patientSearchResponse)

                        val requestSigner = RequestSigner()
                        // The signature is checked first, and the loader is then dismissed whether
                        // or not it passed, so every verified or unverified response closes it.
                        val verified = requestSigner.verifyResponse(response, response.body())
                        LoaderDialog.getInstance(mContext as Activity?).dismiss()
                        if (verified) {

                            // Collects, for each master account in order: the master row, then its
                            // members, then one closing dummy row.
                            val finalList: ArrayList<PatientSearchResponseModel.MemberList>
                            finalList = ArrayList<PatientSearchResponseModel.MemberList>()
                            // If the body parses to null, the loader is already closed but the
                            // view gets no callback.
                            if (patientSearchResponse != null) {
                                if (!patientSearchResponse.isError) {
                                    var masterUserMemberID: String
                                    var masterEmail: String
                                    var masterPhone: String
                                    // Example: masters A (two members) and B (none) give the rows
                                    // A, A1, A2, dummy(count 2), B, dummy(count 0), which is 6
                                    // entries in total.
                                    for (i in 0 until patientSearchResponse.result.masterList.size) {
                                        masterUserMemberID =   patientSearchResponse.result.masterList[i].userMemberId

                                        masterEmail =   patientSearchResponse.result.masterList[i].email

                                        masterPhone =   patientSearchResponse.result.masterList[i].mobileNumber

                                        val masterData =   PatientSearchResponseModel.MemberList()
                                        masterData.firstName =   patientSearchResponse.result.masterList[i].firstName

                                        masterData.lastName =   patientSearchResponse.result.masterList[i].lastName

                                        masterData.email =   patientSearchResponse.result.masterList[i].email

                                        masterData.birthDate =   patientSearchResponse.result.masterList[i].birthDate

                                        masterData.bloodGroup =   patientSearchResponse.result.masterList[i].bloodGroup

                                        masterData.ctGender =   patientSearchResponse.result.masterList[i].ctGender

                                        masterData.mobileNumber =   patientSearchResponse.result.masterList[i].mobileNumber

                                        masterData.patientProfile =   patientSearchResponse.result.masterList[i].patientProfile
                                        masterData.userMemberId =   patientSearchResponse.result.masterList[i].userMemberId

                                        masterData.memberOfUserId =   patientSearchResponse.result.masterList[i].memberOfUserId
                                        masterData.isPatient = patientSearchResponse.result.masterList[i].isPatient
                                        masterData.patientId = patientSearchResponse.result.masterList[i].patientId
                                        masterData.patientProfile = patientSearchResponse.result.masterList[i].patientProfile
                                        masterData.isIntegrated = patientSearchResponse.result.masterList[i].isIntegrated
                                        masterData.abhaAddress = patientSearchResponse.result.masterList[i].abhaAddress

                                        // Marks the row as the head of a family group, so it can
                                        // be told apart from member and dummy rows in the same
                                        // list.
                                        masterData.isMaster = true
                                        finalList.add(masterData)
                                        val memberData = ArrayList<PatientSearchResponseModel.MemberList>()

                                        // Scans the whole member list for each master, so the work
                                        // grows with masters times members; members whose
                                        // memberOfUserId matches no master never appear in the
                                        // result.
                                        for (j in 0 until patientSearchResponse.result.memberList.size) {
                                            if (masterUserMemberID ==   patientSearchResponse.result.memberList[j].memberOfUserId) {
                                                // Writes the master's e-mail and phone onto the
                                                // parsed member objects themselves, so each member
                                                // row carries its master's contact details.
                                                patientSearchResponse.result.memberList[j].masterEmail = masterEmail

                                                patientSearchResponse.result.memberList[j].masterMBNumber = masterPhone
                                                memberData.add(
                                                    patientSearchResponse.result.memberList[j]
                                                )
                                            }
                                        }

                                        // Trailing entry of each family group, carrying the member count
                                        val finalmemberList = PatientSearchResponseModel.MemberList()
                                        finalmemberList.isDummy = true
                                        finalmemberList.memberOfUserId = masterUserMemberID

                                        finalmemberList.masterEmail = masterEmail

                                        finalmemberList.masterMBNumber = masterPhone
                                        // The count is taken before the dummy is appended, so two
                                        // matching members give familymemberCount 2 and not 3.
                                        finalmemberList.familymemberCount = memberData.size
                                        memberData.add(finalmemberList)

                                        // The member rows and then the dummy go straight after
                                        // their master row, which keeps each family together.
                                        finalList.addAll(memberData)

                                        finalmemberList.familymemberCount
                                    }
                                    // The success flag depends only on the list size, so any
                                    // master in the response makes it true, even a master with no
                                    // members.
                                    mView.setMobileSearchResult(finalList, patientSearchResponse.message, finalList.size > 0,requestId)
                                } else {
                                    // A server-side error still sends the server message, but with
                                    // an empty list and the flag false.
                                    mView.setMobileSearchResult(finalList, patientSearchResponse.message,  false,requestId)
                                }
                            }
                        } else {
                            // An unverified response is reported as an empty search with no
                            // message, the same as a network failure.
                            mView.setMobileSearchResult(ArrayList<PatientSearchResponseModel.MemberList>(), "",  false,requestId)
                        }
                    } else {
                        // The loader must also be closed here, because this branch skips the
                        // dismiss inside the successful path.
                        LoaderDialog.getInstance(mContext as Activity?).dismiss()
                        mView.setMobileSearchResult(ArrayList<PatientSearchResponseModel.MemberList>(), "",  false,requestId)
                    }
                }

                // A failure in the callback ends like an offline search: the loader is closed and
                // an empty result is sent.
                override fun onFailure(call: Call<String>, t: Throwable) {
                    LoaderDialog.getInstance(mContext as Activity?).dismiss()
                    mView.setMobileSearchResult(ArrayList<PatientSearchResponseModel.MemberList>(), "",  false,requestId)
                }
            })
        } else {
            // No loader has been shown yet on this path, so only the empty result is sent.
            mView.setMobileSearchResult(ArrayList<PatientSearchResponseModel.MemberList>(), "",  false,requestId)
        }
    }

    /**
     * Creates a patient from a prepared request; isAddedPatientQueue decides whether a successful
     * create continues into addPatientInQueue or ends with a message.
     */
    override fun createPatient(addEditPatientRequestModel:AddEditPatientRequestModel,isAddedPatientQueue : Boolean) {
        if (NetworkUtils.isNetworkConnected()) {
            // This uses the loader instance that needs no Activity argument, unlike callSearch.
            LoaderDialog.getInstance().show()
            val json = Gson().toJson(addEditPatientRequestModel)
            var response: Call<String>
            response = ApiClientProvider.newInstance().getClient(Gson().toJson(addEditPatientRequestModel)).onCreatePatient(addEditPatientRequestModel)

            response.enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    // The loader is closed at the start of the callback, so it closes even when
                    // the response fails or its signature does not verify.
                    LoaderDialog.getInstance().dismiss()

                    var baseResponse:AddEditPatientResponseModel
                    if (response.isSuccessful) {
                        baseResponse = AddEditPatientResponseModel()
                        baseResponse = Gson().fromJson(
                            response.body(),
                            AddEditPatientResponseModel::class.java
                        )

                        val requestSigner = RequestSigner()
                        // If verification fails, nothing further is shown to the user.
                        if (requestSigner.verifyResponse(response, response.body())) {
                                if(!baseResponse.isError){
                                    // isError is already known to be false here, so only the error
                                    // code decides between the success path and the message
                                    // branch.
                                    if (!baseResponse.isError && baseResponse.errorCode != 30) {
                                        // The view is told the new patientId before any queueing,
                                        // so that step happens whether or not the patient is
                                        // queued.
                                        mView.abhaConnectPatient(baseResponse.result.patientId)
                                            // The patient is queued with the id returned by the
                                            // server and the assistant id from the original
                                            // request, and addPatientInQueue then reports its own
                                            // result.
                                            if(isAddedPatientQueue) addPatientInQueue(baseResponse.result.patientId, addEditPatientRequestModel.doctorAssistantId )
                                            else  mView.showMessage(baseResponse.isError, baseResponse.message)

                                    } else {
                                        // Reached for error code 30 when isError is false, and the
                                        // server message is shown as is.
                                        mView.showMessage(baseResponse.isError, baseResponse.message)
                                    }

                                }else{
                                    // For error code 31 the view gets the original request and
                                    // queue flag back, so it can run the mobile search and
                                    // continue with the same data.
                                    if(baseResponse.errorCode == 31)
                                    {
                                        mView.searchPatientWithMobile( addEditPatientRequestModel, isAddedPatientQueue )
                                    }
                                    else{
                                        // Any other server error appears as a plain alert with the
                                        // server message, not through the view.
                                        EvravoAlertDialog.getInstance()
                                            .onShowAlertDialog(mContext as Activity?, baseResponse.message)
                                    }
                                }

                        }
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    LoaderDialog.getInstance().dismiss()
                    EvravoAlertDialog.getInstance()
                        .onShowAlertDialog(mContext as Activity?, mContext?.resources?.getString(R.string.error_internet_message))
                }
            })
        } else {
            EvravoAlertDialog.getInstance()
                .onShowAlertDialog(mContext as Activity?, mContext?.resources?.getString(R.string.error_internet_message),mContext.resources?.getString(R.string.ok),"")
        }
    }
    /**
     * Sends the same onCreatePatient call and handles the response exactly like createPatient; the
     * only difference is that the loader is dismissed before it is shown.
     */
    override fun createPatientAsFamilyMember(addEditPatientRequestModel:AddEditPatientRequestModel,isAddedPatientQueue : Boolean) {
        if (NetworkUtils.isNetworkConnected()) {
            // Closing first means an already open loader does not stay visible under the new one.
            LoaderDialog.getInstance().dismiss()
            LoaderDialog.getInstance().show()
            val json = Gson().toJson(addEditPatientRequestModel)
            var response: Call<String>

            response = ApiClientProvider.newInstance().getClient(Gson().toJson(addEditPatientRequestModel)).onCreatePatient(addEditPatientRequestModel)

            response.enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    LoaderDialog.getInstance().dismiss()

                    var baseResponse:AddEditPatientResponseModel
                    if (response.isSuccessful) {
                        baseResponse = AddEditPatientResponseModel()
                        baseResponse = Gson().fromJson(
                            response.body(),
                            AddEditPatientResponseModel::class.java
                        )

                        val requestSigner = RequestSigner()
                        if (requestSigner.verifyResponse(response, response.body())) {

                                if(!baseResponse.isError){
                                    if (!baseResponse.isError && baseResponse.errorCode != 30) {
                                            mView.abhaConnectPatient(baseResponse.result.patientId)
                                            if(isAddedPatientQueue) addPatientInQueue(baseResponse.result.patientId, addEditPatientRequestModel.doctorAssistantId )
                                            else  mView.showMessage(baseResponse.isError, baseResponse.message)

                                    } else {

                                        mView.showMessage(baseResponse.isError, baseResponse.message)

                                    }

                                }else{
                                    if(baseResponse.errorCode == 31)
                                    {
                                        mView.searchPatientWithMobile( addEditPatientRequestModel, isAddedPatientQueue )
                                    }
                                    else{
                                        EvravoAlertDialog.getInstance()
                                            .onShowAlertDialog(mContext as Activity?, baseResponse.message)
                                    }
                                }

                        }
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    LoaderDialog.getInstance().dismiss()
                    EvravoAlertDialog.getInstance()
                        .onShowAlertDialog(mContext as Activity?, mContext?.resources?.getString(R.string.error_internet_message))
                }
            })
        } else {
            EvravoAlertDialog.getInstance()
                .onShowAlertDialog(mContext as Activity?, mContext?.resources?.getString(R.string.error_internet_message),mContext.resources?.getString(R.string.ok),"")
        }
    }

    /**
     * Loads one patient by id, stores a ready-made update request built from the result in the
     * application, and then passes the full response to the view.
     */
    override fun getPatientInfo(patientId: String) {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance().show()
            val patientInfoRequestModel = PatientInfoRequestModel()
            patientInfoRequestModel.patientId = patientId
            patientInfoRequestModel.commandType = "get_patient_by_id"
            val json = Gson().toJson(patientInfoRequestModel)
            val response: Call<String> =   ApiClientProvider.newInstance().getClient(Gson().toJson(patientInfoRequestModel)).getPtientById(patientInfoRequestModel)
            response.enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    LoaderDialog.getInstance().dismiss()
                    var baseResponse: PatientInfoResponseModel
                    val statusCode: Int = response.code()
                    if (response.isSuccessful) {
                        baseResponse = PatientInfoResponseModel()
                        baseResponse = Gson().fromJson(
                            response.body(),
                            PatientInfoResponseModel::class.java
                        )
                        val requestSigner = RequestSigner()
                        if (requestSigner.verifyResponse(response, response.body())) {

                            // When the response is verified but carries an error, only the message
                            // is shown and nothing is stored.
                            if(!baseResponse.isError){

                                // Every field is copied from the fetched record, so a later update
                                // sends the patient's current values unless the caller changes
                                // them.
                                val addPatientReq = AddEditPatientRequestModel()
                                addPatientReq.commandType = "update_patient_information"
                                addPatientReq.patientId = patientId

                                addPatientReq.firstName =   baseResponse.result.firstName
                                addPatientReq.lastName =   baseResponse.result.lastName
                                addPatientReq.address =   baseResponse.result.address
                                addPatientReq.patientUniqueId =   baseResponse.result.patientUniqueId
                                addPatientReq.referenceDoctor =   baseResponse.result.referenceDoctor
                                addPatientReq.abhaAddress =  baseResponse.result.abhaAddress

                                // An all-zero GUID means no pincode is set
                                if(baseResponse.result.pinCodeId != null && baseResponse.result.pinCodeId != "00000000-0000-0000-0000-000000000000"
                                    && baseResponse.result.pinCodeId.isNotEmpty()){
                                    // The pincode is kept only when it is non-null, non-empty and
                                    // not the all-zero value; otherwise the field is cleared.
                                    addPatientReq.pincodeId =   baseResponse.result.pinCodeId
                                }else{
                                    addPatientReq.pincodeId =   ""
                                }
                                addPatientReq.email =   baseResponse.result.email
                                addPatientReq.mobileNo =   baseResponse.result.mobileNumber

                                // AppUtils2.toApiDate runs only for a non-empty birth date, so a
                                // null or empty date never reaches it.
                                addPatientReq.birthDate =  if (baseResponse.result.birthDate != null && baseResponse.result.birthDate.isNotEmpty()) AppUtils2.toApiDate( baseResponse.result.birthDate) else ""

                                // Only 1 maps to "M". Every other value, including unexpected
                                // ones, maps to "F".
                                addPatientReq.gender = if(baseResponse.result.ctGender ==1) "M" else "F"
                                addPatientReq.aadharNumber =   baseResponse.result.aadhaarNumber
                                // The number sent is one higher than the number received: a
                                // bloodGroup of 2 in the response is stored as "3" in the request.
                                addPatientReq.bloodGroup = "${(baseResponse.result.bloodGroup +1)}"
                                addPatientReq.masterDoctorId = EvraVoDoctorApplication.getMasterDoctorId()
                                // The assistant id comes from the application's doctor id, not
                                // from the fetched record.
                                addPatientReq.doctorAssistantId = EvraVoDoctorApplication.getDoctorId()
                                addPatientReq.age = baseResponse.result.age


                                // Storing the request first means it is already in place when
                                // setPatientInfo runs on the next line.
                                EvraVoDoctorApplication.setPatientRequest(addPatientReq)
                                val gson = Gson()
                                val jsonString = gson.toJson(addPatientReq)
                                // The view gets the raw response model, not the request built
                                // above.
                                mView.setPatientInfo(baseResponse)
                            } else {
                                mView.showMessage(baseResponse.isError, baseResponse.message)
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    LoaderDialog.getInstance().dismiss()
                    EvravoAlertDialog.getInstance()
                        .onShowAlertDialog(mContext as Activity?, mContext?.resources?.getString(R.string.error_internet_message))
                }
            })
        } else {
            EvravoAlertDialog.getInstance()
                .onShowAlertDialog(mContext as Activity?, mContext?.resources?.getString(R.string.error_internet_message),mContext.resources?.getString(R.string.ok),"")
        }
    }

    /**
     * Checks whether an ABHA address is free before it is assigned; the view receives the address
     * only when the server does not report it as taken.
     */
    override fun searchPatientByABHAAddress(requestModel: SearchPatientByABHAModel) {

        if (NetworkUtils.isNetworkConnected()) {

            LoaderDialog.getInstance().show()
            var json = Gson().toJson(requestModel)
            // The request is logged before it is sent, with status 0 because there is no response
            // yet.
            AppUtils.logApiResponse(
                0,
                "searchPatientByABHAAddress Request",
                Gson().toJson(requestModel),
                "",
                "https://hrp.example/SearchPatientByABHA",
                "",
                "Request",""
            )

            var searchPatientByABHAAddress: Call<String>
            // This goes through the HRP client rather than ApiClientProvider, and its response is
            // not checked by RequestSigner.
            searchPatientByABHAAddress = RetrofitHrpEndpoidHelper.getInstance().getClient(Gson().toJson(requestModel)).searchPatientByABHAAddress(requestModel)
            searchPatientByABHAAddress.enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {

                    LoaderDialog.getInstance().dismiss()
                    // Only a non-blank body is handled; isSuccessful is not checked, and a
                    // response without a body closes the loader with no message.
                    if (response.body() != null && response.body().toString().trim().length > 0) {

                        val statusCode: Int = response.code()
                        var baseResponse = SearchPatientByABHAResponseModel()
                        baseResponse = Gson().fromJson(
                            response.body(),
                            SearchPatientByABHAResponseModel::class.java
                        )

                        // The response is logged with its real HTTP status, together with the
                        // request, for comparison.
                        AppUtils.logApiResponse(
                            response.code(),
                            "searchPatientByABHAAddress Response",
                            Gson().toJson(requestModel),
                            Gson().toJson(baseResponse),
                            "https://hrp.example/SearchPatientByABHA",
                            "",
                            "Response",""
                        )
                        // Error code 0 means a patient with this ABHA address already exists
                        if (baseResponse.errorCode == 0){
                            EvravoAlertDialog.getInstance()
                                .onShowAlertDialog(mContext as Activity?,"Abha address already assign to other patient")
                        }else{
                            // The view receives the address the caller asked for, not a value
                            // taken from the response.
                            mView.setAbhaAddress(requestModel.abhaAddress)
                        }
                    }
                }

                // Unlike the other methods, a failure here shows the throwable's own message
                // instead of the generic internet error text.
                override fun onFailure(call: Call<String>, t: Throwable) {
                    LoaderDialog.getInstance().dismiss()
                    EvravoAlertDialog.getInstance()
                        .onShowAlertDialog(mContext as Activity?,t.message)

                }
            })
        } else {
            EvravoAlertDialog.getInstance()
                .onShowAlertDialog(mContext as Activity?, mContext?.resources?.getString(R.string.error_internet_message),mContext.resources?.getString(R.string.ok),"")
        }
    }

    /**
     * Sends an edited patient profile; on success it either queues the patient or shows a fixed
     * confirmation text.
     */
    override fun updatePatientProfile(addEditPatientRequestModel:AddEditPatientRequestModel,isAddedPatientQueue : Boolean) {
        if (NetworkUtils.isNetworkConnected()) {
            LoaderDialog.getInstance().show()
            val json = Gson().toJson(addEditPatientRequestModel)
            val response: Call<String>
            response = ApiClientProvider.newInstance().getClient(Gson().toJson(addEditPatientRequestModel)).onUpdatePatientInfo(addEditPatientRequestModel)
            response.enqueue(object : Callback<String> {
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    LoaderDialog.getInstance().dismiss()
                    var baseResponse: AddEditPatientResponseModel
                    val statusCode = response.code()
                    if (response.isSuccessful) {
                        baseResponse = AddEditPatientResponseModel()

                        baseResponse = Gson().fromJson(
                            response.body(),
                            AddEditPatientResponseModel::class.java
                        )

                        val requestSigner = RequestSigner()
                        // An unverified response ends silently, after the loader has already been
                        // closed at the top of the callback.
                        if (requestSigner.verifyResponse(response, response.body())) {

                            if(baseResponse.isError){
                                mView.showMessage(baseResponse.isError, baseResponse.message)
                            }else{
                                // The patient is queued with the id from the request, because the
                                // update response's result is not read.
                                if(isAddedPatientQueue) addPatientInQueue(addEditPatientRequestModel.patientId, addEditPatientRequestModel.doctorAssistantId )
                                else  mView.showMessage(baseResponse.isError, "Patient profile updated successfully")
                            }

                        }
                    }
                }

                override fun onFailure(call: Call<String>, t: Throwable) {
                    LoaderDialog.getInstance().dismiss()
                    EvravoAlertDialog.getInstance()
                        .onShowAlertDialog(mContext as Activity?, mContext?.resources?.getString(R.string.error_internet_message))
                }
            })
        } else {
            EvravoAlertDialog.getInstance()
                .onShowAlertDialog(mContext as Activity?, mContext?.resources?.getString(R.string.error_internet_message),mContext.resources?.getString(R.string.ok),"")
        }
    }


}
