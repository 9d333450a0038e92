/*
 * Exposes the HRP care-context linking calls to the UI. Each action method starts a coroutine on
 * Dispatchers.IO in viewModelScope and passes its arguments to the repository. A matching getter
 * returns the repository's LiveData, where that call's result appears. Callers observe the
 * getter's LiveData and then trigger the action. The view model keeps no state beyond the
 * repository reference. When the repository is null, every action does nothing and every getter
 * returns null.
 */
package apps.driefcasefordoctors.com.hrp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import apps.driefcasefordoctors.com.hrp.model.AbhaConnectPatientRequest
import apps.driefcasefordoctors.com.hrp.model.AbhaConnectPatientResponse
import apps.driefcasefordoctors.com.hrp.model.LinkTorneviaRequest
import apps.driefcasefordoctors.com.hrp.model.LinkTorneviaResponse
import apps.driefcasefordoctors.com.hrp.model.UserAuthToken
import apps.driefcasefordoctors.com.hrp.model.UserAuthTokenResponse
import apps.driefcasefordoctors.com.hrp.model.validateAbhaAddressOtpRequest
import apps.driefcasefordoctors.com.hrp.model.validateAbhaAddressOtpResponse
import apps.driefcasefordoctors.com.hrp.repository.HrpLinkTorneviaApiRepository

import kotlinx.coroutines.launch

import kotlinx.coroutines.Dispatchers

class HrpLinkTorneviaViewModel(val hrpLinkTorneviaApiRepository: HrpLinkTorneviaApiRepository?) :
    ViewModel() {

    /**
     * Result channel for abhaConnectPatient; observe it to receive whatever the repository posts
     * for that call.
     */
    fun getAbhaConnectPatientRespData(): LiveData<AbhaConnectPatientResponse>? {
        return hrpLinkTorneviaApiRepository?.getAbhaConnectPatientRespData()
    }

    fun abhaConnectPatient(authToken: String, requestModel: AbhaConnectPatientRequest) {
        // Launching in viewModelScope ties the request to this view model's lifetime, so it is
        // cancelled when the view model is cleared, while Dispatchers.IO keeps the repository call
        // off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            hrpLinkTorneviaApiRepository?.abhaConnectPatient(authToken, requestModel)
        }
    }

    fun getAddTorneviaRespData(): LiveData<LinkTorneviaResponse>? {
        return hrpLinkTorneviaApiRepository?.getAddTorneviaRespData()
    }

    /**
     * addTorneVia and linkTorneVia take the same request type but report through different
     * getters.
     */
    fun addTorneVia(authToken: String, requestModel: LinkTorneviaRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            hrpLinkTorneviaApiRepository?.addTorneVia(authToken, requestModel)
        }
    }

    fun getLinkTorneviaRespData(): LiveData<LinkTorneviaResponse>? {
        return hrpLinkTorneviaApiRepository?.getLinkTorneviaRespData()
    }

    fun linkTorneVia(authToken: String, requestModel: LinkTorneviaRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            hrpLinkTorneviaApiRepository?.linkTorneVia(authToken, requestModel)
        }
    }

    fun getLinkTorneViaVerifyOtpRespData(): LiveData<validateAbhaAddressOtpResponse>? {
        return hrpLinkTorneviaApiRepository?.getLinkTorneViaVerifyOtpRespData()
    }

    fun getUserAuthTokenRespData(): LiveData<UserAuthTokenResponse>? {
        return hrpLinkTorneviaApiRepository?.getUserAuthTokenRespData()
    }

    /**
     * Unlike the other actions this takes no auth token, and its outcome is read from
     * getUserAuthTokenRespData.
     */
    fun getUserAuthToken(requestModel: UserAuthToken) {
        viewModelScope.launch(Dispatchers.IO) {
            hrpLinkTorneviaApiRepository?.getUserAuthToken(requestModel)
        }
    }

    /**
     * Its result is read from getLinkTorneViaVerifyOtpRespData, typed with the
     * validateAbhaAddressOtp models.
     */
    fun linkTorneViaVerifyOTP(
        authToken: String,
        requestModel: validateAbhaAddressOtpRequest
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            hrpLinkTorneviaApiRepository?.linkTorneViaVerifyOTP(
                authToken,
                requestModel
            )
        }
    }
}
