package apps.driefcasefordoctors.com.hrp.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.q_2
import apps.driefcasefordoctors.com.hrp.ConsentRequestListResponse
import apps.driefcasefordoctors.com.hrp.model.AadhaarMobileNumberOTPResponse
import apps.driefcasefordoctors.com.hrp.model.AadhaarOtpResponse
import apps.driefcasefordoctors.com.hrp.model.AbhaAddressSearchResponse
import apps.driefcasefordoctors.com.hrp.model.AbhaCardResponse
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

/**
 * Holds one result holder per API call, each paired with a read-only view below. Every screen that
 * shares an instance of this class sees the same latest results.
 */
class HrpApiRepository {

    val searchPatientByABHAResponse = q_2<SearchPatientByABHAResponseModel>()
    val userAuthTokenResponse = q_2<UserAuthTokenResponse>()
    /**
     * Nullable holders like this one let null be stored as a result. Their views keep that
     * nullability, so observers of them must handle null.
     */
    val validateAbhaResponse = q_2<ValidateAbhaResponse?>()
    val validateAbhaAddressOtpResp = q_2<validateAbhaAddressOtpResponse?>()

    val abhaProfileResponse = q_2<AbhaProfileResponse>()
    val createAbhaUsingMobileResponse = q_2<CreateAbhaUsingMobileResponse>()
    /**
     * Same type as validateAbhaAddressOtpResp but a separate holder, so a mobile OTP result never
     * reaches observers of the address OTP flow, and the reverse.
     */
    val validateMobileOtpResp = q_2<validateAbhaAddressOtpResponse?>()

    val searchAbhaResponse = q_2<SearchAbhaResponse>()
    val createAbhaMobileDetail = q_2<CreateMobileDetailResponse>()
    val createMobileHealthIdResponse =
        q_2<CreateMobileHealthIdResponse>()

    val aadhaarOtpResponse = q_2<AadhaarOtpResponse>()
    val abhaCardResponse = q_2<AbhaCardResponse?>()
    val validateAadhaarOTPResponse = q_2<ValidateAadhaarOTPResponse>()
    /**
     * Private, so code outside this class can only read it through
     * aadhaarMobileNumberOTPResponseData and cannot set it.
     */
    private val aadhaarMobileNumberOTPResponse =
        q_2<AadhaarMobileNumberOTPResponse?>()
    val validateAadhaarMobileNumberOTPResponse =
        q_2<ValidateAadhaarMobileNumberOTPResponse?>()

    val raiseConsentResponse = q_2<RaiseConsentResponseModel?>()
    val consentRequestListResponse = q_2<ConsentRequestListResponse>()

    val consentRequestDetailResponse =
        q_2<ConsentRequestDetailResponse>()
    val qrCodeResponse = q_2<QRcodeResponse>()
    val consentRequestDetailDocumentResponse =
        q_2<ConsentRequestDetailDocumentResponse?>()
    val createAbhaUsingAadhaarResponse =
        q_2<CreateAbhaUsingAadhaarResponse>()

    val checkValidateOtpResponse = q_2<CheckValidateOtpResponse>()

    /**
     * demographicResponse, addTorneviaResponse and linkTorneviaResponse share
     * LinkTorneviaResponse but stay separate, so each step's result is observed on its own.
     */
    val demographicResponse = q_2<LinkTorneviaResponse?>()
    val checkDemographicLinkingResponse =
        q_2<DemographicLinkingStatusResponse?>()
    val checkDemographicsDetailStatusResponse =
        q_2<DemographicsDetailStatus?>()

    val abhaSuggetionResponse = q_2<AbhaSuggestionResponse?>()
    val abhaAddressSearchResponse = q_2<AbhaAddressSearchResponse>()
    val phrMobileValidateResponse = q_2<PhrMobileValidateResponse>()
    val phrMobileValidateOtpResponse =
        q_2<PhrMobileValidateOtpResponse>()
    val phrMobileValidateSelectResponse =
        q_2<PhrMobileValidateSelectResponse>()
    /**
     * A var: assigning a new holder here makes addTorneviaRespData return the new one, while
     * observers already attached to the old holder get no later values.
     */
    var addTorneviaResponse = q_2<LinkTorneviaResponse?>()
    val linkTorneviaResponse = q_2<LinkTorneviaResponse?>()
    /**
     * Also a var, with the same effect on linkTorneViaVerifyOtpRespData when reassigned. It
     * shares its type with the two OTP holders above but is kept apart from them.
     */
    var linkTorneViaVerifyOtpResponse =
        q_2<validateAbhaAddressOtpResponse>()
    val abhaConnectPatientResponse = q_2<AbhaConnectPatientResponse>()

    /**
     * Changed only through setEndpoint, which stores the value as given, with no check or
     * trimming.
     */
    private var endpoint: String = ""

