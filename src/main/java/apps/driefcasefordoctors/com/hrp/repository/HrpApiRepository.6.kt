package apps.driefcasefordoctors.com.hrp.repository

import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import apps.driefcasefordoctors.com.hrp.api.IHrpApi
import apps.driefcasefordoctors.com.hrp.model.LinkTorneviaRequest
import apps.driefcasefordoctors.com.hrp.model.LinkTorneviaResponse
import apps.driefcasefordoctors.com.hrp.model.QRcodeRequest
import apps.driefcasefordoctors.com.hrp.model.QRcodeResponse
import apps.driefcasefordoctors.com.hrp.model.UserAuthToken
import apps.driefcasefordoctors.com.hrp.model.UserAuthTokenResponse
import apps.driefcasefordoctors.com.hrp.model.UserDemographicRequest
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication
import com.google.gson.Gson
import app.evravo.network.ResourceIds
import java.io.PrintWriter
import java.io.StringWriter
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util2.AppUtils
import app.util2.DateUtils

/**
 * Wraps the IHrpApi calls and writes a printLog entry before each request and after each result.
 * Paths are appended to endpoint with no separator, so endpoint needs its trailing slash: "api/" +
 * "hip/qrcode" gives "api/hip/qrcode".
 */
class HrpApiRepository(
    private val iHrpApi: IHrpApi,
    var endpoint: String,
    val AWS_Log_Stream_Name: String
){
    /**
     * Receives one value for each getAccessToken outcome: the server body on 200/201, or a built
     * error response otherwise.
     */
    val userAuthTokenResponse = MutableLiveData<UserAuthTokenResponse>()

    /**
     * Returns as soon as the call is queued, and the result arrives later on the callbacks. The
     * try covers only building and queuing the call, not the callbacks.
     */
    suspend fun getAccessToken(requestModel: UserAuthToken) {
        try{
            Gson().toJson(requestModel)
            iHrpApi.getUserAuthToken(requestModel).enqueue(object: Callback<UserAuthTokenResponse> {
                override fun onResponse(
                    call: Call<UserAuthTokenResponse>?,
                    response: Response<UserAuthTokenResponse>
                ) {
                    response.code()
                    response.body().toString()
                    if(response.code() == 200 || response.code() == 201){
                        response.body()?.access_token
                        response.body()?.expires_in
                        // Stamped before both hand-offs below, so userAuthTokenResponse and the
                        // application copy both carry the same creation time. The pattern gives
                        // day-month-year with a 24-hour clock.
                        response.body()?.createdTime = DateUtils.getCurrentDate("dd-MM-yyyy HH:mm:ss")
                        userAuthTokenResponse.postValue(response.body())
                        EvraVoDoctorApplication.setHrpAuthToken(response.body())
                    }else if(response.code() == 404){
                        // Every non-2xx outcome is turned into a UserAuthTokenResponse carrying -1
                        // and a message that names the status, so userAuthTokenResponse gets a
                        // value on every path.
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
                    // t can be null here, in which case the message is null too.
                    val errorResponse = UserAuthTokenResponse("", 0,"",-1,t?.message)
                    userAuthTokenResponse.postValue(errorResponse)
                }

            })
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    fun getDemographic(authToken: String, requestModel: UserDemographicRequest) {
        Gson().toJson(requestModel)
        var errorCount = "HIP: " + ResourceIds.hipId
        printLog(
            0, errorCount, Gson().toJson( requestModel),
            "", "${endpoint}abha/link/demographic","INFO",AWS_Log_Stream_Name,"Request",EvraVoDoctorApplication.getPatientId()
        )
        AppUtils.logInfo("getDemographic: iHrpApi: $iHrpApi" ,EvraVoDoctorApplication.getPatientId())
        if (iHrpApi != null) {
            // When no HIP id is set, only the request log above is written. Nothing is sent and
            // demographicResponse receives nothing.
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
                                // Any 2xx status, such as 201, is passed on as 200. If the body is
                                // null, the safe call skips this and null is passed to
                                // demographicResponse.
                                response.body()?.responseCode = 200
                                demographicResponse.postValue(response.body())
                                printLog(
                                    response.code(),
                                    "Response Code: " + response.code(),
                                    Gson().toJson(requestModel), Gson().toJson(response.body()),
                                    "$endpoint" + "abha/link/demographic","INFO",AWS_Log_Stream_Name,"Response",EvraVoDoctorApplication.getPatientId()
                                )
                            }else if(response.code() == 500){
                                // A 500 is passed on with a fixed message, without reading the
                                // error body.
                                val linkTorneviaResponse = LinkTorneviaResponse("","Internal Server Error", 500)
                                demographicResponse.postValue(linkTorneviaResponse)
                                printLog(
                                    response.code(),
                                    "Response Code: " + response.code(),
                                    Gson().toJson(requestModel), Gson().toJson(linkTorneviaResponse),
                                    "$endpoint" + "abha/link/demographic","INFO",AWS_Log_Stream_Name,"Response",EvraVoDoctorApplication.getPatientId()
                                )
                            }else{
                                // An OkHttp error body can be read only once. If it is not a JSON
                                // object, the constructor throws, the catch below logs the stack
                                // trace, and demographicResponse receives nothing for this call.
                                val errorJson = JSONObject(response.errorBody()?.string())
                                errorJson.toString()
                                val linkTorneviaResponse = Gson().fromJson(
                                    errorJson.toString(),
                                     LinkTorneviaResponse::class.java
                                )
                                // The parsed body's own code is replaced with the real HTTP
                                // status.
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
                            exceptionDetails = getException(e)
                            printLog(
                                response.code(), "Exception: $exceptionDetails",
                                "", "", "$endpoint" + "abha/link/demographic","INFO",AWS_Log_Stream_Name,"Response",EvraVoDoctorApplication.getPatientId()
                            )
                        }
                    }

                    override fun onFailure(call: Call<LinkTorneviaResponse>, t: Throwable) {
                        // A network failure is reported with code 500, the same code a server 500
                        // gets on the branch above.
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

    /**
     * Returns the full stack trace as text, or an empty string if writing it fails.
     */
    fun getException(e: Exception): String {
        return try {
            val sw = StringWriter()
            e.printStackTrace(PrintWriter(sw))
            sw.toString()
        } catch (e1: Exception) {
            ""
        }
    }


    suspend fun getHipQRCode(authToken: String, requestModel: QRcodeRequest) {
        Gson().toJson(requestModel)
        // QR code logs carry an empty patient id, unlike the other calls.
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
                        // decodeStream returns null when the bytes are not a decodable image, and
                        // that result is still passed on with code 200.
                        val bitmap = BitmapFactory.decodeStream(response.body()?.byteStream())
                        qrCodeResponse.postValue(QRcodeResponse(bitmap, "", 200))
                        printLog(
                            response.code(),
                            "Response Code: " + response.code(),
                            Gson().toJson(requestModel), Gson().toJson(response.body()),
                            endpoint + "hip/qrcode","INFO",AWS_Log_Stream_Name,"Response",""
                        )
                    }else{
                        // An HTTP success with no body is passed on as 400 rather than as the real
                        // status.
                        qrCodeResponse.postValue(QRcodeResponse(null, "Image not recieved", 400))
                        printLog(
                            response.code(),
                            "Response Code: " + response.code(),
                            Gson().toJson( requestModel), "",
                            endpoint + "hip/qrcode","INFO",AWS_Log_Stream_Name,"Response",""
                        )
                    }
                }else{
                    // Passes the real HTTP status on with a generic message. The error body is
                    // never read.
                    qrCodeResponse.postValue(QRcodeResponse(null, "Something went wrong!", response.code()))
                    printLog(
                        response.code(),
                        "Response Code: " + response.code(),
                        Gson().toJson( requestModel), "",
                        endpoint + "hip/qrcode","INFO",AWS_Log_Stream_Name,"Response",""
                    )
                }
            }

            // Only logs. qrCodeResponse receives nothing when the request never completes.
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.message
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
                        // Any 2xx status is passed on as 200.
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
                    // Exceptions here are logged with 0 as the code even though an HTTP response
                    // did arrive.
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

}
