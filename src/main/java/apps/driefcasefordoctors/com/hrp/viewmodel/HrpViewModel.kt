/*
 * Sends requests for ABHA, Aadhaar and mobile OTP, consent-request and linking flows to
 * HrpApiRepository, and hands its LiveData results to the UI. Each request method checks
 * connectivity on the caller's thread. If the device is online, it launches the matching
 * repository call on the IO dispatcher inside viewModelScope; if not, it shows a no-internet alert
 * through mContext. Request methods return nothing: results exist only in LiveData fields held by
 * the repository, which the getters return unchanged. A screen therefore observes a getter and
 * fires the matching request. mContext is the only state this class keeps itself.
 */
package apps.driefcasefordoctors.com.hrp.viewmodel

import app.ui.showAlertFromResource
import app.util2.NetworkUtils
import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apps.driefcasefordoctors.com.R
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog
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
import apps.driefcasefordoctors.com.hrp.model.AbhaProfileResponse
import apps.driefcasefordoctors.com.hrp.model.AbhaSuggestionResponse
import apps.driefcasefordoctors.com.hrp.model.CheckValidateOtpResponse
import apps.driefcasefordoctors.com.hrp.model.ConsentRequestDetailDocumentResponse
import apps.driefcasefordoctors.com.hrp.model.ConsentRequestDetailModel
import apps.driefcasefordoctors.com.hrp.model.ConsentRequestDetailResponse
import apps.driefcasefordoctors.com.hrp.model.CreateAbhaUsingAadhaarResponse
import apps.driefcasefordoctors.com.hrp.model.CreateAbhaUsingMobileRequest
import apps.driefcasefordoctors.com.hrp.model.CreateAbhaUsingMobileResponse
import apps.driefcasefordoctors.com.hrp.model.CreateMobileDetailResponse
import apps.driefcasefordoctors.com.hrp.model.CreateMobileHealthIdResponse
import apps.driefcasefordoctors.com.hrp.model.DemographicLinkingStatusResponse
import apps.driefcasefordoctors.com.hrp.model.DemographicsDetailStatus
import apps.driefcasefordoctors.com.hrp.model.LinkTorneviaRequest
import apps.driefcasefordoctors.com.hrp.model.LinkTorneviaResponse
import apps.driefcasefordoctors.com.hrp.model.PhrMobileValidateOtpRequest
import apps.driefcasefordoctors.com.hrp.model.PhrMobileValidateOtpResponse
import apps.driefcasefordoctors.com.hrp.model.PhrMobileValidateRequest
import apps.driefcasefordoctors.com.hrp.model.PhrMobileValidateResponse
import apps.driefcasefordoctors.com.hrp.model.PhrMobileValidateSelectRequest
import apps.driefcasefordoctors.com.hrp.model.PhrMobileValidateSelectResponse
import apps.driefcasefordoctors.com.hrp.model.QRcodeRequest
import apps.driefcasefordoctors.com.hrp.model.QRcodeResponse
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
import apps.driefcasefordoctors.com.hrp.repository.HrpApiRepository
import apps.driefcasefordoctors.com.models.SearchPatientByABHAModel
import apps.driefcasefordoctors.com.models.SearchPatientByABHAResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Built directly from a Context and a nullable repository. When hrpApiRepository is null, each ?.
 * call short-circuits: requests are skipped with no error and no alert, and each getter returns
 * null. Callers that observe a getter must therefore handle a null LiveData as well as a null
 * value inside it.
 */
