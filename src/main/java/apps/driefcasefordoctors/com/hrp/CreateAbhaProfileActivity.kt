/*
 * Runs a form screen that gathers a patient's name, gender, birth date, pincode and mobile number,
 * gets or creates an ABHA address ending in "@abdm", and then creates a new patient or updates the
 * cached one with that address. Input comes from intent extras and from the application's cached
 * patient request. HrpViewModel calls are made only after UserAuthTokenUtility returns a token.
 * Their answers come back through LiveData observers, which pass them to companion functions that
 * start the next step. Shared mutable state links the steps: sToken, RequestId, gender and
 * selectedAbhaAddress. So intViewModel must run before initDataObserver, and a token callback must
 * set sToken before any handler reads it.
 */
package apps.driefcasefordoctors.com.hrp

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import app.databinding.DetailFormBaseBinding
import app.evravo.network.ApiClientProvider
import app.evravo.network.RequestSigner
import app.patientlist.PatientListView
import app.patientlist.PatientSearchRequester
import app.callbacks2.ConfirmListener
import app.util2.AppUtils
import app.util2.AppUtils2
import app.util2.DateUtils
import app.util2.MiscUtils
import app.util2.NetworkUtils

import apps.driefcasefordoctors.com.R
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model.PatientInfoResponseModel
import apps.driefcasefordoctors.com.dialogs.AbhaProfileDialog
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog
import apps.driefcasefordoctors.com.dialogs.FamilyAccountDialog
import apps.driefcasefordoctors.com.dialogs.LoaderDialog
import apps.driefcasefordoctors.com.dialogs.ShowAlertDialog
import apps.driefcasefordoctors.com.hrp.api.IHrpApi
import apps.driefcasefordoctors.com.hrp.api.ILinkTorneViaHrpApi
import apps.driefcasefordoctors.com.hrp.api.RetrofitHelperForHrpApi
import apps.driefcasefordoctors.com.hrp.api.RetrofitHelperForHrpLinkTorneviaApi
import apps.driefcasefordoctors.com.hrp.model.AbhaConnectPatientRequest
import apps.driefcasefordoctors.com.hrp.model.AbhaConnectPatientResponse
import apps.driefcasefordoctors.com.hrp.model.AbhaMobileDetailRequest
import apps.driefcasefordoctors.com.hrp.model.AbhaProfileRequest
import apps.driefcasefordoctors.com.hrp.model.AbhaSuggestionResponse
import apps.driefcasefordoctors.com.hrp.model.CreateAbhaUsingAadhaarResponse
import apps.driefcasefordoctors.com.hrp.model.CreateMobileDetailResponse
import apps.driefcasefordoctors.com.hrp.model.CreateMobileHealthIdResponse
import apps.driefcasefordoctors.com.hrp.model.HealthIdDetail
import apps.driefcasefordoctors.com.hrp.model.UserAuthToken
import apps.driefcasefordoctors.com.hrp.model.UserAuthTokenResponse
import apps.driefcasefordoctors.com.hrp.repository.HrpApiRepository
import apps.driefcasefordoctors.com.hrp.repository.HrpLinkTorneviaApiRepository
import apps.driefcasefordoctors.com.hrp.viewmodel.HrpLinkTorneviaViewModel
import apps.driefcasefordoctors.com.hrp.viewmodel.HrpViewModel
import apps.driefcasefordoctors.com.hrp.viewmodel.HrpViewmodelFactory
import apps.driefcasefordoctors.com.hrp.viewmodel.SearchAbhaResponse
import apps.driefcasefordoctors.com.models.MemberDetails
import apps.driefcasefordoctors.com.patientlist.model.AddEditPatientRequestModel
import apps.driefcasefordoctors.com.patientlist.model.ClearData
import apps.driefcasefordoctors.com.patientlist.model.PatientSearchRequestModel
import apps.driefcasefordoctors.com.patientlist.model.PatientSearchResponseModel
import apps.driefcasefordoctors.com.register.model.GetCityFromPincodeRequestModel
import apps.driefcasefordoctors.com.register.model.GetCityFromPincodeResponseModel
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication

import com.google.gson.Gson

import org.greenrobot.eventbus.EventBus

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The activity is its own CreateAbhaProfileView: createPatientImpl, the token utility and the
 * suggestion adapter all receive this instance and call back into it.
 */
class CreateAbhaProfileActivity : AppCompatActivity(), CreateAbhaProfileView {
    /**
     * Set in setViewModel and used only to fetch a user auth token and to link a patient to an
     * ABHA address.
     */
    private lateinit var hrpLinkTorneviaViewModel: HrpLinkTorneviaViewModel
    private lateinit var hrpViewModel: HrpViewModel
    /**
     * Starts as "" in onCreate and is overwritten by every access-token callback. The observer
     * handlers reuse it for follow-up calls, so those calls carry whichever token arrived last.
     */
    private lateinit var sToken: String
    internal lateinit var createPatientImpl: ICreatePatient
    /**
     * Written only by getCityFromPincode_1, which stores the first city's pinCodeId.
     */
    private var pincodeId: String = ""
    internal lateinit var mBinding: DetailFormBaseBinding
    internal lateinit var mContext: Context
    /**
     * Comes from the "requestId" extra. onCreateMobileDetailResponse replaces it with the
     * response's requestId, so later health id and Aadhaar calls send the newer value.
     */
    private lateinit var RequestId: String
    private lateinit var MobileNumber: String
    /**
     * Holds "M", "F" or "O" from the intent, the cached patient or the radio group. validateFields
     * rejects a blank value.
     */
    private lateinit var gender: String
    lateinit var createAbhaProfileView: CreateAbhaProfileView
    private lateinit var owner: LifecycleOwner

    /**
     * These two codes are passed to getAccessToken to tag whether a token request came from the
     * address search or from the form submit.
     */
    private val SEARCH_ABHA_ADDRESS_REQUEST = 123
    private val ABHA_SUBMIT_FIELDS_REQUEST = 1234

    /**
     * Any value containing "aadhaar" sends validateFields and onSearchAbhaResponse down the
     * Aadhaar-based creation path. Every other value uses the mobile path.
     */
    var AbhaCreationType: String? = ""
    var patientId: String = ""
    /**
     * In onCreate, a blank id or the all-zero GUID is stored as "" for this field and the next
     * two. patientId is not normalized and is checked against both forms wherever it is used.
     */
    var userMemberId: String = ""
    var memberOfUserId: String = ""
    var userDetailId: String = ""
    /**
     * When non-empty, the address field is locked, the button reads "Create ABHA", and
     * validateFields goes straight to assignAbhaAddressToPatient without calling the ABHA service.
     */
    var selectedAbhaAddress: String = ""
    var healthId_Number: String = ""
    /**
     * validateString rejects first and last names that contain any of these. Characters outside
     * the list, such as "-" or "_", pass.
     */
    var specialCharArray: Array<String> = arrayOf(".", ",", "@", "&", "#", "(", ")", "/", "!", "?", ";", ":", "\'", "\"", "*")
    /**
     * Filled from the "middlename" extra. When it is non-blank it takes precedence over a middle
     * name parsed from the full name.
     */
    var Middle_Name: String = ""

