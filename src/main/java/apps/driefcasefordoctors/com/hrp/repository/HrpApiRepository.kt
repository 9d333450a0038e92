/*
 * Turns request models for the ABHA, consent, demographic-linking and OTP flows into asynchronous
 * IHrpApi calls, and turns each reply into a status object held in a LiveData. Most methods follow
 * one path: they write a Request entry through printLog, enqueue the Retrofit call with a HIP or
 * HIU id header where the API takes one, and let the callback stamp responseCode onto the parsed
 * body or onto an object built from the JSON error body, post it to its holder and write a
 * Response entry. The shared state is the endpoint prefix used for logged paths, the log stream
 * name fixed at construction, and the holders, each of which keeps only its latest value.
 * sendAadhaarOTP and validateAbhaWithAadhaar post to one holder, as do validateAadhaarOTP and
 * validateAbhaWithAadhaarOTP, so a reply from one replaces the other's result. Nothing here orders
 * the calls, so a flow that needs step A before step B must wait for A's value before calling B.
 */
package apps.driefcasefordoctors.com.hrp.repository

import app.evravo.network.ResourceIds.hipId as HIP_ID
import app.util2.AppUtils
import androidx.lifecycle.MutableLiveData
import android.content.Context
import apps.driefcasefordoctors.com.hrp.ConsentRequestListResponse
import apps.driefcasefordoctors.com.hrp.api.IHrpApi
import apps.driefcasefordoctors.com.hrp.model.AadhaarMobileNumberOTPResponse
import apps.driefcasefordoctors.com.hrp.model.AadhaarOtpResponse
import apps.driefcasefordoctors.com.hrp.model.AbhaAddressSearchResponse
import apps.driefcasefordoctors.com.hrp.model.AbhaCardResponse
import apps.driefcasefordoctors.com.hrp.model.AbhaConnectPatientRequest
import apps.driefcasefordoctors.com.hrp.model.AbhaConnectPatientResponse
import apps.driefcasefordoctors.com.hrp.model.AbhaProfileResponse
import apps.driefcasefordoctors.com.hrp.model.AbhaSuggestionResponse
import apps.driefcasefordoctors.com.hrp.model.CheckValidateOtpResponse
import apps.driefcasefordoctors.com.hrp.model.ConsentRequestDetailDocumentResponse
import apps.driefcasefordoctors.com.hrp.model.ConsentRequestDetailResponse
import apps.driefcasefordoctors.com.hrp.model.CreateAbhaUsingAadhaarResponse
import apps.driefcasefordoctors.com.hrp.model.CreateAbhaUsingMobileResponse
import apps.driefcasefordoctors.com.hrp.model.CreateMobileDetailResponse
import apps.driefcasefordoctors.com.hrp.model.CreateMobileHealthIdResponse
import apps.driefcasefordoctors.com.hrp.model.DemographicLinkingStatusResponse
import apps.driefcasefordoctors.com.hrp.model.DemographicsDetailStatus
import apps.driefcasefordoctors.com.hrp.model.ErrorModel
import apps.driefcasefordoctors.com.hrp.model.LinkTorneviaRequest
import apps.driefcasefordoctors.com.hrp.model.LinkTorneviaResponse
import apps.driefcasefordoctors.com.hrp.model.PhrMobileValidateOtpResponse
import apps.driefcasefordoctors.com.hrp.model.PhrMobileValidateResponse
import apps.driefcasefordoctors.com.hrp.model.PhrMobileValidateSelectResponse
import apps.driefcasefordoctors.com.hrp.model.QRcodeResponse
import apps.driefcasefordoctors.com.hrp.model.RaiseConsentResponseModel
import apps.driefcasefordoctors.com.hrp.model.UserAuthTokenResponse
import apps.driefcasefordoctors.com.hrp.model.ValidateAadhaarMobileNumberOTPResponse
import apps.driefcasefordoctors.com.hrp.model.ValidateAadhaarOTPResponse
import apps.driefcasefordoctors.com.hrp.model.ValidateAbhaResponse
import apps.driefcasefordoctors.com.hrp.model.validateAbhaAddressOtpResponse
import apps.driefcasefordoctors.com.hrp.viewmodel.SearchAbhaResponse
import apps.driefcasefordoctors.com.models.SearchPatientByABHAResponseModel
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication
import com.google.gson.Gson
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import apps.driefcasefordoctors.com.hrp.model.ConsentRequestDetailModel
import app.evravo.network.ResourceIds
import android.util.Log
import apps.driefcasefordoctors.com.hrp.ConsentRequestListModel
import apps.driefcasefordoctors.com.hrp.model.AbhaMobileDetailRequest
import apps.driefcasefordoctors.com.hrp.model.AbhaProfileRequest
import apps.driefcasefordoctors.com.hrp.model.CreateAbhaUsingMobileRequest
import okhttp3.ResponseBody
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import android.graphics.BitmapFactory
import apps.driefcasefordoctors.com.hrp.model.QRcodeRequest
import apps.driefcasefordoctors.com.hrp.model.UserAuthToken
import apps.driefcasefordoctors.com.hrp.model.UserDemographicRequest
import java.io.PrintWriter
import java.io.StringWriter
import app.util2.DateUtils
import apps.driefcasefordoctors.com.hrp.model.PhrMobileValidateOtpRequest
import apps.driefcasefordoctors.com.hrp.model.PhrMobileValidateRequest
import apps.driefcasefordoctors.com.hrp.model.PhrMobileValidateSelectRequest
import apps.driefcasefordoctors.com.hrp.model.validateAbhaAddressOtpRequest
import app.util2.NetworkUtils
import apps.driefcasefordoctors.com.R
import apps.driefcasefordoctors.com.hrp.model.AadhaarMobileNumberOTPRequest
import apps.driefcasefordoctors.com.hrp.model.RaiseConsentRequestModel
import apps.driefcasefordoctors.com.models.SearchPatientByABHAModel
import java.util.Objects
import apps.driefcasefordoctors.com.hrp.model.AadhaarOtpRequest
import apps.driefcasefordoctors.com.hrp.model.ValidateAbhaAddressRequest
import app.util2.AppUtils.getStackTraceString
import androidx.lifecycle.LiveData

/**
 * Repository for the health-record-provider calls. Each call reports its outcome by posting a
 * status object, never by returning it, and logs both the request and the response to one log
 * stream.
 *
 * Each call is queued with Retrofit's enqueue, so every suspend function returns as soon as the
 * request is queued. Results reach observers only through postValue in the callbacks, never as a
 * return value.
 *
 * Wraps IHrpApi calls and keeps one MutableLiveData per call type. Each getter returns the same
 * instance on every call, so an observer attached once sees every later result of that call.
 *
 * Sends the HRP ABHA requests through IHrpApi with the HIP_ID header value. Each result is
 * delivered by posting to a response holder, never by return value. Every call is logged once
 * before sending and once per outcome, under the same endpoint path.
 *
 * Wraps the IHrpApi calls and writes a printLog entry before each request and after each result.
 * Paths are appended to endpoint with no separator, so endpoint needs its trailing slash: "api/" +
 * "hip/qrcode" gives "api/hip/qrcode".
 *
 * Each method logs the request, queues one Retrofit call, and passes its outcome to the matching
 * member's postValue(...). The outcome goes to that member, not back to the caller, and every step is
 * logged with endpoint, request and response JSON.
 *
 * Wraps the IHrpApi calls. Each method logs the request, enqueues the call, then passes the result
 * into its matching MutableLiveData field through postValue(), with responseCode set so one observer can read both
 * success and error results.
 *
 * Each method logs the request, enqueues the IHrpApi call with HIP_ID, and passes one response
 * object to the matching member's postValue. responseCode separates the cases: 200 on success, the HTTP
 * status on a server error, and 500 on a transport failure (-1 in validateAbhaAddress).
 *
 * Holds one result holder per API call, each paired with a read-only view below. Every screen that
 * shares an instance of this class sees the same latest results.
 */
class HrpApiRepository
/**
 * Every network call goes through iHrpApi. The context argument is used only to derive the
 * application context below. Neither argument is checked here, so both must be ready before any
 * method is called.
 */
