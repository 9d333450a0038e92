/*
 * Takes a mobile number through three server steps, each reply feeding the next. The validate
 * reply opens an OTP dialog, the OTP reply fills a list of ABHA addresses, and selecting an
 * address requests its profile. requestId, sToken and abha_Address are fields shared by these
 * callbacks, and each successful reply replaces requestId. The address is stored before the select
 * request so that the profile request can send it. With a patientId, the fetched profile goes to
 * AbhaProfileDialog for confirmation; otherwise it goes straight to CreateAbhaProfileActivity.
 * Patient creation is handed to CreatePatientImpl through the CreateAbhaProfileView callbacks.
 */
package apps.driefcasefordoctors.com.hrp

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.databinding.FabMenuBaseBinding

import apps.driefcasefordoctors.com.R
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model.PatientInfoResponseModel
import apps.driefcasefordoctors.com.dialogs.AbhaProfileDialog
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog
import apps.driefcasefordoctors.com.dialogs.FamilyAccountDialog
import apps.driefcasefordoctors.com.dialogs.LoaderDialog
import apps.driefcasefordoctors.com.dialogs.ShowOtpDialog
import apps.driefcasefordoctors.com.hrp.api.IHrpApi
import apps.driefcasefordoctors.com.hrp.api.RetrofitHelperForHrpApi
import apps.driefcasefordoctors.com.hrp.model.AbhaProfileRequest
import apps.driefcasefordoctors.com.hrp.model.AbhaProfileResponse
import apps.driefcasefordoctors.com.hrp.model.HealthIdDetail
import apps.driefcasefordoctors.com.hrp.model.PhrMobileValidateOtpResponse
import apps.driefcasefordoctors.com.hrp.model.PhrMobileValidateResponse
import apps.driefcasefordoctors.com.hrp.model.PhrMobileValidateSelectRequest
import apps.driefcasefordoctors.com.hrp.repository.HrpApiRepository
import apps.driefcasefordoctors.com.hrp.viewmodel.HrpViewModel
import apps.driefcasefordoctors.com.hrp.viewmodel.HrpViewmodelFactory
import apps.driefcasefordoctors.com.patientlist.model.AddEditPatientRequestModel
import apps.driefcasefordoctors.com.patientlist.model.PatientSearchResponseModel
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication

import kotlin.jvm.internal.Ref

/**
 * Finds the ABHA addresses registered on a mobile number (PHR mobile validate, OTP, select) and
 * links the chosen profile to the patient, or opens CreateAbhaProfileActivity with it.
 * Started from AddEditPatientActivity (extras patientId, AbhaCreationType "mobile", mobileNumber).
 */
