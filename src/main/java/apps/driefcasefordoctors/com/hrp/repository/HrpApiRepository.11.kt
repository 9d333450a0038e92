package apps.driefcasefordoctors.com.hrp.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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

    val searchPatientByABHAResponse = MutableLiveData<SearchPatientByABHAResponseModel>()
    val userAuthTokenResponse = MutableLiveData<UserAuthTokenResponse>()
    /**
     * Nullable holders like this one let null be stored as a result. Their views keep that
     * nullability, so observers of them must handle null.
     */
    val validateAbhaResponse = MutableLiveData<ValidateAbhaResponse?>()
    val validateAbhaAddressOtpResp = MutableLiveData<validateAbhaAddressOtpResponse?>()

    val abhaProfileResponse = MutableLiveData<AbhaProfileResponse>()
    val createAbhaUsingMobileResponse = MutableLiveData<CreateAbhaUsingMobileResponse>()
    /**
     * Same type as validateAbhaAddressOtpResp but a separate holder, so a mobile OTP result never
     * reaches observers of the address OTP flow, and the reverse.
     */
    val validateMobileOtpResp = MutableLiveData<validateAbhaAddressOtpResponse?>()

    val searchAbhaResponse = MutableLiveData<SearchAbhaResponse>()
    val createAbhaMobileDetail = MutableLiveData<CreateMobileDetailResponse>()
    val createMobileHealthIdResponse =
        MutableLiveData<CreateMobileHealthIdResponse>()

    val aadhaarOtpResponse = MutableLiveData<AadhaarOtpResponse>()
    val abhaCardResponse = MutableLiveData<AbhaCardResponse?>()
    val validateAadhaarOTPResponse = MutableLiveData<ValidateAadhaarOTPResponse>()
    /**
     * Private, so code outside this class can only read it through
     * aadhaarMobileNumberOTPResponseData and cannot set it.
     */
    private val aadhaarMobileNumberOTPResponse =
        MutableLiveData<AadhaarMobileNumberOTPResponse?>()
    val validateAadhaarMobileNumberOTPResponse =
        MutableLiveData<ValidateAadhaarMobileNumberOTPResponse?>()

    val raiseConsentResponse = MutableLiveData<RaiseConsentResponseModel?>()
    val consentRequestListResponse = MutableLiveData<ConsentRequestListResponse>()

    val consentRequestDetailResponse =
        MutableLiveData<ConsentRequestDetailResponse>()
    val qrCodeResponse = MutableLiveData<QRcodeResponse>()
    val consentRequestDetailDocumentResponse =
        MutableLiveData<ConsentRequestDetailDocumentResponse?>()
    val createAbhaUsingAadhaarResponse =
        MutableLiveData<CreateAbhaUsingAadhaarResponse>()

    val checkValidateOtpResponse = MutableLiveData<CheckValidateOtpResponse>()

    /**
     * demographicResponse, addTorneviaResponse and linkTorneviaResponse share
     * LinkTorneviaResponse but stay separate, so each step's result is observed on its own.
     */
    val demographicResponse = MutableLiveData<LinkTorneviaResponse?>()
    val checkDemographicLinkingResponse =
        MutableLiveData<DemographicLinkingStatusResponse?>()
    val checkDemographicsDetailStatusResponse =
        MutableLiveData<DemographicsDetailStatus?>()

    val abhaSuggetionResponse = MutableLiveData<AbhaSuggestionResponse?>()
    val abhaAddressSearchResponse = MutableLiveData<AbhaAddressSearchResponse>()
    val phrMobileValidateResponse = MutableLiveData<PhrMobileValidateResponse>()
    val phrMobileValidateOtpResponse =
        MutableLiveData<PhrMobileValidateOtpResponse>()
    val phrMobileValidateSelectResponse =
        MutableLiveData<PhrMobileValidateSelectResponse>()
    /**
     * A var: assigning a new holder here makes addTorneviaRespData return the new one, while
     * observers already attached to the old holder get no later values.
     */
    var addTorneviaResponse = MutableLiveData<LinkTorneviaResponse?>()
    val linkTorneviaResponse = MutableLiveData<LinkTorneviaResponse?>()
    /**
     * Also a var, with the same effect on linkTorneViaVerifyOtpRespData when reassigned. It
     * shares its type with the two OTP holders above but is kept apart from them.
     */
    var linkTorneViaVerifyOtpResponse =
        MutableLiveData<validateAbhaAddressOtpResponse>()
    val abhaConnectPatientResponse = MutableLiveData<AbhaConnectPatientResponse>()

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
