/*
 * Declares the Retrofit endpoints the app posts to on the records host. They cover a login call,
 * ABHA creation through Aadhaar or mobile OTP steps, ABHA validation, search and card lookup,
 * care-context linking, and HIU consent requests. Retrofit builds the implementation from these
 * annotations when RetrofitHelperForHrpApi.getCleint calls create. Each method returns an unsent
 * Call that runs only on execute or enqueue, and a Call can run once. Responses typed String or
 * ResponseBody come back unparsed, and every other reply type goes through Gson.
 */
package apps.driefcasefordoctors.com.hrp.api

import apps.driefcasefordoctors.com.hrp.ConsentRequestListModel
import apps.driefcasefordoctors.com.hrp.ConsentRequestListResponse
import apps.driefcasefordoctors.com.hrp.model.AadhaarMobileNumberOTPRequest
import apps.driefcasefordoctors.com.hrp.model.AadhaarMobileNumberOTPResponse
import apps.driefcasefordoctors.com.hrp.model.AadhaarOtpRequest
import apps.driefcasefordoctors.com.hrp.model.AadhaarOtpResponse
import apps.driefcasefordoctors.com.hrp.model.AbhaAddressSearchResponse
import apps.driefcasefordoctors.com.hrp.model.AbhaCardResponse
import apps.driefcasefordoctors.com.hrp.model.AbhaConnectPatientRequest
import apps.driefcasefordoctors.com.hrp.model.AbhaConnectPatientResponse
import apps.driefcasefordoctors.com.hrp.model.AbhaMobileDetailRequest
import apps.driefcasefordoctors.com.hrp.model.AbhaProfileRequest
import apps.driefcasefordoctors.com.hrp.model.CheckValidateOtpResponse
import apps.driefcasefordoctors.com.hrp.model.ConsentRequestDetailDocumentResponse
import apps.driefcasefordoctors.com.hrp.model.ConsentRequestDetailModel
import apps.driefcasefordoctors.com.hrp.model.ConsentRequestDetailResponse
import apps.driefcasefordoctors.com.hrp.model.CreateAbhaUsingAadhaarResponse
import apps.driefcasefordoctors.com.hrp.model.CreateAbhaUsingMobileRequest
import apps.driefcasefordoctors.com.hrp.model.CreateAbhaUsingMobileResponse
import apps.driefcasefordoctors.com.hrp.model.CreateMobileDetailResponse
import apps.driefcasefordoctors.com.hrp.model.CreateMobileHealthIdResponse
import apps.driefcasefordoctors.com.hrp.model.LinkTorneviaRequest
import apps.driefcasefordoctors.com.hrp.model.LinkTorneviaResponse
import apps.driefcasefordoctors.com.hrp.model.PhrMobileValidateOtpRequest
import apps.driefcasefordoctors.com.hrp.model.PhrMobileValidateOtpResponse
import apps.driefcasefordoctors.com.hrp.model.PhrMobileValidateRequest
import apps.driefcasefordoctors.com.hrp.model.PhrMobileValidateResponse
import apps.driefcasefordoctors.com.hrp.model.PhrMobileValidateSelectRequest
import apps.driefcasefordoctors.com.hrp.model.PhrMobileValidateSelectResponse
import apps.driefcasefordoctors.com.hrp.model.QRcodeRequest
import apps.driefcasefordoctors.com.hrp.model.RaiseConsentRequestModel
import apps.driefcasefordoctors.com.hrp.model.RaiseConsentResponseModel
import apps.driefcasefordoctors.com.hrp.model.UserAuthToken
import apps.driefcasefordoctors.com.hrp.model.UserAuthTokenResponse
import apps.driefcasefordoctors.com.hrp.model.UserDemographicRequest
import apps.driefcasefordoctors.com.hrp.model.ValidateAadhaarMobileNumberOTPResponse
import apps.driefcasefordoctors.com.hrp.model.ValidateAadhaarOTPResponse
import apps.driefcasefordoctors.com.hrp.model.ValidateAbhaAddressRequest
import apps.driefcasefordoctors.com.hrp.model.ValidateAbhaResponse
import apps.driefcasefordoctors.com.hrp.model.validateAbhaAddressOtpRequest
import apps.driefcasefordoctors.com.hrp.model.validateAbhaAddressOtpResponse
import apps.driefcasefordoctors.com.hrp.viewmodel.SearchAbhaResponse
import apps.driefcasefordoctors.com.models.SearchPatientByABHAModel
import apps.driefcasefordoctors.com.models.SearchPatientByABHAResponseModel