class CreatePatientWithAbhaUsingMobile : AppCompatActivity(), CreateAbhaProfileView {
    lateinit var mBinding: FabMenuBaseBinding
    lateinit var mContext: Context
    lateinit var hrpViewModel: HrpViewModel
    /**
     * Built with this activity as its view; searchPatientWithMobile forwards to it.
     */
    lateinit var createPatientImpl: ICreatePatient
    private lateinit var owner: LifecycleOwner
    /**
     * Starts empty. It is sent with the select and profile requests.
     */
    var sToken: String = ""
    var otpDialog: ShowOtpDialog? = null
    var familyAccountDialog: FamilyAccountDialog? = null
    /**
     * When true, a validate reply re-titles the open OTP dialog instead of creating another. A new
     * search sets it back to false.
     */
    var callFromResendOTP: Boolean = false
    var patientId: String = ""
    /**
     * Set when a list entry is chosen or through setAbhaAddress. It is sent with the profile
     * request, passed to the profile form and cleared by onClearProfileClick.
     */
    var abha_Address: String = ""
    /**
     * Kept so the profile form can be opened later from the profile button. Clearing the profile
     * sets it back to null.
     */
    var patientprofile: AbhaProfileResponse? = null
    private var requestId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.create_patient_with_abha_using_mobile)
        mContext = this
        owner = this
        createPatientImpl = CreatePatientImpl(mContext, this)
        if (intent != null) {
            patientId = intent.getStringExtra("patientId") ?: ""
            // The mobile number passed by the caller pre-fills the search field.
            mBinding.input1.setText(intent.getStringExtra("mobileNumber") ?: "")
        }
        intViewModel()
        // The address list stays hidden until the OTP is verified.
        mBinding.listContainer.visibility = View.GONE
        mBinding.list.layoutManager = LinearLayoutManager(mContext)
        mBinding.headerLayout.setOnClickListener { onActionBarBackClick(it) }
        mBinding.next.setOnClickListener { onSearchMobileClick(it) }
        mBinding.action1.setOnClickListener { onClearMobileClick(it) }
        mBinding.action2.setOnClickListener { onCreateAbhaClick(it) }
        // einheiten clears the selected profile, and zurueckAendern opens the profile form with
        // the stored profile.
        mBinding.einheiten.setOnClickListener { onClearProfileClick(it) }
        mBinding.zurueckAendern.setOnClickListener { onCreateAbhaFromProfileClick(it) }
    }

    fun intViewModel() {
        val api = RetrofitHelperForHrpApi.getInstance()!!.create(IHrpApi::class.java)
        val repository = HrpApiRepository(api, this)
        hrpViewModel = ViewModelProvider(this, HrpViewmodelFactory(mContext, repository, null, 0)).get(HrpViewModel::class.java)
        hrpViewModel.mContext = mContext
        hrpViewModel.getPhrMobileValidateRespData()?.observe(owner, { onPhrMobileValidateResponse(it) })
        hrpViewModel.getPhrMobileValidateOtpRespData()?.observe(owner, { onPhrMobileValidateOtpResponse(it) })
        hrpViewModel.getAbhaProfileResponseData()?.observe(owner, { onAbhaProfileResponse(it) })
        // A successful select reply supplies the requestId and token. Together with the stored
        // abha_Address, they make the profile request.
        hrpViewModel.getPhrMobileValidateSelectRespData()?.observe(owner, {
            LoaderDialog.getInstance().dismiss()
            if (it.responseCode == 200) {
                hrpViewModel.getAbhaProfile(sToken, AbhaProfileRequest(abha_Address, it.requestId, it.token))
                LoaderDialog.getInstance().show()
            } else EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, it.message)
        })
    }

    /**
     * Reads the 10-digit number and asks for a token; UserAuthTokenListener sends the request.
     */
    fun onSearchMobileClick(view: View?) {
        val mobileNumber = mBinding.input1.text.toString().trim()
        // Exactly 10 characters are required. For example, a number typed with a "+91" prefix is
        // 13 characters and is rejected.
        if (mobileNumber.length != 10) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, getString(R.string.enter_valid_mobile_number))
            return
        }
        callFromResendOTP = false
        UserAuthTokenUtility().getAccessToken(UserAuthTokenListener(this), mContext, this, owner, 0)
    }

    fun onPhrMobileValidateResponse(response: PhrMobileValidateResponse) {
        LoaderDialog.getInstance().dismiss()
        if (response.responseCode == 200) {
            requestId = response.requestId
            // On a resend with the dialog still open, only the title changes and no second dialog
            // is created.
            if (callFromResendOTP && otpDialog != null) {
                otpDialog?.setTitle(response.message)
                return
            }
            // A new dialog gets the requestId of this reply through its listener.
            otpDialog = ShowOtpDialog(mContext, OtpDialogListener(response.requestId, this))
            otpDialog?.setTitle(response.message)
            otpDialog?.openOtpDialog()
        } else EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, response.message)
    }

    /**
     * Lists the ABHA addresses of the number; picking one goes on in setSelectedProfile.
     */
    fun onPhrMobileValidateOtpResponse(response: PhrMobileValidateOtpResponse) {
        LoaderDialog.getInstance().dismiss()
        if (response.responseCode == 200) {
            otpDialog?.dismiss()
            requestId = response.requestId
            mBinding.listContainer.visibility = View.VISIBLE
            // Rows come from response.healthIds. Each row calls back into this activity, which
            // acts as the view for the adapter.
            mBinding.list.adapter = HealthIdListAdapter(mContext, response.healthIds, this)
        } else EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, response.message)
    }

    /**
     * An existing patient is asked to confirm the profile; otherwise the profile form opens.
     */
    fun onAbhaProfileResponse(response: AbhaProfileResponse) {
        LoaderDialog.getInstance().dismiss()
        // Stored before branching, so the form can still be opened later from the profile button.
        patientprofile = response
        // A patientId of only spaces counts as empty and opens the form directly.
        if (patientId.trim().isNotEmpty()) {
            val patientRequest = Ref.ObjectRef<AddEditPatientRequestModel>()
            // Starts from the patient request held by the application object, or a new one, and
            // then sets this patientId on it. The Ref holder is passed to the dialog listener.
            patientRequest.element = EvraVoDoctorApplication.getPatientRequest() ?: AddEditPatientRequestModel()
            patientRequest.element.patientId = patientId
            val dialog = AbhaProfileDialog(mContext, AbhaProfileDialogListener(patientRequest, this))
            dialog.openDialog()
            // The labels are filled after openDialog has opened the dialog.
            dialog.setName("Name   : " + (response.name ?: ""))
            dialog.setGender("Gender : " + (response.gender ?: ""))
            dialog.setDob("DOB      : " + getDOBFromAbhaProfile(response))
            dialog.setMobile("Mobile  : " + (response.mobile ?: ""))
        } else onCreateAbhaFromProfileClick(null)
    }

    fun onCreateAbhaFromProfileClick(view: View?) {
        // Returns without doing anything when no profile is held, for example after the profile is
        // cleared.
        val profile = patientprofile ?: return
        val intent = Intent(mContext, CreateAbhaProfileActivity::class.java)
        intent.putExtra("requestId", requestId)
        // Prefers the profile's mobile and falls back to the typed number.
        intent.putExtra("mobile", profile.mobile ?: mBinding.input1.text.toString().trim())
        intent.putExtra("AbhaCreationType", "mobile")
        // First and last name are joined by a space and trimmed.
        intent.putExtra("name", ((profile.firstName ?: "") + " " + (profile.lastName ?: "")).trim())
        intent.putExtra("gender", profile.gender ?: "")
        // The profile form reads dd-MM-yyyy (validateFields, createPatient).
        intent.putExtra("dob", if (getDOBFromAbhaProfile(profile).isEmpty()) "" else profile.dayOfBirth!!.padStart(2, '0') + "-" + profile.monthOfBirth!!.padStart(2, '0') + "-" + profile.yearOfBirth)
        // The ABHA profile supplies no pincode, so it is sent empty.
        intent.putExtra("pincode", "")
        intent.putExtra("patientId", patientId)
        intent.putExtra("memberOfUserId", "")
        intent.putExtra("userMemberId", "")
        intent.putExtra("userDetailId", "")
        intent.putExtra("abhaAddress", abha_Address)
        intent.putExtra("healthIdNumber", profile.healthIdNumber ?: "")
        intent.putExtra("middlename", profile.middleName ?: "")
        startActivity(intent)
        finish()
    }

    /**
     * Creating a new ABHA for this number goes through CreateAbhaActivity.
     */
    fun onCreateAbhaClick(view: View?) {
        // Starts CreateAbhaActivity in the mobile flow with the typed number and closes this
        // screen.
        val intent = Intent(mContext, CreateAbhaActivity::class.java)
        intent.putExtra("patientId", patientId)
        intent.putExtra("AbhaCreationType", "mobile")
        intent.putExtra("mobileNumber", mBinding.input1.text.toString().trim())
        startActivity(intent)
        finish()
    }

    fun onClearMobileClick(view: View?) {
        mBinding.input1.setText("")
    }

    fun onClearProfileClick(view: View?) {
        // Resets the selection so the profile button does nothing until another profile is
        // fetched.
        patientprofile = null
        abha_Address = ""
        mBinding.list.adapter = null
        mBinding.listContainer.visibility = View.GONE
    }

    fun onActionBarBackClick(view: View?) {
        finish()
    }

    /**
     * dd-MMM-yyyy from the profile's day, month and year; "" when any part is missing.
     */
    fun getDOBFromAbhaProfile(profile: AbhaProfileResponse?): String {
        val day = profile?.dayOfBirth ?: ""
        val month = profile?.monthOfBirth ?: ""
        val year = profile?.yearOfBirth ?: ""
        // Any missing part gives "", which onCreateAbhaFromProfileClick treats as having no date.
        if (day.isEmpty() || month.isEmpty() || year.isEmpty()) return ""
        val months = arrayOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")
        // The month must be a number from 1 to 12; anything else throws while indexing. For
        // example, day "5", month "3" and year "1990" gives "05-Mar-1990".
        return day.padStart(2, '0') + "-" + months[month.toInt() - 1] + "-" + year
    }

    /**
     * Does nothing on this screen.
     */
    override fun setPatientInfo(responseModel: PatientInfoResponseModel) {}

    override fun setMobileSearchResult(list: List<PatientSearchResponseModel.MemberList?>, message: String, isUserFound: Boolean, requestId: String) {
        // A patient that is not found is passed as the error flag. The message is shown as an
        // alert either way.
        showMessage(!isUserFound, message)
    }

    override fun searchPatientWithMobile(requestModel: AddEditPatientRequestModel, isAddedPatientQueue: Boolean) {
        createPatientImpl.createPatient(requestModel, isAddedPatientQueue)
    }

    /**
     * Every message goes through the same alert, whatever isError holds.
     */
    override fun showMessage(isError: Boolean, message: String) {
        EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, message)
    }

    override fun setSelectedProfile(model: HealthIdDetail) {
        // The address is stored before the select request so the select observer can send it with
        // the profile request. The select request itself carries the healthIdNumber.
        abha_Address = model.healthId
        hrpViewModel.phrMobileValidateSelect(sToken, PhrMobileValidateSelectRequest(requestId, model.healthIdNumber))
        LoaderDialog.getInstance().show()
    }

    override fun setAbhaAddress(abhaAddress: String) {
        abha_Address = abhaAddress
    }

    override fun abhaConnectPatient(patientId: String) {
        // Once the patient is connected, this screen closes.
        finish()
    }

    companion object {
        @JvmStatic
        fun onDismissConfirmClick(dialog: Dialog, view: View?) {
            dialog.dismiss()
        }
    }
}