    /**
     * Returns true when the form differs from the cached patient request in first name, last name,
     * birth date text or gender; each value is trimmed and lowercased before the comparison. The
     * result decides whether assignAbhaAddressToPatient and onCreateAbhaUsingAadhaarResponse show
     * a confirmation dialog or update the patient at once.
     */
    private fun checkDemographicsProfileWithpatientProfile(requestModel: AddEditPatientRequestModel?): Boolean {
        var isProfileMismatched = true
        try {
            AppUtils.logInfo("selectedAbhaAddress: ${selectedAbhaAddress} | requestModel: ${requestModel}", "")

            if (requestModel != null) {
                var oldFirstName = mBinding.email.text.toString().trim().lowercase(Locale.getDefault())
                var oldLastName = mBinding.source.text.toString().trim().lowercase(Locale.getDefault())
                var oldDateOfBirth = mBinding.typeLabel.text.toString().trim().lowercase(Locale.getDefault())
                // The form gender is reduced to "f" when the female radio is checked and to "m" in
                // every other state.
                var oldGender = "m"

                if (mBinding.addressType2.isChecked) {
                    oldGender = "f"
                }
                // Every check must pass for a match. For example, request "2000-03-05" against
                // form text "05-03-2000" counts as a mismatch, because dates are compared as raw
                // strings.
                if (requestModel.firstName.trim().lowercase(Locale.getDefault()) == oldFirstName) {
                    if (requestModel.lastName.trim().lowercase(Locale.getDefault()) == oldLastName) {
                        if (requestModel.birthDate.trim().lowercase(Locale.getDefault()) == oldDateOfBirth) {
                            if (requestModel.birthDate.trim().lowercase(Locale.getDefault()) == oldDateOfBirth) {
                                if (requestModel.gender.trim().lowercase(Locale.getDefault()) == oldGender) {
                                    isProfileMismatched = false
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // If an exception is thrown, the method returns false, so the caller updates the
            // patient without showing the dialog.
            AppUtils.logInfo("checkDemographicsProfileWithpatientProfile error: " + AppUtils.getStackTraceString(e), "")
            isProfileMismatched = false
        }
        AppUtils.logInfo("selectedAbhaAddress: ${selectedAbhaAddress} | isProfileMismatched: ${isProfileMismatched}", "")
        return isProfileMismatched
    }

    private fun searchAbhaAddress(isCallFromSubmit: Boolean) {
        val userAuthTokenUtility = UserAuthTokenUtility()
        userAuthTokenUtility.getAccessToken(object : IUserAuthToken {
            override fun getAccessToken(token: String, requestCode: Int) {
                sToken = token
                // Copies the searched local part into the comment field, because later steps build
                // the address from that field.
                mBinding.comment.setText(mBinding.infoLabel.text.toString())
                val abhaAddress = mBinding.infoLabel.text.toString() + "@abdm"
                val request = AbhaProfileRequest(abhaAddress, "", "")

                // The overlay stays visible until a response handler or showMessage hides it.
                mBinding.bottomLayout.visibility = View.VISIBLE
                mBinding.bottomLayout.bringToFront()

                hrpViewModel.searchAbahAddress(token, request)
                Gson().toJson(request)

                // The loader is dismissed in onSearchAbhaResponse.
                LoaderDialog.getInstance().show()
            }
        }, mContext, this, this, SEARCH_ABHA_ADDRESS_REQUEST)
    }

    private fun setActionBar() {
        val actionBar = mBinding.headerLayout
        // The !! calls require these ids to exist in the header layout; a missing view throws
        // NullPointerException.
        val imgBtnLeft = actionBar.findViewById<TextView>(R.id.imgBtnLeft)!!
        val imgView = actionBar.findViewById<View>(R.id.imgView)!!
        val textview: TextView = actionBar.findViewById<TextView>(R.id.title_TV)!!

        textview.text = "Create Abha Address"

        imgBtnLeft.typeface = EvraVoDoctorApplication.getPrimaryTypeface()
        imgBtnLeft.visibility = View.VISIBLE
        imgBtnLeft.setOnClickListener {
            // The back button posts a ClearData event before leaving, through onClearDataClick.
            CreateAbhaProfileActivity.onClearDataClick(this, it)
        }
        imgView.visibility = View.GONE

        val imgInfo = actionBar.findViewById<TextView>(R.id.imgInfo)!!
        imgInfo.visibility = View.GONE

        // The info icon is shown only on API level 34 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            imgInfo.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any other setup, because every following step reads or
        // writes mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.create_abha_profile_activity)

        // owner serves as the lifecycle owner for the observers in initDataObserver, so it must be
        // set before that call.
        owner = this
        mContext = this
        createAbhaProfileView = this
        sToken = ""
        EvraVoDoctorApplication.initAnalytics(mContext)
        setActionBar()
        // intViewModel must come first: initDataObserver reads the lateinit hrpViewModel, which
        // would throw if it were not yet assigned.
        intViewModel()
        initDataObserver()
        pincodeId = ""
        // CreatePatientImpl receives this activity as its view, so patient create, update and
        // lookup results come back here.
        createPatientImpl = CreatePatientImpl(mContext, this)
        setAbhaValidationText()
        alAbhaList = ArrayList()
        mBinding.statusPanel1.visibility = View.GONE
        mBinding.formLayout.visibility = View.VISIBLE

        // The search button is validated in onAbhaSearchClick before any request is made.
        mBinding.setArrival.setOnClickListener(View.OnClickListener { view ->
            CreateAbhaProfileActivity.onAbhaSearchClick(this, view)
        })

        mBinding.tag.setText("@abdm")

        var strRequestedDate: String? = ""
        var dob: String? = ""
        var pinCode: String? = ""

        if (intent != null) {
            // Each extra read here with !! is required; a missing one throws NullPointerException.
            // Only "healthIdNumber" is optional.
            RequestId = intent.getStringExtra("requestId")!!
            MobileNumber = intent.getStringExtra("mobile")!!
            AbhaCreationType = intent.getStringExtra("AbhaCreationType")!!
            strRequestedDate = intent.getStringExtra("name")!!
            gender = intent.getStringExtra("gender")!!
            dob = intent.getStringExtra("dob")!!
            pinCode = intent.getStringExtra("pincode")!!
            patientId = (intent.getStringExtra("patientId"))!!
            memberOfUserId = (intent.getStringExtra("memberOfUserId"))!!
            userMemberId = (intent.getStringExtra("userMemberId"))!!
            userDetailId = (intent.getStringExtra("userDetailId"))!!

            // Normalizes the all-zero GUID to "" so that createPatient can tell "no member" apart
            // with a single blank check.
            if (memberOfUserId == "" || MiscUtils.isTrimmedEqual(memberOfUserId, "00000000-0000-0000-0000-000000000000")) {
                memberOfUserId = ""
            }

            if (userMemberId == "" || MiscUtils.isTrimmedEqual(userMemberId, "00000000-0000-0000-0000-000000000000")) {
                userMemberId = ""
            }

            if (userDetailId == "" || MiscUtils.isTrimmedEqual(userDetailId, "00000000-0000-0000-0000-000000000000")) {
                userDetailId = ""
            }
            selectedAbhaAddress = intent.getStringExtra("abhaAddress")!!

            // Shows only the part before "@". The value must contain "@"; without one, indexOf
            // returns -1 and substring(0, -1) throws.
            if (selectedAbhaAddress.trim().length > 0) {
                mBinding.comment.setText(selectedAbhaAddress.trim().substring(0, selectedAbhaAddress.trim().indexOf("@")))
            }

            if (intent.getStringExtra("healthIdNumber") != null) {
                healthId_Number = (intent.getStringExtra("healthIdNumber"))!!
            }
        }

        mBinding.extraField.setText(MobileNumber)

        // Read outside the intent null check and also required through !!.
        Middle_Name = (intent.getStringExtra("middlename"))!!

        if (dob != null) {
            mBinding.typeLabel.setText(dob)
        }

        // The pincode is copied into the field. A 6-character code also triggers the lookup; the
        // watcher is not registered yet, so it does not fire here.
        if (pinCode != null) {
            mBinding.street.setText(pinCode)
            if (pinCode.trim().toString() != "") {
                if (pinCode.length == 6) {
                    getCityFromPincode()
                }
            }
        }

        // The comparison is on the uppercased value, so "m" checks the male radio while gender
        // keeps its original case.
        if (gender != "") {
            if (gender.uppercase(Locale.getDefault()) == "M") {
                mBinding.addressType1.isChecked = true
            } else if (gender.uppercase(Locale.getDefault()) == "F") {
                mBinding.addressType2.isChecked = true
            } else if (gender.uppercase(Locale.getDefault()) == "O") {
                mBinding.addressType3.isChecked = true
            }
        }

        // The full name is split on single spaces, so two adjacent spaces produce an empty part.
        if (strRequestedDate != null && !MiscUtils.isTrimmedEqual(strRequestedDate, "")) {
            val fullName = Pattern.compile("[ ]").split(strRequestedDate)
            val Middle_Name2: String
            // With three or more parts, the first is the first name, the second the middle name
            // and the third the last name; extra parts are dropped. For example, "A B C D" gives
            // first "A", middle " B" and last "C".
            if (fullName.size > 2) {
                Middle_Name2 = if (fullName[1].trim().length > 0) {
                    " " + fullName[1].trim()
                } else {
                    ""
                }
                mBinding.email.setText(fullName[0])
                mBinding.emfStatus.setText(Middle_Name2)

                // A part whose text is the word "null" is not used as the last name; in that case
                // the middle part is tried instead.
                if (fullName[2] != null && fullName[2].trim() != "null") {
                    mBinding.source.setText(fullName[2])
                    mBinding.source.isEnabled = false
                } else if (fullName[1] != null && fullName[1].trim() != "null") {
                    mBinding.source.setText(fullName[1])
                    mBinding.source.isEnabled = false
                }

                mBinding.email.isEnabled = false
                // The middle name field stays editable only when no usable middle part was parsed.
                if (Middle_Name2.length > 0 && !MiscUtils.isTrimmedEqual(Middle_Name2, "null")) {
                    mBinding.emfStatus.isEnabled = false
                } else {
                    mBinding.emfStatus.isEnabled = true
                }

            } else if (fullName.size > 1) {
                try {
                    mBinding.email.setText(fullName[0])
                    mBinding.source.setText(fullName[1])
                    mBinding.email.isEnabled = false
                    mBinding.source.isEnabled = false

                    // A blank or "null" last name is cleared and left editable so the user can
                    // type it.
                    if (mBinding.source.text.toString().trim() == "" || mBinding.source.text.toString().trim().lowercase(Locale.getDefault()) == "null") {
                        mBinding.source.isEnabled = true
                        mBinding.source.setText("")
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (fullName.size > 0) {
                try {
                    mBinding.email.setText(fullName[0])
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // The "middlename" extra overrides whatever the name split put in the middle name field.
        if (Middle_Name.trim().length > 0) {
            mBinding.emfStatus.setText(Middle_Name)
            mBinding.emfStatus.isEnabled = false
        }

        // This branch runs when there is a real patient id and the application holds a cached
        // patient request. Otherwise, with only a real id, the patient is fetched instead.
        if (!MiscUtils.isTrimmedEqual(
                this.patientId,
                "",
            ) && !MiscUtils.isTrimmedEqual(this.patientId, "00000000-0000-0000-0000-000000000000")
            && EvraVoDoctorApplication.getPatientRequest() != null
        ) {
            // All name fields are unlocked first, blank ones are filled from the cache, and any
            // name that ends up non-empty is locked again.
            mBinding.email.isEnabled = true
            mBinding.source.isEnabled = true
            mBinding.emfStatus.isEnabled = true

            if (mBinding.email.text.toString().trim().length == 0) {
                mBinding.email.setText(EvraVoDoctorApplication.getPatientRequest().firstName)
            }

            if (mBinding.source.text.toString().trim().length == 0) {
                mBinding.source.setText(EvraVoDoctorApplication.getPatientRequest().lastName)
            }
            val name = mBinding.email.text.toString()
            val lastname = mBinding.source.text.toString()

            if (EvraVoDoctorApplication.getPatientRequest().birthDate != null && EvraVoDoctorApplication.getPatientRequest().birthDate.trim().toString() != "") {
                if (mBinding.typeLabel.text.toString().trim().length == 0) {
                    mBinding.typeLabel.setText(EvraVoDoctorApplication.getPatientRequest().birthDate.trim())
                }
            }

            // Only "M" and "F" are taken from the cache, and only when the intent gave no gender.
            if (EvraVoDoctorApplication.getPatientRequest().gender != null && EvraVoDoctorApplication.getPatientRequest().gender != "") {
                if (EvraVoDoctorApplication.getPatientRequest().gender.uppercase(Locale.getDefault()) == "M") {
                    if (gender.length == 0) {
                        mBinding.addressType1.isChecked = true
                        gender = "M"
                    }
                } else if (EvraVoDoctorApplication.getPatientRequest().gender.uppercase(Locale.getDefault()) == "F") {
                    if (gender.length == 0) {
                        mBinding.addressType2.isChecked = true
                        gender = "F"
                    }
                }
            }

            // Unlike the other fields, the pincode from the cache overwrites what the intent put
            // there.
            if (EvraVoDoctorApplication.getPatientRequest().pincode != null && EvraVoDoctorApplication.getPatientRequest().pincode != "") {
                mBinding.street.setText(EvraVoDoctorApplication.getPatientRequest().pincode)
            }

            if (mBinding.email.text.toString().trim().length > 0) {
                mBinding.email.isEnabled = false
            }

            if (mBinding.source.text.toString().trim().length > 0) {
                mBinding.source.isEnabled = false
            }
        } else if (!MiscUtils.isTrimmedEqual(
                this.patientId,
                "",
            ) && !MiscUtils.isTrimmedEqual(this.patientId, "00000000-0000-0000-0000-000000000000")
        ) {
            // Asks createPatientImpl to load the patient; setPatientInfo fills only fields that
            // are still blank.
            createPatientImpl.getPatientInfo(patientId)
        }

        mBinding.typeLabel.setOnClickListener(View.OnClickListener {
            openDatePickerDialog()
        })

        // The watcher fires on every text change, including setText calls made after this point,
        // such as the one in setPatientInfo.
        mBinding.street.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(strResin: Editable?) {
                // The lookup runs each time the text length becomes exactly 6.
                if (strResin.toString().length == 6) {
                    //hide Keypad
                    AppUtils2.hideKeyboard(mContext as Activity)
                    getCityFromPincode()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        // The listener is registered after the initial radio checks, so those checks do not change
        // gender; later checks, including those from setPatientInfo, do.
        mBinding.typeGroup.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                if (checkedId == R.id.rbtnMale) {
                    gender = "M"
                } else if (checkedId == R.id.rbtnfemale) {
                    gender = "F"
                } else if (checkedId == R.id.rbtnthird) {
                    gender = "O"
                }
            }
        })

        mBinding.setDelivery.setOnClickListener {
            finish()
        }

        mBinding.done.setOnClickListener {
            submitDetail()
        }

        // A preselected address makes this a one-step "Create ABHA" screen. Without one, "Next >>"
        // leads through suggestions and the search.
        if (selectedAbhaAddress.trim().length > 0) {
            mBinding.comment.isEnabled = false
            mBinding.subtitle.visibility = View.VISIBLE
            mBinding.statusPanel3.visibility = View.VISIBLE
            mBinding.done.setText("Create ABHA")
        } else {
            mBinding.done.setText("Next >>")
            mBinding.subtitle.visibility = View.GONE
            mBinding.statusPanel3.visibility = View.GONE
        }

        mBinding.title.setText("@abdm")
        mBinding.statusPanel2.visibility = View.GONE
        // Swallows clicks on the suggestion panel
        mBinding.statusPanel2.setOnClickListener(View.OnClickListener {
        })

        mBinding.setCollection.setOnClickListener {
            searchAbhaAddress(true)
        }
        // The overlay starts hidden and is shown only while a search or an assignment is in
        // progress.
        mBinding.bottomLayout.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.quitHandlerThread()
    }

    /**
     * Opens a picker set to today. The chosen date is written to the birth date field as
     * dd-MM-yyyy.
     */
    fun openDatePickerDialog() {
        val mCalendar = Calendar.getInstance()
        val year = mCalendar.get(Calendar.YEAR)
        val month = mCalendar.get(Calendar.MONTH)
        val day = mCalendar.get(Calendar.DAY_OF_MONTH)

        val dateSetListener = DatePickerDialog.OnDateSetListener { view, iYear, iMonth, iDay ->
            try {
                // Builds text such as "5-3-2000" from the picker. The month is zero-based, hence
                // the + 1.
                val dateString = iDay.toString() + "-" + (iMonth + 1) + "-" + iYear
                // Parsing and formatting again pads the values: "5-3-2000" becomes "05-03-2000".
                val sdf = SimpleDateFormat("dd-MM-yyyy")
                val dateObj = sdf.parse(dateString)
                val selectedDate = sdf.format(dateObj)
                val today = Calendar.getInstance().time
                val diff = getUnitBetweenDates(today, dateObj, TimeUnit.DAYS)
                mBinding.typeLabel.setText(selectedDate)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        val datePickerDialog = DatePickerDialog(mContext, dateSetListener, year, month, day)
        // maxDate stops future birth dates from being picked.
        datePickerDialog.getDatePicker().maxDate = System.currentTimeMillis()
        datePickerDialog.show()
    }

    /**
     * Returns the difference from startDate to endDate in the given unit; the result is negative
     * when endDate is earlier.
     */
    fun getUnitBetweenDates(startDate: Date, endDate: Date, unit: TimeUnit): Long {
        val timeDiff = endDate.time - startDate.time
        // TimeUnit.convert truncates toward zero: 36 hours becomes 1 day.
        return unit.convert(timeDiff, TimeUnit.MILLISECONDS)
    }

    /**
     * Holds the last FamilyAccountDialog opened by showFamilyAccount.
     */
    var familyAccountDialog: FamilyAccountDialog? = null

    /**
     * Builds a create_patient request from the form and sends it through createPatientImpl.
     */
    fun createPatient() {
        var isAddMember = false

        // The request adds a member only when userMemberId is blank and memberOfUserId is a real
        // id. For example, userMemberId "" with memberOfUserId "x" gives true.
        if (MiscUtils.isTrimmedEqual(
                userMemberId,
                "",
            ) && !MiscUtils.isTrimmedEqual(memberOfUserId, "00000000-0000-0000-0000-000000000000") && memberOfUserId.trim().length > 0
        ) {
            isAddMember = true
        }

        // If not adding a member, memberOfUserId becomes the all-zero GUID when userMemberId is
        // set, and "" otherwise.
        if (!isAddMember) {
            if (userMemberId.trim().length > 0) {
                memberOfUserId = "00000000-0000-0000-0000-000000000000"
            } else {
                memberOfUserId = ""
            }
        }

        val addEditPatientRequestModel = AddEditPatientRequestModel()
        // The address is taken from the comment field plus "@abdm", not from selectedAbhaAddress.
        addEditPatientRequestModel.AbhaAddress = mBinding.comment.text.toString().trim() + "@abdm"
        addEditPatientRequestModel.commandType = "create_patient"
        addEditPatientRequestModel.type = "1"
        addEditPatientRequestModel.firstName = mBinding.email.text.toString().trim()
        addEditPatientRequestModel.lastName = mBinding.source.text.toString().trim()
        addEditPatientRequestModel.pincodeId = ""
        addEditPatientRequestModel.pincode = mBinding.street.text.toString().trim()
        addEditPatientRequestModel.mobileNo = MobileNumber
        // Converts the picker format to yyyy-MM-dd, for example "05-03-2000" to "2000-03-05".
        addEditPatientRequestModel.birthDate = DateUtils.reformatDate(mBinding.typeLabel.text.toString(), "dd-MM-yyyy", "yyyy-MM-dd")
        addEditPatientRequestModel.gender = gender
        addEditPatientRequestModel.masterDoctorId = EvraVoDoctorApplication.getMasterDoctorId()
        addEditPatientRequestModel.doctorAssistantId = EvraVoDoctorApplication.getDoctorId()
        // No email is collected, so one is built from the mobile number and a fixed domain.
        addEditPatientRequestModel.email = MobileNumber + "@clinic.example"
        addEditPatientRequestModel.memberOfUserId = memberOfUserId
        addEditPatientRequestModel.userMemberId = userMemberId
        addEditPatientRequestModel.userDetailId = userDetailId
        addEditPatientRequestModel.bloodGroup = ""
        addEditPatientRequestModel.aadharNumber = ""
        addEditPatientRequestModel.locationId = ""
        addEditPatientRequestModel.address = ""
        addEditPatientRequestModel.ReferenceDoctor = ""
        addEditPatientRequestModel.patientUniqueId = ""
        addEditPatientRequestModel.setAddMember(isAddMember)
        addEditPatientRequestModel.setAbhaCreated(true)
        addEditPatientRequestModel.healthIdNumber = healthId_Number
        addEditPatientRequestModel.middleName = mBinding.emfStatus.text.toString()

        createPatientImpl.createPatient(addEditPatientRequestModel, true)
    }

    /**
     * Searches patients by the mobile number in extraField. The member list that comes back is
     * shown in a family account dialog that carries the pending request.
     */
    override fun searchPatientWithMobile(
        addEditPatientRequestModel:
        AddEditPatientRequestModel,
        isAddedPatientQueue: Boolean,
    ) {
        val patientSearchRequestModel = PatientSearchRequestModel()
        patientSearchRequestModel.commandType = "api_patient_search"
        patientSearchRequestModel.mobileNo = mBinding.extraField.text.toString()
        patientSearchRequestModel.email = ""
        patientSearchRequestModel.doctorAssistantId = EvraVoDoctorApplication.getDoctorId()
        patientSearchRequestModel.masterDoctorId = EvraVoDoctorApplication.getMasterDoctorId()

        val patientListView =
            object : PatientListView {
                override fun setPatientList(
                    alMemberList: ArrayList<MemberDetails>?,
                    mapChildMember: HashMap<String, ArrayList<MemberDetails>>?,
                ) {
                    showFamilyAccount(alMemberList, mapChildMember, addEditPatientRequestModel, isAddedPatientQueue)
                }
            }
        PatientSearchRequester(mContext, patientListView).searchPatients(patientSearchRequestModel)
    }

    /**
     * Fills the scrollable help label with the address rules that are shown to the user.
     */
    fun setAbhaValidationText() {
        // ScrollingMovementMethod lets the long rule text scroll inside the label.
        mBinding.statusLabel.setMovementMethod(ScrollingMovementMethod())
        mBinding.statusLabel.setText(
            "\n" +
                    "Validation rules on ABHA Address to be set:\n" +
                    "1. Minimum length - 8 characters\n" +
                    "2. Maximum length - 18 characters\n" +
                    "3. Special characters allowed - 1 dot (.) and/or 1 underscore (_)\n" +
                    "4. Special character dot and underscore should be in between. Special characters cannot be in the beginning or at the end\n" +
                    "5. Alphanumeric - only numbers, only letters or any combination of numbers and letters is allowed."
        )
    }

    /**
     * Fills only form fields that are still blank from the fetched patient, except the pincode,
     * which is replaced whenever the response has one.
     */
    override fun setPatientInfo(responseModel: PatientInfoResponseModel) {
        val patientId = EvraVoDoctorApplication.getPatientRequest()?.patientId

        if (mBinding.email.text.toString().trim().length == 0) {
            mBinding.email.setText(responseModel.result.firstName)
        }

        if (mBinding.source.text.toString().trim().length == 0) {
            mBinding.source.setText(responseModel.result.lastName)
        }

        if (gender.length == 0) {
            // ctGender 1 checks the male radio and 2 checks the female radio; other values leave
            // gender unset.
            if (responseModel.result.ctGender == 1) {
                mBinding.addressType1.isChecked = true
            } else if (responseModel.result.ctGender == 2) {
                mBinding.addressType2.isChecked = true
            }
        }

        if (responseModel.result.pinCode != null && responseModel.result.pinCode.trim().toString() != "") {
            mBinding.street.setText(responseModel.result.pinCode)
        }

        if (responseModel.result.birthDate != null) {
            if (mBinding.typeLabel.text.toString().trim().length == 0) {
                mBinding.typeLabel.setText(responseModel.result.birthDate)
            }
        }
    }

    /**
     * Builds the view model for the link API with its own Retrofit helper and repository. The
     * factory gets the repository in its third slot with 1, whereas intViewModel passes its
     * repository in the second slot with 0.
     */
    fun setViewModel() {
        val api = RetrofitHelperForHrpLinkTorneviaApi.getInstance()!!.create(ILinkTorneViaHrpApi::class.java)
        val repository = HrpLinkTorneviaApiRepository(api, this)
        val factory = HrpViewmodelFactory(mContext, null, repository, 1)
        hrpLinkTorneviaViewModel = ViewModelProvider(this, factory).get(HrpLinkTorneviaViewModel::class.java)
    }

    /**
     * The listener receives the pending request, this activity and the queue flag, so the dialog's
     * choice can complete the patient save.
     */
    fun showFamilyAccount(alMemberList: ArrayList<MemberDetails>?, mapChildMember: HashMap<String, ArrayList<MemberDetails>>?, addEditPatientRequestModel: AddEditPatientRequestModel, isAddedPatientQueue: Boolean) {
        val mobile = mBinding.extraField.text.toString().trim()
        familyAccountDialog = FamilyAccountDialog(mContext, mobile, alMemberList, mapChildMember, FamilyAccountListener(addEditPatientRequestModel, this, isAddedPatientQueue))
        familyAccountDialog?.openDialog()
    }

    /**
     * Hides the overlay first. A success message closes the activity on either button; an error
     * message leaves the form open for another try.
     */
    override fun showMessage(isError: Boolean, message: String) {
        mBinding.bottomLayout.visibility = View.GONE
        if (!isError) {
            val confirmListener =
                object : ConfirmListener {
                    override fun onNegative() {
                        finish()
                    }

                    override fun onPositive() {
                        finish()
                    }
                }
            ShowAlertDialog(mContext, message, confirmListener).openDialog()
        } else {
            EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, message)
        }
    }

    /**
     * Returns "" when the address passes, or else the message for the first rule it breaks. For
     * example, "abc.defg" passes, "abcdefg" fails on length, "_abcdefgh" fails on its first
     * character, and "abc-defgh" fails the character set.
     */
    fun validateAbhaAddress(inputData: String): String {
        if (inputData.length >= 8 && inputData.length <= 18 && inputData.trim().indexOf(" ") == -1 && !(inputData[0] == '_' || inputData[inputData.trim().length - 1] == '_' || (inputData[0] == '.' || inputData[inputData.trim().length - 1] == '.')) && (inputData.matches("[a-zA-Z0-9._]*".toRegex()))) {
            return ""
        } else {
            var strErrorMessage: String = ""
            // The length check uses the untrimmed length, while the end-character checks index
            // from the trimmed length.
            if (inputData.length < 8 || inputData.length > 18) {
                strErrorMessage = "Minimum 8 and Maximum 18 characters are allowed!"
            } else if (inputData.trim().indexOf(" ") != -1) {
                strErrorMessage = "Space characters is not allowed!"
            } else if (inputData[0] == '_' || inputData[inputData.trim().length - 1] == '_' || (inputData[0] == '.' || inputData[inputData.trim().length - 1] == '.')) {
                strErrorMessage = "Special characters cannot be in the beginning or at the end!"
            } else if (!(inputData.matches("[a-zA-Z0-9._]*".toRegex()))) {
                strErrorMessage = "Only dot (.) and/or underscore ( _ ) characters are allowed!"
            }

            return strErrorMessage
        }
    }

    /**
     * Checks the fields in a fixed order and shows one alert for the first failure. Only a fully
     * valid form goes on to assignment or to the ABHA service.
     */
    fun validateFields() {
        if (mBinding.email.text.toString().trim() == "") {
            EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, "Please enter First name")
        } else if (mBinding.source.text.toString().trim() == "") {
            EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, "Please enter Last name")
        } else if (MiscUtils.isTrimmedEqual(gender, "")) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, "Please select Gender")
        } else if (mBinding.typeLabel.text.toString().trim() == "") {
            EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, "Please select Birth date")
        } else if (mBinding.street.text.toString().trim() == "") {
            EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, "Please enter pincode")
        } else if (mBinding.street.text.toString().trim() != "" && mBinding.street.text.toString().trim().length != 6) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, "Please enter valid pincode")
        } else if (validateString(mBinding.email.text.toString().trim())) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, "Special characters @.,&#()/!?;:\'\"* are not allowed")
        } else if (validateString(mBinding.source.text.toString().trim())) {
            EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, "Special character @.,&#()/!?;:\'\"* are not allowed")
        } else if (selectedAbhaAddress.length > 0) {
            assignAbhaAddressToPatient()
        } else {
            val userAuthTokenUtility = UserAuthTokenUtility()
            userAuthTokenUtility.getAccessToken(object : IUserAuthToken {
                override fun getAccessToken(token: String, requestCode: Int) {
                    sToken = token
                    // Expects dd-MM-yyyy text: "05-03-2000" splits into "05", "03" and "2000".
                    // Text with fewer than three parts throws on the index reads below.
                    val pattern = Pattern.compile("-")
                    val dob = pattern.split(mBinding.typeLabel.text.toString().trim())

                    val request = AbhaMobileDetailRequest()
                    request.requestId = RequestId
                    request.firstName = mBinding.email.text.toString().trim()
                    request.lastName = mBinding.source.text.toString().trim()
                    request.dayOfBirth = dob[0]
                    request.monthOfBirth = dob[1]
                    request.yearOfBirth = dob[2]
                    request.mobile = MobileNumber
                    request.gender = gender
                    request.pincode = mBinding.street.text.toString().trim()
                    request.countryCode = "+91"
                    request.address = "NA"

                    // The loader is dismissed by whichever observer handler receives the answer.
                    LoaderDialog.getInstance(mContext).show()

                    if (AbhaCreationType != null && AbhaCreationType!!.contains("aadhaar")) {
                        val abhaAddress = mBinding.comment.text.toString() + "@abdm"
                        val request = AbhaProfileRequest(abhaAddress, RequestId, "")
                        // validateFields reaches this branch only when selectedAbhaAddress is
                        // empty, so here the suggestion list is requested.
                        if (selectedAbhaAddress.trim().length > 0) {
                            hrpViewModel.createAbhaUsingAadhaarDetail(token, request)
                        } else {
                            mBinding.tag.setText("@abdm")
                            mBinding.statusPanel2.visibility = View.VISIBLE
                            val abhaSuggetionRequest = AbhaProfileRequest()
                            abhaSuggetionRequest.requestId = RequestId
                            hrpViewModel.getAbhaAddressSuggetionList(sToken, abhaSuggetionRequest)
                        }
                    } else {
                        // The mobile path continues in onCreateMobileDetailResponse, which stores
                        // the new request id and asks for suggestions.
                        hrpViewModel.createAbhaMobileDetail(token, request)
                    }
                }
            }, this, this, this, ABHA_SUBMIT_FIELDS_REQUEST)
        }
    }

    /**
     * Returns true as soon as any character from specialCharArray appears in str. For example,
     * "O'Neil" returns true because of the apostrophe.
     */
    fun validateString(str: String): Boolean {
        try {
            for (strSplChar in specialCharArray) {
                if (str.contains(strSplChar)) {
                    return true
                }
            }
        } catch (e: Exception) {
        }

        return false
    }

    fun submitDetail() {
        validateFields()
    }

    /**
     * Shows the overlay, then creates a new patient or updates the cached one with the address.
     */
    fun assignAbhaAddressToPatient() {
        mBinding.bottomLayout.visibility = View.VISIBLE
        mBinding.bottomLayout.bringToFront()

        // A blank id, the all-zero GUID or a missing cached request all lead to creating a new
        // patient.
        if (MiscUtils.isTrimmedEqual(
                this.patientId,
                "",
            ) || MiscUtils.isTrimmedEqual(this.patientId, "00000000-0000-0000-0000-000000000000")
            || EvraVoDoctorApplication.getPatientRequest() == null
        ) {
            createPatient()
        } else {
            val patientRequest = EvraVoDoctorApplication.getPatientRequest()
            // A mismatch between the form and the cached patient needs confirmation through
            // AbhaProfileDialog before the profile is changed.
            var isProfileMismatched = checkDemographicsProfileWithpatientProfile(patientRequest)

            if (isProfileMismatched) {
                mBinding.bottomLayout.visibility = View.GONE
                // Ref.ObjectRef wraps the request, so the listener holds the same request object.
                val dialog = AbhaProfileDialog(mContext, AssignAbhaDialogListener(Ref.ObjectRef<AddEditPatientRequestModel>().apply { element = patientRequest }, this))
                dialog.openDialog()
                dialog.setName("Name   : " + mBinding.email.text.toString().trim() + " " + mBinding.source.text.toString().trim())
                dialog.setGender("Gender : " + gender)
                dialog.setDob("DOB      : " + mBinding.typeLabel.text.toString().trim())
                dialog.setMobile("Mobile  : " + MobileNumber)
                dialog.setPincode("Pincode: " + mBinding.street.text.toString().trim())

            } else {
                if (patientRequest != null) {
                    // Sets the address from the comment field first; a preselected address, which
                    // carries its own suffix, replaces it when present.
                    patientRequest.setAbhaAddress(mBinding.comment.text.toString().trim() + "@abdm")
                    if (selectedAbhaAddress.length > 0) {
                        patientRequest.setAbhaAddress(selectedAbhaAddress)
                    }
                    patientRequest.setAbhaCreated(true)
                    patientRequest.healthIdNumber = healthId_Number
                    createPatientImpl.updatePatientProfile(patientRequest, true)
                }
            }
        }
    }

    // Intentionally empty; the pincode lookup is not performed from here.
    fun getCityFromPincode() {
    }

    /**
     * When online, looks up the city for the typed pincode and stores the first match's pinCodeId.
     * When offline, or when the call fails, it shows the internet error message.
     */
    fun getCityFromPincode_1() {
        val isNetwrokConnected = NetworkUtils.isNetworkConnected()
        if (isNetwrokConnected) {
            LoaderDialog.getInstance().show()
            val getCityFromPincodeRequestModel = GetCityFromPincodeRequestModel()
            getCityFromPincodeRequestModel.pincode = mBinding.street.text.toString().trim()
            getCityFromPincodeRequestModel.commandType = "get_all_city"
            // The request JSON is handed to getClient before the call is built.
            val loggedUerJsonString: String = Gson().toJson(getCityFromPincodeRequestModel)
            val iClientService =
                ApiClientProvider.newInstance().getClient(loggedUerJsonString)
            val call = iClientService.getCityFromPincode(getCityFromPincodeRequestModel)
            call.enqueue(object : Callback<String?> {
                override fun onFailure(
                    call: Call<String?>,
                    t: Throwable,
                ) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, mContext.getString(R.string.error_internet_message))
                }

                override fun onResponse(
                    call: Call<String?>,
                    response: Response<String?>,
                ) {
                    if (response.isSuccessful) {
                        LoaderDialog.getInstance().dismiss()
                        val loginResponseModel: GetCityFromPincodeResponseModel = Gson().fromJson(response.body(), GetCityFromPincodeResponseModel::class.java)
                        // A successful body is used only when RequestSigner verifies it and the
                        // model's isError is false.
                        val isVerifiedResponse: Boolean = RequestSigner().verifyResponse(response, response.body())
                        if (isVerifiedResponse && !loginResponseModel.isError) {
                            // Only the first city in the list is used; an empty list leaves
                            // pincodeId unchanged.
                            if (loginResponseModel.result.cityList.size > 0) {
                                pincodeId = loginResponseModel.result.cityList.get(0).pinCodeId
                                val strCityName = loginResponseModel.result.cityList.get(0).name
                            }
                        }
                    }
                }
            })
        } else {
            EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, mContext.getString(R.string.error_internet_message))
        }
    }

    /**
     * Routes each HrpViewModel LiveData to its companion handler for as long as owner is active. A
     * getter that returns null leaves that stream unobserved because of ?.
     */
    fun initDataObserver() {

        hrpViewModel.getSearchAbhaResponseData()?.observe(owner, Observer<SearchAbhaResponse> {
            CreateAbhaProfileActivity.onSearchAbhaResponse(this, it)
        })

        hrpViewModel.getCreateMobileHealthIdResponseData()?.observe(owner, Observer<CreateMobileHealthIdResponse> { response ->
            CreateAbhaProfileActivity.onCreateMobileHealthIdResponse(this, response)
        })

        hrpViewModel.getCreateAbhaMobileDetailResponse()?.observe(owner, Observer<CreateMobileDetailResponse> {
            CreateAbhaProfileActivity.onCreateMobileDetailResponse(this, it)
        })

        hrpViewModel.getCreateAbhaUsingAadhaarRespData()?.observe(owner, Observer<CreateAbhaUsingAadhaarResponse> {
            CreateAbhaProfileActivity.onCreateAbhaUsingAadhaarResponse(this, it)
        })

        hrpViewModel.getAbhaSuggetionRespData()?.observe(owner, Observer<AbhaSuggestionResponse> {
            CreateAbhaProfileActivity.onAbhaSuggestionResponse(this, it)
        })

    }

    private var alAbhaList: ArrayList<String>? = null

    override fun setMobileSearchResult(
        list: List<PatientSearchResponseModel.MemberList?>,
        message: String,
        isUserFound: Boolean,
        requestId: String,
    ) {
        TODO("Not yet implemented")
    }

    /**
     * The address written to infoLabel here is the text that searchAbhaAddress searches for.
     */
    override fun setAbhaAddress(abhaAddress: String) {
        mBinding.infoLabel.setText(abhaAddress)
    }

    override fun setSelectedProfile(model: HealthIdDetail) {}

    /**
     * Builds HrpViewModel from the HRP Retrofit helper, gives it the context, and then builds the
     * link view model, so both are ready before any observers are set up.
     */
    fun intViewModel() {
        val api = RetrofitHelperForHrpApi.getInstance()!!.create(IHrpApi::class.java)
        val repository = HrpApiRepository(api, this)
        val factory = HrpViewmodelFactory(mContext, repository, null, 0)
        hrpViewModel = ViewModelProvider(this, factory).get(HrpViewModel::class.java)
        hrpViewModel.mContext = mContext
        setViewModel()
    }

    /**
     * Sends the health id creation request and shows the loader. Any exception is printed and no
     * loader is shown; the result goes to onCreateMobileHealthIdResponse.
     */
    fun createMobileHealthId(authToken: String, abhaAddress: String, requestId: String) {
        try {
            val request = AbhaProfileRequest(abhaAddress, requestId, "")
            hrpViewModel.createMobileHealthId(authToken, request)
            LoaderDialog.getInstance(mContext).show()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Requests a user auth token with client credentials. When the observed response has errorCode
     * 0, it links the patient using that access token.
     */
    override fun abhaConnectPatient(patientId: String) {
        val request = UserAuthToken()
        request.clientId = "<CLIENT_ID>"
        request.clientSecret = "<CLIENT_SECRET>"
        hrpLinkTorneviaViewModel.getUserAuthToken(request)
        hrpLinkTorneviaViewModel.getUserAuthTokenRespData()?.observe(this, Observer<UserAuthTokenResponse> { response ->
            if (response.errorCode == 0) {
                addAbhaConnectPatient(response.access_token, patientId)
            }
        })
    }

    /**
     * Sends a link request with a fresh random UUID, the patient id, the address from the comment
     * field and the "first last" name. The observer dismisses the loader when the answer arrives.
     */
    fun addAbhaConnectPatient(token: String?, patient_id: String?) {
        LoaderDialog.getInstance().show()
        val random_uuid = UUID.randomUUID().toString()
        val abhaAddress = mBinding.comment.text.toString().trim() + "@abdm"
        val patientName = mBinding.email.text.toString().trim() + " " + mBinding.source.text.toString().trim()
        val request = AbhaConnectPatientRequest(
            random_uuid,
            patient_id!!,
            abhaAddress,
            patientName,
        )
        hrpLinkTorneviaViewModel.abhaConnectPatient(token!!, request)
        LoaderDialog.getInstance().show()

        hrpLinkTorneviaViewModel.getAbhaConnectPatientRespData()?.observe(this, Observer<AbhaConnectPatientResponse> {
            LoaderDialog.getInstance().dismiss()
            val message = it.message
            val error = it.error
        })
    }

    companion object {
        @JvmStatic
        fun onAbhaSearchClick(activity: CreateAbhaProfileActivity, view: View) {
            with(activity) {
                if (mBinding.comment.text.toString().trim() == "") {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, "Please enter Abha address")
                } else if (mBinding.comment.text.toString().trim() != "" && mBinding.comment.text.toString().trim().indexOf("@") != -1) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, "Please enter valid Abha address")
                } else {
                    searchAbhaAddress(false)
                }
            }
        }

        @JvmStatic
        fun onSearchAbhaResponse(activity: CreateAbhaProfileActivity, it: SearchAbhaResponse) {
            with(activity) {
                LoaderDialog.getInstance().dismiss()
                if (it.responseCode == 200) {
                    mBinding.bottomLayout.visibility = View.GONE
                    EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity,
                        "Abha Address: '" + mBinding.comment.text.toString().trim() + "@abdm' already exists. Pleaser try another")
                } else {
                    when {
                        AbhaCreationType != null && AbhaCreationType!!.contains("aadhaar") -> {
                            val abhaAddress = mBinding.comment.text.toString()
                            val abhaAddress2 = abhaAddress + "@abdm"
                            val request = AbhaProfileRequest(abhaAddress2, RequestId, "")
                            hrpViewModel.createAbhaUsingAadhaarDetail(sToken, request)
                        }
                        else -> {
                            // Passes the infoLabel text as it stands; no "@abdm" is added here.
                            createMobileHealthId(sToken, mBinding.infoLabel.text.toString().trim(), RequestId)
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onCreateMobileHealthIdResponse(activity: CreateAbhaProfileActivity, response: CreateMobileHealthIdResponse) {
            with(activity) {
                LoaderDialog.getInstance().dismiss()

                if (response.responseCode == 200) {
                    assignAbhaAddressToPatient()
                } else {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, response.message)
                }
            }
        }

        @JvmStatic
        fun onCreateMobileDetailResponse(activity: CreateAbhaProfileActivity, it: CreateMobileDetailResponse) {
            with(activity) {
                LoaderDialog.getInstance().dismiss()
                if (it.responseCode == 200) {
                    RequestId = it.requestId
                    mBinding.tag.setText("@abdm")
                    mBinding.statusPanel2.visibility = View.VISIBLE
                    val abhaSuggetionRequest = AbhaProfileRequest()
                    abhaSuggetionRequest.requestId = it.requestId
                    try {
                        hrpViewModel.getAbhaAddressSuggetionList(sToken, abhaSuggetionRequest)
                    } catch (ex: Exception) {
                        AppUtils.logInfo("Error: " + AppUtils.getStackTraceString(ex), "")
                    }
                } else {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, it.message)
                }
            }
        }

        @JvmStatic
        fun onCreateAbhaUsingAadhaarResponse(activity: CreateAbhaProfileActivity, it: CreateAbhaUsingAadhaarResponse) {
            with(activity) {
                LoaderDialog.getInstance().dismiss()
                if (it.responseCode == 200) {
                    val patientId = this.patientId
                    if (MiscUtils.isTrimmedEqual(
                            patientId,
                            "",
                        ) || MiscUtils.isTrimmedEqual(this.patientId, "00000000-0000-0000-0000-000000000000")
                        || EvraVoDoctorApplication.getPatientRequest() == null
                    ) {
                        createPatient()
                    } else {
                        val patientRequest = EvraVoDoctorApplication.getPatientRequest()
                        if (patientRequest != null) {
                            var isProfileMismatched = checkDemographicsProfileWithpatientProfile(patientRequest)

                            if (isProfileMismatched) {
                                mBinding.bottomLayout.visibility = View.GONE
                                // This path uses a different dialog listener from
                                // assignAbhaAddressToPatient for the same confirmation.
                                val dialog = AbhaProfileDialog(mContext, InitDataObserverAbhaDialogListener(Ref.ObjectRef<AddEditPatientRequestModel>().apply { element = patientRequest }, this))
                                dialog.openDialog()
                                dialog.setName("Name   : " + mBinding.email.text.toString().trim() + " " + mBinding.source.text.toString().trim())
                                dialog.setGender("Gender : " + gender)
                                dialog.setDob("DOB      : " + mBinding.typeLabel.text.toString().trim())
                                dialog.setMobile("Mobile  : " + MobileNumber)
                                dialog.setPincode("Pincode: " + mBinding.street.text.toString().trim())

                            } else {
                                patientRequest.setAbhaAddress(mBinding.comment.text.toString().trim() + "@abdm")
                                patientRequest.setAbhaCreated(true)
                                patientRequest.healthIdNumber = healthId_Number
                                createPatientImpl.updatePatientProfile(patientRequest, true)
                            }
                        }
                    }
                } else {
                    mBinding.bottomLayout.visibility = View.GONE
                    EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, it.message)
                }
            }
        }

        @JvmStatic
        fun onAbhaSuggestionResponse(activity: CreateAbhaProfileActivity, it: AbhaSuggestionResponse) {
            with(activity) {
                LoaderDialog.getInstance().dismiss()
                if (it.responseCode == 200) {
                    val username = it.abhaSuggetion

                    if (username.size > 0) {
                        // The adapter gets this activity as its view, so the suggestion it reports
                        // reaches this activity.
                        val abhaSuggetionAdapter = AbhaSuggetionAdapter(mContext, username, createAbhaProfileView)
                        mBinding.contacts.layoutManager = LinearLayoutManager(mContext)
                        mBinding.contacts.adapter = abhaSuggetionAdapter
                        mBinding.contacts.visibility = View.VISIBLE
                    } else {
                        mBinding.contacts.visibility = View.GONE
                    }
                }
                mBinding.tag.setText("@abdm")
                mBinding.statusPanel2.visibility = View.VISIBLE
            }
        }

        @JvmStatic
        fun onClearDataClick(activity: CreateAbhaProfileActivity, view: View) {
            val clearData = ClearData()
            clearData.setClearData(true)
            EventBus.getDefault().post(clearData)
            activity.onBackPressed()
        }

        @JvmStatic
        fun onDateFieldClick(activity: CreateAbhaProfileActivity, view: View) {
            activity.openDatePickerDialog()
        }

        @JvmStatic
        fun onBackButtonClick(activity: CreateAbhaProfileActivity, view: View) {
            activity.finish()
        }
    }
}
