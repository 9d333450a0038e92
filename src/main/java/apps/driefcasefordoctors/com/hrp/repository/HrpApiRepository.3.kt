package apps.driefcasefordoctors.com.hrp.repository

import app.evravo.network.ResourceIds
import logging.LogUtil
import apps.driefcasefordoctors.com.hrp.api.IHrpApi
import apps.driefcasefordoctors.com.hrp.model.CheckValidateOtpResponse
import apps.driefcasefordoctors.com.hrp.model.ConsentRequestDetailDocumentResponse
import apps.driefcasefordoctors.com.hrp.model.ConsentRequestDetailModel
import apps.driefcasefordoctors.com.hrp.model.ConsentRequestDetailResponse
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication

import com.google.gson.Gson

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each call is queued with Retrofit's enqueue, so every suspend function returns as soon as the
 * request is queued. Results reach observers only through postValue in the callbacks, never as a
 * return value.
 */
class HrpApiRepository {

    private val iHrpApi: IHrpApi

    val AWS_Log_Stream_Name: String
    /**
     * In this class endpoint only builds the paths written to the logs; the requests themselves go
     * through iHrpApi. Left empty, the logged path is just the suffix, e.g. "request".
     */
    var endpoint: String =  ""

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
        LogUtil.log(
            "/request : HipID: ${EvraVoDoctorApplication.getHipId()}",
            EvraVoDoctorApplication.getPatientId()
        )
        // The callbacks below run after this function has returned, so their outcome cannot be
        // awaited from the caller.
        iHrpApi.checkOtpResponse(
            authToken,
            EvraVoDoctorApplication.getHipId(),
            requestModel
        ).enqueue(object : Callback<CheckValidateOtpResponse> {
            override fun onFailure(call: Call<CheckValidateOtpResponse>, t: Throwable) {
                // A network failure is turned into the same response type with code 500, so
                // observers handle one shape. The throwable's message and the request's requestId
                // let them tell it apart from a server 500, which carries neither.
                val master_ = CheckValidateOtpResponse()
                master_.responseCode = 500
                master_.message = t.message
                master_.requestId = requestModel.requestId

                checkValidateOtpResponse.postValue(master_)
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
                        if (response.body() != null) {
                            // The body's responseCode is set to 200 for any 2xx status, e.g. 201
                            // is posted as 200. A null body skips this and is posted as null.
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
                        // Only non-500 errors parse the error body. If it is empty or not a JSON
                        // object, JSONObject throws, the catch below logs it, and no value is
                        // posted.
                        if (response.code() != 500) {
                            val errorObject = JSONObject(response.errorBody()?.string())
                            errorObject.toString()
                            val master = Gson().fromJson<CheckValidateOtpResponse>(
                                errorObject.toString(),
                                CheckValidateOtpResponse::class.java
                            )
                            // The HTTP status replaces any responseCode parsed from the error
                            // body, e.g. 401.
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
                            // A 500 never reads the error body. It is posted with a fixed message
                            // and no requestId.
                            val master = CheckValidateOtpResponse()
                            master.responseCode = 500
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
                    // Reached when parsing fails. The exception is logged but no value is posted,
                    // so observers see nothing for this call.
                    e.printStackTrace()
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

    suspend fun consentRequestDetail(
        authToken: String,
        requestModel: ConsentRequestDetailModel
    ) {

        Gson().toJson(requestModel)
        // Falls back to the HIP id when no HIU id is set
        var hiuId = EvraVoDoctorApplication.getHipId().toString()
        // A whitespace-only HIU id counts as unset, so "  " falls back to the HIP id. A set value
        // is sent trimmed.
        if (EvraVoDoctorApplication.getHiuId() != null && !EvraVoDoctorApplication.getHiuId()
                .trim().toString().equals("")
        ) {
            hiuId = EvraVoDoctorApplication.getHiuId().trim().toString()
        }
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
        iHrpApi.consentRequestDetail(authToken = authToken, hiuId = hiuId, body = requestModel)
            .enqueue(object : Callback<ConsentRequestDetailResponse> {
                // On a network failure this call only logs. Nothing is posted, unlike
                // checkOtpResponse, which posts a 500.
                override fun onFailure(call: Call<ConsentRequestDetailResponse>, t: Throwable) {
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
                    val level = LogUtil.level
                    response.code()
                    try {
                        if (response.isSuccessful) {
                            // Every 2xx status is reported as 200. With a null body the assignment
                            // is skipped and null is posted.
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
                            // An empty or non-JSON error body makes JSONObject throw. The catch
                            // then prints the stack trace only, with nothing posted and nothing
                            // sent through printLog.
                            val errorObject = JSONObject(response.errorBody()?.string())
                            errorObject.toString()
                            val master = Gson().fromJson(
                                errorObject.toString(),
                                ConsentRequestDetailResponse::class.java
                            )
                            // The HTTP status overrides any responseCode present in the parsed
                            // error body.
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

        // This log carries the HIU id actually used and the patient id. consentRequestDetail logs
        // the HIP code and an empty patient id instead.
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
            authToken = authToken,
            hiuId = hiuId,
            body = requestModel
        )
            .enqueue(object : Callback<ConsentRequestDetailDocumentResponse> {
                override fun onFailure(
                    call: Call<ConsentRequestDetailDocumentResponse>,
                    t: Throwable
                ) {
                    // Like consentRequestDetail, a network failure here is only logged and nothing
                    // is posted.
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

                        // Any 2xx status becomes 200 on the body. A null body is posted unchanged
                        // as null.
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

                        val errorObject = JSONObject(response.errorBody()?.string())
                        errorObject.toString()
                        val master = Gson().fromJson(
                            errorObject.toString(),
                            ConsentRequestDetailDocumentResponse::class.java
                        )
                        // The HTTP status overrides any responseCode from the parsed error body,
                        // so observers always see the real status.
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
                    }
                }
            })
    }

}
