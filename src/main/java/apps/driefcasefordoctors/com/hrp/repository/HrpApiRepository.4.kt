package apps.driefcasefordoctors.com.hrp.repository

import android.util.Log

import androidx.lifecycle.MutableLiveData

import apps.driefcasefordoctors.com.hrp.ConsentRequestListModel
import apps.driefcasefordoctors.com.hrp.ConsentRequestListResponse
import apps.driefcasefordoctors.com.hrp.api.IHrpApi
import apps.driefcasefordoctors.com.hrp.model.AbhaMobileDetailRequest
import apps.driefcasefordoctors.com.hrp.model.AbhaProfileRequest
import apps.driefcasefordoctors.com.hrp.model.CreateAbhaUsingAadhaarResponse
import apps.driefcasefordoctors.com.hrp.model.CreateAbhaUsingMobileRequest
import apps.driefcasefordoctors.com.hrp.model.CreateAbhaUsingMobileResponse
import apps.driefcasefordoctors.com.hrp.model.CreateMobileDetailResponse
import apps.driefcasefordoctors.com.hrp.model.ErrorModel
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication

import app.evravo.network.ResourceIds

import com.google.gson.Gson

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Wraps IHrpApi calls and keeps one MutableLiveData per call type. Each getter returns the same
 * instance on every call, so an observer attached once sees every later result of that call.
 */
class HrpApiRepository {

    private val iHrpApi : IHrpApi
    private val createAbhaUsingMobileResponse: MutableLiveData<CreateAbhaUsingMobileResponse>
    private val createAbhaMobileDetail: MutableLiveData<CreateMobileDetailResponse>
    private val consentRequestListResponse : MutableLiveData<ConsentRequestListResponse>

    private val kycVerification : MutableLiveData<KycVerificationResponse>
    private val verifyToken : MutableLiveData<VerifyTokenResponse>
    private val sendOTPResponse : MutableLiveData<SendOTPResponse>
    private val userProfileResponse : MutableLiveData<UserProfileResponse>
    private val hospitalResponse : MutableLiveData<HospitalResponse>
    /**
     * Within this class, endpoint only builds the URLs passed to printLog. Callbacks read it when
     * the reply arrives, so reassigning it mid-call changes what gets logged for that call.
     */
    var endpoint: String
    private val consentHi: MutableLiveData<ResponseBody>

    val AWS_Log_Stream_Name: String


    /**
     * Every LiveData and the API instance are created once here. None is ever replaced, so
     * observers and callbacks share the same objects for the repository's lifetime.
     */
    constructor() {
        iHrpApi = AppNetworkService.getriefcaseApiService()
        consentRequestListResponse = MutableLiveData()
        kycVerification = MutableLiveData()
        verifyToken = MutableLiveData()
        sendOTPResponse = MutableLiveData()
        userProfileResponse = MutableLiveData()
        hospitalResponse = MutableLiveData()
        createAbhaUsingMobileResponse = MutableLiveData()
        createAbhaMobileDetail = MutableLiveData()
        consentHi = MutableLiveData()
        endpoint = AppNetworkService.hip_endpoint
        // The stream name is copied once at construction. A later change in AppNetworkService does
        // not reach this instance.
        AWS_Log_Stream_Name = AppNetworkService.AWS_Log_Stream_Name
    }

    fun getConsentHi(): MutableLiveData<ResponseBody>{
        return consentHi
    }
    fun getConsentRequestListResponse(): MutableLiveData<ConsentRequestListResponse>{
        return consentRequestListResponse
    }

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

    fun getCreateAbhaUsingMobileResponse(): MutableLiveData<CreateAbhaUsingMobileResponse>{
        return createAbhaUsingMobileResponse
    }

    fun getCreateAbhaMobileDetail(): MutableLiveData<CreateMobileDetailResponse>{
        return createAbhaMobileDetail
    }
    