constructor(
        private val iHrpApi: IHrpApi,
        context: Context
) {
    // The application's context: the HrpViewModel holding this repository outlives the screen that
    // made it.
    private val mContext: Context = context.applicationContext

    // In this class endpoint is used only to build the path strings passed to printLog. Callbacks
    // concatenate it when they run, not when the call is queued, so setEndpoint affects the
    // Response entries of calls already in flight.
    private var endpoint = "https://hrp.example/"
    // Read once, when the repository is built. If getMasterDoctorId() is null at that moment, the
    // name is the empty string for the life of this instance, even after a doctor id becomes
    // available later.
    private val AWS_Log_Stream_Name: String = if (EvraVoDoctorApplication.getMasterDoctorId() != null) EvraVoDoctorApplication.getMasterDoctorId() else ""
    // Private, but getCreateAbhaUsingMobileResponse() below hands out this same MutableLiveData.
    // Code outside can therefore post to it as well as observe it, and only
    // createAbhaUsingMobileNumber posts to it here.
    private val createAbhaUsingMobileResponse = MutableLiveData<CreateAbhaUsingMobileResponse>()
    // Private with a mutable getter, getCreateAbhaMobileDetail(). createAbhaMobileDetail posts to
    // it through that getter, so the field and the getter always refer to one holder.
    private val createAbhaMobileDetail = MutableLiveData<CreateMobileDetailResponse>()
    // Private with a mutable getter, getConsentRequestListResponse(). consentRequestList posts
    // through that getter rather than through the field, and the read-only
    // consentRequestListRespData exposes the same object.
    private val consentRequestListResponse = MutableLiveData<ConsentRequestListResponse>()
    // Public and mutable, like most holders that follow, so any caller could post into it. The
    // matching ...Data property below exposes the same object as plain LiveData.
    // searchPatientByABHA posts here even when it makes no call because no network is detected.
    val searchPatientByABHAResponse = MutableLiveData<SearchPatientByABHAResponseModel>()
    // Posted to by getAccessToken. A success value is the server body with createdTime set on the
    // device. Each error value is built with -1 as its fourth constructor value and a fixed or
    // throwable message as its fifth.
    val userAuthTokenResponse = MutableLiveData<UserAuthTokenResponse>()
    // Posted to by validateAbhaAddress. Unlike most holders, a success value carries the real HTTP
    // status, for example 201, and a transport failure carries -1.
    val validateAbhaResponse = MutableLiveData<ValidateAbhaResponse>()
    // Posted to by validateAbhaAddressOtp. It shares its element type with validateMobileOtpResp
    // and linkTorneViaVerifyOtpResponse, but each step keeps its own holder, so their results
    // never overwrite each other.
    val validateAbhaAddressOtpResp = MutableLiveData<validateAbhaAddressOtpResponse>()

    // Posted to by getAbhaProfile. Every error value is a freshly built AbhaProfileResponse rather
    // than the server's error object, so observers always get responseCode, message, requestId and
    // an empty suggestion array, whatever the error shape.
    val abhaProfileResponse = MutableLiveData<AbhaProfileResponse>()
    // Posted to by validateMobileOTP. A 400 reply passes the server's parsed body through, while
    // any other error status reaches observers as a generic object with responseCode 500.
    val validateMobileOtpResp = MutableLiveData<validateAbhaAddressOtpResponse>()

    // Posted to by searchAbahAddress only on an HTTP reply. A transport failure is logged but
    // leaves this holder unchanged.
    val searchAbhaResponse = MutableLiveData<SearchAbhaResponse>()
    // Posted to by createMobileHealthId. Nothing is posted on a transport failure or when the
    // error body cannot be parsed.
    val createMobileHealthIdResponse =
        MutableLiveData<CreateMobileHealthIdResponse>()

    // Shared by sendAadhaarOTP and validateAbhaWithAadhaar. A value in this holder does not say
    // which of the two calls produced it, so an observer must know which call it last started.
    val aadhaarOtpResponse = MutableLiveData<AadhaarOtpResponse>()
    // Posted to by getAbhaCard. A transport failure also posts here, with code 500 and the
    // throwable's message.
    val abhaCardResponse = MutableLiveData<AbhaCardResponse>()
    // Shared by validateAadhaarOTP and validateAbhaWithAadhaarOTP. Both post a five-value failure
    // object with code 500 on transport failure, so the two are indistinguishable in this holder.
    val validateAadhaarOTPResponse = MutableLiveData<ValidateAadhaarOTPResponse>()
    // Private, and observable only through aadhaarMobileNumberOTPResponseData.
    // sendAadhaarMobileNumberOTP posts here on every outcome, including an exception while
    // handling the reply.
    private val aadhaarMobileNumberOTPResponse =
        MutableLiveData<AadhaarMobileNumberOTPResponse>()
    // Posted to by validateAadhaarMobileNumberOTP. A transport failure posts code 500, while an
    // error body that fails to parse posts nothing.
    val validateAadhaarMobileNumberOTPResponse =
        MutableLiveData<ValidateAadhaarMobileNumberOTPResponse>()

    // Posted to by raisedConsentRequest. A transport failure posts code -1 here, not 500 as in the
    // Aadhaar OTP calls.
    val raiseConsentResponse = MutableLiveData<RaiseConsentResponseModel>()

    // Posted to by consentRequestDetail only on an HTTP reply. A transport failure is logged and
    // leaves the previous value in place.
    val consentRequestDetailResponse =
        MutableLiveData<ConsentRequestDetailResponse>()
    // Posted to by getHipQRCode. Each value holds a decoded Bitmap or null, together with a
    // message and a code.
    val qrCodeResponse = MutableLiveData<QRcodeResponse>()
    // Posted to by consentRequestDetailDocument only on an HTTP reply whose success body or JSON
    // error body it can use.
    val consentRequestDetailDocumentResponse =
        MutableLiveData<ConsentRequestDetailDocumentResponse>()
    // Posted to by createAbhaUsingAadhaarDetail. A server 500 is answered with a fixed object, and
    // a transport failure posts nothing.
    val createAbhaUsingAadhaarResponse =
        MutableLiveData<CreateAbhaUsingAadhaarResponse>()

    // Posted to by checkOtpResponse. Transport failures and server 500s both arrive as code 500,
    // told apart only by the message.
    val checkValidateOtpResponse = MutableLiveData<CheckValidateOtpResponse>()

    /**
     * demographicResponse, addTorneviaResponse and linkTorneviaResponse share
     * LinkTorneviaResponse but stay separate, so each step's result is observed on its own.
     */
    val demographicResponse = MutableLiveData<LinkTorneviaResponse>()
    // Posted to by checkTorneviaLinkingStatus. Code -1 marks a successful reply whose text was
    // empty, which is distinct from every HTTP status.
    val checkDemographicLinkingResponse =
        MutableLiveData<DemographicLinkingStatusResponse>()
    // Posted to by checkForDemographicsDetail with the same code scheme as
    // checkDemographicLinkingResponse, -1 included.
    val checkDemographicsDetailStatusResponse =
        MutableLiveData<DemographicsDetailStatus>()

    // Posted to by getAbhaAddressSuggetionList. A success value is built locally from the JSON
    // array, with code 200 and an empty message.
    val abhaSuggetionResponse = MutableLiveData<AbhaSuggestionResponse>()
    // Posted to by searchAbhaAddress, which uses the same logged path as searchAbahAddress but a
    // different request type and this separate holder.
    val abhaAddressSearchResponse = MutableLiveData<AbhaAddressSearchResponse>()
    // Posted to by phrMobileValidate. Success keeps the real status, and error values carry the
    // whole error JSON text as their message.
    val phrMobileValidateResponse = MutableLiveData<PhrMobileValidateResponse>()
    // Posted to by phrMobileValidateOtp under the same code and message rules as
    // phrMobileValidateResponse.
    val phrMobileValidateOtpResponse =
        MutableLiveData<PhrMobileValidateOtpResponse>()
    // Posted to by phrMobileValidateSelect under the same rules, except that its parse-failure
    // path writes no log entry.
    val phrMobileValidateSelectResponse =
        MutableLiveData<PhrMobileValidateSelectResponse>()
    /**
     * A var: assigning a new holder here makes addTorneviaRespData return the new one, while
     * observers already attached to the old holder get no later values.
     */
    var addTorneviaResponse = MutableLiveData<LinkTorneviaResponse>()
        // Only the setter is private. Callers can read the current holder but cannot swap it, and
        // no method in this class reassigns it after construction.
        private set
    // Posted to by linkTorneVia. The callback there declares a local value with this same name.
    val linkTorneviaResponse = MutableLiveData<LinkTorneviaResponse>()
    /**
     * Also a var, with the same effect on linkTorneViaVerifyOtpRespData when reassigned. It
     * shares its type with the two OTP holders above but is kept apart from them.
     */
    var linkTorneViaVerifyOtpResponse =
        MutableLiveData<validateAbhaAddressOtpResponse>()
    // Posted to by abhaConnectPatient on an HTTP reply. A transport failure only logs, so
    // observers see no change.
    val abhaConnectPatientResponse = MutableLiveData<AbhaConnectPatientResponse>()

    // Returns the prefix currently used to build logged paths.
    fun getEndpoint(): String {
        return endpoint
    }

    // No trailing slash is added. For example, if a call is queued under "a/" and
    // setEndpoint("b/") runs before its reply, the Request entry shows "a/abha/connect/patient"
    // and the Response entry "b/abha/connect/patient".
    fun setEndpoint(endpoint: String) {
        this.endpoint = endpoint
    }

    // Read-only views of the response holders above
    val searchPatientByABHAResponseData: LiveData<SearchPatientByABHAResponseModel>
        get() = searchPatientByABHAResponse
    val userAuthTokenResponseData: LiveData<UserAuthTokenResponse>
        get() = userAuthTokenResponse
    val validateAbhaResponseData: LiveData<ValidateAbhaResponse>
        get() = validateAbhaResponse
    val validateAbhaAddressOtpResponseData: LiveData<validateAbhaAddressOtpResponse>
        get() = validateAbhaAddressOtpResp
    val abhaProfileResponseData: LiveData<AbhaProfileResponse>
        get() = abhaProfileResponse
    val createAbhaUsingMobileResponseData: LiveData<CreateAbhaUsingMobileResponse>
        get() = createAbhaUsingMobileResponse
    val validateMobileOtpRespData: LiveData<validateAbhaAddressOtpResponse>
        get() = validateMobileOtpResp
    val searchAbhaResponseData: LiveData<SearchAbhaResponse>
        get() = searchAbhaResponse
    val createAbhaMobileDetailData: LiveData<CreateMobileDetailResponse>
        get() = createAbhaMobileDetail
    val createMobileHealthIdData: LiveData<CreateMobileHealthIdResponse>
        get() = createMobileHealthIdResponse
    val aadhaarOtpResponseData: LiveData<AadhaarOtpResponse>
        get() = aadhaarOtpResponse
    val abhaCardResponseData: LiveData<AbhaCardResponse>
        get() = abhaCardResponse
    val validateAadhaarOTPResponseData: LiveData<ValidateAadhaarOTPResponse>
        get() = validateAadhaarOTPResponse
    // The only public way to observe aadhaarMobileNumberOTPResponse, because that holder is
    // private and has no mutable getter.
    val aadhaarMobileNumberOTPResponseData: LiveData<AadhaarMobileNumberOTPResponse>
        get() = aadhaarMobileNumberOTPResponse
    val validateAadhaarMobileNumberOTPResponseData: LiveData<ValidateAadhaarMobileNumberOTPResponse>
        get() = validateAadhaarMobileNumberOTPResponse
    val raiseConsentResponseData: LiveData<RaiseConsentResponseModel>
        get() = raiseConsentResponse
    val consentRequestListRespData: LiveData<ConsentRequestListResponse>
        get() = consentRequestListResponse
    val consentRequestDetailRespData: LiveData<ConsentRequestDetailResponse>
        get() = consentRequestDetailResponse
    val consentRequestDetailDocumentRespdata: LiveData<ConsentRequestDetailDocumentResponse>
        get() = consentRequestDetailDocumentResponse
    val createAbhaUsingAadhaarRespData: LiveData<CreateAbhaUsingAadhaarResponse>
        get() = createAbhaUsingAadhaarResponse
    val checkValidateOtpRespData: LiveData<CheckValidateOtpResponse>
        get() = checkValidateOtpResponse
    val demographicResponseData: LiveData<LinkTorneviaResponse>
        get() = demographicResponse
    val checkDemographicLinkingRespData: LiveData<DemographicLinkingStatusResponse>
        get() = checkDemographicLinkingResponse
    val checkDemographicsDetailStatusRespData: LiveData<DemographicsDetailStatus>
        get() = checkDemographicsDetailStatusResponse
    val abhaSuggetionRespData: LiveData<AbhaSuggestionResponse>
        get() = abhaSuggetionResponse
    val abhaAddressSearchResponseData: LiveData<AbhaAddressSearchResponse>
        get() = abhaAddressSearchResponse
    val phrMobileValidateRespData: LiveData<PhrMobileValidateResponse>
        get() = phrMobileValidateResponse
    val phrMobileValidateOtpRespData: LiveData<PhrMobileValidateOtpResponse>
        get() = phrMobileValidateOtpResponse
    val phrMobileValidateSelectRespData: LiveData<PhrMobileValidateSelectResponse>
        get() = phrMobileValidateSelectResponse
    // A getter rather than a stored value, so it reads addTorneviaResponse on each access.
    val addTorneviaRespData: LiveData<LinkTorneviaResponse>
        get() = addTorneviaResponse
    val linkTorneviaRespData: LiveData<LinkTorneviaResponse>
        get() = linkTorneviaResponse
    val linkTorneViaVerifyOtpRespData: LiveData<validateAbhaAddressOtpResponse>
        get() = linkTorneViaVerifyOtpResponse
    val qrCodeRespData: LiveData<QRcodeResponse>
        get() = qrCodeResponse
    val abhaConnectPatientRespData: LiveData<AbhaConnectPatientResponse>
        get() = abhaConnectPatientResponse

    // Returns the value fixed at construction. It does not re-read getMasterDoctorId(), so it
    // stays empty if no doctor id existed when the repository was built.
    fun getAWS_Log_Stream_Name(): String {
        return AWS_Log_Stream_Name
    }

    // Chooses what goes into the response field of one AppUtils.logMessage entry, based on
    // responseCode. Codes 0 and 200 pass responseModel through unchanged, 401 and 500 replace it
    // with a fixed ErrorModel, and any other code wraps it as ErrorModel(code, responseModel). For
    // example, a 404 with body {"a":1} is logged as an ErrorModel holding "404" and that body
    // text. A 201 is neither 0 nor 200, so it is wrapped the same way. The doctor id is read from
    // EvraVoDoctorApplication each time an entry is written.
    private fun printLog(responseCode: Int, message: String, requestModel: String, responseModel: String,
                         endPoint: String, logLevel: String, logStreamName: String, logType : String, patientId: String) {
        try {
            // Callers pass 0 for entries that have no HTTP status: request lines, transport
            // failures, and the exception entry in linkTorneVia.
            if (responseCode != 0 && responseCode != 200) {
                var mErrorModel = ErrorModel("0", "")
                if (responseCode == 401) {
                    mErrorModel = ErrorModel("401", "UnAuthorized")
                }else if(responseCode == 500){
                    mErrorModel = ErrorModel("500", "Internal server error")
                }else {
                    // The original response text survives only inside the ErrorModel here. For 401
                    // and 500 it is dropped in favour of the fixed messages above.
                    mErrorModel = ErrorModel(responseCode.toString(), responseModel)
                }
                AppUtils.logMessage(message, logLevel, EvraVoDoctorApplication.getMasterDoctorId(), patientId, endPoint, logType, requestModel, Gson().toJson(mErrorModel))
            } else {
                AppUtils.logMessage(message, logLevel, EvraVoDoctorApplication.getMasterDoctorId(), patientId, endPoint, logType, requestModel, responseModel)
            }

        } catch (e: Exception) {
            // Any exception from serialising or writing the entry is printed and dropped, so a
            // failing log write does not escape into the network callback that called printLog.
            e.printStackTrace()
        }
    }
    // Sends requestModel with authToken and the HIP_ID header. Its log entries carry an empty
    // patientId, unlike the link calls that pass getPatientId().
    suspend fun abhaConnectPatient(authToken: String, requestModel: AbhaConnectPatientRequest) {
        Gson().toJson(requestModel)
        // The request is serialised again here for the log, and the Request entry is written
        // before the call is queued.
        printLog(0, "HIP:" + HIP_ID, Gson().toJson(requestModel), "", endpoint + "abha/connect/patient", "INFO", AWS_Log_Stream_Name, "Request", "")
        iHrpApi.abhaConnectPatient(authToken, HIP_ID, requestModel).enqueue(object : Callback<AbhaConnectPatientResponse> {
            override fun onFailure(call: Call<AbhaConnectPatientResponse>, t: Throwable) {
                // Only logged. abhaConnectPatientResponse keeps whatever value it had, so a screen
                // waiting for a new value sees nothing for a dropped connection.
                printLog(0, "Network Failure: " + t.message, Gson().toJson(requestModel), "", endpoint + "abha/connect/patient", "INFO", AWS_Log_Stream_Name, "", "")
            }

            override fun onResponse(call: Call<AbhaConnectPatientResponse>, response: Response<AbhaConnectPatientResponse>) {
                response.body().toString()
                AppUtils.logLevel
                response.code()
                try {
                    if (response.isSuccessful) {
                        // A successful body is always stamped 200, even when the HTTP status is
                        // another 2xx. The log line below still records response.code(). If the
                        // body is null, nothing is stamped and null is passed to postValue.
                        response.body()?.responseCode = 200
                        abhaConnectPatientResponse.postValue(response.body())
                        // The log line uses response.code(), so a 201 is wrapped as an ErrorModel
                        // by printLog even though observers received it stamped 200.
                        printLog(response.code(), "Response Code: " + response.code(), Gson().toJson(requestModel), Gson().toJson(response.body()), endpoint + "abha/connect/patient", "INFO", AWS_Log_Stream_Name, "Response", "")
                    } else {
                        // The error body is read and converted twice: JSONObject first requires a
                        // JSON object, then Gson maps that same text into
                        // AbhaConnectPatientResponse.
                        val responseBody = response.errorBody()
                        val jObjError = JSONObject(responseBody?.string())
                        jObjError.toString()
                        val responseModel = Gson().fromJson(jObjError.toString(), AbhaConnectPatientResponse::class.java)
                        // The HTTP status replaces any responseCode that Gson read from the body.
                        // For example, a 422 body that contains its own code field still reaches
                        // observers with 422.
                        responseModel.responseCode = response.code()
                        abhaConnectPatientResponse.postValue(responseModel)
                        printLog(response.code(), "Response Code: " + response.code(), Gson().toJson(requestModel), Gson().toJson(responseModel), endpoint + "abha/connect/patient", "INFO", AWS_Log_Stream_Name, "Response", "")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }
        // Returns once the call is queued. The outcome arrives through addTorneviaResponse,
        // which callers can read but only this class can replace.
        suspend fun addTorneVia(authToken: String,requestModel: LinkTorneviaRequest) {
            Gson().toJson(requestModel)
            // Entries for this call carry getPatientId(), which is read again at each log write.
            // If the current patient changes before the reply, the Request and Response entries
            // name different patients.
            printLog(0, "HIP: " + HIP_ID, Gson().toJson(requestModel), "", endpoint + "hip/tornevia", "INFO", AWS_Log_Stream_Name, "Request", EvraVoDoctorApplication.getPatientId())
            iHrpApi.addTorneVia(authToken,HIP_ID, requestModel).enqueue(object : Callback<LinkTorneviaResponse> {
                override fun onFailure(call: Call<LinkTorneviaResponse>, t: Throwable) {
                    // A network failure is only logged. Nothing is handed to
                    // addTorneviaResponse.
                    printLog(0, "Network Failure: " + t.message, Gson().toJson(requestModel), "", endpoint + "hip/tornevia", "INFO", AWS_Log_Stream_Name, "", EvraVoDoctorApplication.getPatientId())
                }

                override fun onResponse(call: Call<LinkTorneviaResponse>, response: Response<LinkTorneviaResponse>) {
                    response.body().toString()
                    AppUtils.logLevel
                    response.code()
                    try {
                        if (response.isSuccessful) {
                            // Any 2xx status is stamped 200 here, while the log line below still
                            // passes the real status to printLog.
                            response.body()?.responseCode = 200
                            addTorneviaResponse.postValue(response.body())
                            printLog(response.code(), "Response Code: " + response.code(), Gson().toJson(requestModel), Gson().toJson(response.body()), endpoint + "hip/tornevia", "INFO", AWS_Log_Stream_Name, "Response", EvraVoDoctorApplication.getPatientId())
                        }else if(response.code() == 401) {
                            // Arguments are positional: an empty first value, the fixed message,
                            // and code 401.
                            var mResponse = LinkTorneviaResponse("", "Unauthorized (Token not valid)", 401)
                            addTorneviaResponse.postValue(mResponse)
                            printLog(response.code(), "Response Code: " + response.code(), Gson().toJson(requestModel), Gson().toJson(mResponse), endpoint + "hip/tornevia", "INFO", AWS_Log_Stream_Name, "Response", EvraVoDoctorApplication.getPatientId())
                        } else {
                            val responseBody = response.errorBody()
                            // As in abhaConnectPatient, an error body that is missing or not a
                            // JSON object throws here. The catch leaves addTorneviaResponse
                            // without a new value.
                            val jObjError = JSONObject(responseBody?.string())
                            jObjError.toString()
                            val responseModel = Gson().fromJson(jObjError.toString(), LinkTorneviaResponse::class.java)
                            // The HTTP status overrides any code parsed from the body. For
                            // example, a 409 reaches observers as 409.
                            responseModel.responseCode = response.code()
                            addTorneviaResponse.postValue(responseModel)
                            printLog(response.code(), "Response Code: " + response.code(), Gson().toJson(requestModel), Gson().toJson(responseModel), endpoint + "hip/tornevia", "INFO", AWS_Log_Stream_Name, "Response", EvraVoDoctorApplication.getPatientId())

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }

    // Posts a DemographicLinkingStatusResponse for every outcome except an exception while
    // handling the reply. That is 500 with the throwable message on transport failure, -1 for
    // empty success text, 200 for parsed text, the HTTP status for a parsed error body, and a
    // fixed 500 for a server 500. The reply arrives as plain text, so this method parses it, not
    // Retrofit.
    suspend fun checkTorneviaLinkingStatus(authToken : String,requestModel : ConsentRequestDetailModel) {
        Gson().toJson(requestModel)

        var hipId =EvraVoDoctorApplication.getHipId()
        // The HIP value in this entry comes from ResourceIds.hipId, while the header sent below
        // comes from getHipId(). The logInfo line that follows records the value actually sent.
        printLog(
            0,
            "HIP:${ResourceIds.hipId}",
            Gson().toJson(requestModel),
            "",
            endpoint + "request",
            "INFO",
            AWS_Log_Stream_Name,
            "Request",
            EvraVoDoctorApplication.getPatientId()
        )

        AppUtils.logInfo("/request : HipID: ${EvraVoDoctorApplication.getHipId()}",EvraVoDoctorApplication.getPatientId())
        // getHipId() is read again here, so the header holds its value at the moment the call is
        // built.
        iHrpApi.checkTorneviaLinkingStatus(authToken,EvraVoDoctorApplication.getHipId(),requestModel)
            .enqueue(object : Callback<String> {
                override fun onFailure(call: Call<String>, t: Throwable) {
                    // A fresh object is built because a failed call has no body. code 500 stands
                    // in for every transport failure.
                    var demographicLinkingStatusResponse = DemographicLinkingStatusResponse()
                    demographicLinkingStatusResponse.responseCode = 500
                    demographicLinkingStatusResponse.message = t.message
                    // requestId is copied from the request, so an observer can match this failure
                    // to the request that produced it. The other failure values in this method
                    // carry no requestId.
                    demographicLinkingStatusResponse.requestId = requestModel.requestId
                    checkDemographicLinkingResponse.postValue(demographicLinkingStatusResponse)

                    printLog(
                        0,
                        message = "Network Failure: " + t.message,
                        requestModel = Gson().toJson(requestModel),
                        responseModel = Gson().toJson(demographicLinkingStatusResponse),
                        endpoint + "request",
                        "INFO",
                        AWS_Log_Stream_Name,
                        "",
                        EvraVoDoctorApplication.getPatientId()
                    )
                }

                override fun onResponse(call: Call<String>, response: Response<String>) {
                    var res = response.body()
                    var responseCode = response.code()

                    try {
                        if (response.isSuccessful) {
                            // toString() renders a null body as the text "null", so only a body
                            // that is the empty string takes this branch. For example, "" gives
                            // -1, while a missing body goes on to Gson below.
                            if (response.body().toString().length == 0) {
                                var demographicLinkingStatusResponse = DemographicLinkingStatusResponse()
                                demographicLinkingStatusResponse.responseCode = -1
                                checkDemographicLinkingResponse.postValue(demographicLinkingStatusResponse)

                                printLog(
                                    response.code(),
                                    message = "Response Code: ${response.code()}",
                                    requestModel = Gson().toJson(requestModel),
                                    responseModel = "Got empty response",
                                    endpoint + "request",
                                    "INFO",
                                    AWS_Log_Stream_Name,
                                    "Response",
                                    EvraVoDoctorApplication.getPatientId()
                                )
                            } else {
                                Gson().toJson(response.body().toString())

                                var demographicLinkingStatusResponse = DemographicLinkingStatusResponse()
                                // The text is parsed into the object that replaces the empty one
                                // built just above. If the text is not a JSON object of this
                                // shape, Gson throws and the catch logs the failure without
                                // posting.
                                demographicLinkingStatusResponse = Gson().fromJson(response.body(), DemographicLinkingStatusResponse::class.java)
                                // Stamped 200 for any successful status, as in the typed calls.
                                demographicLinkingStatusResponse.responseCode = 200
                                checkDemographicLinkingResponse.postValue(demographicLinkingStatusResponse)

                                printLog(
                                    response.code(),
                                    message = "Response Code: ${response.code()}",
                                    requestModel = Gson().toJson(requestModel),
                                    responseModel = Gson().toJson(response.body()),
                                    endpoint + "request",
                                    "INFO",
                                    AWS_Log_Stream_Name,
                                    "Response",
                                    EvraVoDoctorApplication.getPatientId()
                                )
                            }
                        } else {
                            // Only non-500 errors have their body parsed. A 500 is answered with
                            // the fixed object below, so its body is never read.
                            if (response.code() != 500) {
                                var errorBody = response.errorBody()
                                var errorObj = JSONObject(errorBody?.string())
                                errorObj.toString()
                                var demographicLinkingStatusResponse = Gson().fromJson(errorObj.toString(), DemographicLinkingStatusResponse::class.java)
                                // The HTTP status overrides any code parsed from the body. For
                                // example, a 404 reply reaches observers as 404.
                                demographicLinkingStatusResponse.responseCode = response.code()
                                checkDemographicLinkingResponse.postValue(demographicLinkingStatusResponse)

                                printLog(
                                    response.code(),
                                    message = "Response Code: ${response.code()}",
                                    requestModel = Gson().toJson(requestModel),
                                    responseModel = Gson().toJson(demographicLinkingStatusResponse),
                                    endpoint + "request",
                                    "INFO",
                                    AWS_Log_Stream_Name,
                                    "Response",
                                    EvraVoDoctorApplication.getPatientId()
                                )
                            } else if (response.code() == 500) {
                                var demographicLinkingStatusResponse = DemographicLinkingStatusResponse()
                                demographicLinkingStatusResponse.responseCode = 500
                                // The server's own message for a 500 is not used. Observers always
                                // get this fixed text.
                                demographicLinkingStatusResponse.message = "Internal Server Error"
                                checkDemographicLinkingResponse.postValue(demographicLinkingStatusResponse)

                                printLog(
                                    response.code(),
                                    message = "Response Code: ${response.code()}",
                                    requestModel = Gson().toJson(requestModel),
                                    responseModel = Gson().toJson(demographicLinkingStatusResponse),
                                    endpoint + "request",
                                    "INFO",
                                    AWS_Log_Stream_Name,
                                    "Response",
                                    EvraVoDoctorApplication.getPatientId()
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // On any exception in parsing, nothing is posted, so observers see no
                        // update for this request. The status code and exception details are
                        // logged, with empty request and response fields.
                        e.printStackTrace()

                        // The entry passes the HTTP status with an empty response text. On a 404,
                        // for example, printLog logs ErrorModel("404", ""), and on a 200 it logs
                        // the empty text unchanged.
                        printLog(
                            response.code(),
                            message = "Exception: ${getException(e)}",
                            requestModel = "",
                            responseModel = "",
                            endpoint + "request",
                            "INFO",
                            AWS_Log_Stream_Name,
                            "Response",
                            EvraVoDoctorApplication.getPatientId()
                        )
                    }
                }
            })
    }


    /**
     * Sends the same request through the same API method as checkTorneviaLinkingStatus. Results
     * are parsed as DemographicsDetailStatus and posted to a separate stream,
     * getCheckDemographicsDetailStatusResponse(), so the two checks never overwrite each other's
     * observers.
     */
    suspend fun checkForDemographicsDetail(authToken : String,requestModel : ConsentRequestDetailModel ){
        Gson().toJson(requestModel)

        var hipId =EvraVoDoctorApplication.getHipId()
        // The Request entry's path is prefixed with the method name. The Response entries below
        // use the fixed text "checkForDemographicsDetail: /request" without endpoint, while the
        // failure entry uses endpoint + "request".
        printLog(
            0,
            "HIP:${ResourceIds.hipId}",
            Gson().toJson(requestModel),
            "",
            "checkForDemographicsDetail: $endpoint"+"request",
            "INFO",
            AWS_Log_Stream_Name,
            "Request",
            EvraVoDoctorApplication.getPatientId()
        )

        AppUtils.logInfo("checkForDemographicsDetail: /request : HipID: ${EvraVoDoctorApplication.getHipId()}",EvraVoDoctorApplication.getPatientId())
        iHrpApi.checkTorneviaLinkingStatus(authToken,EvraVoDoctorApplication.getHipId(),requestModel)
            .enqueue(object : Callback<String> {
                override fun onFailure(call: Call<String>, t: Throwable) {
                    var demographicsDetailStatus = DemographicsDetailStatus()
                    demographicsDetailStatus.responseCode = 500
                    demographicsDetailStatus.message = t.message
                    // requestId is copied from the request, as in checkTorneviaLinkingStatus. The
                    // server-500 object below carries none.
                    demographicsDetailStatus.requestId = requestModel.requestId
                    checkDemographicsDetailStatusResponse.postValue(demographicsDetailStatus)

                    printLog(
                        0,
                        message = "Network Failure: " + t.message,
                        requestModel = Gson().toJson(requestModel),
                        responseModel = Gson().toJson(demographicsDetailStatus),
                        endpoint + "request",
                        "INFO",
                        AWS_Log_Stream_Name,
                        "",
                        EvraVoDoctorApplication.getPatientId()
                    )
                }

                override fun onResponse(call: Call<String>, response: Response<String>) {
                    var res = response.body()
                    var responseCode = response.code()

                    try {
                        if (response.isSuccessful) {
                            // Same empty-versus-null rule as in checkTorneviaLinkingStatus: ""
                            // gives -1, while a missing body renders as "null" and goes on to
                            // Gson.
                            if (response.body().toString().length == 0) {
                                var demographicsDetailStatus = DemographicsDetailStatus()
                                demographicsDetailStatus.responseCode = -1
                                checkDemographicsDetailStatusResponse.postValue(demographicsDetailStatus)

                                printLog(
                                    response.code(),
                                    message = "Response Code: ${response.code()}",
                                    requestModel = Gson().toJson(requestModel),
                                    responseModel = "Got empty response",
                                    "checkForDemographicsDetail: /request",
                                    "INFO",
                                    AWS_Log_Stream_Name,
                                    "Response",
                                    EvraVoDoctorApplication.getPatientId()
                                )
                            } else {
                                Gson().toJson(response.body().toString())

                                var demographicsDetailStatus = DemographicsDetailStatus()
                                // Parses the plain-text reply into DemographicsDetailStatus. Text
                                // that does not fit throws, and the catch logs it without posting.
                                demographicsDetailStatus = Gson().fromJson(response.body(), DemographicsDetailStatus::class.java)
                                demographicsDetailStatus.responseCode = 200
                                checkDemographicsDetailStatusResponse.postValue(demographicsDetailStatus)

                                printLog(
                                    response.code(),
                                    message = "Response Code: ${response.code()}",
                                    requestModel = Gson().toJson(requestModel),
                                    responseModel = Gson().toJson(response.body()),
                                    "checkForDemographicsDetail: /request",
                                    "INFO",
                                    AWS_Log_Stream_Name,
                                    "Response",
                                    EvraVoDoctorApplication.getPatientId()
                                )
                            }
                        } else {
                            // As in the linking check, only non-500 error bodies are parsed. A 500
                            // gets the fixed object below.
                            if (response.code() != 500) {
                                var errorBody = response.errorBody()
                                var errorObj = JSONObject(errorBody?.string())
                                errorObj.toString()
                                var demographicsDetailStatus = Gson().fromJson(errorObj.toString(), DemographicsDetailStatus::class.java)
                                // The HTTP status overrides any parsed code, so a 400 reply
                                // reaches observers as 400.
                                demographicsDetailStatus.responseCode = response.code()
                                checkDemographicsDetailStatusResponse.postValue(demographicsDetailStatus)

                                printLog(
                                    response.code(),
                                    message = "Response Code: ${response.code()}",
                                    requestModel = Gson().toJson(requestModel),
                                    responseModel = Gson().toJson(demographicsDetailStatus),
                                    "checkForDemographicsDetail: /request",
                                    "INFO",
                                    AWS_Log_Stream_Name,
                                    "Response",
                                    EvraVoDoctorApplication.getPatientId()
                                )
                            } else if (response.code() == 500) {
                                var demographicsDetailStatus = DemographicsDetailStatus()
                                demographicsDetailStatus.responseCode = 500
                                demographicsDetailStatus.message = "Internal Server Error"
                                checkDemographicsDetailStatusResponse.postValue(demographicsDetailStatus)

                                printLog(
                                    response.code(),
                                    message = "Response Code: ${response.code()}",
                                    requestModel = Gson().toJson(requestModel),
                                    responseModel = Gson().toJson(demographicsDetailStatus),
                                    "checkForDemographicsDetail: /request",
                                    "INFO",
                                    AWS_Log_Stream_Name,
                                    "Response",
                                    EvraVoDoctorApplication.getPatientId()
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Nothing is posted here, so checkDemographicsDetailStatusResponse keeps
                        // its previous value. Under LiveData's usual behaviour, an observer that
                        // attaches later still receives that older value.
                        e.printStackTrace()

                        printLog(
                            response.code(),
                            message = "Exception: ${getException(e)}",
                            requestModel = "",
                            responseModel = "",
                            "checkForDemographicsDetail: /request",
                            "INFO",
                            AWS_Log_Stream_Name,
                            "Response",
                            EvraVoDoctorApplication.getPatientId()
                        )
                    }
                }
            })
    }

    // Uses the same code scheme as checkTorneviaLinkingStatus, but Retrofit parses the body into
    // CheckValidateOtpResponse itself. There is therefore no empty-text case: a null success body
    // is posted unstamped. The header is getHipId(), while the log names ResourceIds.hipId.
    suspend fun checkOtpResponse(authToken: String, requestModel: ConsentRequestDetailModel) {
        Gson().toJson(requestModel)
        EvraVoDoctorApplication.getHipId()
        printLog(
            0,
            "HIP:${ResourceIds.hipId}",
            Gson().toJson(requestModel),
            "",
            (endpoint).plus("request"), "INFO",
            AWS_Log_Stream_Name,
            "Request",
            EvraVoDoctorApplication.getPatientId()
        )
        AppUtils.logInfo(
            "/request : HipID: ${EvraVoDoctorApplication.getHipId()}",
            EvraVoDoctorApplication.getPatientId()
        )
        iHrpApi.checkOtpResponse(
            authToken,
            EvraVoDoctorApplication.getHipId(),
            requestModel
        ).enqueue(object : Callback<CheckValidateOtpResponse> {
            override fun onFailure(call: Call<CheckValidateOtpResponse>, t: Throwable) {
                // Built empty and filled field by field: code 500, the throwable's message, and
                // the request's requestId for matching.
                val master_ = CheckValidateOtpResponse()
                master_.responseCode = 500
                master_.message = t.message
                master_.requestId = requestModel.requestId

                checkValidateOtpResponse.postValue(master_)
                // "$t" logs the throwable's toString(), which includes its class name, where most
                // methods here log only t.message.
                printLog(
                    0,
                    "Network Failure: $t",
                    Gson().toJson(requestModel),
                    Gson().toJson(master_),
                    endpoint.plus("request"), "INFO",
                    AWS_Log_Stream_Name,
                    "",
                    EvraVoDoctorApplication.getPatientId()
                )
            }

            override fun onResponse(
                call: Call<CheckValidateOtpResponse>, response: Response<CheckValidateOtpResponse>
            ) {
                response.body().toString()
                response.code()
                try {
                    if (response.isSuccessful) {
                        Gson().toJson(response.body().toString())
                        // This explicit null check does what ?. does elsewhere. A null body is
                        // posted as null without a code.
                        if (response.body() != null) {
                            response.body()!!.responseCode = 200
                        }
                        checkValidateOtpResponse.postValue(response.body())
                        printLog(
                            response.code(),
                            "Response Code: ${response.code()}",
                            Gson().toJson(requestModel),
                            Gson().toJson(response.body()),
                            endpoint.plus("request"), "INFO",
                            AWS_Log_Stream_Name,
                            "Response",
                            EvraVoDoctorApplication.getPatientId()
                        )
                    } else {
                        // Non-500 error bodies are parsed, and a 500 gets the fixed object below
                        // without its body being read.
                        if (response.code() != 500) {
                            val errorObject = JSONObject(response.errorBody()?.string())
                            errorObject.toString()
                            val master = Gson().fromJson<CheckValidateOtpResponse>(
                                errorObject.toString(),
                                CheckValidateOtpResponse::class.java
                            )
                            // The HTTP status replaces any code parsed from the body.
                            master.responseCode = response.code()

                            checkValidateOtpResponse.postValue(master)
                            printLog(
                                response.code(),
                                "Response Code: ${response.code()}",
                                Gson().toJson(requestModel),
                                Gson().toJson(master),
                                endpoint.plus("request"), "INFO",
                                AWS_Log_Stream_Name,
                                "Response",
                                EvraVoDoctorApplication.getPatientId()
                            )
                        } else if (response.code() == 500) {
                            val master = CheckValidateOtpResponse()
                            master.responseCode = 500
                            // A fixed message replaces the server's text for every 500 reply.
                            master.message = "Internal Server Error"

                            checkValidateOtpResponse.postValue(master)
                            printLog(
                                response.code(),
                                "Response Code: ${response.code()}",
                                Gson().toJson(requestModel),
                                Gson().toJson(master),
                                endpoint.plus("request"), "INFO",
                                AWS_Log_Stream_Name,
                                "Response",
                                EvraVoDoctorApplication.getPatientId()
                            )
                        }

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // "$e" logs only the exception's toString(), not the full trace that
                    // getException produces in the demographic methods.
                    printLog(
                        response.code(),
                        "Exception: $e",
                        "",
                        "",
                        endpoint.plus("request"), "INFO",
                        AWS_Log_Stream_Name,
                        "Response",
                        EvraVoDoctorApplication.getPatientId()
                    )
                }
            }

        })
    }

    // Sends the request with the HIU id chosen below as the hiuToken header. It posts only on an
    // HTTP reply, and all its log entries carry an empty patientId.
    suspend fun consentRequestDetail(
        authToken: String,
        requestModel: ConsentRequestDetailModel
    ) {

        Gson().toJson(requestModel)
        // Falls back to the HIP id when no HIU id is set
        var hiuId = EvraVoDoctorApplication.getHipId().toString()
        // A blank or whitespace-only HIU id counts as unset. For example, "  " keeps the HIP id,
        // while " h1 " is sent trimmed as "h1".
        if (EvraVoDoctorApplication.getHiuId() != null && !EvraVoDoctorApplication.getHiuId()
                .trim().toString().equals("")
        ) {
            hiuId = EvraVoDoctorApplication.getHiuId().trim().toString()
        }
        // The logged HIP value is ResourceIds.hipId, not the HIU id chosen above that is actually
        // sent.
        printLog(
            0,
            "HIP:${ResourceIds.hipId}",
            Gson().toJson(requestModel),
            "",
            (endpoint).plus("hiu/consent-request/detail"), "INFO",
            AWS_Log_Stream_Name,
            "Request",
            ""
        )
        // autToken is the parameter name declared on IHrpApi.consentRequestDetail. The named
        // arguments must match it exactly.
        iHrpApi.consentRequestDetail(autToken = authToken, hiuToken = hiuId, requestModel = requestModel)
            .enqueue(object : Callback<ConsentRequestDetailResponse> {
                override fun onFailure(call: Call<ConsentRequestDetailResponse>, t: Throwable) {
                    // Only logged. consentRequestDetailResponse keeps its previous value on a
                    // transport failure.
                    printLog(
                        0,
                        "Network Failure: $t",
                        Gson().toJson(requestModel),
                        "",
                        endpoint.plus("hiu/consent-request/detail"), "INFO",
                        AWS_Log_Stream_Name,
                        "",
                        ""
                    )
                }

                override fun onResponse(
                    call: Call<ConsentRequestDetailResponse>,
                    response: Response<ConsentRequestDetailResponse>
                ) {
                    response.body().toString()
                    val level = AppUtils.logLevel
                    response.code()
                    try {
                        if (response.isSuccessful) {
                            // Any 2xx status is stamped 200. A null body skips the stamp and is
                            // posted as null.
                            response.body()?.responseCode = 200
                            consentRequestDetailResponse.postValue(response.body())
                            printLog(
                                response.code(),
                                "Response Code: ${response.code()}",
                                Gson().toJson(requestModel),
                                Gson().toJson(response.body()),
                                endpoint.plus("hiu/consent-request/detail"), "INFO",
                                AWS_Log_Stream_Name,
                                "Response",
                                ""
                            )
                        } else {
                            // The error body must be a JSON object. Anything else throws, and the
                            // catch below prints the trace without posting or logging.
                            val errorObject = JSONObject(response.errorBody()?.string())
                            errorObject.toString()
                            val master = Gson().fromJson(
                                errorObject.toString(),
                                ConsentRequestDetailResponse::class.java
                            )
                            // The HTTP status overrides any code parsed from the body. For
                            // example, a 403 reaches observers as 403.
                            master.responseCode = response.code()
                            consentRequestDetailResponse.postValue(master)
                            printLog(
                                response.code(),
                                "Response Code: ${response.code()}",
                                Gson().toJson(requestModel),
                                Gson().toJson(master),
                                endpoint.plus("hiu/consent-request/detail"), "INFO",
                                AWS_Log_Stream_Name,
                                "Response",
                                ""
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    // Chooses the HIU id the same way as consentRequestDetail. Unlike that method, its entries log
    // the HIU id actually sent and carry getPatientId(), and its try covers only the error branch.
    suspend fun consentRequestDetailDocument(
        authToken: String,
        requestModel: ConsentRequestDetailModel
    ) {
        Gson().toJson(requestModel)
        // Falls back to the HIP id when no HIU id is set
        var hiuId = EvraVoDoctorApplication.getHipId().toString()
        if (EvraVoDoctorApplication.getHiuId() != null && !EvraVoDoctorApplication.getHiuId()
                .trim().toString().equals("")
        ) {
            hiuId = EvraVoDoctorApplication.getHiuId().trim().toString()
        }

        // This entry shows "HIU:" with the id that is sent, so it matches the hiuToken header
        // below.
        printLog(
            0,
            "HIU:${hiuId}",
            Gson().toJson(requestModel),
            "",
            (endpoint).plus("hiu/consent-request/detail/document"), "INFO",
            AWS_Log_Stream_Name,
            "Request",
            EvraVoDoctorApplication.getPatientId()
        )
        iHrpApi.consentRequestDetailDocument(
            autToken = authToken,
            hiuToken = hiuId,
            requestModel = requestModel
        )
            .enqueue(object : Callback<ConsentRequestDetailDocumentResponse> {
                override fun onFailure(
                    call: Call<ConsentRequestDetailDocumentResponse>,
                    t: Throwable
                ) {
                    // Only logged. consentRequestDetailDocumentResponse receives nothing for a
                    // transport failure.
                    printLog(
                        0,
                        "Network Failure: $t",
                        Gson().toJson(requestModel),
                        "",
                        endpoint.plus("hiu/consent-request/detail/document"), "INFO",
                        AWS_Log_Stream_Name,
                        "",
                        EvraVoDoctorApplication.getPatientId()
                    )
                }

                override fun onResponse(
                    call: Call<ConsentRequestDetailDocumentResponse>,
                    response: Response<ConsentRequestDetailDocumentResponse>
                ) {
                    response.body().toString()
                    response.code()
                    if (response.isSuccessful) {
                        Gson().toJson(response.body())

                        // Any 2xx status is stamped 200. A null body is posted as null without a
                        // code.
                        response.body()?.responseCode = 200
                        consentRequestDetailDocumentResponse.postValue(response.body())
                        printLog(
                            response.code(),
                            "Response Code: ${response.code()}",
                            Gson().toJson(requestModel),
                            Gson().toJson(response.body()),
                            endpoint.plus("hiu/consent-request/detail/document"), "INFO",
                            AWS_Log_Stream_Name,
                            "Response",
                            EvraVoDoctorApplication.getPatientId()
                        )
                    } else {
                        try {
                        val errorObject = JSONObject(response.errorBody()?.string())
                        errorObject.toString()
                        val master = Gson().fromJson(
                            errorObject.toString(),
                            ConsentRequestDetailDocumentResponse::class.java
                        )
                        // The HTTP status overrides any code parsed from the error body.
                        master.responseCode = response.code()
                        consentRequestDetailDocumentResponse.postValue(master)
                        printLog(
                            response.code(),
                            "Response Code: ${response.code()}",
                            Gson().toJson(requestModel),
                            Gson().toJson(master),
                            endpoint.plus("hiu/consent-request/detail/document"), "INFO",
                            AWS_Log_Stream_Name,
                            "Response",
                            EvraVoDoctorApplication.getPatientId()
                        )
                        } catch (e: Exception) {
                            // A parse failure is printed only. Nothing is posted or logged for
                            // this reply.
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    // These six holders are declared without initialisers and assigned in the init block that
    // follows. Kotlin runs property initialisers and init blocks in the order they appear, so they
    // are set after all the holders declared above.
    private val kycVerification : MutableLiveData<KycVerificationResponse>
    private val verifyToken : MutableLiveData<VerifyTokenResponse>
    private val sendOTPResponse : MutableLiveData<SendOTPResponse>
    private val userProfileResponse : MutableLiveData<UserProfileResponse>
    private val hospitalResponse : MutableLiveData<HospitalResponse>
    private val consentHi: MutableLiveData<ResponseBody>

    /**
     * These LiveData are created once here. None is ever replaced, so observers and callbacks
     * share the same objects for the repository's lifetime.
     */
    init {
        kycVerification = MutableLiveData()
        verifyToken = MutableLiveData()
        sendOTPResponse = MutableLiveData()
        userProfileResponse = MutableLiveData()
        hospitalResponse = MutableLiveData()
        consentHi = MutableLiveData()
    }

    // Like the getters below it, this returns the mutable holder itself rather than a LiveData
    // view, so callers can post to it as well as observe it.
    fun getConsentHi(): MutableLiveData<ResponseBody>{
        return consentHi
    }
    // consentRequestList posts through this getter, so observers of consentRequestListRespData see
    // the same values.
    fun getConsentRequestListResponse(): MutableLiveData<ConsentRequestListResponse>{
        return consentRequestListResponse
    }

    // Returns the holder that kycVerification posts to. The same object is returned on every call.
    fun getKycVerificationResponse(): MutableLiveData<KycVerificationResponse>{
        return kycVerification
    }
    fun getverifyTokenResponse(): MutableLiveData<VerifyTokenResponse>{
        return verifyToken
    }

    fun getSendOtpResponse(): MutableLiveData<SendOTPResponse>{
        return sendOTPResponse
    }

    fun getUserProfileResponse(): MutableLiveData<UserProfileResponse>{
        return userProfileResponse
    }

    fun getHospitalResponse(): MutableLiveData<HospitalResponse>{
        return hospitalResponse
    }

    // Hands out the private createAbhaUsingMobileResponse, so it is the mutable counterpart of
    // createAbhaUsingMobileResponseData.
    fun getCreateAbhaUsingMobileResponse(): MutableLiveData<CreateAbhaUsingMobileResponse>{
        return createAbhaUsingMobileResponse
    }

    fun getCreateAbhaMobileDetail(): MutableLiveData<CreateMobileDetailResponse>{
        return createAbhaMobileDetail
    }
    
    // Sends the request with the HIU id header, which falls back to the HIP id. It posts to
    // consentRequestListResponse for any HTTP reply it can parse, while a transport failure is
    // only logged.
    suspend fun consentRequestList(authToken : String, requestModel: ConsentRequestListModel) {



        // Serialised before the call and reused by onResponse, so the Response entry shows the
        // request as it was sent. onFailure serialises requestModel again instead.
        var requestJson = Gson().toJson(requestModel)
        val message: String = "HIP: " + ResourceIds.hipId
        var juson = Gson().toJson(requestModel)
        var endpointConsent = StringBuilder().append(endpoint).append("hiu/consent-request/list").toString()
        // The Request entry is written before the HIU id is chosen, and its message names
        // ResourceIds.hipId, whatever id is sent.
        printLog(0, message,juson,"",endpointConsent,"INFO", AWS_Log_Stream_Name ,"Request", EvraVoDoctorApplication.getPatientId())

        // The HIU id falls back to the HIP id when none is set
        var hiuId = EvraVoDoctorApplication.getHipId().toString()
        // Same blank rule as consentRequestDetail: a whitespace-only HIU id is treated as missing,
        // and a present one is trimmed before use.
        if (EvraVoDoctorApplication.getHiuId()!=null && !EvraVoDoctorApplication.getHiuId().trim().toString().equals("")){
            hiuId = EvraVoDoctorApplication.getHiuId().trim().toString();
        }


            iHrpApi.consentRequestList(authToken,hiuId, requestModel)
                .enqueue(object : Callback<ConsentRequestListResponse>{

                    override fun onResponse(
                        call: Call<ConsentRequestListResponse>,
                        response: Response<ConsentRequestListResponse>
                    ) {

                        try{
                            // Writes the body and status to logcat at error level on every reply,
                            // including successes, before any branching.
                            Log.e("consentRequestList", "" + response.body() + " " + response.code())

                            if (response.isSuccessful){
                                // Any 2xx status is stamped 200 before posting.
                                response.body()?.responseCode = 200
                                getConsentRequestListResponse().postValue(response.body())
                                var consentRequestResponse = Gson().toJson(response.body())
                                var message = "Response Code: " + response.code()
                                var endpoint_err = endpoint + "hiu/consent-request/list"

                                printLog(response.code(),message,requestJson,consentRequestResponse,endpoint_err,"INFO", AWS_Log_Stream_Name ,"Response",  EvraVoDoctorApplication.getPatientId())

                            }else{
                                val jsonObject = JSONObject(response.errorBody()?.string())

                                var jsonObj = jsonObject.toString()
                                val data =
                                    Gson().fromJson(jsonObject.toString(), ConsentRequestListResponse::class.java)
                                // The HTTP status overrides any parsed code, so a 400 reaches
                                // observers as 400.
                                data.responseCode = response.code()
                                getConsentRequestListResponse().postValue(data)

                                var consentRequestResponse = Gson().toJson(data)
                                var message = "Response Code: " + response.code()
                                var endpoint_err = endpoint + "hiu/consent-request/list"
                                printLog(response.code(),message,requestJson,consentRequestResponse,endpoint_err,"INFO",AWS_Log_Stream_Name,"Response" ,  EvraVoDoctorApplication.getPatientId())

                            }
                        }catch (e: Exception){

                            // A non-JSON error body ends here. Nothing is posted, and no log entry
                            // is written.
                            e.printStackTrace()
                        }

                    }

                    override fun onFailure(call: Call<ConsentRequestListResponse>, t: Throwable) {
                        var message = "Network Failure: " + t.localizedMessage
                        var requestJson = Gson().toJson(requestModel)
                        var endpoint_err = StringBuilder().append(endpoint).append("hiu/consent-request/list").toString()
                        printLog(0,message,requestJson,"",endpoint_err,"INFO", AWS_Log_Stream_Name ,"",  EvraVoDoctorApplication.getPatientId())


                    }

                })

    }

    // Sends the request with ResourceIds.hipId as the header, not getHipId(). All its entries
    // carry an empty patientId.
    suspend fun createAbhaMobileDetail(authToken: String, requestModel: AbhaMobileDetailRequest) {

        var requestJson = Gson().toJson(requestModel)
        val message: String = "HIP: " + ResourceIds.hipId
        // Built once for the Request entry. The callbacks rebuild the same path from endpoint when
        // they run.
        var endpointConsent = StringBuilder().append(endpoint).append("phr/abha/create/mobile/detail/v3").toString()
        printLog(0, message,requestJson,"",endpointConsent,"INFO", AWS_Log_Stream_Name ,"Request","")

        iHrpApi.createAbhaMobileDetail(authToken,ResourceIds.hipId, requestModel).enqueue(object :Callback<CreateMobileDetailResponse>{
            override fun onResponse(
                call: Call<CreateMobileDetailResponse>,
                response: Response<CreateMobileDetailResponse>
            ) {
                try{
                    if (response.isSuccessful){
                        // Any 2xx status is stamped 200. A null body is posted as null without a
                        // code.
                        response.body()?.responseCode = 200
                        getCreateAbhaMobileDetail().postValue(response.body())
                        var consentRequestResponse = Gson().toJson(response.body())
                        var message = "Response Code: " + response.code()
                        var endpoint_err = endpoint + "phr/abha/create/mobile/detail/v3"
                        printLog(response.code(),message,requestJson,consentRequestResponse,endpoint_err,"INFO",AWS_Log_Stream_Name ,"Response", "" )

                    }else{
                        val jsonObject = JSONObject(response.errorBody()?.string())

                        var jsonObj = jsonObject.toString()
                        val data =
                            Gson().fromJson(jsonObject.toString(), CreateMobileDetailResponse::class.java)
                        // The HTTP status overrides any code parsed from the body.
                        data.responseCode = response.code()
                        getCreateAbhaMobileDetail().postValue(data)

                        var consentRequestResponse = Gson().toJson(data)
                        var message = "Response Code: " + response.code()
                        var endpoint_err = endpoint + "phr/abha/create/mobile/detail/v3"
                        printLog(response.code(),message,requestJson,consentRequestResponse,endpoint_err,"INFO", AWS_Log_Stream_Name,"Response", "" )

                    }
                }catch (e: Exception){

                    e.printStackTrace()
                }
            }

            // Only logged. createAbhaMobileDetail receives nothing for a transport failure.
            override fun onFailure(call: Call<CreateMobileDetailResponse>, t: Throwable) {
                var message = "Network Failure: " + t.localizedMessage
                var requestJson = Gson().toJson(requestModel)
                var endpoint_err = StringBuilder().append(endpoint).append("phr/abha/create/mobile/detail/v3").toString()
                printLog(0,message,requestJson,"",endpoint_err,"INFO", AWS_Log_Stream_Name ,"","")
            }

        })
    }

    // Handles three reply cases: success is stamped 200, an error other than 500 has its JSON body
    // parsed, and a server 500 gets a fixed object. A transport failure is only logged.
    suspend fun createAbhaUsingAadhaarDetail(authToken: String, requestModel: AbhaProfileRequest) {

        var requestJson = Gson().toJson(requestModel)
        val message: String = "HIP:" + ResourceIds.hipId

        var endpointConsent = StringBuilder().append(endpoint).append("phr/abha/create/aadhaar/detail/v3").toString()
        printLog(
            0,
            message,
            requestJson,
            "",
            endpointConsent,
            "INFO",
            AWS_Log_Stream_Name,
            "Request",
            ""
        )
        // This call sends getHipID() as the HIP id, while the mobile calls send
        // ResourceIds.hipId. The log message above still shows ResourceIds.hipId.
        iHrpApi.createAbhaUsingAadhaarDetail(
            authToken,
            EvraVoDoctorApplication.getHipId(),
            requestModel
        )
            .enqueue(object : Callback<CreateAbhaUsingAadhaarResponse> {
                override fun onResponse(
                    call: Call<CreateAbhaUsingAadhaarResponse>,
                    response: Response<CreateAbhaUsingAadhaarResponse>
                ) {
                    try {
                        // Writes the success body, or "null" for an error reply, to logcat before
                        // branching.
                        Log.d("consentreq",response.body().toString())

                        if (response.isSuccessful) {
                            Gson().toJson(response.body().toString())
                            response.body()?.responseCode = 200
                            createAbhaUsingAadhaarResponse.postValue(response.body())
                            var consentRequestResponse = Gson().toJson(response.body())
                            var message = "Response Code: " + response.code()
                            var endpoint_err = endpoint + "phr/abha/create/aadhaar/detail/v3"
                            printLog(
                                response.code(),
                                message,
                                requestJson,
                                consentRequestResponse,
                                endpoint_err,
                                "INFO",
                                AWS_Log_Stream_Name,
                                "Response",
                                ""
                            )
                        } else if (response.code() != 500) {
                            val jsonObject = JSONObject(response.errorBody()?.string())

                            var jsonObj = jsonObject.toString()
                            val data =
                                Gson().fromJson(jsonObject.toString(), CreateAbhaUsingAadhaarResponse::class.java)
                            // The HTTP status overrides any parsed code, so a 422 reaches
                            // observers as 422.
                            data.responseCode = response.code()
                            createAbhaUsingAadhaarResponse.postValue(data)

                            var consentRequestResponse = Gson().toJson(data)
                            var message = "Response Code: " + response.code()
                            var endpoint_err = endpoint + "phr/abha/create/aadhaar/detail/v3"
                            printLog(
                                response.code(),
                                message,
                                requestJson,
                                consentRequestResponse,
                                endpoint_err,
                                "INFO",
                                AWS_Log_Stream_Name,
                                "Response",
                                ""
                            )
                        } else if (response.code() == 500) {
                            // Constructed with code 500, and responseCode is then set from
                            // response.code(), which is also 500 on this branch.
                            val data = CreateAbhaUsingAadhaarResponse("", "Internal Server Error", 500)
                            data.responseCode = response.code()
                            createAbhaUsingAadhaarResponse.postValue(data)

                            // An empty response text is logged, but printLog replaces it with its
                            // fixed "Internal server error" ErrorModel because the code is 500.
                            var consentRequestResponse = ""
                            var message = "Response Code: " + response.code()
                            var endpoint_err = endpoint + "phr/abha/create/aadhaar/detail/v3"
                            printLog(
                                response.code(),
                                message,
                                requestJson,
                                consentRequestResponse,
                                endpoint_err,
                                "INFO",
                                AWS_Log_Stream_Name,
                                "Response",
                                ""
                            )
                        }

                    } catch (e: Exception) {

                        // Catches a failed parse on the non-500 error branch. Nothing is posted,
                        // and no entry records the exception.
                        e.printStackTrace()
                    }
                }

                override fun onFailure(call: Call<CreateAbhaUsingAadhaarResponse>, t: Throwable) {
                    var message = "Network Failure: " + t.localizedMessage
                    var requestJson = Gson().toJson(requestModel)
                    var endpoint_err =
                        StringBuilder().append(endpoint).append("phr/abha/create/aadhaar/detail/v3")
                            .toString()

                    printLog(
                        0,
                        message,
                        requestJson,
                        "",
                        endpoint_err,
                        "INFO",
                        AWS_Log_Stream_Name,
                        "",
                        ""
                    )
                }

            })
    }


    // Posts on every HTTP reply, including an error body that fails to parse, but not on a
    // transport failure. It uses ResourceIds.hipId as the header and an empty patientId.
    suspend fun createAbhaUsingMobileNumber(authToken: String, requestModel: CreateAbhaUsingMobileRequest) {

        var requestJson = Gson().toJson(requestModel)
        val message: String = "HIP: " + ResourceIds.hipId
        var endpointConsent = StringBuilder().append(endpoint).append("phr/abha/create/mobile/v3").toString()
        printLog(0, message,requestJson,"",endpointConsent,"INFO", AWS_Log_Stream_Name ,"Request","")


            iHrpApi.createAbhaUsingMobileNumber(
                authToken,
                ResourceIds.hipId,
                requestModel
            )
                .enqueue(object : Callback<CreateAbhaUsingMobileResponse> {
                    override fun onResponse(
                        call: Call<CreateAbhaUsingMobileResponse>,
                        response: Response<CreateAbhaUsingMobileResponse>
                    ) {
                        // Rebuilt inside the callback, so the path reflects endpoint at reply
                        // time. This local shadows the one declared outside.
                        var endpointConsent = StringBuilder().append(endpoint).append("phr/abha/create/mobile/v3").toString()
                        if (response.isSuccessful) {
                            response.body()?.responseCode = 200
                            createAbhaUsingMobileResponse!!.postValue(response.body())
                            val message = "Response Code: " + response.code()
                            var juson = Gson().toJson(response.body())
                            // Passes 200, not response.code(), so a 201 success is logged as-is
                            // instead of being wrapped as an ErrorModel by printLog.
                            printLog(200, message,requestJson,juson,endpointConsent,"INFO", AWS_Log_Stream_Name ,"Response","")
                        } else {
                            try {
                                // Logged before parsing, so an entry exists even when parsing
                                // fails. toString() here is taken on the ResponseBody object,
                                // while string() below reads its content.
                                printLog(response.code(), "Response Code: " + response.code(),requestJson,response.errorBody().toString() ,endpointConsent,"INFO", AWS_Log_Stream_Name ,"Response" ,  "")

                                val jsonObject = JSONObject(response.errorBody()?.string())

                                var jsonObj = jsonObject.toString()
                                val createAbhaUsingMobileNumberResponse =
                                    Gson().fromJson(
                                        jsonObject.toString(),
                                        CreateAbhaUsingMobileResponse::class.java
                                    )

                                // The HTTP status overrides any parsed code.
                                createAbhaUsingMobileNumberResponse.responseCode = response.code()
                                createAbhaUsingMobileResponse!!.postValue(createAbhaUsingMobileNumberResponse)

                            } catch (e: Exception) {
                                // The constructor sets 400, and responseCode is then replaced with
                                // the real status. For example, a 502 reply with an HTML page
                                // posts "json parse exception" with code 502.
                                var e = CreateAbhaUsingMobileResponse("", "" + "json parse exception", 400)
                                e.responseCode = response.code()
                                createAbhaUsingMobileResponse!!.postValue(e)
                            }
                        }
                    }

                    override fun onFailure(
                        call: Call<CreateAbhaUsingMobileResponse>,
                        t: Throwable
                    ) {
                        // ErrorModel uses "-1" as its code. If t.message is null the let is
                        // skipped, error stays null, and Gson logs the text "null".
                        var error = t.message?.let { ErrorModel("-1", it) };
                        var message = "Network Failure: " + t.localizedMessage
                        var requestJson = Gson().toJson(requestModel)
                        var endpoint_err = StringBuilder().append(endpoint).append("phr/abha/create/mobile/v3").toString()

                        printLog(0,message,requestJson,Gson().toJson(error),endpoint_err,"INFO", AWS_Log_Stream_Name ,"","")
                    }

                })

    }

    // Writes no log entries and sends no HIP header. It posts a KycVerificationResponse for each
    // HTTP reply, and onFailure is empty, so a transport failure posts nothing.
    suspend fun kycVerification(authToken: String,request: KycVerificationRequest){
        iHrpApi.kycVerification(authToken,request).enqueue(object :Callback<KycVerificationResponse>{
            override fun onResponse(
                call: Call<KycVerificationResponse>,
                response: Response<KycVerificationResponse>
            ) {
                if (response.isSuccessful){
                    response.body()!!.responseCode = 200
                    getKycVerificationResponse().postValue(response.body()!!)

                }else{
                    try {

                        val jsonObject = JSONObject(response.errorBody()?.string())

                        var jsonObj = jsonObject.toString()
                        val createAbhaUsingMobileNumberResponse =
                            Gson().fromJson(
                                jsonObject.toString(),
                                KycVerificationResponse::class.java
                            )

                        // The HTTP status overrides any parsed code.
                        createAbhaUsingMobileNumberResponse.responseCode = response.code()
                        kycVerification!!.postValue(createAbhaUsingMobileNumberResponse)

                    } catch (e: Exception) {
                        // The constructor sets 400, and responseCode is then replaced with the
                        // real status, so a non-JSON 503 posts "json parse exception" with 503.
                        var e = KycVerificationResponse("", "" + "json parse exception", 400)
                        e.responseCode = response.code()
                        kycVerification!!.postValue(e)
                    }
                }
            }

            override fun onFailure(call: Call<KycVerificationResponse>, t: Throwable) {

            }

        })
    }

    // Same shape as kycVerification: no logging and no header. Each HTTP reply is posted to
    // verifyToken, and a transport failure posts nothing.
    suspend fun verifyTokenAfterKyc(authToken: String,request: VerifyTokenRequest){
        iHrpApi.verifyTokenAfterKyc(authToken,request).enqueue(object :Callback<VerifyTokenResponse>{
            override fun onResponse(
                call: Call<VerifyTokenResponse>,
                response: Response<VerifyTokenResponse>
            ) {
                if (response.isSuccessful){
                    response.body()!!.responseCode = 200
                    getverifyTokenResponse().postValue(response.body()!!)

                }else{
                    try {

                        val jsonObject = JSONObject(response.errorBody()?.string())

                        var jsonObj = jsonObject.toString()
                        val verifyToken =
                            Gson().fromJson(
                                jsonObject.toString(),
                                VerifyTokenResponse::class.java
                            )

                        verifyToken.responseCode = response.code()
                        getverifyTokenResponse().postValue(verifyToken)

                    } catch (e: Exception) {
                        // The first constructor value is 500, and responseCode is then set to the
                        // real status. For example, an unparseable 404 posts code 404 with "json
                        // parse exception".
                        var e = VerifyTokenResponse(500, "" + "json parse exception", )
                        e.responseCode = response.code()
                        getverifyTokenResponse().postValue(e)
                    }
                }
            }

            override fun onFailure(call: Call<VerifyTokenResponse>, t: Throwable) {

            }

        })
    }

    // Same shape as kycVerification, except that SendOTPResponse spells its status field
    // responsecode. The field stamped here differs in case from the other models.
    suspend fun getSendOtp(authToken: String,request: SendOtpRequest){
        iHrpApi.sendOTP(authToken,request).enqueue(object :Callback<SendOTPResponse>{
            override fun onResponse(
                call: Call<SendOTPResponse>,
                response: Response<SendOTPResponse>
            ) {
                if (response.isSuccessful){
                    response.body()!!.responsecode = 200
                    getSendOtpResponse().postValue(response.body()!!)

                }else{
                    try {

                        val jsonObject = JSONObject(response.errorBody()?.string())

                        var jsonObj = jsonObject.toString()
                        val sendOtpResponse =
                            Gson().fromJson(
                                jsonObject.toString(),
                                SendOTPResponse::class.java
                            )

                        sendOtpResponse.responsecode = response.code()
                        getSendOtpResponse().postValue(sendOtpResponse)

                    } catch (e: Exception) {
                        // Built with 500 and an empty third value, then given the real status, so
                        // observers see the HTTP code with "json parse exception".
                        var e = SendOTPResponse(500, "" + "json parse exception", "")
                        e.responsecode = response.code()
                        getSendOtpResponse().postValue(e)
                    }
                }
            }

            override fun onFailure(call: Call<SendOTPResponse>, t: Throwable) {

            }

        })
    }

    // Posts a UserProfileResponse for each HTTP reply. It writes no log entries, and a transport
    // failure posts nothing.
    suspend fun getUserProfile(authToken: String,request: UserProfileRequest){
        iHrpApi.getUserProfile(request).enqueue(object :Callback<UserProfileResponse>{
            override fun onResponse(
                call: Call<UserProfileResponse>,
                response: Response<UserProfileResponse>
            ) {
                if (response.isSuccessful){
                    response.body()!!.responseCode = 200
                    getUserProfileResponse().postValue(response.body()!!)
                }else{
                    try {
                        val jsonObject = JSONObject(response.errorBody()?.string())
                        var jsonObj = jsonObject.toString()
                        val userProfileResponse = Gson().fromJson(jsonObject.toString(), UserProfileResponse::class.java)

                        userProfileResponse.responseCode = response.code()
                        getUserProfileResponse().postValue(userProfileResponse)

                    }catch (e: Exception){
                        // The fallback carries an empty message, not "json parse exception" as in
                        // the kyc methods. Only responseCode, set to the real status, tells
                        // observers what happened.
                        var e = UserProfileResponse(500,"",null,"")
                        e.responseCode = response.code()
                        getUserProfileResponse().postValue(e)
                    }
                }
            }

            override fun onFailure(call: Call<UserProfileResponse>, t: Throwable) {

            }
        })
    }

    // Sends the request with the HIP_ID header and an empty patientId. It posts on success or on a
    // parsed error body, and a transport failure is only logged.
    suspend fun createMobileHealthId(authToken: String, requestModel: AbhaProfileRequest) {

        val json = Gson().toJson(requestModel)
        printLog(
            0,
            "HIP: $HIP_ID",
            Gson().toJson(requestModel),
            "",
            "${endpoint}phr/abha/create/mobile/healthId/v3",
            "INFO", AWS_Log_Stream_Name, "Request", ""
        )
        iHrpApi.createMobileHealthId(
            authToken,
            HIP_ID,
            requestModel
        ).enqueue(object : Callback<CreateMobileHealthIdResponse> {
            override fun onFailure(call: Call<CreateMobileHealthIdResponse>, t: Throwable) {
                printLog(
                    0,
                    "Network Failure: " + t.message,
                    Gson().toJson(requestModel),
                    "",
                    endpoint + "phr/abha/create/mobile/healthId/v3",
                    "INFO", AWS_Log_Stream_Name, "", ""
                )
            }

            override fun onResponse(
                call: Call<CreateMobileHealthIdResponse>,
                response: Response<CreateMobileHealthIdResponse>
            ) {
                try {
                    if (response.isSuccessful) {
                        // Any 2xx status is stamped 200. A null body is posted unstamped.
                        response.body()?.responseCode = 200
                        createMobileHealthIdResponse.postValue(response.body())

                        printLog(
                            response.code(),
                            "Response Code: " + response.code(),
                            Gson().toJson(requestModel),
                            Gson().toJson(response.body()),
                            endpoint + "phr/abha/create/mobile/healthId/v3",
                            "INFO", AWS_Log_Stream_Name, "Response", ""
                        )
                    } else {
                        val jObjError = JSONObject(response.errorBody()?.string())
                        jObjError.toString()
                        val createHealthIdResponse = Gson().fromJson(
                            jObjError.toString(),
                            CreateMobileHealthIdResponse::class.java
                        )
                        // The HTTP status overrides any parsed code, so a 409 reaches observers as
                        // 409.
                        createHealthIdResponse.responseCode = response.code()
                        createMobileHealthIdResponse.postValue(createHealthIdResponse)

                        printLog(
                            response.code(),
                            "Response Code: " + response.code(),
                            Gson().toJson(requestModel),
                            Gson().toJson(createHealthIdResponse),
                            endpoint + "phr/abha/create/mobile/healthId/v3",
                            "INFO", AWS_Log_Stream_Name, "Response", ""
                        )
                    }
                } catch (ex: Exception) {
                    // A non-JSON error body is printed only. createMobileHealthIdResponse keeps
                    // its previous value.
                    ex.printStackTrace()
                }
            }
        })
    }

    // The reply is requested as plain text. A success is expected to be a JSON array of
    // suggestions, which this method turns into a String array, while an error is expected to be a
    // JSON object.
    suspend fun getAbhaAddressSuggetionList(authToken: String, requestModel: AbhaProfileRequest) {

        val json = Gson().toJson(requestModel)
        printLog(
            0,
            "HIP:" + HIP_ID,
            Gson().toJson(requestModel),
            "",
            endpoint + "phr/abha/create/suggestion/v3",
            "INFO", AWS_Log_Stream_Name, "Request", ""
        )
        iHrpApi.getAbhaAddressSuggetionList(
            authToken,
            HIP_ID,
            requestModel
        ).enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {

                printLog(
                    0,
                    "Network Failure: " + t.message,
                    Gson().toJson(requestModel),
                    "",
                    endpoint + "phr/abha/create/suggestion/v3",
                    "INFO", AWS_Log_Stream_Name, "", ""
                )
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {

                val data1: String? = response.body()
                try {
                    if (response.isSuccessful) {

                        // asJsonArray throws when the text is not an array, for example an object.
                        // The catch below then prints the trace, and nothing is posted.
                        val element: JsonElement = JsonParser().parse(response.body())
                        val jsonArray = element.asJsonArray
                        // The array is sized to the JSON array. Each slot is set to "" first, so
                        // no slot can be null when requireNoNulls runs, even before the loop fills
                        // it.
                        val listdata = arrayOfNulls<String>(jsonArray.size())
                        for (i in listdata.indices) {
                            listdata[i] = ""
                        }
                        // Each suggestion arrives as a JSON string literal; drop its quotes
                        var i = 0
                        for (aJsonArray in jsonArray) {
                            // toString() on a JSON string element keeps its surrounding quotes.
                            // Removing every double quote turns "\"name1\"" into name1, and a
                            // number element such as 12 becomes "12".
                            val data: String = aJsonArray.toString()
                            listdata[i] = data.replace("\"", "")
                            i = i + 1
                        }
                        // Code 200 is set here for any successful status, including 201.
                        val abhaSuggestionResponse = AbhaSuggestionResponse(
                            200,
                            "",
                            listdata.requireNoNulls()
                        )
                        abhaSuggetionResponse.postValue(abhaSuggestionResponse)

                        printLog(
                            response.code(),
                            "Response Code: " + response.code(),
                            Gson().toJson(requestModel),
                            Gson().toJson(response.body()),
                            endpoint + "phr/abha/create/suggestion/v3",
                            "INFO", AWS_Log_Stream_Name, "Response", ""
                        )

                    } else {
                        val jObjError = JSONObject(response.errorBody()?.string())
                        jObjError.toString()
                        val abhaSuggestionResponse = Gson().fromJson(
                            jObjError.toString(),
                            AbhaSuggestionResponse::class.java
                        )
                        // The HTTP status overrides any code parsed from the body.
                        abhaSuggestionResponse.responseCode = response.code()
                        // Any message parsed from the error body is cleared, so observers get the
                        // status and the other parsed fields but no server text.
                        abhaSuggestionResponse.message = ""
                        abhaSuggetionResponse.postValue(abhaSuggestionResponse)

                        printLog(
                            response.code(),
                            "Response Code: " + response.code(),
                            Gson().toJson(requestModel),
                            Gson().toJson(abhaSuggestionResponse),
                            endpoint + "phr/abha/create/suggestion/v3",
                            "INFO", AWS_Log_Stream_Name, "Response", ""
                        )
                    }
                } catch (ex: Exception) {
                    // Catches a non-array success text and a non-JSON error body alike. No value
                    // is posted, and no entry is logged.
                    ex.printStackTrace()
                }
            }
        })
    }

    suspend fun getAbhaCard(
        authToken: String,
        requestModel: ConsentRequestListModel
    ) {
        val json = Gson().toJson(requestModel)
        printLog(
            0,
            "getAbhaCard: Request: HIP: $HIP_ID",
            Gson().toJson(requestModel),
            "",
            endpoint + "phr/abha/card/v3",
            "INFO", AWS_Log_Stream_Name, "Request", ""
        )
        // As in the other calls here, the error-body parsing sits inside a try/catch.
        iHrpApi.getAbhaCard(
            authToken,
            HIP_ID,
            requestModel
        ).enqueue(object : Callback<AbhaCardResponse> {
            override fun onFailure(call: Call<AbhaCardResponse>, t: Throwable) {
                // A transport failure is posted as code 500 with the throwable's message, so
                // screens can react to a dropped connection.
                val abhaCardResposne = AbhaCardResponse("", t.message, 500)
                abhaCardResponse.postValue(abhaCardResposne)

                printLog(
                    0,
                    "getAbhaCard OTP: Network Failure ",
                    Gson().toJson(requestModel),
                    Gson().toJson(abhaCardResposne),
                    endpoint + "phr/abha/card/v3",
                    "INFO", AWS_Log_Stream_Name, "Response", ""
                )
            }

            override fun onResponse(
                call: Call<AbhaCardResponse>,
                response: Response<AbhaCardResponse>
            ) {

                if (response.isSuccessful) {
                    // Any 2xx status is stamped 200. A null body is posted as null.
                    response.body()?.responseCode = 200
                    abhaCardResponse.postValue(response.body())

                    printLog(
                        response.code(),
                        "Response Code: " + response.code(),
                        Gson().toJson(requestModel),
                        Gson().toJson(response.body()),
                        endpoint + "phr/abha/card/v3",
                        "INFO", AWS_Log_Stream_Name, "Response", ""
                    )
                } else {
                    try {
                    val jObjError = JSONObject(response.errorBody()?.string())
                    jObjError.toString()
                    val abhaCardResponse = Gson().fromJson(
                        jObjError.toString(),
                        AbhaCardResponse::class.java
                    )
                    abhaCardResponse.responseCode = response.code()
                    // The local abhaCardResponse declared just above shadows the property, so the
                    // qualifier is needed to post to the repository's holder.
                    this@HrpApiRepository.abhaCardResponse.postValue(abhaCardResponse)

                    printLog(
                        response.code(),
                        "getAbhaCard: Error Response ",
                        Gson().toJson(requestModel),
                        Gson().toJson(abhaCardResponse),
                        endpoint + "phr/abha/card/v3",
                        "INFO", AWS_Log_Stream_Name, "Response", ""
                    )
                    } catch (e: Exception) {
                        // An unparseable error body is printed only. abhaCardResponse keeps its
                        // previous value.
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    // Sends the request with the HIP_ID header and reads the reply as text. A success is parsed by
    // Gson and stamped 200, while errors are classified below into new AbhaProfileResponse
    // objects. A transport failure is only logged.
    suspend fun getAbhaProfile(authToken: String, requestModel: AbhaProfileRequest) {

        val json = Gson().toJson(requestModel)
        printLog(
            0,
            "getAbhaProfile: Request: HIP: ${HIP_ID}]",
            Gson().toJson(requestModel),
            "",
            endpoint + "phr/abha/profile/v3",
            "INFO", AWS_Log_Stream_Name, "Request", ""
        )
        iHrpApi.getAbhaProfile(
            authToken,
            HIP_ID,
            requestModel
        ).enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {

                printLog(
                    0,
                    "getAbhaProfile: Network Failure ",
                    Gson().toJson(requestModel),
                    "" + t.message,
                    endpoint + "phr/abha/profile/v3",
                    "INFO", AWS_Log_Stream_Name, "Response", ""
                )
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {
                if (response.isSuccessful) {
                    val searchAbhaResponse: AbhaProfileResponse =
                        Gson().fromJson(response.body(), AbhaProfileResponse::class.java)
                    // Stamped 200 for any 2xx, after Gson has built the object from the reply
                    // text.
                    searchAbhaResponse.responseCode = 200
                    abhaProfileResponse.postValue(searchAbhaResponse)

                    printLog(
                        response.code(),
                        "getAbhaProfile: Response ",
                        Gson().toJson(requestModel),
                        response.body().toString(),
                        endpoint + "phr/abha/profile/v3",
                        "INFO", AWS_Log_Stream_Name, "Response", ""
                    )
                } else {
                    try {
                        val jObjError = JSONObject(response.errorBody()?.string())
                        jObjError.toString()

                        // getString throws when the error JSON has no "message" key. The outer
                        // catch then posts a generic 500.
                        val message = jObjError.getString("message")
                        // The raw error JSON is logged before it is classified, so the entry holds
                        // the server's text, not the posted object.
                        printLog(
                            response.code(),
                            "getAbhaProfile: Error Response ",
                            Gson().toJson(requestModel),
                            jObjError.toString(),
                            endpoint + "phr/abha/profile/v3",
                            "INFO", AWS_Log_Stream_Name, "Response", ""
                        )
                        if (response.code() == 400) {

                            // The match ignores case. For example, "Token Not Found Or Invalid."
                            // matches and yields the fixed message below.
                            if (message.lowercase().contains("token not found or invalid")) {
                                val abhaSuggettions = emptyArray<String>()
                                var identifiers = emptyArray<String>()
                                // requestId is read without a fallback here. A 400 token error
                                // with no requestId key throws, and the outer catch posts the
                                // generic 500.
                                val searchAbhaResponse = AbhaProfileResponse(
                                    responseCode = response.code(),
                                    message = "Token not found or invalid. Please validate the ABHA Address",
                                    requestId = jObjError.getString("requestId"),
                                    abhaSuggetions = identifiers,
                                )
                                abhaProfileResponse.postValue(searchAbhaResponse)

                            } else {
                                // Reuses the error JSON as an ErrorModel to get its message. The
                                // fixed text below is used only when that parse yields null.
                                val searchAbhaResponse: ErrorModel? =
                                    Gson().fromJson(jObjError.toString(), ErrorModel::class.java)
                                val abhaSuggettions = emptyArray<String>()

                                var message2 = "An unexpected error has occured. Please try again in sometime."
                                if (searchAbhaResponse != null) {
                                    message2 = searchAbhaResponse.message
                                }
                                // This inner try lets a missing requestId fall back to "" instead
                                // of reaching the outer catch, so the server's message still
                                // reaches observers.
                                try {
                                    val requestId = jObjError.getString("requestId")
                                    var identifiers = emptyArray<String>()
                                    val searchAbhaResponse = AbhaProfileResponse(
                                        responseCode = response.code(),
                                        message = message2,
                                        requestId = jObjError.getString("requestId"),
                                        abhaSuggetions = abhaSuggettions,
                                    )
                                    abhaProfileResponse.postValue(searchAbhaResponse)
                                } catch (ex: Exception) {
                                    var identifiers = emptyArray<String>()
                                    val searchAbhaResponse = AbhaProfileResponse(
                                        responseCode = response.code(),
                                        message = message2,
                                        requestId = "",
                                        abhaSuggetions = abhaSuggettions,
                                    )
                                    abhaProfileResponse.postValue(searchAbhaResponse)
                                }
                            }
                        } else {
                            // For any non-400 error, only the message is taken from the body, and
                            // requestId is set to "".
                            val searchAbhaResponse =
                                Gson().fromJson(jObjError.toString(), SearchAbhaResponse::class.java)
                            val abhaSuggettions = emptyArray<String>()
                            var identifiers = emptyArray<String>()
                            val searchAbhaResponse2 = AbhaProfileResponse(
                                responseCode = response.code(),
                                message = searchAbhaResponse.message,
                                requestId = "",
                                abhaSuggetions = identifiers,
                            )
                            abhaProfileResponse.postValue(searchAbhaResponse2)
                        }
                    } catch (ex: Exception) {

                        val searchAbhaResponse =
                            Gson().fromJson(response.body(), SearchAbhaResponse::class.java)
                        val abhaSuggettions = emptyArray<String>()
                        var identifiers = emptyArray<String>()
                        // Every exception in error handling ends with code 500 and "Something went
                        // wrong!", whatever the HTTP status was.
                        val searchAbhaResponse2 = AbhaProfileResponse(
                            responseCode = 500,
                            message = "Something went wrong!",
                            requestId = "",
                            abhaSuggetions = identifiers,
                        )
                        abhaProfileResponse.postValue(searchAbhaResponse2)
                    }
                }
            }
        })
    }

    // Requests an HRP auth token without logging through printLog. A 200 or 201 reply is posted
    // and saved app-wide, and every other outcome posts a new UserAuthTokenResponse with -1 and a
    // fixed or throwable message.
    suspend fun getAccessToken(requestModel: UserAuthToken) {
        try{
            Gson().toJson(requestModel)
            // The outer try covers only building and enqueuing the call. Exceptions inside the
            // callbacks are not caught by it.
            iHrpApi.getUserAuthToken(requestModel).enqueue(object: Callback<UserAuthTokenResponse> {
                override fun onResponse(
                    call: Call<UserAuthTokenResponse>?,
                    response: Response<UserAuthTokenResponse>
                ) {
                    response.code()
                    response.body().toString()
                    // Only 200 and 201 count as success here. Any other 2xx, for example 204,
                    // falls to the generic error branch.
                    if(response.code() == 200 || response.code() == 201){
                        response.body()?.access_token
                        response.body()?.expires_in
                        // Records when the token arrived on this device, in the dd-MM-yyyy
                        // HH:mm:ss pattern. A null body skips this assignment.
                        response.body()?.createdTime = DateUtils.getCurrentDate("dd-MM-yyyy HH:mm:ss")
                        userAuthTokenResponse.postValue(response.body())
                        // postValue delivers to observers later, on the main thread, while this
                        // store happens immediately. The app-wide token is therefore in place
                        // before any observer reacts to the new value.
                        EvraVoDoctorApplication.setHrpAuthToken(response.body())
                    }else if(response.code() == 404){
                        // Each status gets its own fixed message. The server body is never read
                        // for these errors.
                        val errorResponse = UserAuthTokenResponse("", 0,"",-1,"Endpoint 'auth/login' not found")
                        userAuthTokenResponse.postValue(errorResponse)
                    }else if(response.code() == 500){
                        val errorResponse = UserAuthTokenResponse("", 0,"",-1,"Endpoint 'auth/login': Internal server error")
                        userAuthTokenResponse.postValue(errorResponse)
                    }else if(response.code() == 400){
                        val errorResponse = UserAuthTokenResponse("", 0,"",-1,"Endpoint 'auth/login': Bad Request")
                        userAuthTokenResponse.postValue(errorResponse)
                    }else{
                        val errorResponse = UserAuthTokenResponse("", 0,"",-1,"Endpoint 'auth/login': Something went wrong!")
                        userAuthTokenResponse.postValue(errorResponse)
                    }
                }

                override fun onFailure(call: Call<UserAuthTokenResponse>, t: Throwable?) {
                    // t is nullable in this override, so the message can be null when either t or
                    // its message is absent.
                    val errorResponse = UserAuthTokenResponse("", 0,"",-1,t?.message)
                    userAuthTokenResponse.postValue(errorResponse)
                }

            })
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    // Not suspend, unlike most calls here. It sends the request with getHipId() as the header and
    // posts to demographicResponse. Server 500s and transport failures both arrive as code 500.
    fun getDemographic(authToken: String, requestModel: UserDemographicRequest) {
        Gson().toJson(requestModel)
        var errorCount = "HIP: " + ResourceIds.hipId
        printLog(
            0, errorCount, Gson().toJson( requestModel),
            "", "${endpoint}abha/link/demographic","INFO",AWS_Log_Stream_Name,"Request",EvraVoDoctorApplication.getPatientId()
        )
        // Logs iHrpApi's toString(), so the entry shows which API object this repository holds.
        AppUtils.logInfo("getDemographic: iHrpApi: $iHrpApi" ,EvraVoDoctorApplication.getPatientId())
        if (iHrpApi != null) {
            // When getHipId() is null, the Request entry above is still written, but no call is
            // made and demographicResponse gets no value.
            if (EvraVoDoctorApplication.getHipId()!=null) {
                iHrpApi.getDemographic(authToken, EvraVoDoctorApplication.getHipId(), requestModel).enqueue(object :
                    Callback<LinkTorneviaResponse> {
                    override fun onResponse(
                        call: Call<LinkTorneviaResponse>,
                        response: Response<LinkTorneviaResponse>
                    ) {
                        response.body().toString()
                        response.code()
                        var exceptionDetails = ""

                        try {
                            if (response.isSuccessful) {
                                Gson().toJson(response.body().toString())
                                // Any 2xx status is stamped 200 before posting.
                                response.body()?.responseCode = 200
                                demographicResponse.postValue(response.body())
                                printLog(
                                    response.code(),
                                    "Response Code: " + response.code(),
                                    Gson().toJson(requestModel), Gson().toJson(response.body()),
                                    "$endpoint" + "abha/link/demographic","INFO",AWS_Log_Stream_Name,"Response",EvraVoDoctorApplication.getPatientId()
                                )
                            }else if(response.code() == 500){
                                // The server's 500 body is not read. Observers get this fixed
                                // object with code 500.
                                val linkTorneviaResponse = LinkTorneviaResponse("","Internal Server Error", 500)
                                demographicResponse.postValue(linkTorneviaResponse)
                                printLog(
                                    response.code(),
                                    "Response Code: " + response.code(),
                                    Gson().toJson(requestModel), Gson().toJson(linkTorneviaResponse),
                                    "$endpoint" + "abha/link/demographic","INFO",AWS_Log_Stream_Name,"Response",EvraVoDoctorApplication.getPatientId()
                                )
                            }else{
                                val errorJson = JSONObject(response.errorBody()?.string())
                                errorJson.toString()
                                val linkTorneviaResponse = Gson().fromJson(
                                    errorJson.toString(),
                                     LinkTorneviaResponse::class.java
                                )
                                // The HTTP status overrides any parsed code, so a 400 reaches
                                // observers as 400.
                                linkTorneviaResponse.responseCode = response.code()
                                demographicResponse.postValue(linkTorneviaResponse)

                                printLog(
                                    response.code(),
                                    "Response Code: " + response.code(),
                                    Gson().toJson(requestModel), Gson().toJson(linkTorneviaResponse),
                                    "$endpoint" + "abha/link/demographic","INFO",AWS_Log_Stream_Name,"Response",EvraVoDoctorApplication.getPatientId()
                                )
                            }

                        }catch (e:Exception){
                            // The full trace is logged with the HTTP status, and nothing is
                            // posted. A non-JSON error body ends here.
                            exceptionDetails = getException(e)
                            printLog(
                                response.code(), "Exception: $exceptionDetails",
                                "", "", "$endpoint" + "abha/link/demographic","INFO",AWS_Log_Stream_Name,"Response",EvraVoDoctorApplication.getPatientId()
                            )
                        }
                    }

                    override fun onFailure(call: Call<LinkTorneviaResponse>, t: Throwable) {
                        // Built with the throwable's message and code 500, which is the same code
                        // as a server 500. The message is what tells them apart.
                        val linkTorneviaResponse = LinkTorneviaResponse("",t.message,500)
                        demographicResponse.postValue(linkTorneviaResponse)
                        printLog(
                            0, "Network Failure: " + t.message,
                            Gson().toJson( requestModel), Gson().toJson(linkTorneviaResponse), "$endpoint" + "abha/link/demographic","INFO",AWS_Log_Stream_Name,"",EvraVoDoctorApplication.getPatientId()
                        )
                    }
                })
            }
        }
    }

    // Renders an exception's full stack trace as text for log entries. It returns "" if writing
    // the trace itself throws.
    fun getException(e: Exception): String {
        return try {
            val sw = StringWriter()
            e.printStackTrace(PrintWriter(sw))
            sw.toString()
        } catch (e1: Exception) {
            ""
        }
    }


    // Sends only the auth token and the request, with no HIP header. The reply is raw bytes,
    // decoded into a Bitmap. A transport failure is only logged.
    suspend fun getHipQRCode(authToken: String, requestModel: QRcodeRequest) {
        Gson().toJson(requestModel)
        printLog(
            0, "", Gson().toJson( requestModel),
            "", endpoint + "hip/qrcode","INFO",AWS_Log_Stream_Name,"Request",""
        )
        iHrpApi.getHipQRCode(authToken, requestModel).enqueue(object: Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                response.body().toString()
                response.code()
                if(response.isSuccessful){
                    if(response.body() != null){
                        // BitmapFactory returns null when the bytes are not a decodable image. The
                        // post below then carries a null bitmap with code 200 and an empty
                        // message.
                        val bitmap = BitmapFactory.decodeStream(response.body()?.byteStream())
                        qrCodeResponse.postValue(QRcodeResponse(bitmap, "", 200))
                        printLog(
                            response.code(),
                            "Response Code: " + response.code(),
                            Gson().toJson(requestModel), response.body().toString(),
                            endpoint + "hip/qrcode","INFO",AWS_Log_Stream_Name,"Response",""
                        )
                    }else{
                        // A successful status with no body is reported as 400 with a fixed
                        // message, so observers can tell it apart from a decoded image.
                        qrCodeResponse.postValue(QRcodeResponse(null, "Image not recieved", 400))
                        printLog(
                            response.code(),
                            "Response Code: " + response.code(),
                            Gson().toJson( requestModel), "",
                            endpoint + "hip/qrcode","INFO",AWS_Log_Stream_Name,"Response",""
                        )
                    }
                }else{
                    // The error body is not read. Observers get the real status with a fixed
                    // message, for example 404 with "Something went wrong!".
                    qrCodeResponse.postValue(QRcodeResponse(null, "Something went wrong!", response.code()))
                    printLog(
                        response.code(),
                        "Response Code: " + response.code(),
                        Gson().toJson( requestModel), "",
                        endpoint + "hip/qrcode","INFO",AWS_Log_Stream_Name,"Response",""
                    )
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.message
                // Only logged. qrCodeResponse keeps its previous value after a transport failure.
                printLog(
                    0,
                    "Network Failure: " + t.message,
                    Gson().toJson( requestModel), "",
                    endpoint + "hip/qrcode","INFO",AWS_Log_Stream_Name,"",""
                )
            }

        })
    }

     suspend fun linkTorneVia(authToken: String, requestModel: LinkTorneviaRequest) {
         Gson().toJson(requestModel)
         val errorCount = "HIP:" + ResourceIds.hipId
         // Logs getPatientId() with the request. The success, error and exception entries below do
         // the same.
         printLog(
            0, errorCount, Gson().toJson( requestModel),
            "", endpoint + "hip/tornevia/link","INFO",AWS_Log_Stream_Name,"Request",EvraVoDoctorApplication.getPatientId()
        )
        // Sends ResourceIds.hipId directly, whereas getDemographic sends
        // EvraVoDoctorApplication.getHipId().
        iHrpApi.linkTorneVia(authToken, ResourceIds.hipId, requestModel).enqueue(object: Callback<LinkTorneviaResponse> {
            override fun onResponse(call: Call<LinkTorneviaResponse>, response: Response<LinkTorneviaResponse>) {
                response.body().toString()
                response.code()
                try {
                    if(response.isSuccessful){
                        // Any 2xx status is stamped 200. A null body is posted unstamped.
                        response.body()?.responseCode = 200
                        linkTorneviaResponse.postValue(response.body())
                        printLog(
                            response.code(),
                            "Response Code: " + response.code(),
                            Gson().toJson( requestModel), Gson().toJson( response.body()),
                            endpoint + "hip/tornevia/link","INFO",AWS_Log_Stream_Name,"Response",EvraVoDoctorApplication.getPatientId()
                        )
                    }else{
                        // If the error body is not a JSON object, this throws and the catch below
                        // logs it, so linkTorneviaResponse receives nothing for this call.
                        val errorJson = JSONObject(response.errorBody()?.string())
                        errorJson.toString()
                        val linkTorneviaResponse = Gson().fromJson(errorJson.toString(), LinkTorneviaResponse::class.java)
                        linkTorneviaResponse.responseCode = response.code()
                        // The local val declared just above shadows the property of the same name,
                        // so the qualifier is needed to reach the repository's
                        // linkTorneviaResponse.
                        this@HrpApiRepository.linkTorneviaResponse.postValue(linkTorneviaResponse)
                        printLog(
                            response.code(),
                            "Response Code: " + response.code(),
                            Gson().toJson( requestModel), Gson().toJson(linkTorneviaResponse),
                            endpoint + "hip/tornevia/link","INFO",AWS_Log_Stream_Name,"Response",EvraVoDoctorApplication.getPatientId()
                        )
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                    // Passes code 0, so printLog writes the trace message with an empty response
                    // text instead of wrapping it as an ErrorModel.
                    printLog(
                        0, "Exception: " + getException(e),
                        Gson().toJson( requestModel), "",
                        endpoint + "hip/tornevia/link","INFO",AWS_Log_Stream_Name,"",EvraVoDoctorApplication.getPatientId()
                    )
                }
            }

            // Only logs. linkTorneviaResponse receives nothing when the request never
            // completes.
            override fun onFailure(call: Call<LinkTorneviaResponse>, t: Throwable) {
                printLog(
                    0, "Network Failure: " + t.message,
                    Gson().toJson( requestModel), "",
                    endpoint + "hip/tornevia/link","INFO",AWS_Log_Stream_Name,"",EvraVoDoctorApplication.getPatientId()
                )
            }

        })
    }

    /**
     * Returns once the call is queued, without waiting for the server. The result arrives later on
     * the callback and reaches linkTorneViaVerifyOtpResponse.postValue, so callers cannot read it from
     * this function.
     */
    suspend fun linkTorneViaVerifyOTP(authToken: String, requestModel: validateAbhaAddressOtpRequest) {
        val jsonRequest = Gson().toJson(requestModel)

        printLog(
            responseCode = 0,
            message = "HIP: ${ResourceIds.hipId}",

            requestModel = Gson().toJson(requestModel),
            responseModel = "",
            endPoint = endpoint + "hip/tornevia/link/otp",
            logLevel = "INFO",
            logStreamName = AWS_Log_Stream_Name,
            logType = "Request",
            patientId = EvraVoDoctorApplication.getPatientId()
        )

        // Sends ResourceIds.hipId as the header, like linkTorneVia.
        iHrpApi.linkTorneViaVerifyOTP(authToken, ResourceIds.hipId, requestModel)
            .enqueue(object : Callback<validateAbhaAddressOtpResponse> {

                // Unlike the phr* methods, a transport failure here is only logged.
                // linkTorneViaVerifyOtpResponse.postValue is not called, so nothing reaches that
                // member.
                override fun onFailure(
                    call: Call<validateAbhaAddressOtpResponse>,
                    t: Throwable
                ) {
                    printLog(
                        responseCode = 0,
                        message = "Network Failure: ${t.message}",
                        requestModel = Gson().toJson(requestModel),
                        responseModel = "",
                        endPoint = endpoint + "hip/tornevia/link/otp",
                        logLevel = "INFO",
                        logStreamName = AWS_Log_Stream_Name,
                        logType = "",
                        patientId = EvraVoDoctorApplication.getPatientId()
                    )
                }

                override fun onResponse(
                    call: Call<validateAbhaAddressOtpResponse>,
                    response: Response<validateAbhaAddressOtpResponse>
                ) {
                    response.body().toString()
                    response.code()

                    try {
                        if (response.isSuccessful) {
                            // Any 2xx status is stamped 200 here, unlike the phr* methods below,
                            // which keep the real status.
                            response.body()?.responseCode = 200
                            linkTorneViaVerifyOtpResponse.postValue(response.body())

                            printLog(
                                responseCode = response.code(),
                                message = "Response Code: ${response.code()}",
                                requestModel = Gson().toJson(requestModel),
                                responseModel = Gson().toJson(response.body()),
                                endPoint = endpoint + "hip/tornevia/link/otp",
                                logLevel = "INFO",
                                logStreamName = AWS_Log_Stream_Name,
                                logType = "Response",
                                patientId = EvraVoDoctorApplication.getPatientId()
                            )
                        } else {
                            // Check if the response is an error with non-2xx status code
                            val errorResponse = JSONObject(response.errorBody()?.string())
                            errorResponse.toString()
                            var gulp = Gson().fromJson(
                                errorResponse.toString(),
                                validateAbhaAddressOtpResponse::class.java
                            )

                            // The HTTP status overrides any code parsed from the error body.
                            gulp.responseCode = response.code()
                            linkTorneViaVerifyOtpResponse.postValue(gulp)

                            printLog(
                                responseCode = response.code(),
                                message = "Response Code: ${response.code()}",
                                requestModel = Gson().toJson(requestModel),
                                responseModel = Gson().toJson(gulp),
                                endPoint = endpoint + "hip/tornevia/link/otp",
                                logLevel = "INFO",
                                logStreamName = AWS_Log_Stream_Name,
                                logType = "Response",
                                patientId = EvraVoDoctorApplication.getPatientId()
                            )
                        }
                    } catch (ex: Exception) {

                        // Reached when errorBody() is null (JSONObject(null) throws) or the body
                        // is not a JSON object, for example an HTML error page. Only a log entry
                        // is written, and linkTorneViaVerifyOtpResponse.postValue is not called.
                        ex.printStackTrace()



                        printLog(
                            responseCode = response.code(),
                            message = "Exception: ${getException(ex)}",
                            requestModel = Gson().toJson(requestModel),
                            responseModel = "",
                            endPoint = endpoint + "hip/tornevia/link/otp",
                            logLevel = "INFO",
                            logStreamName = AWS_Log_Stream_Name,
                            logType = "Response",
                            patientId = EvraVoDoctorApplication.getPatientId()
                        )
                    }
                }
            })
    }

    /**
     * Same flow as linkTorneViaVerifyOTP, except that every outcome, including transport
     * failure and an unparseable error body, reaches phrMobileValidateResponse.postValue. Its logs use an
     * empty patientId.
     */
    suspend fun phrMobileValidate(authToken: String, requestModel: PhrMobileValidateRequest) {
        val jsonRequest = Gson().toJson(requestModel)

        printLog(
            responseCode = 0,
            message = "phrMobileValidate: Request: HIP:${ResourceIds.hipId}",
            requestModel = Gson().toJson(requestModel),
            responseModel = "",
            endPoint = endpoint + "phr/mobile/validate/v3",
            logLevel = "INFO",
            logStreamName = AWS_Log_Stream_Name,
            logType = "Request",
            patientId = ""
        )

        iHrpApi.phrMobileValidate(authToken, ResourceIds.hipId, requestModel)
            .enqueue(object : Callback<PhrMobileValidateResponse> {

                override fun onFailure(
                    call: Call<PhrMobileValidateResponse>,
                    t: Throwable
                ) {

                    t.message

                    // -1 marks a transport failure, which is distinct from any HTTP status, and
                    // the throwable's message is carried as the message.
                    val phrMobileValidateResponse =
                        PhrMobileValidateResponse("", t.message, -1)

                    this@HrpApiRepository.phrMobileValidateResponse.postValue(
                        phrMobileValidateResponse
                    )

                    printLog(
                        responseCode = 0,
                        message = "Network Failure",
                        requestModel = Gson().toJson(requestModel),
                        responseModel = Gson().toJson(phrMobileValidateResponse),
                        endPoint = endpoint + "phr/mobile/validate/v3",
                        logLevel = "INFO",
                        logStreamName = AWS_Log_Stream_Name,
                        logType = "Response",
                        patientId = ""
                    )
                }

                override fun onResponse(
                    call: Call<PhrMobileValidateResponse>,
                    response: Response<PhrMobileValidateResponse>
                ) {
                    response.code()
                    response.body().toString()


                    if (response.isSuccessful) {


                        // Unlike linkTorneViaVerifyOTP, the real status code is kept, for
                        // example 200 or 201.
                        response.body()?.responseCode = response.code()
                        phrMobileValidateResponse.postValue(
                            response.body()
                        )

                        printLog(
                            responseCode = response.code(),
                            message = "phrMobileValidate: Response",
                            requestModel = Gson().toJson(requestModel),
                            responseModel = Gson().toJson(response.body()),
                            endPoint = endpoint + "phr/mobile/validate/v3",
                            logLevel = "INFO",
                            logStreamName = AWS_Log_Stream_Name,
                            logType = "Response",
                            patientId = ""
                        )

                    } else {

                        try {
                            val errorResponse = JSONObject(response.errorBody()?.string())
                            errorResponse.toString()
                            val gulp = Gson().fromJson(
                                errorResponse.toString(),
                                PhrMobileValidateResponse::class.java
                            )

                            // The message becomes the whole error JSON text. For example, a body
                            // {"code":"E1","message":"bad"} reaches observers as that full string,
                            // not just "bad".
                            gulp.message = errorResponse.toString()
                            gulp.responseCode = response.code()

                            phrMobileValidateResponse.postValue(
                                gulp
                            )

                            printLog(
                                responseCode = response.code(),
                                message = "phrMobileValidate: Response",
                                requestModel = Gson().toJson(requestModel),
                                responseModel = Gson().toJson(gulp),
                                endPoint = endpoint + "phr/mobile/validate/v3",
                                logLevel = "INFO",
                                logStreamName = AWS_Log_Stream_Name,
                                logType = "Response",
                                patientId = ""
                            )
                        } catch (e: Exception) {


                            // Any failure to read or parse the error body posts code 500 with a
                            // fixed message, whatever the real status was. No log entry records
                            // it.
                            val faillure = PhrMobileValidateResponse(
                                "", "Something went wrong!", 500
                            )



                            phrMobileValidateResponse.postValue(
                                faillure
                            )
                        }
                    }

                }
            })
    }

    /**
     * Same flow as phrMobileValidate for the OTP step. Results reach
     * phrMobileValidateOtpResponse.postValue, and its logs use an empty patientId.
     */
    suspend fun phrMobileValidateOtp(authToken: String, requestModel: PhrMobileValidateOtpRequest) {
        val jsonRequest = Gson().toJson(requestModel)

        printLog(
            responseCode = 0,
            message = "phrMobileValidateOtp: Request: HIP:${ResourceIds.hipId}",
            requestModel = Gson().toJson(requestModel),
            responseModel = "",
            endPoint = endpoint + "phr/mobile/validate/otp/v3",
            logLevel = "INFO",
            logStreamName = AWS_Log_Stream_Name,
            logType = "Request",
            patientId = ""
        )

        iHrpApi.phrMobileValidateOtp(authToken, ResourceIds.hipId, requestModel)
            .enqueue(object : Callback<PhrMobileValidateOtpResponse> {

                override fun onFailure(
                    call: Call<PhrMobileValidateOtpResponse>,
                    t: Throwable
                ) {
                    t.message

                    // The second value is null and the code is -1, so the value holds no result,
                    // only the failure message.
                    val phrMobileValidateOtpResponse = PhrMobileValidateOtpResponse(
                        "",
                        null, t.message, -1
                    )

                    this@HrpApiRepository.phrMobileValidateOtpResponse.postValue(
                        phrMobileValidateOtpResponse
                    )

                    printLog(
                        responseCode = 0,
                        message = "Network Failure",
                        requestModel = Gson().toJson(requestModel),
                        responseModel = Gson().toJson(phrMobileValidateOtpResponse),
                        endPoint = endpoint + "phr/mobile/validate/otp/v3",
                        logLevel = "INFO",
                        logStreamName = AWS_Log_Stream_Name,
                        logType = "Response",
                        patientId = ""
                    )
                }

                override fun onResponse(
                    call: Call<PhrMobileValidateOtpResponse>,
                    response: Response<PhrMobileValidateOtpResponse>
                ) {
                    response.code()
                    response.body().toString()


                    if (response.isSuccessful) {
                        // The real status is kept, so a 201 reaches observers as 201.
                        response.body()?.responseCode = response.code()
                        phrMobileValidateOtpResponse.postValue(
                            response.body()
                        )
                        printLog(
                            responseCode = response.code(),
                            message = "phrMobileValidateOtp: Response",
                            requestModel = Gson().toJson(requestModel),
                            responseModel = Gson().toJson(response.body()),
                            endPoint = endpoint + "phr/mobile/validate/otp/v3",
                            logLevel = "INFO",
                            logStreamName = AWS_Log_Stream_Name,
                            logType = "Response",
                            patientId = ""
                        )
                    } else {
                        try {
                            val errorResponse = JSONObject(response.errorBody()?.string())
                            errorResponse.toString()
                            val gulp = Gson().fromJson(
                                errorResponse.toString(),
                                PhrMobileValidateOtpResponse::class.java
                            )

                            // As in phrMobileValidate, the message is replaced by the full error
                            // JSON text.
                            gulp.message = errorResponse.toString()
                            gulp.responseCode = response.code()

                            phrMobileValidateOtpResponse.postValue(
                                gulp
                            )

                            printLog(
                                responseCode = response.code(),
                                message = "phrMobileValidateOtp: Response",
                                requestModel = Gson().toJson(requestModel),
                                responseModel = Gson().toJson(gulp),
                                endPoint = endpoint + "phr/mobile/validate/otp/v3",
                                logLevel = "INFO",
                                logStreamName = AWS_Log_Stream_Name,
                                logType = "Response",
                                patientId = ""
                            )
                        } catch (e: Exception) {
                            phrMobileValidateOtpResponse.postValue(
                                PhrMobileValidateOtpResponse(
                                    "",
                                    null,
                                    "Something went wrong!",
                                    500
                                )
                            )
                            // Unlike phrMobileValidate, this path does log. It records the real
                            // status with the ResponseBody object's toString() as the response
                            // text.
                            printLog(
                                responseCode = response.code(),
                                message = "phrMobileValidateOtp: Response",
                                requestModel = Gson().toJson(requestModel),
                                responseModel = response.errorBody().toString(),
                                endPoint = endpoint + "phr/mobile/validate/otp/v3",
                                logLevel = "INFO",
                                logStreamName = AWS_Log_Stream_Name,
                                logType = "Response",
                                patientId = ""
                            )

                        }
                    }
                }
            })
    }

    /**
     * Same flow as phrMobileValidate for the select step. Results reach
     * phrMobileValidateSelectResponse.postValue, and its logs use an empty patientId.
     */
    suspend fun phrMobileValidateSelect(authToken: String, requestModel: PhrMobileValidateSelectRequest) {
        val jsonRequest = Gson().toJson(requestModel)

        printLog(
            responseCode = 0,
            message = "phrMobileValidateSelect: Request: HIP:${ResourceIds.hipId}",
            requestModel = Gson().toJson(requestModel),
            responseModel = "",
            endPoint = endpoint + "phr/mobile/validate/select/v3",
            logLevel = "INFO",
            logStreamName = AWS_Log_Stream_Name,
            logType = "Request",
            patientId = ""
        )

        iHrpApi.phrMobileValidateSelect(authToken, ResourceIds.hipId, requestModel)
            .enqueue(object : Callback<PhrMobileValidateSelectResponse> {

                override fun onFailure(
                    call: Call<PhrMobileValidateSelectResponse>,
                    t: Throwable
                ) {
                    t.message

                    // Two empty values, then the throwable's message and -1 for a transport
                    // failure.
                    val phrMobileValidateSelectResponse = PhrMobileValidateSelectResponse(
                        "",
                        "",
                        t.message, -1
                    )

                    this@HrpApiRepository.phrMobileValidateSelectResponse.postValue(
                        phrMobileValidateSelectResponse
                    )

                    printLog(
                        responseCode = 0,
                        message = "Network Failure",
                        requestModel = Gson().toJson(requestModel),
                        responseModel = Gson().toJson(phrMobileValidateSelectResponse),
                        endPoint = endpoint + "phr/mobile/validate/select/v3",
                        logLevel = "INFO",
                        logStreamName = AWS_Log_Stream_Name,
                        logType = "Response",
                        patientId = ""
                    )
                }

                override fun onResponse(
                    call: Call<PhrMobileValidateSelectResponse>,
                    response: Response<PhrMobileValidateSelectResponse>
                ) {
                    response.code()
                    response.body().toString()
                    if (response.isSuccessful) {
                        // The real status is kept, as in the other phr* methods.
                        response.body()?.responseCode = response.code()
                        phrMobileValidateSelectResponse.postValue(
                            response.body()
                        )
                        printLog(
                            responseCode = response.code(),
                            message = "phrMobileValidateSelect: Response",
                            requestModel = Gson().toJson(requestModel),
                            responseModel = Gson().toJson(response.body()),
                            endPoint = endpoint + "phr/mobile/validate/select/v3",
                            logLevel = "INFO",
                            logStreamName = AWS_Log_Stream_Name,
                            logType = "Response",
                            patientId = ""
                        )
                    } else {
                        try {
                            val errorResponse = JSONObject(response.errorBody()?.string())
                            errorResponse.toString()
                            val gulp = Gson().fromJson(
                                errorResponse.toString(),
                                PhrMobileValidateSelectResponse::class.java
                            )

                            // The message becomes the full error JSON text, and the status
                            // replaces any parsed code.
                            gulp.message = errorResponse.toString()
                            gulp.responseCode = response.code()

                            phrMobileValidateSelectResponse.postValue(
                                gulp
                            )
                            printLog(
                                responseCode = response.code(),
                                message = "phrMobileValidateSelect: Response",
                                requestModel = Gson().toJson(requestModel),
                                responseModel = Gson().toJson(gulp),
                                endPoint = endpoint + "phr/mobile/validate/select/v3",
                                logLevel = "INFO",
                                logStreamName = AWS_Log_Stream_Name,
                                logType = "Response",
                                patientId = ""
                            )
                        } catch (e: Exception) {
                            // On this path, when the error body is missing or is not a JSON
                            // object, a generic 500 reply is posted and nothing is logged.
                            phrMobileValidateSelectResponse.postValue(
                                PhrMobileValidateSelectResponse("", "", "Something went wrong!", 500)
                            )
                        }
                    }
                }
            })
    }

    /**
     * Unlike the other calls, the HIU id is taken from the caller here rather than from
     * ResourceIds.hipId. The method returns as soon as the call is queued, and the result arrives
     * later in raiseConsentResponse.
     */
    fun raisedConsentRequest(
        authToken: String, requestModel: RaiseConsentRequestModel, hiuId:String
    ) {
        // Logs ResourceIds.hipId in its message, while the header sent is the hiuId passed in by
        // the caller.
        val json = Gson().toJson(requestModel)
        val logMessage = "HIP: ${ResourceIds.hipId}"
        printLog(
            responseCode = 0,
            message = logMessage,
            requestModel = Gson().toJson(requestModel),
            responseModel = "",
            endPoint = endpoint+ "hiu/consent-request/raise",
            logLevel = "INFO",
            logStreamName = AWS_Log_Stream_Name,
            logType = "Request",
            patientId = EvraVoDoctorApplication.getPatientId()
        )

        iHrpApi.raisedConsentRequest(authToken,hiuId, requestModel).enqueue(object : Callback<RaiseConsentResponseModel> {
            override fun onFailure(call: Call<RaiseConsentResponseModel>, t: Throwable) {
                // A transport failure posts code -1 with the throwable's message.
                val responseModel = RaiseConsentResponseModel("", t.message, -1)
                raiseConsentResponse.postValue(responseModel)
                printLog(
                    responseCode = 0,
                    message = "Network Failure: " + t.message,
                    requestModel = Gson().toJson(requestModel),
                    responseModel = Gson().toJson(responseModel),
                    endPoint = endpoint+ "hiu/consent-request/raise",
                    logLevel = "INFO",
                    logStreamName = AWS_Log_Stream_Name,
                    logType = "",
                    patientId = EvraVoDoctorApplication.getPatientId()
                )
            }

            override fun onResponse(
                call: Call<RaiseConsentResponseModel>,
                response: Response<RaiseConsentResponseModel>
            ) {
                val responseCode = response.code()
                Objects.toString(response.body())
                try {
                    if (response.isSuccessful) {
                        // Every 2xx status is reported as 200. If the body is null, for example on
                        // an empty success response, the assignment is skipped and null is passed
                        // to postValue().
                        response.body()?.responseCode = 200
                        raiseConsentResponse.postValue(response.body())
                        printLog(
                            responseCode = response.code(),
                            message = "Response Code: " + response.code(),
                            requestModel = Gson().toJson(requestModel),
                            responseModel = Gson().toJson(response.body()),
                            endPoint = endpoint+ "hiu/consent-request/raise",
                            logLevel = "INFO",
                            logStreamName = AWS_Log_Stream_Name,
                            logType = "Response",
                            patientId = EvraVoDoctorApplication.getPatientId()
                        )
                    } else {
                        val responseBody = response.errorBody()
                        // An error body can be read only once through string(). If it is not a
                        // JSON object, JSONObject throws and control jumps to the catch below, so
                        // neither postValue() nor the response log runs for that call.
                        val jsonObject = JSONObject(responseBody?.string())
                        val jsonStr = jsonObject.toString()
                        val responseModel = Gson().fromJson(
                            jsonObject.toString(),
                            RaiseConsentResponseModel::class.java
                        )
                        // The HTTP status overrides any parsed code, so a 409 reaches observers as
                        // 409.
                        responseModel.responseCode = response.code()
                        raiseConsentResponse.postValue(responseModel)
                        printLog(
                            responseCode = response.code(),
                            message = "Response Code: " + response.code(),
                            requestModel = Gson().toJson(requestModel),
                            responseModel = Gson().toJson(responseModel),
                            endPoint = endpoint + "hiu/consent-request/raise",
                            logLevel = "INFO",
                            logStreamName = AWS_Log_Stream_Name,
                            logType = "Response",
                            patientId = EvraVoDoctorApplication.getPatientId()
                        )
                    }
                } catch (e: Exception) {
                    // Catches a non-JSON error body. raiseConsentResponse keeps its previous
                    // value.
                    e.printStackTrace()
                }
            }
        })
    }
    // Sends an AbhaProfileRequest with the ResourceIds.hipId header and posts SearchAbhaResponse
    // values. A transport failure is only logged. Its counterpart searchAbhaAddress uses the same
    // logged path with a different request and holder.
    suspend fun searchAbahAddress(
        authToken: String, requestModel: AbhaProfileRequest) {
        val json = Gson().toJson(requestModel)
        val logMessage = "HIP: ${ResourceIds.hipId}"
        printLog(
            responseCode = 0,
            message = logMessage,
            requestModel = Gson().toJson(requestModel),
            responseModel = "",
            endPoint = endpoint +"phr/abha/search/v3",
            logLevel = "INFO",
            logStreamName = AWS_Log_Stream_Name,
            logType = "Request",
            patientId = ""
        )
        iHrpApi.searchAbahAddress(authToken,ResourceIds.hipId, requestModel)
            .enqueue(object : Callback<SearchAbhaResponse> {
                override fun onFailure(call: Call<SearchAbhaResponse>, t: Throwable) {
                    // Only logged. searchAbhaResponse receives nothing when the request never
                    // completes.
                    printLog(
                        responseCode = 0,
                        message = "Network Failure: " + t.message,
                        requestModel = Gson().toJson(requestModel),
                        responseModel = "",
                        endPoint = endpoint +"phr/abha/search/v3",
                        logLevel = "INFO",
                        logStreamName = AWS_Log_Stream_Name,
                        logType = "",
                        patientId = ""
                    )
                }

                override fun onResponse(
                    call: Call<SearchAbhaResponse>,
                    response: Response<SearchAbhaResponse>
                ) {
                    val responseCode = response.code()
                    Objects.toString(response.body())
                    try {
                        if (response.isSuccessful) {
                            // Any 2xx status is stamped 200. A null body is posted as null.
                            response.body()?.responseCode = 200
                            searchAbhaResponse.postValue(response.body())
                            printLog(
                                responseCode = response.code(),
                                message = "Response Code: " + response.code(),
                                requestModel = Gson().toJson(requestModel),
                                responseModel = Gson().toJson(response.body()),
                                endPoint = endpoint +"phr/abha/search/v3",
                                logLevel = "INFO",
                                logStreamName = AWS_Log_Stream_Name,
                                logType = "Response",
                                patientId = ""
                            )
                        } else {
                            val responseBody = response.errorBody()
                            val jsonObject = JSONObject(responseBody?.string())
                            val jsonStr = jsonObject.toString()
                            val responseModel = Gson().fromJson(
                                jsonObject.toString(),
                                SearchAbhaResponse::class.java
                            )
                            // The HTTP status overrides any parsed code.
                            responseModel.responseCode = response.code()
                            searchAbhaResponse.postValue(responseModel)
                            printLog(
                                responseCode = response.code(),
                                message = "Response Code: " + response.code(),
                                requestModel = Gson().toJson(requestModel),
                                responseModel = Gson().toJson(responseModel),
                                endPoint = endpoint +"phr/abha/search/v3",
                                logLevel = "INFO",
                                logStreamName = AWS_Log_Stream_Name,
                                logType = "Response",
                                patientId = ""
                            )
                        }
                    } catch (e: Exception) {
                        // An unparseable error body is printed only, with no post and no log
                        // entry.
                        e.printStackTrace()
                    }
                }
            })

    }

    // Not suspend. It sends a ConsentRequestListModel with the ResourceIds.hipId header, and
    // unlike searchAbahAddress it also posts on transport failure.
    fun searchAbhaAddress(authToken: String, requestModel: ConsentRequestListModel) {
        val json = Gson().toJson(requestModel)
        val logMessage = "HIP:${ResourceIds.hipId}"
        printLog(
            responseCode = 0,
            message = logMessage,
            requestModel = Gson().toJson(requestModel),
            responseModel = "",
            endPoint = endpoint +"phr/abha/search/v3",
            logLevel = "INFO",
            logStreamName = AWS_Log_Stream_Name,
            logType = "Request",
            patientId = ""
        )
        iHrpApi.searchAbhaAddress(authToken,ResourceIds.hipId, requestModel)
            .enqueue(object : Callback<AbhaAddressSearchResponse> {
                override fun onFailure(call: Call<AbhaAddressSearchResponse>, t: Throwable) {
                    // Positional values: code 500 is the seventh, and the throwable's message is
                    // the last.
                    val response =
                        AbhaAddressSearchResponse("", "", emptyArray(), "", "", "", 500, "", t.message)
                    abhaAddressSearchResponse.postValue(response)
                    printLog(
                        responseCode = 0,
                        message = "searchAbhaAddress Network Failure: " + t.message,
                        requestModel = Gson().toJson(requestModel),
                        responseModel = "",
                        endPoint = endpoint +"phr/abha/search/v3",
                        logLevel = "INFO",
                        logStreamName = AWS_Log_Stream_Name,
                        logType = "",
                        patientId = ""
                    )
                }

                override fun onResponse(
                    call: Call<AbhaAddressSearchResponse>,
                    response: Response<AbhaAddressSearchResponse>
                ) {
                    val responseCode = response.code()
                    Objects.toString(response.body())
                    try {
                        if (response.isSuccessful) {
                            // Any 2xx status is stamped 200 before posting.
                            response.body()?.responseCode = 200
                            abhaAddressSearchResponse.postValue(response.body())
                            printLog(
                                responseCode = response.code(),
                                message = "Response Code: " + response.code(),
                                requestModel = Gson().toJson(requestModel),
                                responseModel = Gson().toJson(response.body()),
                                endPoint = endpoint +"phr/abha/search/v3",
                                logLevel = "INFO",
                                logStreamName = AWS_Log_Stream_Name,
                                logType = "Response",
                                patientId = ""
                            )
                        } else {
                            val responseBody = response.errorBody()
                            val jsonObject = JSONObject(responseBody?.string())
                            val jsonStr = jsonObject.toString()
                            val responseModel = Gson().fromJson(
                                jsonObject.toString(),
                                AbhaAddressSearchResponse::class.java
                            )
                            // The HTTP status overrides any parsed code, so a 404 reaches
                            // observers as 404.
                            responseModel.responseCode = response.code()
                            abhaAddressSearchResponse.postValue(responseModel)
                            printLog(
                                responseCode = response.code(),
                                message = "Response Code: " + response.code(),
                                requestModel = Gson().toJson(requestModel),
                                responseModel = Gson().toJson(responseModel),
                                endPoint = endpoint +"phr/abha/search/v3",
                                logLevel = "INFO",
                                logStreamName = AWS_Log_Stream_Name,
                                logType = "Response",
                                patientId = ""
                            )
                        }
                    } catch (e: Exception) {
                        // Catches a non-JSON error body. Nothing is posted and nothing is logged.
                        e.printStackTrace()
                    }
                }
            })
    }


    // Not suspend. It sends the request with the ResourceIds.hipId header and posts to the private
    // aadhaarMobileNumberOTPResponse on every outcome.
    fun sendAadhaarMobileNumberOTP(authToken: String, requestModel: AadhaarMobileNumberOTPRequest) {
        val json = Gson().toJson(requestModel)
        val logMessage =  "HIP: ${ResourceIds.hipId}"
        printLog(
            responseCode = 0,
            message = logMessage,
            requestModel = Gson().toJson(requestModel),
            responseModel = "",
            endPoint = endpoint+"phr/abha/create/aadhaar/mobilecheck/v3",
            logLevel = "INFO",
            logStreamName = AWS_Log_Stream_Name,
            logType = "Request",
            patientId = ""
        )
        iHrpApi.sendAadhaarMobileNumberOTP(authToken,ResourceIds.hipId, requestModel)
            .enqueue(object : Callback<AadhaarMobileNumberOTPResponse> {
                override fun onFailure(call: Call<AadhaarMobileNumberOTPResponse>, t: Throwable) {
                    // Code 500 with the throwable's message, the same code used for an exception
                    // while handling a reply.
                    val response =
                        AadhaarMobileNumberOTPResponse("", t.message, 500)
                    aadhaarMobileNumberOTPResponse.postValue(response)
                    printLog(
                        responseCode = 0,
                        message = "Network Failure: " + t.message,
                        requestModel = Gson().toJson(requestModel),
                        responseModel = "",
                        endPoint = endpoint+"phr/abha/create/aadhaar/mobilecheck/v3",
                        logLevel = "INFO",
                        logStreamName = AWS_Log_Stream_Name,
                        logType = "",
                        patientId = ""
                    )
                }

                override fun onResponse(
                    call: Call<AadhaarMobileNumberOTPResponse>,
                    response: Response<AadhaarMobileNumberOTPResponse>
                ) {
                    val responseCode = response.code()
                    Objects.toString(response.body())
                    try {
                        if (response.isSuccessful) {
                            // Any 2xx status is stamped 200.
                            response.body()?.responseCode = 200
                            aadhaarMobileNumberOTPResponse.postValue(response.body())
                            printLog(
                                responseCode = response.code(),
                                message = "Response Code: " + response.code(),
                                requestModel = Gson().toJson(requestModel),
                                responseModel = Gson().toJson(response.body()),
                                endPoint = endpoint+"phr/abha/create/aadhaar/mobilecheck/v3",
                                logLevel = "INFO",
                                logStreamName = AWS_Log_Stream_Name,
                                logType = "Response",
                                patientId = ""
                            )
                        } else {
                            // Any exception in this branch is caught below, which prints the
                            // trace, logs it and posts a generic reply carrying the HTTP status.
                            val responseBody = response.errorBody()
                            val jsonObject = JSONObject(responseBody?.string())
                            val jsonStr = jsonObject.toString()
                            val responseModel = Gson().fromJson(
                                jsonObject.toString(),
                                AadhaarMobileNumberOTPResponse::class.java
                            )
                            responseModel.responseCode = response.code()
                            aadhaarMobileNumberOTPResponse.postValue(responseModel)
                            printLog(
                                responseCode = response.code(),
                                message = "Response Code: " + response.code(),
                                requestModel = Gson().toJson(requestModel),
                                responseModel = Gson().toJson(responseModel),
                                endPoint = endpoint+"phr/abha/create/aadhaar/mobilecheck/v3",
                                logLevel = "INFO",
                                logStreamName = AWS_Log_Stream_Name,
                                logType = "Response",
                                patientId = ""
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // Posts the real status with a fixed message. If the exception came from
                        // the success path, for example while logging, a 200 is posted with
                        // "Something went wrong!".
                        val responseModel = AadhaarMobileNumberOTPResponse("", "Something went wrong!", response.code())
                        aadhaarMobileNumberOTPResponse.postValue(responseModel)
                        printLog(
                            responseCode = response.code(),
                            message = "Exception: ${getException(e)}",
                            requestModel = Gson().toJson(requestModel),
                            responseModel = "",
                            endPoint = endpoint+"phr/abha/create/aadhaar/mobilecheck/v3",
                            logLevel = "INFO",
                            logStreamName = AWS_Log_Stream_Name,
                            logType = "Response",
                            patientId = ""
                        )
                    }
                }
            })
    }

    // Writes no log entries and sends no token or HIP header. It checks connectivity first, then
    // posts the status code and message of an error reply or the success body.
    suspend fun searchPatientByABHA(requestModel: SearchPatientByABHAModel) {
        val json = Gson().toJson(requestModel)
        if(!NetworkUtils.isNetworkConnected()){
            // The message comes from a string resource through the application context. -1 marks
            // this case, because no call is made.
            val responseModel=SearchPatientByABHAResponseModel(-1,mContext.resources.getString(R.string.netwrok_not))
            searchPatientByABHAResponse.postValue(responseModel)
            // Returning here means no call is queued, so the value posted just above is the only
            // one observers receive for this attempt.
            return
        }


        iHrpApi.searchPatientByABHAAddress(requestModel).enqueue(object : Callback<SearchPatientByABHAResponseModel> {
                override fun onFailure(
                    call: Call<SearchPatientByABHAResponseModel>?,
                    t: Throwable?
                ) {
                    // Both parameters are nullable in this override, so a null throwable posts -1
                    // with a null message.
                    val responseModel = SearchPatientByABHAResponseModel(-1,t?.message)
                    searchPatientByABHAResponse.postValue(responseModel)

                }

                override fun onResponse(
                    call: Call<SearchPatientByABHAResponseModel>?,
                    response: Response<SearchPatientByABHAResponseModel>?
                ) {
                    val responseCode = response?.code()
                    Objects.toString(response?.body())

                    // For a non-2xx status Retrofit gives a null body, so the status code and
                    // message are posted instead.
                    if (response != null && !response.isSuccessful) {
                        searchPatientByABHAResponse.postValue(SearchPatientByABHAResponseModel(response.code(), response.message()))
                        return
                    }
                    // For a 2xx reply this posts the parsed body, which may be null. Unlike the
                    // other calls, no code is stamped on it here.
                    searchPatientByABHAResponse.postValue(response?.body())

                }
            })
    }

    /**
     * The call is asynchronous, so this returns before any result reaches aadhaarOtpResponse.postValue.
     */
    fun sendAadhaarOTP(authToken: String, requestModel: AadhaarOtpRequest) {
        val requestJson = Gson().toJson(requestModel)
        printLog(
            0,
            "HIP: " + HIP_ID,
            Gson().toJson(requestModel),
            "",
            endpoint + "phr/abha/create/aadhaar/v3",
            "INFO",
            AWS_Log_Stream_Name,
            "Request",
            ""
        )

        iHrpApi.sendAadhaarOTP(authToken ,HIP_ID,requestModel)
            .enqueue(object : Callback<AadhaarOtpResponse> {
                override fun onFailure(call: Call<AadhaarOtpResponse>, t: Throwable) {
                    // Code 500 with the throwable's message. validateAbhaWithAadhaar posts the
                    // same shape to this holder.
                    val errorResponse = AadhaarOtpResponse("", t.message, 500)
                    aadhaarOtpResponse.postValue(errorResponse)
                    printLog(
                        0,
                        "Network Failure: ${t.message}",
                        Gson().toJson(requestModel),
                        Gson().toJson(errorResponse),
                        endpoint + "phr/abha/create/aadhaar/v3",
                        "INFO",
                        AWS_Log_Stream_Name,
                        "",
                        ""
                    )
                }

                override fun onResponse(
                    call: Call<AadhaarOtpResponse>,
                    response: Response<AadhaarOtpResponse>
                ) {
                    response.code()
                    response.body().toString()
                    try {
                        if (response.isSuccessful) {
                            // Any 2xx status is reported as 200. If the body is null, the ?. skips
                            // this and null is what gets passed to aadhaarOtpResponse.postValue.
                            response.body()?.responseCode = 200
                            aadhaarOtpResponse.postValue(response.body())
                            printLog(
                                response.code(),
                                "Response Code: ${response.code()}",
                                Gson().toJson(requestModel),
                                Gson().toJson(response.body()),
                                endpoint + "phr/abha/create/aadhaar/v3",
                                "INFO",
                                AWS_Log_Stream_Name,
                                "Response",
                                ""
                            )
                        } else {
                            // The error body can be read only once. If it is absent or not a JSON
                            // object, this throws, the catch below swallows it, and nothing
                            // reaches aadhaarOtpResponse.postValue for this call.
                            val jsonObj =
                                JSONObject(response.errorBody()?.string())
                            jsonObj.toString()
                            val errorResponse =
                                Gson().fromJson(jsonObj.toString(), AadhaarOtpResponse::class.java)
                            // The HTTP status overrides any parsed code.
                            errorResponse.responseCode = response.code()
                            aadhaarOtpResponse.postValue(errorResponse)
                            printLog(
                                response.code(),
                                "Response Code: ${response.code()}",
                                Gson().toJson(requestModel),
                                Gson().toJson(errorResponse),
                                endpoint + "phr/abha/create/aadhaar/v3",
                                "INFO",
                                AWS_Log_Stream_Name,
                                "Response",
                                ""
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    // Not suspend. It sends the request with the HIP_ID header and posts to
    // validateAadhaarMobileNumberOTPResponse. Its log entries carry an empty patientId.
    fun validateAadhaarMobileNumberOTP(
        authToken: String,
        requestModel: validateAbhaAddressOtpRequest
    ) {
        val requestJson = Gson().toJson(requestModel)
        printLog(
            0,
            "HIP: " + HIP_ID,
            Gson().toJson(requestModel),
            "",
            endpoint + "phr/abha/create/aadhaar/mobile/otp/v3",
            "INFO",
            AWS_Log_Stream_Name,
            "Request",
            ""
        )
        iHrpApi.validateAadhaarMobileNumberOTP(authToken,HIP_ID,requestModel)
            .enqueue(object : Callback<ValidateAadhaarMobileNumberOTPResponse> {
                override fun onFailure(
                    call: Call<ValidateAadhaarMobileNumberOTPResponse>,
                    t: Throwable
                ) {
                    // Code 500 with the throwable's message for a transport failure.
                    val errorResponse =
                        ValidateAadhaarMobileNumberOTPResponse("", t.message, 500)
                    validateAadhaarMobileNumberOTPResponse.postValue(errorResponse)
                    printLog(
                        0,
                        "Network Failure: ${t.message}",
                        Gson().toJson(requestModel),
                        Gson().toJson(errorResponse),
                        endpoint + "phr/abha/create/aadhaar/mobile/otp/v3",
                        "INFO",
                        AWS_Log_Stream_Name,
                        "",
                        ""
                    )
                }

                override fun onResponse(
                    call: Call<ValidateAadhaarMobileNumberOTPResponse>,
                    response: Response<ValidateAadhaarMobileNumberOTPResponse>
                ) {
                    response.code()
                    response.body().toString()
                    try {
                        if (response.isSuccessful) {
                            // Any 2xx status is stamped 200.
                            response.body()?.responseCode = 200
                            validateAadhaarMobileNumberOTPResponse.postValue(response.body())
                            printLog(
                                response.code(),
                                "Response Code: ${response.code()}",
                                Gson().toJson(requestModel),
                                Gson().toJson(response.body()),
                                endpoint + "phr/abha/create/aadhaar/mobile/otp/v3",
                                "INFO",
                                AWS_Log_Stream_Name,
                                "Response",
                                ""
                            )
                        } else {
                            // If the error body is missing or not a JSON object, this throws, the
                            // catch swallows it, and validateAadhaarMobileNumberOTPResponse.postValue is
                            // not called.
                            val jsonObj =
                                JSONObject(response.errorBody()?.string())
                            jsonObj.toString()
                            val errorResponse = Gson().fromJson(
                                jsonObj.toString(),
                                ValidateAadhaarMobileNumberOTPResponse::class.java
                            )
                            // The HTTP status overrides any parsed code, so a 400 reaches
                            // observers as 400.
                            errorResponse.responseCode = response.code()
                            validateAadhaarMobileNumberOTPResponse.postValue(errorResponse)
                            printLog(
                                response.code(),
                                "Response Code: ${response.code()}",
                                Gson().toJson(requestModel),
                                Gson().toJson(errorResponse),
                                endpoint + "phr/abha/create/aadhaar/mobile/otp/v3",
                                "INFO",
                                AWS_Log_Stream_Name,
                                "Response",
                                ""
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    // Not suspend. It sends the request with the HIP_ID header and posts to
    // validateAadhaarOTPResponse, the same holder that validateAbhaWithAadhaarOTP uses.
    fun validateAadhaarOTP(authToken: String, requestModel: validateAbhaAddressOtpRequest) {
        val requestJson = Gson().toJson(requestModel)
        printLog(
            0,
            "HIP:" + HIP_ID,
            Gson().toJson(requestModel),
            "",
            endpoint + "phr/abha/create/aadhaar/otp/v3",
            "INFO",
            AWS_Log_Stream_Name,
            "Request",
            ""
        )
        iHrpApi.validateAadhaarOTP(authToken,HIP_ID,requestModel)
            .enqueue(object : Callback<ValidateAadhaarOTPResponse> {
                override fun onFailure(call: Call<ValidateAadhaarOTPResponse>, t: Throwable) {
                    // Five positional values: the message second, code 500 fourth, and null last.
                    val errorResponse =
                        ValidateAadhaarOTPResponse("", t.message, "", 500, null)
                    validateAadhaarOTPResponse.postValue(errorResponse)
                    // The failure entry logs an empty response text, although a failure object was
                    // just posted.
                    printLog(
                        0,
                        "Network Failure: ${t.message}",
                        Gson().toJson(requestModel).toString(),
                        "",
                        endpoint + "phr/abha/create/aadhaar/otp/v3",
                        "INFO",
                        AWS_Log_Stream_Name,
                        "",
                        ""
                    )
                }

                override fun onResponse(
                    call: Call<ValidateAadhaarOTPResponse>,
                    response: Response<ValidateAadhaarOTPResponse>
                ) {
                    response.code()
                    response.body().toString()
                    try {
                        if (response.isSuccessful) {
                            // Any 2xx status is stamped 200.
                            response.body()?.responseCode = 200
                            validateAadhaarOTPResponse.postValue(response.body())
                            printLog(
                                response.code(),
                                "Response Code: ${response.code()}",
                                Gson().toJson(requestModel).toString(),
                                Gson().toJson(response.body()).toString(),
                                endpoint + "phr/abha/create/aadhaar/otp/v3",
                                "INFO",
                                AWS_Log_Stream_Name,
                                "Response",
                                ""
                            )
                        } else {
                            // If the body is absent or not JSON, this throws, the catch swallows
                            // it, and validateAadhaarOTPResponse.postValue receives nothing.
                            val jsonObj = JSONObject(response.errorBody()?.string())
                            jsonObj.toString()
                            val errorResponse =
                                Gson().fromJson(
                                    jsonObj.toString(),
                                    ValidateAadhaarOTPResponse::class.java
                                )
                            // The HTTP status overrides any parsed code.
                            errorResponse.responseCode = response.code()
                            validateAadhaarOTPResponse.postValue(errorResponse)
                            printLog(
                                response.code(),
                                "Response Code: ${response.code()}",
                                Gson().toJson(requestModel).toString(),
                                Gson().toJson(errorResponse).toString(),
                                endpoint + "phr/abha/create/aadhaar/otp/v3",
                                "INFO",
                                AWS_Log_Stream_Name,
                                "Response",
                                ""
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Despite suspend, this does not wait for the network call. It returns once the call is
     * enqueued, and the outcome arrives only through validateAbhaResponse.postValue.
     */
    suspend fun validateAbhaAddress(
        authToken: String,
        requestModel: ValidateAbhaAddressRequest
    ) {
        val requestJson = Gson().toJson(requestModel)
        // The message is prefixed with the method name. All entries for this call carry an empty
        // patientId.
        printLog(
            0,
            "validateAbhaAddress: Request:HIP:" + HIP_ID,
            Gson().toJson(requestModel),
            "",
            endpoint + "phr/abha/validate/mobile/v3",
            "INFO",
            AWS_Log_Stream_Name,
            "Request",
            ""
        )

        iHrpApi.validateAbhaAddress(authToken,HIP_ID,requestModel)
            .enqueue(object : Callback<ValidateAbhaResponse> {
                override fun onFailure(call: Call<ValidateAbhaResponse>, t: Throwable) {
                    t.message
                    // -1 marks a transport failure, and the fourth value is null because there is
                    // no result.
                    val errorResponse = ValidateAbhaResponse("", t.message, -1, null)
                    validateAbhaResponse.postValue(errorResponse)
                    printLog(
                        0,
                        "Network Failure",
                        Gson().toJson(requestModel),
                        Gson().toJson(errorResponse),
                        endpoint + "phr/abha/validate/mobile/v3",
                        "INFO",
                        AWS_Log_Stream_Name,
                        "Response",
                        ""
                    )
                }

                override fun onResponse(
                    call: Call<ValidateAbhaResponse>,
                    response: Response<ValidateAbhaResponse>
                ) {
                    response.code()
                    response.body().toString()
                    if (response.isSuccessful) {
                        // The real status is kept, so a 201 reaches observers as 201.
                        response.body()?.responseCode = response.code()
                        validateAbhaResponse.postValue(response.body())
                        printLog(
                            response.code(),
                            "validateAbhaAddress: Response",
                            Gson().toJson(requestModel),
                            Gson().toJson(response.body()),
                            endpoint + "phr/abha/validate/mobile/v3",
                            "INFO",
                            AWS_Log_Stream_Name,
                            "Response",
                            ""
                        )
                    } else {
                        // Like the three methods above, this branch parses inside a try/catch.
                        try {
                        val jsonObj = JSONObject(response.errorBody()?.string())
                        jsonObj.toString()
                        val errorResponse =
                            Gson().fromJson(
                                jsonObj.toString(),
                                ValidateAbhaResponse::class.java
                            )
                        // Keep the raw error body as the message
                        errorResponse.message = jsonObj.toString()
                        // Set after the message, so the posted object carries both the raw error
                        // JSON and the real status.
                        errorResponse.responseCode = response.code()
                        validateAbhaResponse.postValue(errorResponse)
                        printLog(
                            response.code(),
                            "validateAbhaAddress: Response",
                            Gson().toJson(requestModel),
                            Gson().toJson(errorResponse),
                            endpoint + "phr/abha/validate/mobile/v3",
                            "INFO",
                            AWS_Log_Stream_Name,
                            "Response",
                            ""
                        )
                        } catch (e: Exception) {
                            // Catches a non-JSON error body. validateAbhaResponse keeps its
                            // previous value.
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    // Not suspend. It sends the request with the HIP_ID header and posts to
    // validateAadhaarOTPResponse, which validateAadhaarOTP also uses, so a reply from either call
    // replaces the other's value.
    fun validateAbhaWithAadhaarOTP(authToken: String, requestModel: validateAbhaAddressOtpRequest) {
        Gson().toJson(requestModel);
        printLog(
            0,
            "HIP: " + HIP_ID,
            Gson().toJson(requestModel),
            "",
            endpoint + "phr/abha/validate/aadhaar/otp/v3",
            "INFO",
            AWS_Log_Stream_Name,
            "Request",
            ""
        )
        iHrpApi.validateAbhaWithAadhaarOtp(
            authToken,
            HIP_ID,
            requestModel
        ).enqueue(object : Callback<ValidateAadhaarOTPResponse> {
            override fun onFailure(call: Call<ValidateAadhaarOTPResponse>, t: Throwable) {
                // Same five-value failure shape as validateAadhaarOTP, with code 500.
                val responseObj = ValidateAadhaarOTPResponse("", t.message, "",
                    500, null)
                validateAadhaarOTPResponse.postValue(responseObj)
                // The failure entry logs an empty response text, although a failure object was
                // posted.
                printLog(
                    0,
                    "validateAbhaWithAadhaarOTP Network Failure: " + t.message,
                    Gson().toJson(requestModel),
                    "",
                    endpoint + "phr/abha/validate/aadhaar/otp/v3",
                    "INFO",
                    AWS_Log_Stream_Name,
                    "",
                    ""
                )
            }

            override fun onResponse(
                call: Call<ValidateAadhaarOTPResponse>,
                response: Response<ValidateAadhaarOTPResponse>
            ) {
                response.code()
                response.body().toString()
                try {
                    if (response.isSuccessful) {
                        // Any 2xx status is stamped 200.
                        response.body()?.responseCode = 200
                        validateAadhaarOTPResponse.postValue(response.body())
                        printLog(
                            response.code(),
                            "Response Code: " + response.code(),
                            Gson().toJson(requestModel),
                            Gson().toJson(response.body()),
                            endpoint + "phr/abha/validate/aadhaar/otp/v3",
                            "INFO",
                            AWS_Log_Stream_Name,
                            "Response",
                            ""
                        )
                    } else {
                        val jObjError = JSONObject(response.errorBody()?.string())
                        jObjError.toString()
                        val object1 = Gson().fromJson(
                            jObjError.toString(),
                            ValidateAadhaarOTPResponse::class.java
                        )
                        // The HTTP status overrides any parsed code.
                        object1.responseCode = response.code()
                        validateAadhaarOTPResponse.postValue(object1)
                        printLog(
                            response.code(),
                            "Response Code: " + response.code(),
                            Gson().toJson(requestModel),
                            Gson().toJson(object1),
                            endpoint + "phr/abha/validate/aadhaar/otp/v3",
                            "INFO",
                            AWS_Log_Stream_Name,
                            "Response",
                            ""
                        )
                    }
                } catch (e: Exception) {
                    // An unparseable error body is printed only, with no post and no log entry.
                    e.printStackTrace()
                }
            }
        })
    }

    // Sends the request with the HIP_ID header and posts to validateMobileOtpResp. A 400 passes
    // the server's parsed body through, while every other error status is reduced to a generic 500
    // object.
    suspend fun validateMobileOTP(authToken: String, requestModel: validateAbhaAddressOtpRequest) {
        Gson().toJson(requestModel)
        printLog(
            0,
            "HIP:" + HIP_ID,
            Gson().toJson(requestModel),
            "",
            endpoint + "phr/abha/create/mobile/otp/v3",
            "INFO",
            AWS_Log_Stream_Name,
            "Request",
            ""
        )
        iHrpApi.validateMobileOTP(
            authToken,
            HIP_ID,
            requestModel
        )
            .enqueue(object : Callback<validateAbhaAddressOtpResponse> {
                override fun onFailure(
                    call: Call<validateAbhaAddressOtpResponse>,
                    t: Throwable
                ) {
                    // -1 marks a transport failure, with the throwable's message second.
                    val responseObj = validateAbhaAddressOtpResponse("", t.message, "", -1, null)
                    validateMobileOtpResp.postValue(responseObj)
                    printLog(
                        0,
                        "Network Failure: " + t.message,
                        Gson().toJson(requestModel),
                        Gson().toJson(responseObj),
                        endpoint + "phr/abha/create/mobile/otp/v3",
                        "INFO",
                        AWS_Log_Stream_Name,
                        "",
                        ""
                    )
                }

                override fun onResponse(
                    call: Call<validateAbhaAddressOtpResponse>,
                    response: Response<validateAbhaAddressOtpResponse>
                ) {
                    response.code()
                    response.body().toString()
                    if (response.isSuccessful) {
                        // The real status is kept, so a 201 reaches observers as 201.
                        response.body()?.responseCode = response.code()
                        validateMobileOtpResp.postValue(response.body())
                        // Passes 200 rather than response.code(), so a 201 is logged unchanged
                        // instead of being wrapped as an ErrorModel by printLog.
                        printLog(
                            200,
                            "Response Code: " + response.code(),
                            Gson().toJson(requestModel),
                            Gson().toJson(response.body()),
                            endpoint + "phr/abha/create/mobile/otp/v3",
                            "INFO",
                            AWS_Log_Stream_Name,
                            "Response",
                            ""
                        )
                    } else {
                        if (response.code() == 400) {
                            try {
                                val jObjError = JSONObject(response.errorBody()?.string())
                                val object1 =
                                    Gson().fromJson(
                                        jObjError.toString(),
                                        validateAbhaAddressOtpResponse::class.java
                                    )
                                // Set to 400 directly, which equals response.code() on this
                                // branch.
                                object1.responseCode = 400
                                validateMobileOtpResp.postValue(object1)
                            } catch (ex: Exception) {
                                printLog(
                                    response.code(),
                                    "Response Code: " + response.code(),
                                    Gson().toJson(requestModel),
                                    getStackTraceString(ex),
                                    endpoint + "phr/abha/create/mobile/otp",
                                    "INFO",
                                    AWS_Log_Stream_Name,
                                    "Response",
                                    ""
                                )

                                // The constructor sets 500, but responseCode is then set to 400.
                                // Observers see 400 with "Something went wrong!" when a 400 body
                                // cannot be parsed.
                                val responseObj = validateAbhaAddressOtpResponse(
                                    "", "Something went wrong!", "", 500, null, emptyArray()
                                )
                                responseObj.responseCode = 400
                                validateMobileOtpResp.postValue(responseObj)
                            }
                        } else {
                            try {
                                val jObjError = JSONObject(response.errorBody()?.string())
                                jObjError.toString()
                                // For non-400 errors the server's JSON is kept only in this log
                                // entry. It is not posted.
                                printLog(
                                    response.code(),
                                    "Response Code: " + response.code(),
                                    Gson().toJson(requestModel),
                                    jObjError.toString(),
                                    endpoint + "phr/abha/create/mobile/otp/v3",
                                    "INFO",
                                    AWS_Log_Stream_Name,
                                    "Response",
                                    ""
                                )

                                // Any non-400 error reaches observers as 500. For example, a 401
                                // with a valid JSON body posts "Something went wrong!" with 500.
                                val responseObj = validateAbhaAddressOtpResponse(
                                    "", "Something went wrong!", "", 500, null, emptyArray()
                                )
                                responseObj.responseCode = 500
                                validateMobileOtpResp.postValue(responseObj)
                            } catch (ex: Exception) {
                                // The same generic 500 object is posted when the error body is not
                                // JSON.
                                val responseObj = validateAbhaAddressOtpResponse(
                                    "", "Something went wrong!", "", 500, null, emptyArray()
                                )
                                responseObj.responseCode = 500
                                validateMobileOtpResp.postValue(responseObj)
                            }
                        }
                    }
                }
            })
    }

    // Sends the request with the HIP_ID header and posts to validateAbhaAddressOtpResp. Success
    // keeps the real status, and a transport failure posts -1.
    suspend fun validateAbhaAddressOtp(authToken: String, requestModel: validateAbhaAddressOtpRequest) {
        Gson().toJson(requestModel)
        printLog(
            0,
            "validateAbhaAddressOtp: Request: HIP: " + HIP_ID + "]",
            Gson().toJson(requestModel),
            "",
            endpoint + "phr/abha/validate/mobile/otp/v3",
            "INFO",
            AWS_Log_Stream_Name,
            "Request",
            ""
        )
        iHrpApi.validateAbhaAddressOTP(
            authToken,
            HIP_ID,
            requestModel
        )
            .enqueue(object : Callback<validateAbhaAddressOtpResponse> {
                override fun onFailure(
                    call: Call<validateAbhaAddressOtpResponse>,
                    t: Throwable
                ) {
                    // -1 with the throwable's message, the same failure shape as validateMobileOTP
                    // but in a separate holder.
                    val responseObj = validateAbhaAddressOtpResponse("", t.message, "", -1, null)
                    validateAbhaAddressOtpResp.postValue(responseObj)
                    printLog(
                        0,
                        "validateAbhaAddress OTP: Network Failure ",
                        Gson().toJson(requestModel),
                        Gson().toJson(responseObj),
                        endpoint + "phr/abha/validate/mobile/otp/v3",
                        "INFO",
                        AWS_Log_Stream_Name,
                        "Response",
                        ""
                    )
                }

                override fun onResponse(
                    call: Call<validateAbhaAddressOtpResponse>,
                    response: Response<validateAbhaAddressOtpResponse>
                ) {
                    response.code()
                    response.body().toString()
                    if (response.isSuccessful) {
                        // The real status is kept rather than stamped 200.
                        response.body()?.responseCode = response.code()
                        validateAbhaAddressOtpResp.postValue(response.body())
                        printLog(
                            response.code(),
                            "validateAbhaAddress: Response",
                            Gson().toJson(requestModel),
                            Gson().toJson(response.body()),
                            endpoint + "phr/abha/validate/mobile/otp/v3",
                            "INFO",
                            AWS_Log_Stream_Name,
                            "Response",
                            ""
                        )
                    } else {
                        try {
                        val jObjError = JSONObject(response.errorBody()?.string())
                        jObjError.toString()
                        val object1 = Gson().fromJson(
                            jObjError.toString(),
                            validateAbhaAddressOtpResponse::class.java
                        )
                        // The HTTP status overrides any parsed code.
                        object1.responseCode = response.code()
                        validateAbhaAddressOtpResp.postValue(object1)
                        printLog(
                            response.code(),
                            "validateAbhaAddress: Error Response ",
                            Gson().toJson(requestModel),
                            Gson().toJson(object1),
                            endpoint + "phr/abha/validate/mobile/otp/v3",
                            "INFO",
                            AWS_Log_Stream_Name,
                            "Response",
                            ""
                        )
                        } catch (e: Exception) {
                            // A non-JSON error body is printed only. validateAbhaAddressOtpResp
                            // keeps its previous value.
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    // Sends a ConsentRequestListModel with the HIP_ID header and posts to aadhaarOtpResponse, the
    // holder sendAadhaarOTP also uses, so a reply from either call replaces the other's value.
    suspend fun validateAbhaWithAadhaar(
        authToken: String,
        requestModel: ConsentRequestListModel
    ) {
        Gson().toJson(requestModel)
        printLog(
            0,
            "validateAbhaWithAadhaar: Request: HIP: " + HIP_ID,
            Gson().toJson(requestModel),
            "",
            endpoint + "phr/abha/validate/aadhaar/v3",
            "INFO",
            AWS_Log_Stream_Name,
            "Request",
            ""
        )
        iHrpApi.validateAbhaWithAadhaar(
            authToken,
            HIP_ID,
            requestModel
        )
            .enqueue(object : Callback<AadhaarOtpResponse> {
                override fun onFailure(call: Call<AadhaarOtpResponse>, t: Throwable) {
                    // Code 500 with the throwable's message, the same shape sendAadhaarOTP posts
                    // for its failures.
                    val responseObj = AadhaarOtpResponse("", t.message, 500)
                    aadhaarOtpResponse.postValue(responseObj)
                    printLog(
                        0,
                        "validateAbhaWithAadhaar getAbhaCard : Network Failure ",
                        Gson().toJson(requestModel),
                        Gson().toJson(responseObj),
                        endpoint + "phr/abha/validate/aadhaar/v3",
                        "INFO",
                        AWS_Log_Stream_Name,
                        "Response",
                        ""
                    )
                }

                override fun onResponse(
                    call: Call<AadhaarOtpResponse>, response: Response<AadhaarOtpResponse>
                ) {
                    response.code()
                    response.body().toString()
                    if (response.isSuccessful) {
                        // Any 2xx status is stamped 200.
                        response.body()?.responseCode = 200
                        aadhaarOtpResponse.postValue(response.body())
                        printLog(
                            response.code(),
                            "Response Code: " + response.code(),
                            Gson().toJson(requestModel),
                            Gson().toJson(response.body()),
                            endpoint + "phr/abha/validate/aadhaar/v3",
                            "INFO",
                            AWS_Log_Stream_Name,
                            "Response",
                            ""
                        )
                    } else {
                        try {
                        val jObjError = JSONObject(response.errorBody()?.string())
                        jObjError.toString()
                        val object1 =
                            Gson().fromJson(jObjError.toString(), AadhaarOtpResponse::class.java)
                        // The HTTP status overrides any parsed code.
                        object1.responseCode = response.code()
                        aadhaarOtpResponse.postValue(object1)
                        printLog(
                            response.code(),
                            "validateAbhaWithAadhaar: Error Response ",
                            Gson().toJson(requestModel),
                            Gson().toJson(object1),
                            endpoint + "phr/abha/validate/aadhaar/v3",
                            "INFO",
                            AWS_Log_Stream_Name,
                            "Response",
                            ""
                        )
                        } catch (e: Exception) {
                            // An unparseable error body is printed only, with no post and no log
                            // entry.
                            e.printStackTrace()
                        }
                    }
                }
            })
    }
    }
