/*
 * Hands a bearer token to an IUserAuthToken callback, reusing the application's cached HRP token
 * while it is young enough and otherwise requesting a new one. Token age comes from parsing the
 * current time and the token's createdTime as dd-MM-yyyy HH:mm:ss. A cached token triggers the
 * callback at once; a refresh goes through HrpViewModel and calls back later from a LiveData
 * observer tied to lifecycleOwner.
 */
package apps.driefcasefordoctors.com.hrp

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.util2.DateUtils
import app.util2.NetworkUtils
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog
import apps.driefcasefordoctors.com.dialogs.LoaderDialog
import apps.driefcasefordoctors.com.hrp.api.IHrpApi
import apps.driefcasefordoctors.com.hrp.api.RetrofitHelperForHrpApi
import apps.driefcasefordoctors.com.hrp.model.UserAuthToken
import apps.driefcasefordoctors.com.hrp.repository.HrpApiRepository
import apps.driefcasefordoctors.com.hrp.viewmodel.HrpViewModel
import apps.driefcasefordoctors.com.hrp.viewmodel.HrpViewmodelFactory
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication
import java.util.Date

class UserAuthTokenUtility {

    fun getAccessToken(iUserAuthToken: IUserAuthToken, mContext: Context, activity: ViewModelStoreOwner,
                       lifecycleOwner: LifecycleOwner, requestCode: Int) {
        var tokenExpired = false
        if(EvraVoDoctorApplication.getHrpAuthToken() != null) {
            // This default applies when either time is null or createdTime is blank; because it is
            // above the 35990 limit, it forces a refresh.
            var secondsDifference: Long = 35992
            val currentTime = DateUtils.getCurrentDate("dd-MM-yyyy HH:mm:ss")
            val createdTime = EvraVoDoctorApplication.getHrpAuthToken().createdTime
            if(currentTime != null && createdTime != null) {
                try {
                    if(createdTime.trim().isNotEmpty()) {
                        val date1: Date = DateUtils.parseDate(currentTime, "dd-MM-yyyy HH:mm:ss")
                        val date2: Date = DateUtils.parseDate(createdTime, "dd-MM-yyyy HH:mm:ss")
                        val difference: Long = date1.getTime() - date2.getTime()
                        // For example, created at 10:00:00 and now 19:59:00 gives 35940 seconds,
                        // so the token is reused; at 20:00:00 it is 36000 and a new token is
                        // requested.
                        secondsDifference = difference / 1000
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A parse failure counts as age zero, so the cached token is reused rather
                    // than refreshed.
                    secondsDifference = 0
                }
            }
            // the cached token is reused while its age in seconds stays below this limit
            if (secondsDifference < 35990) {
                iUserAuthToken.getAccessToken("Bearer " + EvraVoDoctorApplication.getHrpAuthToken().access_token, requestCode)
            } else {
                tokenExpired = true
            }
        } else {
            tokenExpired = true
        }
        if(tokenExpired) {
            val api = RetrofitHelperForHrpApi.getInstance()?.create(IHrpApi::class.java)
            val repository = HrpApiRepository(api!!, mContext)
            val factory = HrpViewmodelFactory(
                mContext,
                repository, null, 0
            )
            // If the owner already holds an HrpViewModel, the provider returns that instance and
            // the factory is not used.
            val hrpViewModel = ViewModelProvider(
                activity,
                factory
            ).get(HrpViewModel::class.java)

            val userAuthToken = UserAuthToken("YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET")
            hrpViewModel.getAccessToken(userAuthToken)
            // Offline, nothing is sent and the view model shows its alert, so no loader waits.
            if(NetworkUtils.isNetworkConnected()) {
                LoaderDialog.getInstance().show()
            }
            // Each response carrying an access token is passed on with the "Bearer " prefix. A response
            // without one shows its error message instead, and the callback is not called.
            val responseData = hrpViewModel.getUserAuthTokenResponseData()
            // LiveData hands its current value to a new observer at once, so the value held before
            // this request is captured here and skipped below.
            val staleResponse = responseData?.value
            // Dropping this owner's earlier observers keeps callbacks from previous calls from
            // firing again on the new response.
            responseData?.removeObservers(lifecycleOwner)
            responseData?.observe(lifecycleOwner, {
                if (it === staleResponse) return@observe
                val accessToken = it.access_token
                val error = it.errorCode
                if(LoaderDialog.getInstance() != null) {
                    LoaderDialog.getInstance().dismiss()
                }
                if (accessToken.isNullOrEmpty()) {
                    // The cast needs mContext to be an Activity.
                    EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, it.ErrorMessage)
                    return@observe
                }
                iUserAuthToken.getAccessToken("Bearer " + it.access_token, requestCode)
            })
        }
    }
}