    /**
     * Logs the request, then queues the consent list call with the HIU id chosen below. Both
     * success and parsed error replies carry responseCode set to the HTTP status.
     */
    suspend fun consentRequestList(authToken : String, requestModel: ConsentRequestListModel) {



        var requestJson = Gson().toJson(requestModel)
        val message: String = "HIP: " + ResourceIds.hipId
        var juson = Gson().toJson(requestModel)
        // The path is appended with no leading slash, so endpoint must end with "/" for the logged
        // URL to be well formed.
        var endpointConsent = StringBuilder().append(endpoint).append("hiu/consent-request/list").toString()
        // 0 marks a request entry that has no HTTP status yet. Response entries pass
        // response.code() in this slot.
        printLog(0, message,juson,"",endpointConsent,"INFO", AWS_Log_Stream_Name ,"Request", EvraVoDoctorApplication.getPatientId())

        // The HIU id falls back to the HIP id when none is set
        var hiuId = EvraVoDoctorApplication.getHipId().toString()
        // A blank or whitespace-only HIU id counts as unset. When a value is used, the trimmed
        // form is what gets sent.
        if (EvraVoDoctorApplication.getHiuId()!=null && !EvraVoDoctorApplication.getHiuId().trim().toString().equals("")){
            hiuId = EvraVoDoctorApplication.getHiuId().trim().toString();
        }


            // The request is queued and this function returns at once. The outcome reaches
            // observers only through the callbacks below, and they can arrive after the caller has
            // moved on.
            iHrpApi.consentRequestList(authToken,hiuId, requestModel)
                .enqueue(object : Callback<ConsentRequestListResponse>{

                    override fun onResponse(
                        call: Call<ConsentRequestListResponse>,
                        response: Response<ConsentRequestListResponse>
                    ) {

                        try{
                            Log.e("consentRequestList", "" + response.body() + " " + response.code())

                            if (response.isSuccessful){
                                // On success the status field is forced to 200, whatever the
                                // server put in it, so observers can branch on responseCode alone.
                                // The safe call means a successful reply with no body skips this
                                // and passes null on.
                                response.body()?.responseCode = 200
                                getConsentRequestListResponse().postValue(response.body())
                                var consentRequestResponse = Gson().toJson(response.body())
                                var message = "Response Code: " + response.code()
                                var endpoint_err = endpoint + "hiu/consent-request/list"

                                printLog(response.code(),message,requestJson,consentRequestResponse,endpoint_err,"INFO", AWS_Log_Stream_Name ,"Response",  EvraVoDoctorApplication.getPatientId())

                            }else{
                                // The error body can be read only once, so this is the single read
                                // of it. If it is not valid JSON, the exception goes to the catch
                                // below and the LiveData for this call gets no value.
                                val jsonObject = JSONObject(response.errorBody()?.string())

                                var jsonObj = jsonObject.toString()
                                val data =
                                    Gson().fromJson(jsonObject.toString(), ConsentRequestListResponse::class.java)
                                // The parsed error object's responseCode is overwritten with the
                                // HTTP status, so a 404 reaches observers as 404 even if the JSON
                                // said otherwise.
                                data.responseCode = response.code()
                                getConsentRequestListResponse().postValue(data)

                                var consentRequestResponse = Gson().toJson(data)
                                var message = "Response Code: " + response.code()
                                var endpoint_err = endpoint + "hiu/consent-request/list"
                                printLog(response.code(),message,requestJson,consentRequestResponse,endpoint_err,"INFO",AWS_Log_Stream_Name,"Response" ,  EvraVoDoctorApplication.getPatientId())

                            }
                        }catch (e: Exception){

                            e.printStackTrace()
                        }

                    }

                    // This is a transport failure with no HTTP status, so 0 is logged and this
                    // call's LiveData is left as it was.
                    override fun onFailure(call: Call<ConsentRequestListResponse>, t: Throwable) {
                        var message = "Network Failure: " + t.localizedMessage
                        var requestJson = Gson().toJson(requestModel)
                        var endpoint_err = StringBuilder().append(endpoint).append("hiu/consent-request/list").toString()
                        printLog(0,message,requestJson,"",endpoint_err,"INFO", AWS_Log_Stream_Name ,"",  EvraVoDoctorApplication.getPatientId())


                    }

                })

    }

