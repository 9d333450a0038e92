package apps.driefcasefordoctors.com.hrp.repository

import config.BuildConfig.HIP_ID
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

class HrpApiRepository
constructor(
        private val iHrpApi: IHrpApi,
        private val mContext: Context
) {

    // In this class, endpoint only builds the paths written to the logs. The request itself goes
    // through iHrpApi.
    private var endpoint = "https://hrp.example/"
    // Evaluated once, when the repository is built. Falls back to an empty string if no master
    // doctor ID is set then; a later ID is not picked up.
    private val AWS_Log_Stream_Name: String = if (EvraVoDoctorApplication.getMasterDoctorId() != null) EvraVoDoctorApplication.getMasterDoctorId() else ""
    private val searchPatientByABHAResponse = MutableLiveData<SearchPatientByABHAResponseModel>()
    private val UserAuthTokenResponse: MutableLiveData<UserAuthTokenResponse> = MutableLiveData()
    private val validateAbhaResponse = MutableLiveData<ValidateAbhaResponse>()
    private val validateAbhaAddressOtpResp = MutableLiveData<validateAbhaAddressOtpResponse>()
    private val abhaProfileResponse = MutableLiveData<AbhaProfileResponse>()
    private val createAbhaUsingMobileResponse = MutableLiveData<CreateAbhaUsingMobileResponse>()
    private val validateMobileOtpResp = MutableLiveData<validateAbhaAddressOtpResponse>()
    private val searchAbhaResponse = MutableLiveData<SearchAbhaResponse>()
    private val createAbhaMobileDetail = MutableLiveData<CreateMobileDetailResponse>()
    private val createMobileHealthIdResponse = MutableLiveData<CreateMobileHealthIdResponse>()
    private val aadhaarOtpResponse = MutableLiveData<AadhaarOtpResponse>()
    private val abhaCardResponse = MutableLiveData<AbhaCardResponse>()
    private val validateAadhaarOTPResponse = MutableLiveData<ValidateAadhaarOTPResponse>()
    private val aadhaarMobileNumberOTPResponse = MutableLiveData<AadhaarMobileNumberOTPResponse>()
    private val validateAadhaarMobileNumberOTPResponse = MutableLiveData<ValidateAadhaarMobileNumberOTPResponse>()
    private val raiseConsentResponse = MutableLiveData<RaiseConsentResponseModel>()
    private val consentRequestListResponse = MutableLiveData<ConsentRequestListResponse>()
    private val consentRequestDetailResponse = MutableLiveData<ConsentRequestDetailResponse>()
    private val qrCodeResponse = MutableLiveData<QRcodeResponse>()
    private val consentRequestDetailDocumentResponse = MutableLiveData<ConsentRequestDetailDocumentResponse>()
    private val createAbhaUsingAadhaarResponse = MutableLiveData<CreateAbhaUsingAadhaarResponse>()
    private val checkValidateOtpResponse = MutableLiveData<CheckValidateOtpResponse>()
    private val demographicResponse = MutableLiveData<LinkTorneviaResponse>()
    private val checkDemographicLinkingResponse = MutableLiveData<DemographicLinkingStatusResponse>()
    private val checkDemographicsDetailStatusResponse = MutableLiveData<DemographicsDetailStatus>()
    private val abhaSuggetionResponse = MutableLiveData<AbhaSuggestionResponse>()
    private val abhaAddressSearchResponse = MutableLiveData<AbhaAddressSearchResponse>()
    private val phrMobileValidateResponse = MutableLiveData<PhrMobileValidateResponse>()
    private val phrMobileValidateOtpResponse = MutableLiveData<PhrMobileValidateOtpResponse>()
    private val phrMobileValidateSelectResponse = MutableLiveData<PhrMobileValidateSelectResponse>()
    var addTorneviaResponse: MutableLiveData<LinkTorneviaResponse> = MutableLiveData<LinkTorneviaResponse>()
        private set
    private val linkTorneviaResponse = MutableLiveData<LinkTorneviaResponse>()
    private var linkTorneViaVerifyOtpResponse = MutableLiveData<validateAbhaAddressOtpResponse>()
    val abhaConnectPatientResponse = MutableLiveData<AbhaConnectPatientResponse>()

    fun getEndpoint(): String {
        return endpoint
    }

    fun getAWS_Log_Stream_Name(): String {
        return AWS_Log_Stream_Name
    }

    private fun printLog(responseCode: Int, message: String, requestModel: String, responseModel: String,
                         endPoint: String, logLevel: String, logStreamName: String, logType : String, patientId: String) {
        try {
            // Codes 0 and 200 log the response text as given. Any other code is wrapped in an
            // ErrorModel: 401 and 500 get a fixed message, and other codes carry the response text
            // as the message. For example, code 404 with body "x" logs ErrorModel("404", "x").
            if (responseCode != 0 && responseCode != 200) {
                var mErrorModel = ErrorModel("0", "")
                if (responseCode == 401) {
                    mErrorModel = ErrorModel("401", "UnAuthorized")
                }else if(responseCode == 500){
                    mErrorModel = ErrorModel("500", "Internal server error")
                }else {
                    mErrorModel = ErrorModel(responseCode.toString(), responseModel)
                }
                // The serialized ErrorModel stands in for the raw response body in the log entry.
                AppUtils.logMessage(message, logLevel, EvraVoDoctorApplication.getMasterDoctorId(), patientId, endPoint, logType, requestModel, Gson().toJson(mErrorModel))
            } else {
                AppUtils.logMessage(message, logLevel, EvraVoDoctorApplication.getMasterDoctorId(), patientId, endPoint, logType, requestModel, responseModel)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // Returns as soon as the call is queued. The outcome arrives later through
    // abhaConnectPatientResponse, not as a return value.
    suspend fun abhaConnectPatient(authToken: String, requestModel: AbhaConnectPatientRequest) {
        Gson().toJson(requestModel)
        // Request entries use code 0, so printLog logs the request JSON without wrapping it in an
        // ErrorModel.
        printLog(0, "HIP:" + HIP_ID, Gson().toJson(requestModel), "", endpoint + "abha/connect/patient", "INFO", AWS_Log_Stream_Name, "Request", "")
        iHrpApi.abhaConnectPatient(authToken, HIP_ID, requestModel).enqueue(object : Callback<AbhaConnectPatientResponse> {
            override fun onFailure(call: Call<AbhaConnectPatientResponse>, t: Throwable) {
                // A network failure is only logged. Nothing is handed to
                // abhaConnectPatientResponse, so observers see no value for this call.
                printLog(0, "Network Failure: " + t.message, Gson().toJson(requestModel), "", endpoint + "abha/connect/patient", "INFO", AWS_Log_Stream_Name, "", "")
            }

            override fun onResponse(call: Call<AbhaConnectPatientResponse>, response: Response<AbhaConnectPatientResponse>) {
                response.body().toString()
                AppUtils.logMode
                response.code()
                try {
                    if (response.isSuccessful) {
                        // A successful body is always stamped 200, even when the HTTP status is
                        // another 2xx. The log line below still records response.code(). If the
                        // body is null, nothing is stamped and null is passed to i.
                        response.body()?.setResponseCode(200)
                        abhaConnectPatientResponse.postValue(response.body())
                        printLog(response.code(), "Response Code: " + response.code(), Gson().toJson(requestModel), Gson().toJson(response.body()), endpoint + "abha/connect/patient", "INFO", AWS_Log_Stream_Name, "Response", "")
                    } else {
                        val responseBody = response.errorBody()
                        // JSONObject throws on a null, empty or non-object error body. The catch
                        // below takes it, so no value reaches abhaConnectPatientResponse in that
                        // case.
                        val jObjError = JSONObject(responseBody?.string())
                        jObjError.toString()
                        // The error JSON is parsed into the same response type as a success.
                        // setResponseCode then stamps the real HTTP status, so callers can tell
                        // the two apart by the code.
                        val responseModel = Gson().fromJson(jObjError.toString(), AbhaConnectPatientResponse::class.java)
                        responseModel.setResponseCode(response.code())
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
            // The patient ID is read again at each log call. The request and response entries
            // therefore use whatever ID is current at that moment.
            printLog(0, "HIP: " + HIP_ID, Gson().toJson(requestModel), "", endpoint + "hip/tornevia", "INFO", AWS_Log_Stream_Name, "Request", EvraVoDoctorApplication.getPatientId())
            iHrpApi.addTorneVia(authToken,HIP_ID, requestModel).enqueue(object : Callback<LinkTorneviaResponse> {
                override fun onFailure(call: Call<LinkTorneviaResponse>, t: Throwable) {
                    // A network failure is only logged. Nothing is handed to
                    // addTorneviaResponse.
                    printLog(0, "Network Failure: " + t.message, Gson().toJson(requestModel), "", endpoint + "hip/tornevia", "INFO", AWS_Log_Stream_Name, "", EvraVoDoctorApplication.getPatientId())
                }

                override fun onResponse(call: Call<LinkTorneviaResponse>, response: Response<LinkTorneviaResponse>) {
                    response.body().toString()
                    AppUtils.logMode
                    response.code()
                    try {
                        if (response.isSuccessful) {
                            response.body()?.setResponseCode(200)
                            addTorneviaResponse.postValue(response.body())
                            printLog(response.code(), "Response Code: " + response.code(), Gson().toJson(requestModel), Gson().toJson(response.body()), endpoint + "hip/tornevia", "INFO", AWS_Log_Stream_Name, "Response", EvraVoDoctorApplication.getPatientId())
                        }else if(response.code() == 401) {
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
                            responseModel.setResponseCode(response.code())
                            addTorneviaResponse.postValue(responseModel)
                            printLog(response.code(), "Response Code: " + response.code(), Gson().toJson(requestModel), Gson().toJson(responseModel), endpoint + "hip/tornevia", "INFO", AWS_Log_Stream_Name, "Response", EvraVoDoctorApplication.getPatientId())

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        }
    }
