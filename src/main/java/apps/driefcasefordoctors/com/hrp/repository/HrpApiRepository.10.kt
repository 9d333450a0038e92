package apps.driefcasefordoctors.com.hrp.repository

import androidx.lifecycle.MutableLiveData
import app.evravo.network.ResourceIds.hipId
import app.util2.AppUtils.exceptionToString

import apps.driefcasefordoctors.com.hrp.ConsentRequestListModel
import apps.driefcasefordoctors.com.hrp.api.IHrpApi
import apps.driefcasefordoctors.com.hrp.model.AadhaarMobileNumberOTPResponse
import apps.driefcasefordoctors.com.hrp.model.AadhaarOtpResponse
import apps.driefcasefordoctors.com.hrp.model.ValidateAadhaarOTPResponse
import apps.driefcasefordoctors.com.hrp.model.validateAbhaAddressOtpRequest
import apps.driefcasefordoctors.com.hrp.model.validateAbhaAddressOtpResponse

import com.google.gson.Gson

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HrpApiRepository {
    private val iHrpApi: IHrpApi
    var endpoint: String
    val AWS_Log_Stream_Name: String
    val aadhaarMobileNumberOTPResponse: MutableLiveData<AadhaarMobileNumberOTPResponse>

    fun validateAbhaWithAadhaarOTP(authToken: String, requestModel: validateAbhaAddressOtpRequest) {
        Gson().toJson(requestModel);
        printLog(
            0,
            "HIP: " + hipId,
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
            hipId,
            requestModel
        ).enqueue(object : Callback<ValidateAadhaarOTPResponse> {
            override fun onFailure(call: Call<ValidateAadhaarOTPResponse>, t: Throwable) {
                val responseObj = ValidateAadhaarOTPResponse("", t.message, "",
                    500, null)
                validateAadhaarOTPResponse.postValue(responseObj)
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
                    e.printStackTrace()
                }
            }
        })
    }

    suspend fun validateMobileOTP(authToken: String, requestModel: validateAbhaAddressOtpRequest) {
        Gson().toJson(requestModel)
        printLog(
            0,
            "HIP:" + hipId,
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
            hipId,
            requestModel
        )
            .enqueue(object : Callback<validateAbhaAddressOtpResponse> {
                override fun onFailure(
                    call: Call<validateAbhaAddressOtpResponse>,
                    t: Throwable
                ) {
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
                        response.body()?.responseCode = response.code()
                        validateMobileOtpResp.postValue(response.body())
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
                                object1.responseCode = 400
                                validateMobileOtpResp.postValue(object1)
                            } catch (ex: Exception) {
                                printLog(
                                    response.code(),
                                    "Response Code: " + response.code(),
                                    Gson().toJson(requestModel),
                                    exceptionToString(ex),
                                    endpoint + "phr/abha/create/mobile/otp",
                                    "INFO",
                                    AWS_Log_Stream_Name,
                                    "Response",
                                    ""
                                )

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

                                val responseObj = validateAbhaAddressOtpResponse(
                                    "", "Something went wrong!", "", 500, null, emptyArray()
                                )
                                responseObj.responseCode = 500
                                validateMobileOtpResp.postValue(responseObj)
                            } catch (ex: Exception) {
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

    suspend fun validateAbhaAddressOtp(authToken: String, requestModel: validateAbhaAddressOtpRequest) {
        Gson().toJson(requestModel)
        printLog(
            0,
            "validateAbhaAddressOtp: Request: HIP: " + hipId + "]",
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
            hipId,
            requestModel
        )
            .enqueue(object : Callback<validateAbhaAddressOtpResponse> {
                override fun onFailure(
                    call: Call<validateAbhaAddressOtpResponse>,
                    t: Throwable
                ) {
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
                        val jObjError = JSONObject(response.errorBody()?.string())
                        jObjError.toString()
                        val object1 = Gson().fromJson(
                            jObjError.toString(),
                            validateAbhaAddressOtpResponse::class.java
                        )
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
                    }
                }
            })
    }

    suspend fun validateAbhaWithAadhaar(
        authToken: String,
        requestModel: ConsentRequestListModel
    ) {
        Gson().toJson(requestModel)
        printLog(
            0,
            "validateAbhaWithAadhaar: Request: HIP: " + hipId,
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
            hipId,
            requestModel
        )
            .enqueue(object : Callback<AadhaarOtpResponse> {
                override fun onFailure(call: Call<AadhaarOtpResponse>, t: Throwable) {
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
                        val jObjError = JSONObject(response.errorBody()?.string())
                        jObjError.toString()
                        val object1 =
                            Gson().fromJson(jObjError.toString(), AadhaarOtpResponse::class.java)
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
                    }
                }
            })
    }
}