    /**
     * The ABHA creation calls log with an empty patient id, unlike the consent list call, which
     * passes the current patient id.
     */
    suspend fun createAbhaMobileDetail(authToken: String, requestModel: AbhaMobileDetailRequest) {

        var requestJson = Gson().toJson(requestModel)
        val message: String = "HIP: " + ResourceIds.hipId
        var endpointConsent = StringBuilder().append(endpoint).append("phr/abha/create/mobile/detail/v3").toString()
        // The request JSON is built before the call so the request and response log entries carry
        // the same payload.
        printLog(0, message,requestJson,"",endpointConsent,"INFO", AWS_Log_Stream_Name ,"Request","")

        iHrpApi.createAbhaMobileDetail(authToken,ResourceIds.hipId, requestModel).enqueue(object :Callback<CreateMobileDetailResponse>{
            override fun onResponse(
                call: Call<CreateMobileDetailResponse>,
                response: Response<CreateMobileDetailResponse>
            ) {
                try{
                    if (response.isSuccessful){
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

            override fun onFailure(call: Call<CreateMobileDetailResponse>, t: Throwable) {
                var message = "Network Failure: " + t.localizedMessage
                var requestJson = Gson().toJson(requestModel)
                var endpoint_err = StringBuilder().append(endpoint).append("phr/abha/create/mobile/detail/v3").toString()
                printLog(0,message,requestJson,"",endpoint_err,"INFO", AWS_Log_Stream_Name ,"","")
            }

        })
    }

    /**
     * Unlike the other calls, a 500 reply here never reaches the JSON parser. Observers get a
     * fixed "Internal Server Error" reply with responseCode 500.
     */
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
                        Log.d("consentreq",response.body().toString())

                        if (response.isSuccessful) {
                            Gson().toJson(response.body().toString())
                            response.body()?.responseCode = 200
                            getCreateAbhaUsingAadhaarResponse().postValue(response.body())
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
                            data.responseCode = response.code()
                            getCreateAbhaUsingAadhaarResponse().postValue(data)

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
                            // This builds a fixed reply instead of reading the server's body. The
                            // log entry for it has an empty response payload.
                            val data = CreateAbhaUsingAadhaarResponse("", "Internal Server Error", 500)
                            data.responseCode = response.code()
                            getCreateAbhaUsingAadhaarResponse().postValue(data)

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


    /**
     * Non-2xx replies are logged before parsing. Whether the parse succeeds or fails, observers
     * always get a value whose responseCode is the HTTP status.
     */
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
                        // The URL is rebuilt from endpoint when the reply arrives, not reused from
                        // the request log entry.
                        var endpointConsent = StringBuilder().append(endpoint).append("phr/abha/create/mobile/v3").toString()
                        if (response.isSuccessful) {
                            response.body()?.responseCode = 200
                            // The field is a non-null val assigned in the constructor, so !! here
                            // never throws.
                            createAbhaUsingMobileResponse!!.postValue(response.body())
                            val message = "Response Code: " + response.code()
                            var juson = Gson().toJson(response.body())
                            printLog(200, message,requestJson,juson,endpointConsent,"INFO", AWS_Log_Stream_Name ,"Response","")
                        } else {
                            try {
                                // This uses errorBody().toString(), not string(), so the body is
                                // still unread when the parse below consumes it. The log therefore
                                // carries the body object's text form, not the server's JSON.
                                printLog(response.code(), "Response Code: " + response.code(),requestJson,response.errorBody().toString() ,endpointConsent,"INFO", AWS_Log_Stream_Name ,"Response" ,  "")

                                val jsonObject = JSONObject(response.errorBody()?.string())

                                var jsonObj = jsonObject.toString()
                                val createAbhaUsingMobileNumberResponse =
                                    Gson().fromJson(
                                        jsonObject.toString(),
                                        CreateAbhaUsingMobileResponse::class.java
                                    )

                                createAbhaUsingMobileNumberResponse.responseCode = response.code()
                                createAbhaUsingMobileResponse!!.postValue(createAbhaUsingMobileNumberResponse)

                            } catch (e: Exception) {
                                // This is the fallback when the error body is not JSON.
                                // responseCode still ends up as the real HTTP status. For example,
                                // a 502 with an HTML body reaches observers with responseCode 502
                                // and the message "json parse exception".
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
                        // error is null when the throwable has no message. Gson then serialises it
                        // as the text "null" in the log.
                        var error = t.message?.let { ErrorModel("-1", it) };
                        var message = "Network Failure: " + t.localizedMessage
                        var requestJson = Gson().toJson(requestModel)
                        var endpoint_err = StringBuilder().append(endpoint).append("phr/abha/create/mobile/v3").toString()

                        printLog(0,message,requestJson,Gson().toJson(error),endpoint_err,"INFO", AWS_Log_Stream_Name ,"","")
                    }

                })

    }

    /**
     * Only 2xx and non-2xx replies update the LiveData. This call writes no request or response
     * log entries.
     */
    suspend fun kycVerification(authToken: String,request: KycVerificationRequest){
        iHrpApi.kycVerification(authToken,request).enqueue(object :Callback<KycVerificationResponse>{
            override fun onResponse(
                call: Call<KycVerificationResponse>,
                response: Response<KycVerificationResponse>
            ) {
                if (response.isSuccessful){
                    // A 2xx reply must carry a body here. The !! throws on an empty one, and this
                    // branch sits outside the try.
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

                        createAbhaUsingMobileNumberResponse.responseCode = response.code()
                        kycVerification!!.postValue(createAbhaUsingMobileNumberResponse)

                    } catch (e: Exception) {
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
                        // When parsing fails, responseCode is overwritten with the HTTP status, so
                        // the 500 given to the constructor does not survive as the reported code.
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
                        // As in verifyTokenAfterKyc, the status seen by observers after a parse
                        // failure is the HTTP code set on the next line.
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
                        // The error body is consumed here. Any later read of it would get nothing.
                        val jsonObject = JSONObject(response.errorBody()?.string())
                        var jsonObj = jsonObject.toString()
                        val userProfileResponse = Gson().fromJson(jsonObject.toString(), UserProfileResponse::class.java)

                        userProfileResponse.responseCode = response.code()
                        getUserProfileResponse().postValue(userProfileResponse)

                    }catch (e: Exception){
                        // The fallback reply's code is replaced with response.code(), so a failed
                        // parse still reports the server's status.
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

}