class HrpViewModel constructor(
    context: Context,
    val hrpApiRepository: HrpApiRepository?
) : ViewModel() {
    /**
     * Read only on the offline path, to build the alert. Because it is a var, the alert goes to
     * whatever context it holds at call time, not necessarily the one passed to the constructor.
     * This ViewModel outlives a screen that is created anew (after a rotation, say), so each screen
     * sets it to itself again when it gets the ViewModel.
     */
    var mContext: Context;

    /**
     * mContext is declared without an initializer, so Kotlin requires it to be assigned here
     * before any use. The constructor's context parameter is not kept as a property, so this copy
     * is the only reference this class holds to it.
     */
    init {
        mContext = context;
    }

    /**
     * Each request method below follows the steps traced here: check the network, launch on IO,
     * drop the result, or else show the alert. Its name differs by one letter from
     * searchAbhaAddress, which takes a ConsentRequestListModel and calls a different repository
     * method. Choose by request type, not by name.
     */
    fun searchAbahAddress(authToken: String, requestModel: AbhaProfileRequest) {
        // Connectivity is checked once, synchronously, before the launch. If the connection drops
        // after this check, any failure shows up only inside the repository call, not as the
        // no-internet alert.
        if (NetworkUtils.isNetworkConnected()) {
            // launch returns at once, so this method returns before any response arrives.
            // viewModelScope cancels the coroutine when the ViewModel is cleared, which drops a
            // request still in flight when its owner is destroyed for good. Dispatchers.IO keeps
            // the network call off the main thread.
            viewModelScope.launch(Dispatchers.IO) {
                // The call's return value is discarded, so its result reaches callers only through
                // the repository's LiveData, read via the getters. Two quick calls start two IO
                // coroutines, and nothing here orders them.
                hrpApiRepository?.searchAbahAddress(authToken, requestModel)

            }
        } else {
            // Runs on the caller's thread, not in a coroutine. mContext must be an Activity at
            // this point: the cast throws ClassCastException for any other Context, for example an
            // application context.
            mContext.showAlertFromResource(
                R.string.no_internet,
                EvravoAlertDialog.getInstance(),
                mContext as Activity
            )
        }

    }

    /**
     * Shares AbhaProfileRequest with searchAbahAddress, createAbhaUsingAadhaarDetail,
     * getAbhaProfile and createMobileHealthId. The method called, not the request object, picks
     * the repository call.
     */
    fun getAbhaAddressSuggetionList(authToken: String, requestModel: AbhaProfileRequest) {
        if (NetworkUtils.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                    hrpApiRepository?.getAbhaAddressSuggetionList(authToken, requestModel)
                }
        } else {
            mContext.showAlertFromResource(
                R.string.no_internet,
                EvravoAlertDialog.getInstance(),
                mContext as Activity
            )
        }

    }
    /**
     * This and searchPatientByABHAAddress are the only request methods without an authToken
     * argument. The token passed to the others is neither stored nor injected here, so callers
     * must carry it from call to call themselves.
     */
    fun getAccessToken(requestmodel: UserAuthToken){
        if (NetworkUtils.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                    hrpApiRepository?.getAccessToken(requestmodel)
                }
        } else {
            mContext.showAlertFromResource(
                R.string.no_internet,
                EvravoAlertDialog.getInstance(),
                mContext as Activity
            )
        }

    }


    /**
     * validateAbhaAddressOtpRequest is shared by six methods: this one,
     * validateAadhaarMobileNumberOTP, validateAbhaWithAadhaarOtp, validateMobileOtp,
     * linkTorneViaVerifyOTP and validateAbhaAddressOtp. The same object can be sent to any of
     * them, so the flow is fixed only by which method is called.
     */
    fun validateAadhaarOTP(authToken: String, requestModel: validateAbhaAddressOtpRequest){

        if (NetworkUtils.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                    hrpApiRepository?.validateAadhaarOTP(authToken, requestModel)
                }
        } else {
            mContext.showAlertFromResource(
                R.string.no_internet,
                EvravoAlertDialog.getInstance(),
                mContext as Activity
            )
        }
    }
    /**
     * Takes its own request type, AadhaarOtpRequest, unlike validateAadhaarOTP, which takes the
     * shared OTP request model. The result is not returned here and must be observed.
     */
    fun sendAadhaarOTP(authToken: String, requestModel: AadhaarOtpRequest){

        if (NetworkUtils.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                    hrpApiRepository?.sendAadhaarOTP(authToken, requestModel)
                }
        } else {
            mContext.showAlertFromResource(
                R.string.no_internet,
                EvravoAlertDialog.getInstance(),
                mContext as Activity
            )
        }
    }

    /**
     * Uses AadhaarMobileNumberOTPRequest, a type no other method here takes.
     * getAadhaarMobileNumberOTPResponseData exposes the LiveData of the matching response type.
     */
    fun sendAadhaarMobileNumberOTP(authToken: String, requestModel: AadhaarMobileNumberOTPRequest){

        if (NetworkUtils.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                    hrpApiRepository?.sendAadhaarMobileNumberOTP(authToken, requestModel)
                }
        } else {
            mContext.showAlertFromResource(
                R.string.no_internet,
                EvravoAlertDialog.getInstance(),
                mContext as Activity
            )
        }
    }

    /**
     * Shares its request type with five other validators. Its response type,
     * ValidateAadhaarMobileNumberOTPResponse, appears only on
     * getValidateAadhaarMobileNumberOTPResponseData.
     */
    fun validateAadhaarMobileNumberOTP(authToken: String, requestModel: validateAbhaAddressOtpRequest){

        if (NetworkUtils.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                    hrpApiRepository?.validateAadhaarMobileNumberOTP(authToken, requestModel)
                }
        } else {
            mContext.showAlertFromResource(
                R.string.no_internet,
                EvravoAlertDialog.getInstance(),
                mContext as Activity
            )
        }
    }
    /**
     * Another of the five AbhaProfileRequest senders. The response type
     * CreateAbhaUsingAadhaarResponse is exposed only by getCreateAbhaUsingAadhaarRespData.
     */
    fun createAbhaUsingAadhaarDetail(authToken: String, requestModel: AbhaProfileRequest){
        if (NetworkUtils.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                    hrpApiRepository?.createAbhaUsingAadhaarDetail(authToken, requestModel)
                }
        } else {
            mContext.showAlertFromResource(
                R.string.no_internet,
                EvravoAlertDialog.getInstance(),
                mContext as Activity
            )
        }
    }
    /**
     * Its request type, AbhaMobileDetailRequest, is not taken by any other method. The getter
     * named getCreateAbhaMobileDetailResponse exposes CreateMobileDetailResponse from the
     * repository field createAbhaMobileDetailData.
     */
    fun createAbhaMobileDetail(authToken: String, requestModel: AbhaMobileDetailRequest){
        if (NetworkUtils.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                    hrpApiRepository?.createAbhaMobileDetail(authToken, requestModel)
                }
        } else {
            mContext.showAlertFromResource(
                R.string.no_internet,
                EvravoAlertDialog.getInstance(),
                mContext as Activity
            )
        }
    }


    /**
     * Same steps as the others, with the launch written on one line. Offline, it shows the same
     * alert and needs the same Activity cast.
     */
    fun getAbhaProfile(authToken: String, requestModel: AbhaProfileRequest){
        if (NetworkUtils.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) { hrpApiRepository?.getAbhaProfile(authToken, requestModel) }
        } else {
            mContext.showAlertFromResource(
                R.string.no_internet,
                EvravoAlertDialog.getInstance(),
                mContext as Activity
            )
        }
    }

    /**
     * ConsentRequestListModel is shared by getAbhaCard, validateAbhaWithAadhaar, searchAbhaAddress
     * and consentRequestList, each calling a differently named repository method.
     */
    fun getAbhaCard(authToken: String, requestModel: ConsentRequestListModel){
        if (NetworkUtils.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                hrpApiRepository?.getAbhaCard(authToken, requestModel)

               }
        } else {
            mContext.showAlertFromResource(
                R.string.no_internet,
                EvravoAlertDialog.getInstance(),
                mContext as Activity
            )
        }
    }

    /**
     * Passes ConsentRequestListModel. The OTP step that has a similar name,
     * validateAbhaWithAadhaarOtp, takes the shared OTP request type instead.
     */
    fun validateAbhaWithAadhaar(authToken: String, requestModel: ConsentRequestListModel){
        if (NetworkUtils.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                    hrpApiRepository?.validateAbhaWithAadhaar(authToken, requestModel)

                }
        } else {
            mContext.showAlertFromResource(
                R.string.no_internet,
                EvravoAlertDialog.getInstance(),
                mContext as Activity
            )
        }
    }
    /**
     * The repository method is spelled validateAbhaWithAadhaarOTP, with different capitalization
     * from this method's name. Keep both spellings in mind when searching the repository.
     */
    fun validateAbhaWithAadhaarOtp(authToken: String, requestModel: validateAbhaAddressOtpRequest){
        if (NetworkUtils.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                    hrpApiRepository?.validateAbhaWithAadhaarOTP(authToken, requestModel)

                }
        } else {
            mContext.showAlertFromResource(
                R.string.no_internet,
                EvravoAlertDialog.getInstance(),
                mContext as Activity
            )
        }
    }

    /**
     * Delegates to the repository's validateMobileOTP. getValidateMobileOtpResp exposes a LiveData
     * of validateAbhaAddressOtpResponse from the field validateMobileOtpRespData.
     */
    fun validateMobileOtp(authToken: String, requestModel: validateAbhaAddressOtpRequest){
        if (NetworkUtils.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                    hrpApiRepository?.validateMobileOTP(authToken, requestModel)

                }
        } else {
            mContext.showAlertFromResource(
                R.string.no_internet,
                EvravoAlertDialog.getInstance(),
                mContext as Activity
            )
        }
    }

    /**
     * ConsentRequestDetailModel is shared by this method, consentRequestDetail,
     * consentRequestDetailDocument, checkForDemographicsDetailStatus and
     * checkTorneviaLinkingStatus.
     */
    fun checkOtpResponse(authToken: String, requestModel: ConsentRequestDetailModel){

        if (NetworkUtils.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                    hrpApiRepository?.checkOtpResponse(authToken, requestModel)

                }
        } else {
            mContext.showAlertFromResource(
                R.string.no_internet,
                EvravoAlertDialog.getInstance(),
                mContext as Activity
            )
        }
    }
    /**
     * Takes CreateAbhaUsingMobileRequest. The LiveData of CreateAbhaUsingMobileResponse comes from
     * getCreateAbhaUsingMobileResponse, which reads createAbhaUsingMobileResponseData.
     */
    fun createAbhaUsingMobileNumber(authToken: String, requestModel: CreateAbhaUsingMobileRequest){

        if (NetworkUtils.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                    hrpApiRepository?.createAbhaUsingMobileNumber(authToken, requestModel)

                }
        } else {
            mContext.showAlertFromResource(
                R.string.no_internet,
                EvravoAlertDialog.getInstance(),
                mContext as Activity
            )
        }
    }
    /**
     * Sends an AbhaProfileRequest, not a mobile-specific request type, even though it is a mobile
     * call. CreateMobileHealthIdResponse is exposed by getCreateMobileHealthIdResponseData.
     */
    fun createMobileHealthId(authToken: String, requestModel: AbhaProfileRequest){

        if (NetworkUtils.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                    hrpApiRepository?.createMobileHealthId(authToken, requestModel)

                }
        } else {
            mContext.showAlertFromResource(
                R.string.no_internet,
                EvravoAlertDialog.getInstance(),
                mContext as Activity
            )
        }
    }
    /**
     * phrMobileValidate, phrMobileValidateOtp and phrMobileValidateSelect each take their own
     * request type and each have their own getter. No step here passes data from one to the next.
     */
    fun phrMobileValidate(authToken: String, requestModel: PhrMobileValidateRequest){

        if (NetworkUtils.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                    hrpApiRepository?.phrMobileValidate(authToken, requestModel)

                }
        } else {
            mContext.showAlertFromResource(
                R.string.no_internet,
                EvravoAlertDialog.getInstance(),
                mContext as Activity
            )
        }
    }
    /**
     * The request model is PhrMobileValidateOtpRequest, separate from the shared OTP request used
     * by the six validators above.
     */
    fun phrMobileValidateOtp(authToken: String, requestModel: PhrMobileValidateOtpRequest){

        if (NetworkUtils.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                    hrpApiRepository?.phrMobileValidateOtp(authToken, requestModel)

                }
        } else {
            mContext.showAlertFromResource(
                R.string.no_internet,
                EvravoAlertDialog.getInstance(),
                mContext as Activity
            )
        }
    }
    /**
     * Takes PhrMobileValidateSelectRequest. Any value it needs from an earlier phrMobileValidate*
     * response must be copied in by the caller.
     */
    fun phrMobileValidateSelect(authToken: String, requestModel: PhrMobileValidateSelectRequest){

        if (NetworkUtils.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                    hrpApiRepository?.phrMobileValidateSelect(authToken, requestModel)

                }
        } else {
            mContext.showAlertFromResource(
                R.string.no_internet,
                EvravoAlertDialog.getInstance(),
                mContext as Activity
            )
        }
    }


    /**
     * Takes QRcodeRequest. getQrCodeRespData returns the repository field qrCodeRespData as it is
     * when called.
     */
    fun getHipQRCode(authToken: String, requestModel: QRcodeRequest){

        if (NetworkUtils.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                    hrpApiRepository?.getHipQRCode(authToken, requestModel)

                }
        } else {
            mContext.showAlertFromResource(
                R.string.no_internet,
                EvravoAlertDialog.getInstance(),
                mContext as Activity
            )
        }
    }

    /**
     * Takes the same LinkTorneviaRequest as linkTorneVia. The two delegate to different
     * repository methods and are read through different getters.
     */
    fun addTorneVia(authToken: String, requestModel: LinkTorneviaRequest){

        // Calling this and linkTorneVia one after the other starts two independent IO coroutines,
        // and nothing here orders them.
        if (NetworkUtils.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                    hrpApiRepository?.addTorneVia(authToken, requestModel)

                }
        } else {
            mContext.showAlertFromResource(
                R.string.no_internet,
                EvravoAlertDialog.getInstance(),
                mContext as Activity
            )
        }
    }
    /**
     * Same request type as addTorneVia, but a separate repository call. Its result is exposed
     * through getLinkTorneviaRespData.
     */
    fun linkTorneVia(authToken: String, requestModel: LinkTorneviaRequest){
        if (NetworkUtils.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                hrpApiRepository?.linkTorneVia(authToken, requestModel)

               }
        } else {
            mContext.showAlertFromResource(
                R.string.no_internet,
                EvravoAlertDialog.getInstance(),
                mContext as Activity
            )
        }

    }

    /**
     * Shares its request model with the other OTP validators. Read its result from
     * getLinkTorneViaVerifyOtpRespData, not from the other getters of the same response type.
     */
    fun linkTorneViaVerifyOTP(authToken: String, requestModel: validateAbhaAddressOtpRequest){
        if (NetworkUtils.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                    hrpApiRepository?.linkTorneViaVerifyOTP(authToken, requestModel)

                }
        } else {
            mContext.showAlertFromResource(
                R.string.no_internet,
                EvravoAlertDialog.getInstance(),
                mContext as Activity
            )
        }

    }

    /**
     * ValidateAbhaAddressRequest is taken only here. The OTP follow-up, validateAbhaAddressOtp,
     * switches to the shared OTP request type.
     */
    fun validateAbhaAddress(authToken: String, requestModel: ValidateAbhaAddressRequest){
        if (NetworkUtils.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                    hrpApiRepository?.validateAbhaAddress(authToken, requestModel)

                }
        } else {
            mContext.showAlertFromResource(
                R.string.no_internet,
                EvravoAlertDialog.getInstance(),
                mContext as Activity
            )
        }

    }

    /**
     * Delegates to the repository's validateAbhaAddressOtp. The existing comment on
     * getValidateAbhaAddressOtpResponseData names the field that backs the response of the same
     * name.
     */
    fun validateAbhaAddressOtp(authToken: String, requestModel: validateAbhaAddressOtpRequest){
        if (NetworkUtils.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                    hrpApiRepository?.validateAbhaAddressOtp(authToken, requestModel)

                }
        } else {
            mContext.showAlertFromResource(
                R.string.no_internet,
                EvravoAlertDialog.getInstance(),
                mContext as Activity
            )
        }

    }
    /**
     * Differs by one letter from searchAbahAddress near the top of the class. This one sends a
     * ConsentRequestListModel, that one an AbhaProfileRequest.
     */
    fun searchAbhaAddress(authToken: String, requestModel: ConsentRequestListModel){
        if (NetworkUtils.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                    hrpApiRepository?.searchAbhaAddress(authToken, requestModel)

                }
        } else {
            mContext.showAlertFromResource(
                R.string.no_internet,
                EvravoAlertDialog.getInstance(),
                mContext as Activity
            )
        }

    }

    /**
     * The only request method with an argument beyond token and model. hiuId is passed through
     * unchanged as the third argument, and nothing checks it before the call.
     */
    fun raisedConsentRequest(authToken: String, requestModel: RaiseConsentRequestModel, hiuId:String){
        if (NetworkUtils.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                    hrpApiRepository?.raisedConsentRequest(authToken, requestModel, hiuId)

                }
        } else {
            mContext.showAlertFromResource(
                R.string.no_internet,
                EvravoAlertDialog.getInstance(),
                mContext as Activity
            )
        }

    }

    /**
     * Sends ConsentRequestListModel. getConsentRequestListRespData exposes
     * ConsentRequestListResponse, which is imported from the hrp package, not from hrp.model.
     */
    fun consentRequestList(authToken: String, requestModel: ConsentRequestListModel){
        if (NetworkUtils.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                    hrpApiRepository?.consentRequestList(authToken, requestModel)

                }
        } else {
            mContext.showAlertFromResource(
                R.string.no_internet,
                EvravoAlertDialog.getInstance(),
                mContext as Activity
            )
        }
    }
    /**
     * Uses the same ConsentRequestDetailModel as consentRequestDetailDocument. The two have
     * separate getters with different response types.
     */
    fun consentRequestDetail(authToken: String, requestModel: ConsentRequestDetailModel){
        if (NetworkUtils.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                    hrpApiRepository?.consentRequestDetail(authToken, requestModel)

                }
        } else {
            mContext.showAlertFromResource(
                R.string.no_internet,
                EvravoAlertDialog.getInstance(),
                mContext as Activity
            )
        }

    }
    /**
     * The repository method name matches this method's name exactly. Its result type is
     * ConsentRequestDetailDocumentResponse.
     */
    fun consentRequestDetailDocument(authToken: String, requestModel: ConsentRequestDetailModel){

        if (NetworkUtils.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                    hrpApiRepository?.consentRequestDetailDocument(authToken, requestModel)

                }
        } else {
            mContext.showAlertFromResource(
                R.string.no_internet,
                EvravoAlertDialog.getInstance(),
                mContext as Activity
            )
        }
    }
    /**
     * The repository method is named checkForDemographicsDetail, without the Status suffix this
     * wrapper adds.
     */
    fun checkForDemographicsDetailStatus(authToken: String, requestModel: ConsentRequestDetailModel){

        if (NetworkUtils.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                    hrpApiRepository?.checkForDemographicsDetail(authToken, requestModel)

                }
        } else {
            mContext.showAlertFromResource(
                R.string.no_internet,
                EvravoAlertDialog.getInstance(),
                mContext as Activity
            )
        }
    }

    /**
     * Another ConsentRequestDetailModel sender. getCheckDemographicLinkingRespData exposes the
     * DemographicLinkingStatusResponse type.
     */
    fun checkTorneviaLinkingStatus(authToken: String, requestModel: ConsentRequestDetailModel){

        if (NetworkUtils.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                    hrpApiRepository?.checkTorneviaLinkingStatus(authToken, requestModel)

                }
        } else {
            mContext.showAlertFromResource(
                R.string.no_internet,
                EvravoAlertDialog.getInstance(),
                mContext as Activity
            )
        }
    }

    /**
     * Takes UserDemographicRequest. The existing comment on getDemographicResponseData records
     * that its LiveData carries LinkTorneviaResponse.
     */
    fun getDemographic(authToken: String, requestModel: UserDemographicRequest){

        if (NetworkUtils.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                    hrpApiRepository?.getDemographic(authToken, requestModel)

                }
        } else {
            mContext.showAlertFromResource(
                R.string.no_internet,
                EvravoAlertDialog.getInstance(),
                mContext as Activity
            )
        }

    }

    /**
     * Takes AbhaConnectPatientRequest, which no other method uses. AbhaConnectPatientResponse is
     * exposed by getAbhaConnectPatientRespData.
     */
    fun abhaConnectPatient(authToken: String, requestModel: AbhaConnectPatientRequest){

        if (NetworkUtils.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                    hrpApiRepository?.abhaConnectPatient(authToken, requestModel)

                }
        } else {
            mContext.showAlertFromResource(
                R.string.no_internet,
                EvravoAlertDialog.getInstance(),
                mContext as Activity
            )
        }

    }

    /**
     * The repository method is searchPatientByABHA, with no Address suffix. Like getAccessToken,
     * it sends no authToken. Its request and response models come from the shared models package,
     * not hrp.model.
     */
    fun searchPatientByABHAAddress(requestmodel:SearchPatientByABHAModel){
        if (NetworkUtils.isNetworkConnected()) {
            viewModelScope.launch(Dispatchers.IO) {
                    hrpApiRepository?.searchPatientByABHA(requestmodel)

                }
        } else {
            mContext.showAlertFromResource(
                R.string.no_internet,
                EvravoAlertDialog.getInstance(),
                mContext as Activity
            )
        }
    }


    /**
     * Each getter returns the repository field as it stands when called and does no work of its
     * own. LiveData gives its latest value to a new observer, so observing after a request still
     * receives the result, but it can also receive a value left over from an earlier call.
     */
    fun getAadhaarMobileNumberOTPResponseData(): LiveData<AadhaarMobileNumberOTPResponse>? {
        return hrpApiRepository?.aadhaarMobileNumberOTPResponseData
    }

    /**
     * Reads validateAadhaarMobileNumberOTPResponseData. The value comes from the repository and
     * can be null before any call posts to it.
     */
    fun getValidateAadhaarMobileNumberOTPResponseData(): LiveData<ValidateAadhaarMobileNumberOTPResponse>? {
        return hrpApiRepository?.validateAadhaarMobileNumberOTPResponseData
    }

    /**
     * Backed by the repository field abhaProfileResponse, whose name has no Data suffix, unlike
     * most fields here.
     */
    fun getAbhaProfileResponseData(): LiveData<AbhaProfileResponse>? {
        return hrpApiRepository?.abhaProfileResponse
    }

    /**
     * Typed CheckValidateOtpResponse. checkOtpResponse is the only request method whose name
     * mentions checking an OTP.
     */
    fun getCheckValidateOtpRespData(): LiveData<CheckValidateOtpResponse>? {
        return hrpApiRepository?.checkValidateOtpRespData
    }

    /**
     * One of three phr getters. Each reads its own repository field, so observing one gives
     * nothing from the other two.
     */
    fun getPhrMobileValidateOtpRespData(): LiveData<PhrMobileValidateOtpResponse>? {
        return hrpApiRepository?.phrMobileValidateOtpRespData
    }

    /**
     * Reads phrMobileValidateSelectRespData. Returns null only when the repository is null or the
     * field itself is null.
     */
    fun getPhrMobileValidateSelectRespData(): LiveData<PhrMobileValidateSelectResponse>? {
        return hrpApiRepository?.phrMobileValidateSelectRespData
    }

    /**
     * Returns phrMobileValidateRespData. The name order differs from the request method, but the
     * type PhrMobileValidateResponse matches phrMobileValidate's request family.
     */
    fun getPhrMobileValidateRespData(): LiveData<PhrMobileValidateResponse>? {
        return hrpApiRepository?.phrMobileValidateRespData
    }

    /**
     * Returns the LiveData of QRcodeResponse held in qrCodeRespData.
     */
    fun getQrCodeRespData(): LiveData<QRcodeResponse>? {
        return hrpApiRepository?.qrCodeRespData
    }

    /**
     * LinkTorneviaResponse is exposed by this getter, getLinkTorneviaRespData and
     * getDemographicResponseData. Each reads a separate repository field.
     */
    fun getAddTorneviaRespData(): LiveData<LinkTorneviaResponse>? {
        return hrpApiRepository?.addTorneviaRespData
    }

    /**
     * Backed by linkTorneviaResponse, a separate field from addTorneviaRespData even though both
     * carry LinkTorneviaResponse.
     */
    fun getLinkTorneviaRespData(): LiveData<LinkTorneviaResponse>? {
        return hrpApiRepository?.linkTorneviaResponse
    }

    /**
     * Field name createMobileHealthIdResponse. Type CreateMobileHealthIdResponse.
     */
    fun getCreateMobileHealthIdResponseData(): LiveData<CreateMobileHealthIdResponse>? {
        return hrpApiRepository?.createMobileHealthIdResponse
    }

    /**
     * One of three getters typed validateAbhaAddressOtpResponse. Observers must pick the one for
     * the flow they triggered.
     */
    fun getLinkTorneViaVerifyOtpRespData(): LiveData<validateAbhaAddressOtpResponse>? {
        return hrpApiRepository?.linkTorneViaVerifyOtpRespData
    }
    /**
     * Same response type as getLinkTorneViaVerifyOtpRespData and getValidateMobileOtpResp, but
     * backed by the repository field validateAbhaAddressOtpResp.
     */
    fun getValidateAbhaAddressOtpResponseData(): LiveData<validateAbhaAddressOtpResponse>? {
        return hrpApiRepository?.validateAbhaAddressOtpResp
    }

    /**
     * AbhaAddressSearchResponse is a different type from the SearchAbhaResponse returned by
     * getSearchAbhaResponseData. The two are separate results.
     */
    fun getAbhaAddressSearchResponseData(): LiveData<AbhaAddressSearchResponse>? {
        return hrpApiRepository?.abhaAddressSearchResponseData
    }

    /**
     * Returns abhaCardResponseData. getAbhaCard is the request method sending
     * ConsentRequestListModel in the same family.
     */
    fun getAbhaCardResponseData(): LiveData<AbhaCardResponse>? {
        return hrpApiRepository?.abhaCardResponseData
    }

    /**
     * Typed RaiseConsentResponseModel, matching the Model suffix of raisedConsentRequest's request
     * type.
     */
    fun getRaiseConsentResponseData(): LiveData<RaiseConsentResponseModel>? {
        return hrpApiRepository?.raiseConsentResponseData
    }

    /**
     * Reads consentRequestListRespData without transforming it.
     */
    fun getConsentRequestListRespData(): LiveData<ConsentRequestListResponse>? {
        return hrpApiRepository?.consentRequestListRespData
    }

    /**
     * The spelling Suggetion matches getAbhaAddressSuggetionList and the repository field
     * abhaSuggetionRespData.
     */
    fun getAbhaSuggetionRespData(): LiveData<AbhaSuggestionResponse>? {
        return hrpApiRepository?.abhaSuggetionRespData
    }

    /**
     * Reads searchAbhaResponse. Its type name differs from AbhaAddressSearchResponse, so the two
     * search getters cannot be swapped.
     */
    fun getSearchAbhaResponseData(): LiveData<SearchAbhaResponse>? {
        return hrpApiRepository?.searchAbhaResponse
    }

    /**
     * Returns consentRequestDetailRespData, typed ConsentRequestDetailResponse.
     */
    fun getConsentRequestDetailRespData(): LiveData<ConsentRequestDetailResponse>? {
        return hrpApiRepository?.consentRequestDetailRespData
    }

    /**
     * The lowercase d in Respdata is repeated exactly in the repository field name.
     */
    fun getConsentRequestDetailDocumentRespdata(): LiveData<ConsentRequestDetailDocumentResponse>? {
        return hrpApiRepository?.consentRequestDetailDocumentRespdata
    }

    /**
     * Typed ValidateAadhaarOTPResponse, separate from the validateAbhaAddressOtpResponse getters
     * even though validateAadhaarOTP shares that family's request type.
     */
    fun getValidateAadhaarOTPResponseData(): LiveData<ValidateAadhaarOTPResponse>? {
        return hrpApiRepository?.validateAadhaarOTPResponseData
    }

    /**
     * Returns aadhaarOtpResponseData, typed AadhaarOtpResponse.
     */
    fun getAadhaarOtpResponseData(): LiveData<AadhaarOtpResponse>? {
        return hrpApiRepository?.aadhaarOtpResponseData
    }
    /**
     * Returns abhaConnectPatientRespData unchanged.
     */
    fun getAbhaConnectPatientRespData(): LiveData<AbhaConnectPatientResponse>? {
        return hrpApiRepository?.abhaConnectPatientRespData
    }

    /**
     * DemographicLinkingStatusResponse, distinct from DemographicsDetailStatus on
     * getCheckDemographicsDetailStatusRespData.
     */
    fun getCheckDemographicLinkingRespData(): LiveData<DemographicLinkingStatusResponse>? {
        return hrpApiRepository?.checkDemographicLinkingRespData
    }

    /**
     * Returns LinkTorneviaResponse rather than a demographic-specific type. It is backed by the
     * repository field demographicResponseData.
     */
    fun getDemographicResponseData(): LiveData<LinkTorneviaResponse>? {
        return hrpApiRepository?.demographicResponseData
    }


    /**
     * Exposes UserAuthTokenResponse from userAuthTokenResponse. Reading a token out of it and
     * passing it to later requests is left to the caller.
     */
    fun getUserAuthTokenResponseData(): LiveData<UserAuthTokenResponse>? {
        return hrpApiRepository?.userAuthTokenResponse
    }

    /**
     * Typed DemographicsDetailStatus, a type without a Response suffix.
     */
    fun getCheckDemographicsDetailStatusRespData(): LiveData<DemographicsDetailStatus>? {
        return hrpApiRepository?.checkDemographicsDetailStatusRespData
    }

    /**
     * Reads validateMobileOtpRespData, the third LiveData of validateAbhaAddressOtpResponse here.
     */
    fun getValidateMobileOtpResp(): LiveData<validateAbhaAddressOtpResponse>? {
        return hrpApiRepository?.validateMobileOtpRespData
    }

    /**
     * Returns createAbhaUsingAadhaarRespData, typed CreateAbhaUsingAadhaarResponse.
     */
    fun getCreateAbhaUsingAadhaarRespData(): LiveData<CreateAbhaUsingAadhaarResponse>? {
        return hrpApiRepository?.createAbhaUsingAadhaarRespData
    }

    /**
     * Getter name ends in Response, but the field it reads is createAbhaMobileDetailData.
     */
    fun getCreateAbhaMobileDetailResponse(): LiveData<CreateMobileDetailResponse>? {
        return hrpApiRepository?.createAbhaMobileDetailData
    }

    /**
     * Reads createAbhaUsingMobileResponseData.
     */
    fun getCreateAbhaUsingMobileResponse(): LiveData<CreateAbhaUsingMobileResponse>? {
        return hrpApiRepository?.createAbhaUsingMobileResponseData
    }

    /**
     * ValidateAbhaResponse comes from validateAbhaResponse. The lowercase d in Responsedata
     * differs from the other getters.
     */
    fun getValidateAbhaResponsedata(): LiveData<ValidateAbhaResponse>? {
        return hrpApiRepository?.validateAbhaResponse
    }

    /**
     * Returns searchPatientByABHAResponse. Its type, SearchPatientByABHAResponseModel, comes from
     * the shared models package, like the request model of searchPatientByABHAAddress.
     */
    fun getSearchPatientByABHAResponseData(): LiveData<SearchPatientByABHAResponseModel>? {
        return hrpApiRepository?.searchPatientByABHAResponse
    }


}
