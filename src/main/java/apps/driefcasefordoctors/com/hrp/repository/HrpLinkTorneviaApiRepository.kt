/*
 * Sends five HRP requests through ILinkTorneViaHrpApi and posts each outcome to its own
 * MutableLiveData, which the getters at the end expose as read-only LiveData. Every method
 * enqueues a Retrofit call and returns at once, so results arrive later in the callback and are
 * posted with postValue. Each callback maps four outcomes onto the same response type: a transport
 * failure gets code -1, a success gets a stamped code, an HTTP error is parsed from the error
 * body, and any exception becomes a generic "Something went wrong!" result. Only getUserAuthToken
 * builds a "Bearer "-prefixed token, and the other four calls take an authToken string.
 */
package apps.driefcasefordoctors.com.hrp.repository

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import apps.driefcasefordoctors.com.hrp.api.ILinkTorneViaHrpApi
import apps.driefcasefordoctors.com.hrp.model.AbhaConnectPatientRequest
import apps.driefcasefordoctors.com.hrp.model.AbhaConnectPatientResponse
import apps.driefcasefordoctors.com.hrp.model.ErrorModel
import apps.driefcasefordoctors.com.hrp.model.LinkTorneviaRequest
import apps.driefcasefordoctors.com.hrp.model.LinkTorneviaResponse
import apps.driefcasefordoctors.com.hrp.model.UserAuthToken
import apps.driefcasefordoctors.com.hrp.model.UserAuthTokenResponse
import apps.driefcasefordoctors.com.hrp.model.validateAbhaAddressOtpRequest
import apps.driefcasefordoctors.com.hrp.model.validateAbhaAddressOtpResponse
import com.google.gson.Gson
import app.evravo.network.ResourceIds
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util2.DateUtils

/*
 * Store the  data fetched from API into liveData & provide the liveData object to view Model
 * */