    fun getEndpoint(): String {
        return endpoint
    }

    fun setEndpoint(endpoint: String) {
        this.endpoint = endpoint
    }

    // Read-only views of the response holders above
    val searchPatientByABHAResponseData: LiveData<SearchPatientByABHAResponseModel>
        get() = searchPatientByABHAResponse
    /**
     * Each view is a custom getter with no backing field, so it reads the current holder on every
     * access rather than keeping the first one it saw.
     */
    val userAuthTokenResponseData: LiveData<UserAuthTokenResponse>
        get() = userAuthTokenResponse
    val validateAbhaResponseData: LiveData<ValidateAbhaResponse?>
        get() = validateAbhaResponse
    val validateAbhaAddressOtpResponseData: LiveData<validateAbhaAddressOtpResponse?>
        get() = validateAbhaAddressOtpResp
    val abhaProfileResponseData: LiveData<AbhaProfileResponse>
        get() = abhaProfileResponse
    val createAbhaUsingMobileResponseData: LiveData<CreateAbhaUsingMobileResponse>
        get() = createAbhaUsingMobileResponse
    val validateMobileOtpRespData: LiveData<validateAbhaAddressOtpResponse?>
        get() = validateMobileOtpResp
    val searchAbhaResponseData: LiveData<SearchAbhaResponse>
        get() = searchAbhaResponse
    val createAbhaMobileDetailData: LiveData<CreateMobileDetailResponse>
        get() = createAbhaMobileDetail
    val createMobileHealthIdData: LiveData<CreateMobileHealthIdResponse>
        get() = createMobileHealthIdResponse
    val aadhaarOtpResponseData: LiveData<AadhaarOtpResponse>
        get() = aadhaarOtpResponse
    val abhaCardResponseData: LiveData<AbhaCardResponse?>
        get() = abhaCardResponse
    val validateAadhaarOTPResponseData: LiveData<ValidateAadhaarOTPResponse>
        get() = validateAadhaarOTPResponse
    val aadhaarMobileNumberOTPResponseData: LiveData<AadhaarMobileNumberOTPResponse?>
        get() = aadhaarMobileNumberOTPResponse
    val validateAadhaarMobileNumberOTPResponseData: LiveData<ValidateAadhaarMobileNumberOTPResponse?>
        get() = validateAadhaarMobileNumberOTPResponse
    val raiseConsentResponseData: LiveData<RaiseConsentResponseModel?>
        get() = raiseConsentResponse
    val consentRequestListRespData: LiveData<ConsentRequestListResponse>
        get() = consentRequestListResponse
    val consentRequestDetailRespData: LiveData<ConsentRequestDetailResponse>
        get() = consentRequestDetailResponse
    val consentRequestDetailDocumentRespdata: LiveData<ConsentRequestDetailDocumentResponse?>
        get() = consentRequestDetailDocumentResponse
    val createAbhaUsingAadhaarRespData: LiveData<CreateAbhaUsingAadhaarResponse>
        get() = createAbhaUsingAadhaarResponse
    val checkValidateOtpRespData: LiveData<CheckValidateOtpResponse>
        get() = checkValidateOtpResponse
    val demographicResponseData: LiveData<LinkTorneviaResponse?>
        get() = demographicResponse
    val checkDemographicLinkingRespData: LiveData<DemographicLinkingStatusResponse?>
        get() = checkDemographicLinkingResponse
    val checkDemographicsDetailStatusRespData: LiveData<DemographicsDetailStatus?>
        get() = checkDemographicsDetailStatusResponse
    val abhaSuggetionRespData: LiveData<AbhaSuggestionResponse?>
        get() = abhaSuggetionResponse
    val abhaAddressSearchResponseData: LiveData<AbhaAddressSearchResponse>
        get() = abhaAddressSearchResponse
    val phrMobileValidateRespData: LiveData<PhrMobileValidateResponse>
        get() = phrMobileValidateResponse
    val phrMobileValidateOtpRespData: LiveData<PhrMobileValidateOtpResponse>
        get() = phrMobileValidateOtpResponse
    val phrMobileValidateSelectRespData: LiveData<PhrMobileValidateSelectResponse>
        get() = phrMobileValidateSelectResponse
    val addTorneviaRespData: LiveData<LinkTorneviaResponse?>
        get() = addTorneviaResponse
    val linkTorneviaRespData: LiveData<LinkTorneviaResponse?>
        get() = linkTorneviaResponse
    val linkTorneViaVerifyOtpRespData: LiveData<validateAbhaAddressOtpResponse>
        get() = linkTorneViaVerifyOtpResponse
    val qrCodeRespData: LiveData<QRcodeResponse>
        get() = qrCodeResponse
    val abhaConnectPatientRespData: LiveData<AbhaConnectPatientResponse>
        get() = abhaConnectPatientResponse
}
