package apps.driefcasefordoctors.com.hrp.repository

import app.evravo.network.ResourceIds
import app.util2.NetworkUtils

import android.content.Context
import androidx.lifecycle.MutableLiveData

import apps.driefcasefordoctors.com.R
import apps.driefcasefordoctors.com.hrp.ConsentRequestListModel
import apps.driefcasefordoctors.com.hrp.api.IHrpApi
import apps.driefcasefordoctors.com.hrp.model.AadhaarMobileNumberOTPRequest
import apps.driefcasefordoctors.com.hrp.model.AadhaarMobileNumberOTPResponse
import apps.driefcasefordoctors.com.hrp.model.AbhaAddressSearchResponse
import apps.driefcasefordoctors.com.hrp.model.AbhaProfileRequest
import apps.driefcasefordoctors.com.hrp.model.RaiseConsentRequestModel
import apps.driefcasefordoctors.com.hrp.model.RaiseConsentResponseModel
import apps.driefcasefordoctors.com.hrp.viewmodel.SearchAbhaResponse
import apps.driefcasefordoctors.com.models.SearchPatientByABHAModel
import apps.driefcasefordoctors.com.models.SearchPatientByABHAResponseModel
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication

import com.google.gson.Gson
import java.util.Objects

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Wraps the IHrpApi calls. Each method logs the request, enqueues the call, then passes the result
 * into its matching MutableLiveData field through i(), with responseCode set so one observer can read both
 * success and error results.
 */
class HrpApiRepository {

    val raiseConsentResponse = MutableLiveData<RaiseConsentResponseModel>()
    val searchAbhaResponse = MutableLiveData<SearchAbhaResponse>()
    val abhaAddressSearchResponse = MutableLiveData<AbhaAddressSearchResponse>()
    val aadhaarMobileNumberOTPResponse = MutableLiveData<AadhaarMobileNumberOTPResponse>()
    private val mContext: Context
    private val  iHrpApi: IHrpApi
    val AWS_Log_Stream_Name:String
    /**
     * In the code shown, this base string is only used to build the endPoint text for printLog.
     * The path is appended with no separator, so a base without a trailing slash would log a
     * joined-together URL.
     */
    var endpoint:String
    val searchPatientByABHAResponse = MutableLiveData<SearchPatientByABHAResponseModel>()
    /**
     * Unlike the other calls, the HIU id is taken from the caller here rather than from
     * ResourceIds.hipId. The method returns as soon as the call is queued, and the result arrives
     * later in raiseConsentResponse.
     */
    fun raisedConsentRequest(
        authToken: String, requestModel: RaiseConsentRequestModel, hiuId:String
    ) {
        val json = Gson().toJson(requestModel)
        val logMessage = "HIP: ${ResourceIds.hipId}"
        // The request is logged before it is sent, with responseCode 0 and an empty response, so a
        // request entry with no later response entry marks a call that never completed.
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
                // A transport failure gets -1 as its code, which no HTTP status can have. The log
                // entry still records 0 as its responseCode.
                val responseModel = RaiseConsentResponseModel("", t.message, -1)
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
                        // to i().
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
                        // neither i() nor the response log runs for that call.
                        val jsonObject = JSONObject(responseBody?.string())
                        val jsonStr = jsonObject.toString()
                        // The error JSON is mapped onto the success model type. Any field the
                        // error body lacks keeps whatever default Gson gives it.
                        val responseModel = Gson().fromJson(
                            jsonObject.toString(),
                            RaiseConsentResponseModel::class.java
                        )
                        // The real HTTP status overwrites whatever code the error body carried, so
                        // observers see, for example, 400 or 401 and not a code taken from the
                        // server's payload.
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
                    // Parsing failures from either branch end here. Only a stack trace is printed,
                    // and observers of raiseConsentResponse get no value for this call.
                    e.printStackTrace()
                }
            }
        })
    }
    /**
     * This is a suspend function, but enqueue does not wait, so it returns before any response. It
     * uses the same path as searchAbhaAddress but reports into searchAbhaResponse.
     */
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
                // On a transport failure only a log entry is written. searchAbhaResponse receives
                // nothing.
                override fun onFailure(call: Call<SearchAbhaResponse>, t: Throwable) {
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
                            // As in the other calls, any 2xx becomes 200, and a null body is
                            // passed on unchanged.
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
                            // A non-JSON error body throws here and is caught below, so
                            // searchAbhaResponse gets no value.
                            val jsonObject = JSONObject(responseBody?.string())
                            val jsonStr = jsonObject.toString()
                            val responseModel = Gson().fromJson(
                                jsonObject.toString(),
                                SearchAbhaResponse::class.java
                            )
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
                        e.printStackTrace()
                    }
                }
            })

    }

    /**
     * Same path as searchAbahAddress, but it takes a ConsentRequestListModel and reports into
     * abhaAddressSearchResponse.
     */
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
                    // No HTTP response arrived, but 500 is used as the code so observers still get
                    // a value. The exception message fills the last field, and the log entry keeps
                    // 0.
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
                            // If this throws on a non-JSON error body, the catch below prints the
                            // trace and abhaAddressSearchResponse is not updated.
                            val jsonObject = JSONObject(responseBody?.string())
                            val jsonStr = jsonObject.toString()
                            val responseModel = Gson().fromJson(
                                jsonObject.toString(),
                                AbhaAddressSearchResponse::class.java
                            )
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
                        e.printStackTrace()
                    }
                }
            })
    }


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
                    // A transport failure is reported as 500 with the exception message, matching
                    // the convention in searchAbhaAddress, not the -1 used by
                    // raisedConsentRequest.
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
                            // Any 2xx becomes 200. A null body skips the assignment and is passed
                            // on as null.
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
                            // Any exception in this branch is caught by an empty handler, so there
                            // is no trace, no log entry and no value in
                            // aadhaarMobileNumberOTPResponse.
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
                    }
                }
            })
    }

    /**
     * This is the only call that checks connectivity before sending, and the only one that writes
     * no printLog entries.
     */
    suspend fun searchPatientByABHA(requestModel: SearchPatientByABHAModel) {
        val json = Gson().toJson(requestModel)
        if(!NetworkUtils.isNetworkConnected()){
            // -1 marks a local failure before any request is made. The message comes from the
            // R.string.netwrok_not resource.
            val responseModel=SearchPatientByABHAResponseModel(-1,mContext.resources.getString(R.string.netwrok_not))
            searchPatientByABHAResponse.postValue(responseModel)
            // Returning here means no call is enqueued. Removing it would report the failure and
            // then still send the request.
            return
        }


        iHrpApi.searchPatientByABHAAddress(requestModel).enqueue(object : Callback<SearchPatientByABHAResponseModel> {
                override fun onFailure(
                    call: Call<SearchPatientByABHAResponseModel>?,
                    t: Throwable?
                ) {
                    // A transport failure also uses -1, so observers cannot tell it apart from the
                    // offline case by code alone. Only the message differs, and it may be null.
                    val responseModel = SearchPatientByABHAResponseModel(-1,t?.message)
                    searchPatientByABHAResponse.postValue(responseModel)

                }

                override fun onResponse(
                    call: Call<SearchPatientByABHAResponseModel>?,
                    response: Response<SearchPatientByABHAResponseModel>?
                ) {
                    val responseCode = response?.code()
                    Objects.toString(response?.body())

                    // There is no isSuccessful check. For a non-2xx status Retrofit gives a null
                    // body, so observers receive null and no status code.
                    searchPatientByABHAResponse.postValue(response?.body())

                }
            })
    }

}