class HrpLinkTorneviaApiRepository(
        private val iLinkTorneViaHrpApi: ILinkTorneViaHrpApi,
        private val mContext: Context) {
    /**
     * Holds the latest token result, whether it succeeded or failed, so observers must check
     * errorCode rather than assume a token is present.
     */
    val userAuthTokenResp = MutableLiveData<UserAuthTokenResponse>()
    /**
     * addTorneviaResponse and linkTorneViaVerifyOtpResponse are var. Reassigning one leaves
     * earlier observers, who took the old object from its getter, watching an object these
     * callbacks no longer write to.
     */
    var addTorneviaResponse = MutableLiveData<LinkTorneviaResponse>()
    /**
     * Receives only linkTorneVia results; addTorneVia writes to addTorneviaResponse instead.
     */
    val linkTorneviaResponse = MutableLiveData<LinkTorneviaResponse>()
    var linkTorneViaVerifyOtpResponse = MutableLiveData<validateAbhaAddressOtpResponse>()
    /**
     * Unlike the other holders, its failure results also carry an ErrorModel, so observers can
     * read the code in two places.
     */
    val abhaConnectPatientResponse = MutableLiveData<AbhaConnectPatientResponse>()


    /**
     * Returns before any reply arrives; the outcome is seen only by observing
     * getUserAuthTokenRespData.
     */
    suspend fun getUserAuthToken(requestModel: UserAuthToken) {

        Gson().toJson(requestModel)

        iLinkTorneViaHrpApi.getUserAuthToken(requestModel).enqueue(object : Callback<UserAuthTokenResponse> {
            override fun onFailure(call: Call<UserAuthTokenResponse>, t: Throwable) {
                // No HTTP reply exists here, so -1 stands in for the status and the throwable's
                // message, which may be null, becomes the error text.
                userAuthTokenResp.postValue(UserAuthTokenResponse(errorCode = -1, ErrorMessage = t.message))
            }

            override fun onResponse(call: Call<UserAuthTokenResponse>, response: Response<UserAuthTokenResponse>) {
                try {
                    if (response.isSuccessful) {
                        // A null body skips the timestamp here, but the !! below then throws. The
                        // catch then posts an error result to userAuthTokenResp.
                        response.body()?.apply {
                            // Records when the token was received, in the pattern day-month-year
                            // hour:minute:second.
                            this.createdTime = DateUtils.getCurrentDate("dd-MM-yyyy HH:mm:ss")
                        }
                        // Prefix the token with "Bearer " unless it already carries it
                        if (response.body()?.access_token?.lowercase()!!.indexOf("bearer ") == -1) {
                            // For example, "abc" becomes "Bearer abc", while "BEARER abc" is left
                            // alone because the check lowercases it first.
                            response.body()?.access_token = "Bearer " + response.body()?.access_token
                        }
                        userAuthTokenResp.postValue(response.body())

                    } else {
                        // A null or non-JSON error body makes JSONObject throw, so the catch
                        // posts a generic error result instead. The text must parse as a
                        // JSON object before Gson maps it.
                        val jsonObject = JSONObject(response.errorBody()?.string())
                        val errorResponse: UserAuthTokenResponse = Gson().fromJson(jsonObject.toString(), UserAuthTokenResponse::class.java)
                        // The parsed body's own fields are kept, but errorCode is replaced with
                        // the HTTP status, so a 401 reply posts errorCode 401.
                        errorResponse.errorCode = response.code()
                        userAuthTokenResp.postValue(errorResponse)


                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // response.code() is the real HTTP status even when a 2xx reply failed; a 200
                    // with a null body ends here with errorCode 200 and the generic message.
                    userAuthTokenResp.postValue(UserAuthTokenResponse(errorCode = response.code(), ErrorMessage = "Something went wrong!"))
                }
            }
        })
    }

    /**
     * Posts to linkTorneviaResponse with the same four-way mapping as getUserAuthToken, but stamps
     * a response code rather than changing the token.
     */
    suspend fun linkTorneVia(authToken: String,
                                requestModel: LinkTorneviaRequest) {
        Gson().toJson(requestModel)
        // Every care-context call sends the caller's token and the fixed ResourceIds.hipId. Only
        // getUserAuthToken goes without them.
        iLinkTorneViaHrpApi.linkTorneVia(authToken, ResourceIds.hipId, requestModel).enqueue(object : Callback<LinkTorneviaResponse> {
            override fun onFailure(call: Call<LinkTorneviaResponse>, t: Throwable) {
                // The third argument is the response code, the same slot the catch below fills
                // with the HTTP status.
                linkTorneviaResponse.postValue(LinkTorneviaResponse("", t.message, -1))
            }

            override fun onResponse(call: Call<LinkTorneviaResponse>, response: Response<LinkTorneviaResponse>) {
                try {

                    if (response.isSuccessful) {
                        response.body()?.apply {
                            // Every 2xx status is flattened to 200, so a 201 reply reaches
                            // observers as responseCode 200.
                            this.responseCode = 200
                        }
                        linkTorneviaResponse.postValue(response.body())

                    } else {
                        // A JSON error body becomes the result with its responseCode replaced by
                        // the HTTP status; anything unparsable falls through to the catch.
                        val jsonObject = JSONObject(response.errorBody()?.string())
                        val errorResponse: LinkTorneviaResponse = Gson().fromJson(jsonObject.toString(), LinkTorneviaResponse::class.java)
                        errorResponse.responseCode = response.code()
                        linkTorneviaResponse.postValue(errorResponse)


                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    linkTorneviaResponse.postValue(LinkTorneviaResponse("", "Something went wrong!", response.code()))
                }
            }
        })
    }

    /*
    * To add patient health record to HIP
    * */

    suspend fun addTorneVia(authToken: String,
                               requestModel: LinkTorneviaRequest) {
        Gson().toJson(requestModel)
        // Mirrors linkTorneVia step for step and differs only in the API method called and the
        // LiveData it writes.
        iLinkTorneViaHrpApi.addTorneVia(authToken, ResourceIds.hipId, requestModel).enqueue(object : Callback<LinkTorneviaResponse> {
            override fun onFailure(call: Call<LinkTorneviaResponse>, t: Throwable) {
                addTorneviaResponse.postValue(LinkTorneviaResponse("", t.message, -1))
            }

            override fun onResponse(call: Call<LinkTorneviaResponse>, response: Response<LinkTorneviaResponse>) {
                try {

                    if (response.isSuccessful) {
                        response.body()?.apply {
                            this.responseCode = 200
                        }
                        // This is kept apart from linkTorneviaResponse even though both carry
                        // LinkTorneviaResponse, so add and link results never reach the same
                        // observers.
                        addTorneviaResponse.postValue(response.body())

                    } else {
                        val jsonObject = JSONObject(response.errorBody()?.string())
                        val errorResponse: LinkTorneviaResponse = Gson().fromJson(jsonObject.toString(), LinkTorneviaResponse::class.java)
                        errorResponse.responseCode = response.code()
                        addTorneviaResponse.postValue(errorResponse)


                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    addTorneviaResponse.postValue(LinkTorneviaResponse("", "Something went wrong!", response.code()))
                }
            }
        })
    }

    /*
    * To link  a patient health record to HIP
    * */

    suspend fun linkTorneViaVerifyOTP(authToken: String,
                                         requestModel: validateAbhaAddressOtpRequest) {
        // Uses the same token and hipId headers as the other care-context calls, and its results
        // go only to linkTorneViaVerifyOtpResponse.
        Gson().toJson(requestModel)
        iLinkTorneViaHrpApi.linkTorneViaVerifyOTP(authToken, ResourceIds.hipId, requestModel).enqueue(object : Callback<validateAbhaAddressOtpResponse> {
            override fun onFailure(call: Call<validateAbhaAddressOtpResponse>, t: Throwable) {
                // The code sits in the fourth argument and the fifth is null for failures; the
                // catch below builds the same shape.
                linkTorneViaVerifyOtpResponse.postValue(validateAbhaAddressOtpResponse("", t.message, "", -1, null))
            }

            override fun onResponse(call: Call<validateAbhaAddressOtpResponse>, response: Response<validateAbhaAddressOtpResponse>) {
                try {

                    if (response.isSuccessful) {
                        response.body()?.apply {
                            // As in the other calls, the body's code is forced to 200 so observers
                            // can test for success in a single way.
                            this.responseCode = 200
                        }
                        linkTorneViaVerifyOtpResponse.postValue(response.body())

                    } else {
                        val jsonObject = JSONObject(response.errorBody()?.string())
                        val errorResponse: validateAbhaAddressOtpResponse = Gson().fromJson(jsonObject.toString(), validateAbhaAddressOtpResponse::class.java)
                        errorResponse.responseCode = response.code()
                        // A non-2xx reply whose body parses keeps the server's fields and takes
                        // the HTTP status as responseCode.
                        linkTorneViaVerifyOtpResponse.postValue(errorResponse)


                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    linkTorneViaVerifyOtpResponse.postValue(validateAbhaAddressOtpResponse("", "Something went wrong!", "", response.code(), null))
                }
            }
        })
    }


    /**
     * Follows the same pattern, but every failure path also fills an ErrorModel whose code is a
     * string.
     */
    suspend fun abhaConnectPatient(authToken: String,
                                   requestModel: AbhaConnectPatientRequest) {
        Gson().toJson(requestModel)
        iLinkTorneViaHrpApi.abhaConnectPatient(authToken, ResourceIds.hipId, requestModel).enqueue(object : Callback<AbhaConnectPatientResponse> {
            override fun onFailure(call: Call<AbhaConnectPatientResponse>, t: Throwable) {
                // A null throwable message becomes an empty string in both the message and the
                // ErrorModel, and "-1" is its code as text.
                abhaConnectPatientResponse.postValue(AbhaConnectPatientResponse("", t.message ?: "", ErrorModel("-1", t.message ?: ""), -1))
            }

            override fun onResponse(call: Call<AbhaConnectPatientResponse>, response: Response<AbhaConnectPatientResponse>) {
                try {

                    if (response.isSuccessful) {
                        response.body()?.apply {
                            this.responseCode = 200
                        }
                        abhaConnectPatientResponse.postValue(response.body())

                    } else {
                        val jsonObject = JSONObject(response.errorBody()?.string())
                        val errorResponse: AbhaConnectPatientResponse = Gson().fromJson(jsonObject.toString(), AbhaConnectPatientResponse::class.java)
                        errorResponse.responseCode = response.code()
                        // Only responseCode is overwritten; any ErrorModel parsed from the error
                        // body is posted unchanged.
                        abhaConnectPatientResponse.postValue(errorResponse)


                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    // The HTTP status goes in twice, as text in ErrorModel and as the number in
                    // the last argument, so a 500 gives "500" and 500.
                    abhaConnectPatientResponse.postValue(AbhaConnectPatientResponse("", "Something went wrong!", ErrorModel(response.code().toString(), "Something went wrong!"), response.code()))
                }
            }
        })
    }

    /**
     * Callers observe through this read-only view; only this repository's callbacks post values.
     */
    fun getUserAuthTokenRespData(): LiveData<UserAuthTokenResponse> {
        return userAuthTokenResp
    }

    fun getLinkTorneviaRespData(): LiveData<LinkTorneviaResponse> {
        return linkTorneviaResponse
    }

    /**
     * Returns whatever object the var field holds at the time of the call.
     */
    fun getAddTorneviaRespData(): LiveData<LinkTorneviaResponse> {
        return addTorneviaResponse
    }

    /**
     * Like getAddTorneviaRespData, this reads a var field, so it hands out the object held at that
     * moment.
     */
    fun getLinkTorneViaVerifyOtpRespData(): LiveData<validateAbhaAddressOtpResponse> {
        return linkTorneViaVerifyOtpResponse
    }

    /**
     * Observers see every outcome of abhaConnectPatient here, both successes and failures.
     */
    fun getAbhaConnectPatientRespData(): LiveData<AbhaConnectPatientResponse> {
        return abhaConnectPatientResponse
    }

}
