package apps.driefcasefordoctors.com.hrp.repository

import config.HIP_ID
import apps.driefcasefordoctors.com.hrp.api.IHrpApi
import apps.driefcasefordoctors.com.hrp.model.AadhaarOtpRequest
import apps.driefcasefordoctors.com.hrp.model.AadhaarOtpResponse
import apps.driefcasefordoctors.com.hrp.model.ValidateAadhaarMobileNumberOTPResponse
import apps.driefcasefordoctors.com.hrp.model.ValidateAadhaarOTPResponse
import apps.driefcasefordoctors.com.hrp.model.ValidateAbhaAddressRequest
import apps.driefcasefordoctors.com.hrp.model.ValidateAbhaResponse
import apps.driefcasefordoctors.com.hrp.model.validateAbhaAddressOtpRequest

import com.google.gson.Gson

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each method logs the request, enqueues the IHrpApi call with HIP_ID, and passes one response
 * object to the matching .i member. responseCode separates the cases: 200 on success, the HTTP
 * status on a server error, and 500 on a transport failure (-1 in validateAbhaAddress).
 */
class HrpApiRepository(
    private val iHrpApi: IHrpApi, var endpoint: String,
    val AWS_Log_Stream_Name: String
) {

    /**
     * The call is asynchronous, so this returns before any result reaches aadhaarOtpResponse.i.
     */
    fun sendAadhaarOTP(authToken: String, requestModel: AadhaarOtpRequest) {
        val requestJson = Gson().toJson(requestModel)
        // The status is 0 because no HTTP exchange has happened yet. The logged URL is endpoint
        // plus the path with no separator added, so endpoint must end with '/'.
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
                    // The first field is empty and the code is fixed at 500, so a lost connection
                    // looks like a server-side 500 to whoever reads responseCode.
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
                            // this and null is what gets passed to aadhaarOtpResponse.i.
                            response.body()?.setResponseCode(200)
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
                            // reaches aadhaarOtpResponse.i for this call.
                            val jsonObj =
                                JSONObject(response.errorBody()?.string())
                            jsonObj.toString()
                            // The JSON is parsed twice: JSONObject checks that it is an object,
                            // and Gson maps its fields onto the response type. Fields missing from
                            // the server's error are left at Gson defaults.
                            val errorResponse =
                                Gson().fromJson(jsonObj.toString(), AadhaarOtpResponse::class.java)
                            // The status is set after parsing, so a responseCode field in the
                            // error JSON never wins.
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
                    // This mirrors sendAadhaarOTP: an empty first field and a fixed 500 on
                    // transport failure.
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
                            // Any 2xx status is reported as 200, and a null body is passed on as
                            // null.
                            response.body()?.setResponseCode(200)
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
                            // catch swallows it, and validateAadhaarMobileNumberOTPResponse.i is
                            // not called.
                            val jsonObj =
                                JSONObject(response.errorBody()?.string())
                            jsonObj.toString()
                            val errorResponse = Gson().fromJson(
                                jsonObj.toString(),
                                ValidateAadhaarMobileNumberOTPResponse::class.java
                            )
                            // This overrides any responseCode that came in the error JSON.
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
                    // The last argument is null because a transport failure carries no payload.
                    // Unlike the other methods, the log call below records an empty response
                    // string rather than this object.
                    val errorResponse =
                        ValidateAadhaarOTPResponse("", t.message, "", 500, null)
                    validateAadhaarOTPResponse.postValue(errorResponse)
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
                            // As in the other methods, any 2xx status is normalised to 200.
                            response.body()?.setResponseCode(200)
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
                            // it, and validateAadhaarOTPResponse.i receives nothing.
                            val jsonObj = JSONObject(response.errorBody()?.string())
                            jsonObj.toString()
                            val errorResponse =
                                Gson().fromJson(
                                    jsonObj.toString(),
                                    ValidateAadhaarOTPResponse::class.java
                                )
                            // The real HTTP status replaces whatever the error JSON held.
                            errorResponse.setResponseCode(response.code())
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
     * enqueued, and the outcome arrives only through validateAbhaResponse.i.
     */
    suspend fun validateAbhaAddress(
        authToken: String,
        requestModel: ValidateAbhaAddressRequest
    ) {
        val requestJson = Gson().toJson(requestModel)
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
                    // This method marks transport failures with -1 rather than the 500 used above,
                    // so a caller can tell them apart from a real HTTP 500.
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
                        // Unlike the other methods, this keeps the actual 2xx status instead of
                        // forcing 200, for example 201 stays 201.
                        response.body()?.setResponseCode(response.code())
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
                        // This branch has no try/catch around it, unlike the three methods above.
                        val jsonObj = JSONObject(response.errorBody()?.string())
                        jsonObj.toString()
                        val errorResponse =
                            Gson().fromJson(
                                jsonObj.toString(),
                                ValidateAbhaResponse::class.java
                            )
                        // Keep the raw error body as the message
                        errorResponse.message = jsonObj.toString()
                        // Because the message is overwritten with the whole error JSON, a caller
                        // sees every field the server sent, not just its message field. For
                        // example, a body like {"code":"X","message":"Y"} becomes the message
                        // as-is.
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
                    }
                }
            })
    }

}
