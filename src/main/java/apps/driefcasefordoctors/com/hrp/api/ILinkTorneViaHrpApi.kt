/*
 * Declares a narrower Retrofit interface with only the login call and the four patient-connect and
 * tornevia link calls. Their paths, headers and types match their namesakes in IHrpApi. Every path
 * starts with a slash, so each resolves from the root of whatever host the creating Retrofit uses.
 * A Retrofit built by RetrofitHelperForHrpLinkTorneviaApi would send the same paths to the phr
 * host.
 */
package apps.driefcasefordoctors.com.hrp.api

import apps.driefcasefordoctors.com.hrp.model.AbhaConnectPatientRequest
import apps.driefcasefordoctors.com.hrp.model.AbhaConnectPatientResponse
import apps.driefcasefordoctors.com.hrp.model.LinkTorneviaRequest
import apps.driefcasefordoctors.com.hrp.model.LinkTorneviaResponse
import apps.driefcasefordoctors.com.hrp.model.UserAuthToken
import apps.driefcasefordoctors.com.hrp.model.UserAuthTokenResponse
import apps.driefcasefordoctors.com.hrp.model.validateAbhaAddressOtpRequest
import apps.driefcasefordoctors.com.hrp.model.validateAbhaAddressOtpResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ILinkTorneViaHrpApi {

    @POST("/abha/connect/patient")
    fun abhaConnectPatient(@Header("Authorization") autToken: String, @Header("HIP") hipToken: String, @Body requestModel: AbhaConnectPatientRequest): Call<AbhaConnectPatientResponse>

    /**
     * Shares its request and reply types with addTorneVia, so only the path tells the two calls
     * apart.
     */
    @POST("/hip/tornevia/link")
    fun linkTorneVia(@Header("Authorization") autToken: String, @Header("HIP") hipToken: String, @Body requestModel: LinkTorneviaRequest): Call<LinkTorneviaResponse>

    @POST("/hip/tornevia")
    fun addTorneVia(@Header("Authorization") autToken: String, @Header("HIP") hipToken: String, @Body requestModel: LinkTorneviaRequest): Call<LinkTorneviaResponse>

    @POST("/hip/tornevia/link/otp")
    fun linkTorneViaVerifyOTP(@Header("Authorization") autToken: String, @Header("HIP") hipToken: String, @Body requestModel: validateAbhaAddressOtpRequest): Call<validateAbhaAddressOtpResponse>

    /**
     * Declares no header parameters, so the login request carries only its body unless the client
     * adds headers.
     */
    @POST("/auth/login")
    fun getUserAuthToken(@Body requestModel: UserAuthToken): Call<UserAuthTokenResponse>

}
