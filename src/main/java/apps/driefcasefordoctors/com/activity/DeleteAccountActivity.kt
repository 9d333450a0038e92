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
import databinding.DeleteAccountActivityBinding
import app.util2.AppUtils
import app.util2.AppUtils2
import app.util2.NetworkUtils

/**
 * Screen that collects one feedback reason and sends an account deletion request for the current
 * master doctor ID.
 */
class DeleteAccountActivity : AppCompatActivity() {
    private lateinit var mBinding: DeleteAccountActivityBinding
    private lateinit var mContex: DeleteAccountActivity
    private var selectedFeedback: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EvraVoDoctorApplication.initAnalytics(this)
        mBinding = DataBindingUtil.setContentView(this, R.layout.delete_account_activity)

        mContex = this
        AppUtils2.applyTypeface(
            mBinding.parent,
            EvraVoDoctorApplication.getSecondaryTypeface()
        )
        mBinding.progressView.visibility = View.GONE
        mBinding.backText.visibility = View.VISIBLE
        mBinding.backText.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface())
        mBinding.backText.setOnClickListener { finish() }
        // deleteButton only reveals progressView; the request itself is sent from submitButton,
        // and cancelButton hides the panel again.
        mBinding.deleteButton.setOnClickListener { showProgress() }
        mBinding.cancelButton.setOnClickListener { hideProgress() }
        mBinding.submitButton.setOnClickListener { deleteAccount() }
        mBinding.closeButton.setOnClickListener { finish() }
        mBinding.feedbackGroup.setOnCheckedChangeListener { _, checkedId -> onFeedbackChecked(checkedId) }
    }
    /**
     * Nothing is sent until a feedback option is chosen: an empty selection shows an alert and
     * returns.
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
        // The third argument is passed as the string "true", not a boolean.
        val request = DeleteAccountRequest(
            EvraVoDoctorApplication.getMasterDoctorId(),
            selectedFeedback,"true"
        )
        if (NetworkUtils.isNetworkConnected()) {
            // The shared loader is dismissed before show. DeleteAccountCallback dismisses it again
            // on every response or failure.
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
            // The call runs asynchronously. DeleteAccountCallback holds this activity so it can
            // show result dialogs and finish the screen.
            RetrofitHrpEndpoidHelper.getInstance().getClient("")
                .deleteAccountRequest(request)
                .enqueue(DeleteAccountCallback(request, this))
        } else {
            EvravoAlertDialog.getInstance()
                .onShowAlertDialog(
                    mContex,
                    mContex.resources.getString(2131755052)
                )
        }
    }
    /**
     * The checked radio button's visible label becomes the feedback text sent to the server, so
     * changing its wording changes the submitted value.
     */
    fun onFeedbackChecked(checkedId: Int) {
        val radioButton = findViewById<View>(checkedId) as RadioButton
        selectedFeedback = radioButton.text.toString()
    }
    fun showProgress() {
        mBinding.progressView.visibility = View.VISIBLE
    }
    fun hideProgress() {
        mBinding.progressView.visibility = View.GONE
    }
    fun getContext(): Context = mContex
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
