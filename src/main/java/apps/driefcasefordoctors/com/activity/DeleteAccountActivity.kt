/*
 * Runs the delete-account screen, where the user picks a feedback reason and then sends a deletion
 * request for the current doctor. Checking a radio button stores its label in selectedFeedback,
 * and button8 reveals the feedback panel. Button23 calls deleteAccount, which sends the request
 * only when a reason is set and the network is up. It shows the shared loader, logs the request
 * and queues the Retrofit call. DeleteAccountCallback then dismisses the loader, shows the outcome
 * and may close this activity.
 */
package apps.driefcasefordoctors.com.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import apps.driefcasefordoctors.com.R
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog
import apps.driefcasefordoctors.com.dialogs.LoaderDialog
import apps.driefcasefordoctors.com.hrp.api.RetrofitHrpEndpoidHelper
import apps.driefcasefordoctors.com.hrp.model.DeleteAccountRequest
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication
import com.google.gson.Gson
import app.databinding.OptionsBaseBinding
import app.util2.AppUtils
import app.util2.AppUtils2
import app.util2.NetworkUtils

class DeleteAccountActivity : AppCompatActivity() {
    private lateinit var mBinding: OptionsBaseBinding
    private lateinit var mContex: DeleteAccountActivity
    /**
     * Stays empty until a radio button is checked, and deleteAccount refuses to send while it is
     * empty.
     */
    private var selectedFeedback: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EvraVoDoctorApplication.initAnalytics(this)
        mBinding = DataBindingUtil.setContentView(this, R.layout.delete_account_activity)

        mContex = this
        AppUtils2.applyTypeface(
            mBinding.radioLayout,
            EvraVoDoctorApplication.getSecondaryTypeface()
        )
        // The feedback panel starts hidden, so the only way to reach button23 is through button8.
        mBinding.relativeLayout10.visibility = View.GONE
        mBinding.textView2.visibility = View.VISIBLE
        mBinding.textView2.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface())
        mBinding.textView2.setOnClickListener { finish() }
        // button8 only reveals the feedback panel (relativeLayout10); the request itself is sent
        // from button23, and imageView12 hides the panel again.
        mBinding.button8.setOnClickListener { showProgress() }
        mBinding.imageView12.setOnClickListener { hideProgress() }
        mBinding.button23.setOnClickListener { deleteAccount() }
        mBinding.button9.setOnClickListener { finish() }
        // Each change of the checked button overwrites the stored reason, so only the last choice
        // is sent.
        mBinding.radioGroup15.setOnCheckedChangeListener { _, checkedId -> onFeedbackChecked(checkedId) }
    }
    /**
     * The order of checks is reason first, then network, and neither failure starts the loader or
     * the call.
     */
    internal fun deleteAccount() {
        if (selectedFeedback.isEmpty()) {
            EvravoAlertDialog.getInstance()
                .onShowAlertDialog(
                    this,
                    "Please select one feedback"
                )
            return
        }
        EvraVoDoctorApplication.getMasterDoctorId()
        val request = DeleteAccountRequest(
            EvraVoDoctorApplication.getMasterDoctorId(),
            selectedFeedback,"true"
        )
        if (NetworkUtils.isNetworkConnected()) {
            // The loader is a shared singleton, so dismissing first resets any loader already
            // showing before it is shown again for this call.
            LoaderDialog.getInstance().dismiss()
            LoaderDialog.getInstance().show()
            val gson = Gson()
            val jsonString = gson.toJson(request)
            AppUtils.logApiResponse(
                0,
                "searchPatientByABHAAddress Request",
                Gson().toJson(request),
                "",
                "/addaccountdeleterequest",
                "",
                "Request",
                ""
            )
            // The call runs asynchronously, and the callback holds this activity so it can show
            // dialogs on it and finish it when the result arrives.
            RetrofitHrpEndpoidHelper.getInstance().getClient("")
                .deleteAccountRequest(request)
                .enqueue(DeleteAccountCallback(request, this))
        } else {
            // When offline, no request is made and the loader is never shown, so nothing needs
            // dismissing.
            EvravoAlertDialog.getInstance()
                .onShowAlertDialog(
                    mContex,
                    mContex.resources.getString(R.string.network_error_check_connection)
                )
        }
    }
    fun onFeedbackChecked(checkedId: Int) {
        // The button's visible text becomes the feedback value in the request, so renaming a label
        // changes what is sent.
        val radioButton = findViewById<View>(checkedId) as RadioButton
        selectedFeedback = radioButton.text.toString()
    }
    /**
     * Despite the name, this only shows the feedback panel and starts no progress indicator.
     */
    fun showProgress() {
        mBinding.relativeLayout10.visibility = View.VISIBLE
    }
    fun hideProgress() {
        mBinding.relativeLayout10.visibility = View.GONE
    }
    /**
     * Returns the activity itself, and the callback casts this result to Activity for its alert
     * dialogs.
     */
    fun getContext(): Context = mContex
    /**
     * The static functions forward to the instance methods of the activity passed in, for callers
     * that use static calls.
     */
    companion object {
        const val NO_FEEDBACK_STATE = 0

        @JvmStatic
        fun showProgress(activity: DeleteAccountActivity) {
            activity.showProgress()
        }

        @JvmStatic
        fun hideProgress(activity: DeleteAccountActivity) {
            activity.hideProgress()
        }

        @JvmStatic
        fun deleteAccount(activity: DeleteAccountActivity) {
            activity.deleteAccount()
        }

    }

}
