/*
 * Runs a multi-step OTP flow on one form. The submit button checks the input, fetches an access
 * token and asks the view model for the current step's OTP. Each observer registered in
 * intViewModel handles one reply type: it stores the returned requestId and then either opens the
 * OTP dialog or moves the form to the next step. requestId, sToken, isAadhaarVerified and
 * aadhaarProfile are shared by these callbacks, so each request carries the id issued by the reply
 * before it. The last successful validation passes the collected details to openProfileForm, which
 * starts CreateAbhaProfileActivity and closes this screen.
 */
package apps.driefcasefordoctors.com.hrp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import app.callbacks2.OtpListener
import app.databinding.SettingsFormBinding

import apps.driefcasefordoctors.com.R
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog
import apps.driefcasefordoctors.com.dialogs.LoaderDialog
import apps.driefcasefordoctors.com.dialogs.ShowOtpDialog
import apps.driefcasefordoctors.com.hrp.api.IHrpApi
import apps.driefcasefordoctors.com.hrp.api.RetrofitHelperForHrpApi
import apps.driefcasefordoctors.com.hrp.model.AadhaarMobileNumberOTPRequest
import apps.driefcasefordoctors.com.hrp.model.AadhaarMobileNumberOTPResponse
import apps.driefcasefordoctors.com.hrp.model.AadhaarOtpRequest
import apps.driefcasefordoctors.com.hrp.model.AadhaarOtpResponse
import apps.driefcasefordoctors.com.hrp.model.AbhaAddressSearchResponse
import apps.driefcasefordoctors.com.hrp.model.AbhaProfileRequest
import apps.driefcasefordoctors.com.hrp.model.AbhaProfileResponse
import apps.driefcasefordoctors.com.hrp.model.CreateAbhaUsingMobileRequest
import apps.driefcasefordoctors.com.hrp.model.CreateAbhaUsingMobileResponse
import apps.driefcasefordoctors.com.hrp.model.PatientAadhaarProfile
import apps.driefcasefordoctors.com.hrp.model.ValidateAadhaarMobileNumberOTPResponse
import apps.driefcasefordoctors.com.hrp.model.ValidateAadhaarOTPResponse
import apps.driefcasefordoctors.com.hrp.model.validateAbhaAddressOtpRequest
import apps.driefcasefordoctors.com.hrp.model.validateAbhaAddressOtpResponse
import apps.driefcasefordoctors.com.hrp.repository.HrpApiRepository
import apps.driefcasefordoctors.com.hrp.viewmodel.HrpViewModel
import apps.driefcasefordoctors.com.hrp.viewmodel.HrpViewmodelFactory

/**
 * Creates an ABHA number. AbhaCreationType "aadhaar": Aadhaar OTP, then the mobile number's OTP;
 * "mobile": the mobile number's OTP. Either way CreateAbhaProfileActivity opens with the profile.
 * Extras: patientId, AbhaCreationType, mobileNumber.
 */
