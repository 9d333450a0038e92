package apps.driefcasefordoctors.com.hrp.repository

import app.evravo.network.ResourceIds

import apps.driefcasefordoctors.com.hrp.api.IHrpApi
import apps.driefcasefordoctors.com.hrp.model.PhrMobileValidateOtpRequest
import apps.driefcasefordoctors.com.hrp.model.PhrMobileValidateOtpResponse
import apps.driefcasefordoctors.com.hrp.model.PhrMobileValidateRequest
import apps.driefcasefordoctors.com.hrp.model.PhrMobileValidateResponse
import apps.driefcasefordoctors.com.hrp.model.PhrMobileValidateSelectRequest
import apps.driefcasefordoctors.com.hrp.model.PhrMobileValidateSelectResponse
import apps.driefcasefordoctors.com.hrp.model.validateAbhaAddressOtpRequest
import apps.driefcasefordoctors.com.hrp.model.validateAbhaAddressOtpResponse
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication

import com.google.gson.Gson

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each method logs the request, queues one Retrofit call, and passes its outcome to the matching
 * member's i(...). The outcome goes to that member, not back to the caller, and every step is
 * logged with endpoint, request and response JSON.
 */
class HrpApiRepository {
    /**
     * Returns once the call is queued, without waiting for the server. The result arrives later on
     * the callback and reaches linkTorneViaVerifyOtpResponse.i, so callers cannot read it from
     * this function.
     */
    suspend fun linkTorneViaVerifyOTP(authToken: String, requestModel: validateAbhaAddressOtpRequest) {
        val jsonRequest = Gson().toJson(requestModel)

        // responseCode 0 marks this log entry as a request, since no HTTP status exists yet.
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

        iHrpApi.linkTorneViaVerifyOTP(authToken, ResourceIds.hipId, requestModel)
            .enqueue(object : Callback<validateAbhaAddressOtpResponse> {

                // Unlike the phr* methods, a transport failure here is only logged.
                // linkTorneViaVerifyOtpResponse.i is not called, so nothing reaches that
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

                    // The try covers both branches. An exception thrown while the body is handed
                    // on or serialised on the success path lands in the same catch as a bad error
                    // body.
                    try {
                        if (response.isSuccessful) {
                            // The success path stores 200 whatever 2xx code came back, so a 201 is
                            // also recorded as 200. If the body is null, ?. skips the assignment
                            // and null is passed on.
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
                            // The error payload is parsed into the success model, so the same type
                            // carries server errors. Fields missing from the error JSON keep
                            // Gson's defaults.
                            var gulp = Gson().fromJson(
                                errorResponse.toString(),
                                validateAbhaAddressOtpResponse::class.java
                            )

                            // Overwrites any responseCode in the error JSON with the HTTP status,
                            // for example 400 or 401.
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
                        // is written, and linkTorneViaVerifyOtpResponse.i is not called.
                        ex.printStackTrace()



                        printLog(
                            responseCode = response.code(),
                            message = "Exception: ${ex.printStackTrace()}",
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
     * failure and an unparseable error body, reaches phrMobileValidateResponse.i. Its logs use an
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

                    // A transport failure gets code -1, which keeps it apart from any HTTP status.
                    // The message is t.message, which may be null.
                    val phrMobileValidateResponse =
                        PhrMobileValidateResponse("", t.message, -1)

                    // The qualifier is needed because the local val above shadows the member of
                    // the same name.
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
                            // errorBody().string() can be read only once. The text is therefore
                            // held in errorResponse and re-serialised for the parse, the message
                            // and the log.
                            val errorResponse = JSONObject(response.errorBody()?.string())
                            errorResponse.toString()
                            val gulp = Gson().fromJson(
                                errorResponse.toString(),
                                PhrMobileValidateResponse::class.java
                            )

                            // Replaces the parsed message with the whole error JSON text, so the
                            // receiver sees the raw server payload rather than a single field.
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


                            // Used when the error body is missing or is not a JSON object. The
                            // code becomes 500 whatever status the server sent, and no log entry
                            // is written on this path.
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
     * phrMobileValidateOtpResponse.i, and its logs use an empty patientId.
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

                    // The second argument is passed as null here. Code -1 marks a transport
                    // failure rather than an HTTP status.
                    val phrMobileValidateOtpResponse = PhrMobileValidateOtpResponse(
                        "",
                        null, t.message, -1
                    )

                    // The qualifier is needed because the local val above shadows the member of
                    // the same name.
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
                            // The error body can be consumed only once, so its text is kept in
                            // errorResponse for every later use.
                            val errorResponse = JSONObject(response.errorBody()?.string())
                            errorResponse.toString()
                            val gulp = Gson().fromJson(
                                errorResponse.toString(),
                                PhrMobileValidateOtpResponse::class.java
                            )

                            // Replaces the parsed message with the full error JSON text.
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
                            // The server status is replaced by a fixed 500 with a generic message
                            // when the error body is missing or is not a JSON object.
                            phrMobileValidateOtpResponse.postValue(
                                PhrMobileValidateOtpResponse(
                                    "",
                                    null,
                                    "Something went wrong!",
                                    500
                                )
                            )
                            // The log keeps the real HTTP status even though the receiver was
                            // given 500.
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
     * phrMobileValidateSelectResponse.i, and its logs use an empty patientId.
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

                    // Empty strings fill the first two fields. Code -1 marks a transport failure
                    // rather than an HTTP status.
                    val phrMobileValidateSelectResponse = PhrMobileValidateSelectResponse(
                        "",
                        "",
                        t.message, -1
                    )

                    // The qualifier is needed because the local val above shadows the member of
                    // the same name.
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
                        // Keeps the real 2xx status, for example 200.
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
                            // The error body can be consumed only once, so its text is kept in
                            // errorResponse for the parse, the message and the log.
                            val errorResponse = JSONObject(response.errorBody()?.string())
                            errorResponse.toString()
                            val gulp = Gson().fromJson(
                                errorResponse.toString(),
                                PhrMobileValidateSelectResponse::class.java
                            )

                            // Replaces the parsed message with the full error JSON text.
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
                            // object, phrMobileValidateSelectResponse.i is not called and nothing
                            // is logged.
                            PhrMobileValidateSelectResponse("", "", "Something went wrong!", 500)
                        }
                    }
                }
            })
    }

}