import apps.driefcasefordoctors.com.hrp.repository.KycVerificationRequest
import apps.driefcasefordoctors.com.hrp.repository.KycVerificationResponse
import apps.driefcasefordoctors.com.hrp.repository.SendOTPResponse
import apps.driefcasefordoctors.com.hrp.repository.SendOtpRequest
import apps.driefcasefordoctors.com.hrp.repository.UserProfileRequest
import apps.driefcasefordoctors.com.hrp.repository.UserProfileResponse
import apps.driefcasefordoctors.com.hrp.repository.VerifyTokenRequest
import apps.driefcasefordoctors.com.hrp.repository.VerifyTokenResponse
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface IHrpApi {

    @POST("/abha/connect/patient")
    fun abhaConnectPatient(@Header("Authorization") autToken: String, @Header("HIP") hipToken: String, @Body requestModel: AbhaConnectPatientRequest): Call<AbhaConnectPatientResponse>

    /**
     * Shares its request type with addTorneVia, while the OTP call at this path plus /otp takes
     * validateAbhaAddressOtpRequest instead.
     */
    @POST("/hip/tornevia/link")
    fun linkTorneVia(@Header("Authorization") autToken: String, @Header("HIP") hipToken: String, @Body requestModel: LinkTorneviaRequest): Call<LinkTorneviaResponse>

    /**
     * Has the same request and response types as linkTorneVia, and only the path differs, so
     * swapping the two calls still compiles.
     */
    @POST("/hip/tornevia")
    fun addTorneVia(@Header("Authorization") autToken: String, @Header("HIP") hipToken: String, @Body requestModel: LinkTorneviaRequest): Call<LinkTorneviaResponse>

    /**
     * Uses the same OTP request and response types as validateMobileOTP and
     * validateAbhaAddressOTP, so a body built for either of those also fits here.
     */
    @POST("/hip/tornevia/link/otp")
    fun linkTorneViaVerifyOTP(@Header("Authorization") autToken: String, @Header("HIP") hipToken: String, @Body requestModel: validateAbhaAddressOtpRequest): Call<validateAbhaAddressOtpResponse>

    /**
     * Sends no HIP header and returns a raw ResponseBody that skips both converters, so the caller
     * reads the bytes itself and must close the body to release the connection.
     */
    @POST("/hip/qrcode")
    fun getHipQRCode(@Header("Authorization") autToken: String,@Body requestModel: QRcodeRequest): Call<ResponseBody>

    /**
     * Declares no header parameters, so the only headers it carries are any the client adds, and
     * the reply is parsed by Gson into UserAuthTokenResponse.
     */
    @POST("/auth/login")
    fun getUserAuthToken(@Body requestModel: UserAuthToken): Call<UserAuthTokenResponse>

    /**
     * The reply is parsed as LinkTorneviaResponse, the same type the care-context calls use.
     */
    @POST("/abha/link/demographic")
    fun getDemographic(@Header("Authorization") autToken: String, @Header("HIP") hipToken: String, @Body requestModel: UserDemographicRequest): Call<LinkTorneviaResponse>

    /**
     * This path has no leading slash, so Retrofit appends it to the base URL's path, while the
     * slash-led paths here resolve from the host root. The two forms reach the same place only
     * while the base URL has no path segment, as with the fallback records host.
     */
    @POST("phr/abha/create/aadhaar/v3")
    fun sendAadhaarOTP(@Header("Authorization") autToken: String, @Header("HIP") hipToken: String, @Body requestModel: AadhaarOtpRequest): Call<AadhaarOtpResponse>

    /**
     * Parses into ValidateAadhaarOTPResponse, the same type validateAbhaWithAadhaarOtp returns,
     * though the two post to different paths.
     */
    @POST("/phr/abha/create/aadhaar/otp/v3")
    fun validateAadhaarOTP(@Header("Authorization") autToken: String, @Header("HIP") hipToken: String, @Body requestModel: validateAbhaAddressOtpRequest): Call<ValidateAadhaarOTPResponse>

    /**
     * One of five calls that post AbhaProfileRequest. With the helper's default Gson settings, any
     * null fields in it are left out of the JSON body rather than sent as null.
     */
    @POST("/phr/abha/create/aadhaar/detail/v3")
    fun createAbhaUsingAadhaarDetail(@Header("Authorization") autToken: String, @Header("HIP") hipToken: String,@Body requestModel: AbhaProfileRequest): Call<CreateAbhaUsingAadhaarResponse>

    /**
     * Takes AbhaMobileDetailRequest, unlike the Aadhaar detail call above, which takes
     * AbhaProfileRequest.
     */
    @POST("/phr/abha/create/mobile/detail/v3")
    fun createAbhaMobileDetail(@Header("Authorization") autToken: String, @Header("HIP") hipToken: String,@Body requestModel: AbhaMobileDetailRequest): Call<CreateMobileDetailResponse>


    /**
     * Has its own request and reply types, and the OTP call at this path plus /otp is
     * validateMobileOTP.
     */
    @POST("/phr/abha/create/mobile/v3")
    fun createAbhaUsingMobileNumber(@Header("Authorization") autToken: String, @Header("HIP") hipToken: String,@Body requestModel: CreateAbhaUsingMobileRequest): Call<CreateAbhaUsingMobileResponse>

    /**
     * Posts the same AbhaProfileRequest type as createAbhaUsingAadhaarDetail but parses the reply
     * as CreateMobileHealthIdResponse.
     */
    @POST("/phr/abha/create/mobile/healthId/v3")
    fun createMobileHealthId(@Header("Authorization") autToken: String, @Header("HIP") hipToken: String,@Body requestModel: AbhaProfileRequest): Call<CreateMobileHealthIdResponse>

    /**
     * Declared as Call<String>, so the scalars converter, which the helper registers before Gson,
     * hands back the body text unparsed and the caller must read the JSON itself.
     */
    @POST("/phr/abha/profile/v3")
    fun getAbhaProfile(@Header("Authorization") autToken: String, @Header("HIP") hipToken: String,@Body requestModel: AbhaProfileRequest): Call<String>

    /**
     * Posts ConsentRequestListModel, the body type the HIU consent list also uses, but sends it
     * with the HIP header.
     */
    @POST("/phr/abha/card/v3")
    fun getAbhaCard(@Header("Authorization") autToken: String, @Header("HIP") hipToken: String,@Body requestModel: ConsentRequestListModel): Call<AbhaCardResponse>

    /**
     * First of three phr mobile calls that each have their own request and response types, so
     * passing one step's body to another step fails to compile.
     */
    @POST("/phr/mobile/validate/v3")
    fun phrMobileValidate(@Header("Authorization") autToken: String, @Header("HIP") hipToken: String,@Body requestModel: PhrMobileValidateRequest): Call<PhrMobileValidateResponse>

    @POST("/phr/mobile/validate/otp/v3")
    fun phrMobileValidateOtp(@Header("Authorization") autToken: String, @Header("HIP") hipToken: String,@Body requestModel: PhrMobileValidateOtpRequest): Call<PhrMobileValidateOtpResponse>

    @POST("/phr/mobile/validate/select/v3")
    fun phrMobileValidateSelect(@Header("Authorization") autToken: String, @Header("HIP") hipToken: String,@Body requestModel: PhrMobileValidateSelectRequest): Call<PhrMobileValidateSelectResponse>



    /**
     * Posts AadhaarMobileNumberOTPRequest, while its OTP check, validateAadhaarMobileNumberOTP,
     * takes the shared validateAbhaAddressOtpRequest.
     */
    @POST("/phr/abha/create/aadhaar/mobilecheck/v3")
    fun sendAadhaarMobileNumberOTP(@Header("Authorization") autToken: String, @Header("HIP") hipToken: String, @Body requestModel: AadhaarMobileNumberOTPRequest): Call<AadhaarMobileNumberOTPResponse>

    @POST("/phr/abha/create/aadhaar/mobile/otp/v3")
    fun validateAadhaarMobileNumberOTP(@Header("Authorization") autToken: String, @Header("HIP") hipToken: String, @Body requestModel: validateAbhaAddressOtpRequest): Call<ValidateAadhaarMobileNumberOTPResponse>

    /**
     * Like linkTorneViaVerifyOTP, parses the reply into validateAbhaAddressOtpResponse.
     */
    @POST("/phr/abha/create/mobile/otp/v3")
    fun validateMobileOTP(@Header("Authorization") autToken: String, @Header("HIP") hipToken: String, @Body requestModel: validateAbhaAddressOtpRequest): Call<validateAbhaAddressOtpResponse>
    /**
     * Returns raw body text like getAbhaProfile, because String replies are handled by the scalars
     * converter.
     */
    @POST("/phr/abha/create/suggestion/v3")
    fun getAbhaAddressSuggetionList(@Header("Authorization") autToken: String, @Header("HIP") hipToken: String, @Body requestModel: AbhaProfileRequest): Call<String>

    /**
     * Posts to the validate/mobile path, and its OTP step is validateAbhaAddressOTP at this path
     * plus /otp.
     */
    @POST("/phr/abha/validate/mobile/v3")
    fun validateAbhaAddress(@Header("Authorization") autToken: String, @Header("HIP") hipToken: String,@Body requestModel: ValidateAbhaAddressRequest): Call<ValidateAbhaResponse>


    @POST("/phr/abha/validate/mobile/otp/v3")
    fun validateAbhaAddressOTP(@Header("Authorization") autToken: String, @Header("HIP") hipToken: String,@Body requestModel: validateAbhaAddressOtpRequest): Call<validateAbhaAddressOtpResponse>

    /**
     * Posts ConsentRequestListModel yet parses the reply into AadhaarOtpResponse, the type
     * sendAadhaarOTP also returns.
     */
    @POST("/phr/abha/validate/aadhaar/v3")
    fun validateAbhaWithAadhaar(@Header("Authorization") autToken: String, @Header("HIP") hipToken: String,@Body requestModel: ConsentRequestListModel): Call<AadhaarOtpResponse>

    @POST("/phr/abha/validate/aadhaar/otp/v3")
    fun validateAbhaWithAadhaarOtp(@Header("Authorization") autToken: String, @Header("HIP") hipToken: String,@Body requestModel: validateAbhaAddressOtpRequest): Call<ValidateAadhaarOTPResponse>


    /**
     * Three methods post ConsentRequestDetailModel to /request with the HIP header and differ only
     * in how the reply is read. This one parses it through Gson into CheckValidateOtpResponse, and
     * the next two keep it as raw text.
     */
    @POST("/request")
    fun checkOtpResponse(@Header("Authorization") autToken: String,@Header("HIP") hipToken: String, @Body requestModel: ConsentRequestDetailModel): Call<CheckValidateOtpResponse>

    @POST("/request")
    fun checkTorneviaLinkingStatus(@Header("Authorization") autToken: String,@Header("HIP") hipToken: String, @Body requestModel: ConsentRequestDetailModel): Call<String>

    @POST("/request")
    fun checkForDemographicsDetail(@Header("Authorization") autToken: String,@Header("HIP") hipToken: String, @Body requestModel: ConsentRequestDetailModel): Call<String>

    /**
     * Shares its path with searchAbhaAddress below, which posts ConsentRequestListModel and parses
     * AbhaAddressSearchResponse. The method the caller picks fixes both the body type and the
     * reply type.
     */
    @POST("/phr/abha/search/v3")
    fun searchAbahAddress(@Header("Authorization") autToken: String,@Header("HIP") hipToken: String, @Body requestModel: AbhaProfileRequest): Call<SearchAbhaResponse>

    /**
     * The consent calls send an HIU header in place of HIP, so the value passed here goes out
     * under that name.
     */
    @POST("/hiu/consent-request/raise")
    fun raisedConsentRequest(@Header("Authorization") autToken: String, @Header("HIU") hiuToken: String, @Body requestModel: RaiseConsentRequestModel): Call<RaiseConsentResponseModel>

    @POST("/hiu/consent-request/list")
    fun consentRequestList(@Header("Authorization") autToken: String, @Header("HIU") hiuToken: String, @Body requestModel: ConsentRequestListModel): Call<ConsentRequestListResponse>

    /**
     * This call and the document call below post the same ConsentRequestDetailModel and differ
     * only in path and parsed reply type.
     */
    @POST("/hiu/consent-request/detail")
    fun consentRequestDetail(@Header("Authorization") autToken: String, @Header("HIU") hiuToken: String, @Body requestModel: ConsentRequestDetailModel): Call<ConsentRequestDetailResponse>

    @POST("/hiu/consent-request/detail/document")
    fun consentRequestDetailDocument(@Header("Authorization") autToken: String, @Header("HIU") hiuToken: String, @Body requestModel: ConsentRequestDetailModel): Call<ConsentRequestDetailDocumentResponse>

    /**
     * Declares no header parameters and posts to a path outside the hip, hiu and phr groups.
     */
    @POST("/SearchPatientByABHA")
    fun searchPatientByABHAAddress(@Body requestModel: SearchPatientByABHAModel): Call<SearchPatientByABHAResponseModel>

    @POST("/phr/abha/search/v3")
    fun searchAbhaAddress(@Header("Authorization") autToken: String, @Header("HIP") hipToken: String, @Body requestModel: ConsentRequestListModel): Call<AbhaAddressSearchResponse>


    /*
     * The repository's KYC functions call these four; the first commit has no path for them and
     * nothing calls those functions, so they carry no HTTP annotation (Retrofit refuses them if called).
     */
    fun kycVerification(@Header("Authorization") authToken: String, @Body request: KycVerificationRequest): Call<KycVerificationResponse>

    fun verifyTokenAfterKyc(@Header("Authorization") authToken: String, @Body request: VerifyTokenRequest): Call<VerifyTokenResponse>

    fun sendOTP(@Header("Authorization") authToken: String, @Body request: SendOtpRequest): Call<SendOTPResponse>

    /**
     * Unlike the other three KYC methods, declares no Authorization parameter.
     */
    fun getUserProfile(@Body request: UserProfileRequest): Call<UserProfileResponse>
}