class CreateAbhaActivity : AppCompatActivity() {
    /**
     * nameInput holds the Aadhaar number or the ABHA address to search. emailInput holds the
     * mobile number.
     */
    lateinit var mBinding: SettingsFormBinding
    lateinit var mContext: Context
    lateinit var hrpViewModel: HrpViewModel
    private lateinit var owner: LifecycleOwner
    /**
     * The token from the most recent token callback. The OTP dialog and the profile request reuse
     * it, so a submit must have run before they do.
     */
    var sToken: String = ""
    var patientId: String = ""
    var abhaCreationType: String = ""
    /**
     * Each successful reply overwrites this id, and the next request in the chain sends it: OTP
     * validation, the mobile OTP, the profile request and finally the profile form.
     */
    var requestId: String = ""
    /**
     * Only one dialog is kept at a time; openDialogForOtp dismisses the previous one before
     * replacing it.
     */
    var otpDialog: ShowOtpDialog? = null
    /**
     * Set by the Aadhaar OTP validation reply. It is read only when the mobile OTP is validated,
     * to fill the profile form, and reset clears it.
     */
    var aadhaarProfile: PatientAadhaarProfile? = null
    /**
     * Aadhaar flow: false until the Aadhaar OTP is verified; then submit sends the mobile OTP.
     */
    var isAadhaarVerified: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.create_abha_activity)
        mContext = this
        owner = this
        if (intent != null) {
            // Missing extras become empty strings. An empty creation type contains no "aadhaar",
            // so it falls into the mobile flow in every branch.
            patientId = intent.getStringExtra("patientId") ?: ""
            abhaCreationType = intent.getStringExtra("AbhaCreationType") ?: ""
            mBinding.emailInput.setText(intent.getStringExtra("mobileNumber") ?: "")
        }
        // hrpViewModel must exist before the click listeners below can send requests through it.
        intViewModel()
        setActionBar()
        // The second section stays hidden until handleValidateAadhaarOtpResponse14 shows it after
        // the Aadhaar OTP is verified.
        mBinding.section2.visibility = View.GONE
        // The submit button sends the OTP of the current step, cancel closes the screen, save
        // looks up an ABHA address and reset returns to the first step.
        mBinding.submitButton.setOnClickListener { handleOnCreateView0(it) }
        mBinding.cancelButton.setOnClickListener { handleOnCreateView1(it) }
        mBinding.saveButton.setOnClickListener { handleOnCreateView3(it) }
        mBinding.resetButton.setOnClickListener { handleOnCreateView4(it) }
    }

    fun setActionBar() {
        mBinding.root.setOnClickListener { handleSetActionBarView5(it) }
    }

    fun intViewModel() {
        // The !! means a null helper instance throws here instead of leaving the API unset.
        val api = RetrofitHelperForHrpApi.getInstance()!!.create(IHrpApi::class.java)
        val repository = HrpApiRepository(api, this)
        // ViewModelProvider scopes the view model to this activity, so it is reused across
        // configuration changes instead of being created again.
        hrpViewModel = ViewModelProvider(this, HrpViewmodelFactory(mContext, repository, null, 0)).get(HrpViewModel::class.java)
        hrpViewModel.mContext = mContext
        // Each reply stream gets its own handler. If a getter returns null, the ?. skips
        // registering that observer, and replies of that type are not handled.
        hrpViewModel.getAadhaarOtpResponseData()?.observe(owner, { handleAadhaarOtpResponse13(it) })
        hrpViewModel.getValidateAadhaarOTPResponseData()?.observe(owner, { handleValidateAadhaarOtpResponse14(it) })
        hrpViewModel.getAadhaarMobileNumberOTPResponseData()?.observe(owner, { handleAadhaarMobileNumberOtpResponse15(it) })
        hrpViewModel.getValidateAadhaarMobileNumberOTPResponseData()?.observe(owner, { handleValidateAadhaarMobileNumberOtpResponse16(it) })
        hrpViewModel.getCreateAbhaUsingMobileResponse()?.observe(owner, { handleCreateAbhaUsingMobileResponse11(it) })
        hrpViewModel.getValidateMobileOtpResp()?.observe(owner, { handleValidateAbhaAddressOtpResponse12(it) })
        hrpViewModel.getAbhaProfileResponseData()?.observe(owner, { handleAbhaProfileResponse18(it) })
        hrpViewModel.getAbhaAddressSearchResponseData()?.observe(owner, { handleAbhaAddressSearchResponse19(it) })
    }

    /**
     * Submit: asks for a token, then sends the OTP of the current step.
     */
    fun handleOnCreateView0(view: View?) {
        val number = mBinding.nameInput.text.toString().trim()
        val mobile = mBinding.emailInput.text.toString().trim()
        // The 12-character check applies only before Aadhaar verification. For example, an
        // 11-digit entry stops here, while after verification the number field is no longer
        // checked.
        if (abhaCreationType.contains("aadhaar") && !isAadhaarVerified && number.length != 12) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, "Please enter valid Aadhaar number")
            return
        }
        // The mobile number must be 10 characters in the mobile flow, or in the Aadhaar flow once
        // verified. In the first Aadhaar step the mobile field is not checked.
        if ((!abhaCreationType.contains("aadhaar") || isAadhaarVerified) && mobile.length != 10) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, getString(R.string.enter_valid_mobile_number))
            return
        }
        // Consent is required on every submit, including resends.
        if (!mBinding.agreeBox.isChecked) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, "Please accept the consent")
            return
        }
        // The request is sent only inside the token callback, using the number and mobile read
        // when the button was clicked.
        UserAuthTokenUtility().getAccessToken(object : IUserAuthToken {
            override fun getAccessToken(token: String, requestCode: Int) {
                sToken = token
                // The choice is made by substring match. A type without "aadhaar" creates the ABHA
                // through the mobile number. An unverified Aadhaar flow sends the Aadhaar OTP. A
                // verified one sends the mobile OTP tied to the Aadhaar requestId.
                if (!abhaCreationType.contains("aadhaar")) {
                    hrpViewModel.createAbhaUsingMobileNumber(sToken, CreateAbhaUsingMobileRequest(mobile))
                } else if (!isAadhaarVerified) {
                    hrpViewModel.sendAadhaarOTP(sToken, AadhaarOtpRequest(number))
                } else {
                    hrpViewModel.sendAadhaarMobileNumberOTP(sToken, AadhaarMobileNumberOTPRequest(requestId, mobile))
                }
                // Dismissing first resets the loader before it is shown again for this request.
                LoaderDialog.getInstance(mContext).dismiss()
                LoaderDialog.getInstance(mContext).show()
            }
        }, mContext, this, owner, 0)
    }

    fun handleOnCreateView1(view: View?) {
        finish()
    }

    /**
     * Looks up the ABHA address typed in the number field.
     */
    fun handleOnCreateView3(view: View?) {
        // The same field that takes the Aadhaar number serves as the ABHA address to search. Empty
        // input does nothing.
        val abhaAddress = mBinding.nameInput.text.toString().trim()
        if (abhaAddress.isEmpty()) return
        UserAuthTokenUtility().getAccessToken(object : IUserAuthToken {
            override fun getAccessToken(token: String, requestCode: Int) {
                sToken = token
                // The address goes in the second field of ConsentRequestListModel, with an empty
                // first field.
                hrpViewModel.searchAbhaAddress(sToken, ConsentRequestListModel("", abhaAddress))
                LoaderDialog.getInstance(mContext).show()
            }
        }, mContext, this, owner, 0)
    }

    /**
     * Reset: back to the first step with empty fields.
     */
    fun handleOnCreateView4(view: View?) {
        // Clearing the flag, the id and the profile sends the next submit back to the first step,
        // with no earlier id carried over.
        isAadhaarVerified = false
        requestId = ""
        aadhaarProfile = null
        mBinding.nameInput.setText("")
        mBinding.emailInput.setText("")
        mBinding.section2.visibility = View.GONE
    }

    fun handleSetActionBarView5(view: View?) {
        finish()
    }

    /**
     * Opens the OTP dialog for the request; onOk validates the OTP of the current step.
     */
    fun openDialogForOtp(message: String?, mobile: String) {
        // Dismisses the previous dialog before replacing it.
        otpDialog?.dismiss()
        otpDialog = ShowOtpDialog(mContext, object : OtpListener {
            override fun onCickOk(otp: String) {
                // Every step sends the same request shape: requestId, the typed OTP and the mobile
                // number. The mobile is "" in the Aadhaar OTP step.
                val otpRequest = validateAbhaAddressOtpRequest(requestId, otp, mobile)
                // The validation is chosen from abhaCreationType and isAadhaarVerified at the
                // moment OK is pressed, with the same three-way split as the submit handler.
                if (!abhaCreationType.contains("aadhaar")) hrpViewModel.validateMobileOtp(sToken, otpRequest)
                else if (!isAadhaarVerified) hrpViewModel.validateAadhaarOTP(sToken, otpRequest)
                else hrpViewModel.validateAadhaarMobileNumberOTP(sToken, otpRequest)
                LoaderDialog.getInstance().dismiss()
                LoaderDialog.getInstance().show()
            }
            override fun onCickCancel() {
                otpDialog?.dismiss()
            }
            override fun onCickResendOtp() {
                // A resend goes through the full submit path, so the input and consent checks run
                // again.
                handleOpenDialogForOtpView8(null)
            }
        })
        // The dialog title shows the server's message from the reply that opened it.
        otpDialog?.setTitle(message)
        otpDialog?.openOtpDialog()
    }

    /**
     * Resend: sends the current step's OTP again.
     */
    fun handleOpenDialogForOtpView8(view: View?) {
        otpDialog?.dismiss()
        // On success, the new reply opens a fresh dialog through openDialogForOtp.
        handleOnCreateView0(view)
    }

    fun handleCreateAbhaUsingMobileResponse11(response: CreateAbhaUsingMobileResponse) {
        LoaderDialog.getInstance().dismiss()
        // Only responseCode 200 counts as success. Any other code shows the server message.
        if (response.responseCode == 200) {
            requestId = response.requestId
            openDialogForOtp(response.message, mBinding.emailInput.text.toString().trim())
        } else EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, response.message)
    }

    /**
     * Mobile flow: the verified OTP gives a token for the profile request.
     */
    fun handleValidateAbhaAddressOtpResponse12(response: validateAbhaAddressOtpResponse) {
        LoaderDialog.getInstance().dismiss()
        if (response.responseCode == 200) {
            otpDialog?.dismiss()
            requestId = response.requestId
            // Requests the profile with the id and token from this reply. A null token is sent as
            // an empty string.
            hrpViewModel.getAbhaProfile(sToken, AbhaProfileRequest("", response.requestId, response.token ?: ""))
            LoaderDialog.getInstance().show()
        } else EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, response.error?.message ?: response.message)
    }

    fun handleAadhaarOtpResponse13(response: AadhaarOtpResponse) {
        LoaderDialog.getInstance().dismiss()
        if (response.responseCode == 200) {
            requestId = response.requestId
            // No mobile is passed for the Aadhaar OTP, so the validation request carries "".
            openDialogForOtp(response.message, "")
        } else EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, response.message)
    }

    /**
     * Aadhaar verified: keeps its profile and asks for the mobile number to verify next.
     */
    fun handleValidateAadhaarOtpResponse14(response: ValidateAadhaarOTPResponse) {
        LoaderDialog.getInstance().dismiss()
        if (response.responseCode == 200) {
            otpDialog?.dismiss()
            requestId = response.requestId
            aadhaarProfile = response.profile
            // Setting the flag switches submit and the OTP dialog to the mobile step. Showing
            // section2 lets the user enter the mobile number.
            isAadhaarVerified = true
            mBinding.section2.visibility = View.VISIBLE
        } else EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, response.message)
    }

    fun handleAadhaarMobileNumberOtpResponse15(response: AadhaarMobileNumberOTPResponse) {
        LoaderDialog.getInstance().dismiss()
        if (response.responseCode == 200) {
            // This id ties the mobile OTP validation to the Aadhaar request chain.
            requestId = response.requestId
            openDialogForOtp(response.message, mBinding.emailInput.text.toString().trim())
        } else EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, response.message)
    }

    fun handleValidateAadhaarMobileNumberOtpResponse16(response: ValidateAadhaarMobileNumberOTPResponse) {
        LoaderDialog.getInstance().dismiss()
        if (response.responseCode == 200) {
            otpDialog?.dismiss()
            requestId = response.requestId
            // If no Aadhaar profile was stored, every field falls back to "". The middle name is
            // passed as "" in this path.
            val profile = aadhaarProfile
            openProfileForm(profile?.name ?: "", profile?.gender ?: "", profile?.birthdate ?: "", profile?.pincode ?: "",
                    profile?.healthIdAddress ?: "", profile?.healthIdNumber ?: "", "")
        } else EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, response.message)
    }

    fun handleAbhaProfileResponse18(response: AbhaProfileResponse) {
        LoaderDialog.getInstance().dismiss()
        // A failed reply shows its message and leaves the form as it is.
        if (response.responseCode != 200) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, response.message)
            return
        }
        // The name is first and last name joined by a space, then trimmed. For example, a null
        // first name and a last name "K" gives " K", which becomes "K".
        val name = ((response.firstName ?: "") + " " + (response.lastName ?: "")).trim()
        // When dayOfBirth is present, the date is day-month-year without padding. For example, 5,
        // 3, 1990 gives "5-3-1990".
        val dob = if ((response.dayOfBirth ?: "").isEmpty()) "" else response.dayOfBirth + "-" + response.monthOfBirth + "-" + response.yearOfBirth
        openProfileForm(name, response.gender ?: "", dob, "", response.healthId ?: "", response.healthIdNumber ?: "", response.middleName ?: "")
    }

    fun handleAbhaAddressSearchResponse19(response: AbhaAddressSearchResponse) {
        LoaderDialog.getInstance().dismiss()
        if (response.responseCode == 200) {
            // Shows the name, health id and status separated by spaces. A null name or status
            // prints as an empty string.
            mBinding.label.text = (response.name ?: "") + " " + response.healthId + " " + (response.status ?: "")
        } else EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, response.error?.message ?: response.message)
    }

    /**
     * Opens the profile form with the extras CreateAbhaProfileActivity requires.
     */
    private fun openProfileForm(name: String, gender: String, dob: String, pincode: String, abhaAddress: String, healthIdNumber: String, middleName: String) {
        val intent = Intent(mContext, CreateAbhaProfileActivity::class.java)
        // The requestId from the last successful validation reply.
        intent.putExtra("requestId", requestId)
        intent.putExtra("mobile", mBinding.emailInput.text.toString().trim())
        intent.putExtra("AbhaCreationType", abhaCreationType)
        intent.putExtra("name", name)
        intent.putExtra("gender", gender)
        intent.putExtra("dob", dob)
        intent.putExtra("pincode", pincode)
        intent.putExtra("patientId", patientId)
        // The member and user-detail ids are sent empty from this screen.
        intent.putExtra("memberOfUserId", "")
        intent.putExtra("userMemberId", "")
        intent.putExtra("userDetailId", "")
        intent.putExtra("abhaAddress", abhaAddress)
        intent.putExtra("healthIdNumber", healthIdNumber)
        intent.putExtra("middlename", middleName)
        startActivity(intent)
        // Closing this screen keeps Back from returning to the finished OTP flow.
        finish()
    }
}
