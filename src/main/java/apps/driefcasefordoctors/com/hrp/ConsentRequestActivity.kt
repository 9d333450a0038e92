/*
 * Builds a screen where a doctor asks a patient for consent to share health records. The patient's
 * ABHA address comes in as the "abha" intent extra, and the doctor picks a purpose, a date range,
 * an expiry date and health info types, then submits. The from, to and expiry text views are the
 * only place the dates are kept: the spinner and picker callbacks write them, and submit reads
 * them back, checks them and converts them. The request goes through HrpViewModel once an access
 * token is obtained. The result comes back through a LiveData observed in init, which either
 * confirms and closes the screen or shows the returned message.
 */
package apps.driefcasefordoctors.com.hrp

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import apps.driefcasefordoctors.com.R
import app.callbacks2.ConfirmListener
import databinding.ConsentRequestActivityBinding
import app.evravo.network.ResourceIds
import app.prescription.callbacks.ObservationUtils
import R.UiHelper as StringUtils
import app.util2.AppUtils
import app.util2.DateUtils
import app.util2.MiscUtils
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog
import apps.driefcasefordoctors.com.dialogs.LoaderDialog
import apps.driefcasefordoctors.com.dialogs.ShowAlertDialog
import apps.driefcasefordoctors.com.hrp.api.IHrpApi
import apps.driefcasefordoctors.com.hrp.api.RetrofitHelperForHrpApi
import apps.driefcasefordoctors.com.hrp.model.RaiseConsentRequestModel
import apps.driefcasefordoctors.com.hrp.model.RaiseConsentResponseModel
import apps.driefcasefordoctors.com.hrp.model.RequesterModel
import apps.driefcasefordoctors.com.hrp.repository.HrpApiRepository
import apps.driefcasefordoctors.com.hrp.viewmodel.HrpViewModel
import apps.driefcasefordoctors.com.hrp.viewmodel.HrpViewmodelFactory
import apps.driefcasefordoctors.com.patientlist.model.ClearData
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication
import org.greenrobot.eventbus.EventBus
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

class ConsentRequestActivity : AppCompatActivity() {
    /**
     * Both mContext and owner hold this activity once onCreate runs; mContext is the context for
     * dialogs and owner is the lifecycle owner for the LiveData observer.
     */
    private lateinit var mContext: Context
    private lateinit var owner: LifecycleOwner
    internal lateinit var mBinding: ConsentRequestActivityBinding
    internal lateinit var hrpViewModel: HrpViewModel

    /**
     * Holds the labels shown in the purpose spinner. It pairs by index with alPurposeValueList, so
     * both lists must keep the same order and length.
     */
    lateinit var alPurposeList: ArrayList<String>
    /**
     * Holds the purpose codes sent in the request, e.g. position 3 gives "DSRCH".
     */
    lateinit var alPurposeValueList: ArrayList<String>
    /**
     * The order is fixed because the date range listener maps spinner positions 0 to 3 onto these
     * labels in this order.
     */
    lateinit var alDateRangeList: ArrayList<String>
    /**
     * Code of the selected purpose, copied from alPurposeValueList. It stays empty until the
     * purpose spinner reports a selection.
     */
    var purpose: String = ""
    /**
     * The address is shown in tvAbhaAddress, and submit reads it back from that text view rather
     * than from this field.
     */
    var AbhaAddress: String = ""
    /**
     * Starts true to match the setHiTypes(true) call in init; only toggleAllHiTypes changes it.
     */
    var isAllSelected: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be created first because every later step reads views through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.consent_request_activity)
        owner = this
        mContext = this
        EvraVoDoctorApplication.initAnalytics(this)
        setActionBar()
        // The view model must exist before init, which observes its response LiveData, and
        // loadData must run before init, which builds the spinner adapters from its lists; a
        // lateinit read before assignment would throw.
        intViewModel()
        loadData()
        init()
        if (intent != null)
            AbhaAddress = intent.getStringExtra("abha")!!
        else
            AbhaAddress = ""
        mBinding.tvAbhaAddress.text = AbhaAddress
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.quitHandlerThread()
    }

    fun init() {
        setListners()
        mBinding.tvFromDateIcon.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface())
        mBinding.tvToDateIcon.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface())
        // Both spinners use PurposeSpinnerAdapter with the same row layout and differ only in
        // their lists.
        val purposeAdapter = PurposeSpinnerAdapter(mContext, R.layout.all_spinner, alPurposeList)
        mBinding.spinnerPurpose.adapter = purposeAdapter
        val dateRangeAdapter =
            PurposeSpinnerAdapter(mContext, R.layout.all_spinner, alDateRangeList)
        mBinding.spinnerDateRange.adapter = dateRangeAdapter

        // Every health info type starts checked, including the select-all box.
        setHiTypes(true)

        // Toggles all health info types at once
        mBinding.layoutSelectAll.setOnClickListener {
            ConsentRequestActivity.toggleAllHiTypes(this, it)
        }
        // The default expiry is 100 years ahead. Unlike the other two fields, the picker for this
        // field is not capped at today.
        mBinding.tvExpiryDate.setText(
            DateUtils.reformatDate(
                DateUtils.getDateAfterYears(100),
                "dd-MM-yyyy",
                "dd-MMM-yyyy"
            )
        )
        mBinding.tvFromDate.setOnClickListener {
            openDatePickerDialog("fromDate")
        }
        mBinding.tvToDate.setOnClickListener {
            openDatePickerDialog("toDate")
        }
        mBinding.tvExpiryDate.setOnClickListener {
            openDatePickerDialog("expiryDate")
        }
        mBinding.btnCancel.setOnClickListener {
            finish()
        }
        mBinding.btnSubmit.setOnClickListener {
            ConsentRequestActivity.onSubmitClicked(this, it)
        }

        // Results of raisedConsentRequest arrive here. Tying the observer to owner limits delivery
        // to this activity's lifecycle, and the safe call means no observer is set if the view
        // model returns null.
        hrpViewModel.getRaiseConsentResponseData()?.observe(owner) { model ->
            ConsentRequestActivity.onRaiseConsentResponse(this, model)
        }
    }

    private fun setActionBar() {
        val actionBar: View = mBinding.actionbar
        // The action bar layout is shared: here tvFilter acts as the back button and the filter
        // icon is hidden.
        val tvFilter = actionBar.findViewById<TextView>(R.id.tvFilter)!!
        val tvFilterIcon = actionBar.findViewById<View>(R.id.tvFilterIcon)!!
        val tvTitle = actionBar.findViewById<TextView>(R.id.tv_top_text)!!
        tvTitle.text = "Consent Request"
        tvFilter.typeface = EvraVoDoctorApplication.getPrimaryTypeface()
        tvFilter.visibility = View.VISIBLE
        tvFilter.setOnClickListener {
            ConsentRequestActivity.onActionBackClicked(this, it)
        }
        tvFilterIcon.visibility = View.GONE
    }

    fun intViewModel() {
        // The repository wraps the IHrpApi service created from the shared Retrofit instance.
        val apiRepository =
            HrpApiRepository(RetrofitHelperForHrpApi.getInstance()!!.create(IHrpApi::class.java), this)
        val viewmodelFactory = HrpViewmodelFactory(mContext, apiRepository, null, 0)
        // ViewModelProvider returns the HrpViewModel already held for this activity if there is
        // one, so the factory is used only when it is first created; the context is then set on
        // the view model directly.
        hrpViewModel = ViewModelProvider(
            this, viewmodelFactory
        ).get(HrpViewModel::class.java)
        hrpViewModel.mContext = mContext

    }

    fun loadData(){

        alPurposeList = ArrayList()
        alPurposeList.add("Care Management")
        alPurposeList.add("Break the Glass")
        alPurposeList.add("Public Health")
        alPurposeList.add("Disease Specific Healthcare Research")
        alPurposeList.add("Self Requested")

        alPurposeValueList = ArrayList()
        alPurposeValueList.add("CAREMGT")
        alPurposeValueList.add("BTG")
        alPurposeValueList.add("PUBHLTH")
        alPurposeValueList.add("DSRCH")
        alPurposeValueList.add("PATRQT")

        alDateRangeList = ArrayList()
        alDateRangeList.add("Life Time")
        alDateRangeList.add("Last Month")
        alDateRangeList.add("Last 6 Month")
        alDateRangeList.add("Last 1 Year")
    }

    /**
     * The dialog always opens on today's date, not on the date already in the field. A fieldName
     * other than the three known ones shows a dialog that updates no field.
     */
    fun openDatePickerDialog(fieldName: String) {
        val cal = Calendar.getInstance()
        var currYear = cal.get(Calendar.YEAR)
        var currMonth = cal.get(Calendar.MONTH)
        var currDay = cal.get(Calendar.DAY_OF_MONTH)

        val alertDialog = DatePickerDialog(
            mContext,
            object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(
                    view: DatePicker?,
                    iYear: Int,
                    i: Int,
                    iDay: Int
                ) {
                    val df: DateFormat
                    var date = ""
                    try {
                        // The date is read from the picker view rather than from the callback
                        // arguments. If the view is null, cal keeps today's date.
                        if (view != null) {
                            cal.set(Calendar.YEAR, view.year)
                        }
                        if (view != null) {
                            cal.set(Calendar.MONTH, view.month)
                        }
                        if (view != null) {
                            cal.set(Calendar.DAY_OF_MONTH, view.dayOfMonth)
                        }

                        // Locale.US keeps month abbreviations in English, so 5 March 2024 is
                        // written as "05-Mar-2024", the same dd-MMM-yyyy pattern that submit
                        // parses back.
                        df = SimpleDateFormat("dd-MMM-yyyy", Locale.US)
                        date = df.format(cal.time)

                        if (fieldName.equals("fromDate")) {
                            mBinding.tvFromDate.setText(date)
                        } else if (fieldName.equals("toDate")) {
                            mBinding.tvToDate.setText(date)
                        } else if (fieldName.equals("expiryDate")) {
                            mBinding.tvExpiryDate.setText(date)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            },
            currYear,
            currMonth,
            currDay
        )

        // no date after today can be picked for the from and to dates
        if (!fieldName.equals("expiryDate")) {
            alertDialog.datePicker.maxDate = System.currentTimeMillis()
        }

        alertDialog.show()
    }

    /**
     * Sets the select-all box and all seven type boxes to the same state.
     */
    fun setHiTypes(isChecked: Boolean) {
        mBinding.cbSelectAll.isChecked = isChecked
        mBinding.cbDiagnosticReport.isChecked = isChecked
        mBinding.cbPrescription.isChecked = isChecked
        mBinding.cbDischargeSummary.isChecked = isChecked
        mBinding.cbOpConsultation.isChecked = isChecked
        mBinding.cbImmunizationRecord.isChecked = isChecked
        mBinding.cbWellnessRecord.isChecked = isChecked
        mBinding.cbHealthDocumentRecord.isChecked = isChecked
    }

    fun setListners() {
        mBinding.spinnerPurpose.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Maps the position onto the code list, e.g. position 1, "Break the Glass", gives
                // "BTG".
                purpose = alPurposeValueList[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
        mBinding.spinnerDateRange.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Fill the from and to dates for the chosen range
                when (position) {
                    // Life Time: the from date comes from getDateAfterYears(-100), reformatted
                    // from dd-MM-yyyy to dd-MMM-yyyy. Like every range, it sets the to date to
                    // today.
                    0 -> {
                        var cFromDate = DateUtils.getDateAfterYears(-100)
                        mBinding.tvFromDate.setText(
                            DateUtils.reformatDate(
                                cFromDate,
                                "dd-MM-yyyy",
                                "dd-MMM-yyyy"
                            )
                        )
                        mBinding.tvToDate.setText(DateUtils.getCurrentDate("dd-MMM-yyyy"))
                    }

                    1 -> {
                        var dayFromPrevMonth = java.util.ArrayList<String>()
                        var c = Calendar.getInstance();
                        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12.
                        var MONTH = c.get(Calendar.MONTH) + 1;
                        // Builds the first of the current month as dd-MM-yyyy. One day before it
                        // is the last day of the previous month.
                        var now = ObservationUtils.newBuilder("01-")
                            .append(if (MONTH < 10) StringUtils.appendIndex("0", MONTH) else MONTH).append(
                                "-"
                            ).append(c.get(Calendar.YEAR)).toString();

                        var cStartDate = DateUtils.parseDate(now, "dd-MM-yyyy")
                        var prevDate = DateUtils.getPreviousDay(cStartDate)
                        // Splitting on "-" expects the dd-MM-yyyy form, so index 1 is the month
                        // and index 2 the year. If the previous day comes back as "29-02-2024",
                        // the from date becomes 01-Feb-2024.
                        var previousYear = Pattern.compile("[-]").split(
                            prevDate
                        )
                        dayFromPrevMonth.add(
                            ObservationUtils.newBuilder("01-").append(previousYear[1]).append("-")
                                .append(previousYear[2]).toString()
                        );
                        dayFromPrevMonth.add(prevDate);

                        val nArray = dayFromPrevMonth;
                        if (nArray.size > 0) {
                            mBinding.tvFromDate.setText(
                                DateUtils.reformatDate(
                                    nArray.get(0),
                                    "dd-MM-yyyy",
                                    "dd-MMM-yyyy"
                                )
                            )
                            mBinding.tvToDate.setText(DateUtils.getCurrentDate("dd-MMM-yyyy"))
                        }
                    }

                    2 -> {
                        var dayFromPrevMonth = java.util.ArrayList<String>()
                        var c = Calendar.getInstance()
                        var MONTH = c.get(Calendar.MONTH) + 1;
                        var now = ObservationUtils.newBuilder("01-")
                            .append(if (MONTH < 10) StringUtils.appendIndex("0", MONTH) else MONTH).append(
                                "-"
                            ).append(c.get(Calendar.YEAR)).toString();
                        var cStartDate = DateUtils.parseDate(now, "dd-MM-yyyy")
                        var prevDate = DateUtils.getPreviousDay(cStartDate)
                        // Counts six months back from the current month, e.g. August (8) gives 2,
                        // the first of February of the same year.
                        var prevMonth = MONTH.toInt() - 6
                        if (prevMonth > 0) {
                            dayFromPrevMonth.add("01-" + (if (prevMonth < 10) StringUtils.appendIndex(
                                "0",
                                prevMonth
                            ) else StringUtils.appendIndex("", prevMonth)) + "-" + c.get(Calendar.YEAR).toInt())
                            dayFromPrevMonth.add(prevDate)

                        } else {
                            // A result of zero or less wraps into the previous year: March gives
                            // -3, then 9, so March 2024 yields 01-Sep-2023; June gives 0, then 12,
                            // i.e. 01-Dec of the previous year.
                            prevMonth += 12;
                            dayFromPrevMonth.add(ObservationUtils.newBuilder("01-")
                                .append(if (prevMonth < 10) "0" else "").append(prevMonth).append("-")
                                .append(c.get(Calendar.YEAR).toInt() - 1).toString());
                            dayFromPrevMonth.add(prevDate)
                        }
                        val nArray = dayFromPrevMonth;
                        if (nArray.size > 0) {
                            mBinding.tvFromDate.setText(
                                DateUtils.reformatDate(
                                    nArray.get(0),
                                    "dd-MM-yyyy",
                                    "dd-MMM-yyyy"
                                )
                            )
                            mBinding.tvToDate.setText(DateUtils.getCurrentDate("dd-MMM-yyyy"))
                        }
                    }
                    3 -> {
                        var dayFromPrevMonth = ArrayList<String>()
                        var c = Calendar.getInstance()
                        var MONTH = c.get(Calendar.MONTH) + 1
                        var now = ObservationUtils.newBuilder("01-")
                            .append(if (MONTH < 10) StringUtils.appendIndex("0", MONTH) else MONTH).append(
                                "-"
                            ).append(c.get(Calendar.YEAR)).toString()
                        var cStartDate = DateUtils.parseDate(now, "dd-MM-yyyy")
                        var prevDate = DateUtils.getPreviousDay(cStartDate)
                        var month = MONTH.toInt()

                        // Last 1 Year starts on the first of the current month one year earlier,
                        // e.g. March 2024 gives 01-Mar-2023.
                        dayFromPrevMonth.add(
                            ObservationUtils.newBuilder("01-").append(if (month < 10) "0" else "").append(month)
                                .append("-").append(c.get(Calendar.YEAR).toInt() - 1).toString()
                        )
                        dayFromPrevMonth.add(prevDate)

                        val nArray = dayFromPrevMonth;
                        if (nArray.size > 0) {
                            mBinding.tvFromDate.setText(
                                DateUtils.reformatDate(
                                    nArray.get(0),
                                    "dd-MM-yyyy",
                                    "dd-MMM-yyyy"
                                )
                            )
                            mBinding.tvToDate.setText(DateUtils.getCurrentDate("dd-MMM-yyyy"))
                        }

                    }
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    companion object {
        @JvmStatic
        fun onSubmitClicked(activity: ConsentRequestActivity, view: View) {
            with(activity) {
                if (!mBinding.cbDiagnosticReport.isChecked && !mBinding.cbOpConsultation.isChecked
                    && !mBinding.cbDischargeSummary.isChecked && !mBinding.cbPrescription.isChecked
                    && !mBinding.cbImmunizationRecord.isChecked && !mBinding.cbWellnessRecord.isChecked
                    && !mBinding.cbHealthDocumentRecord.isChecked
                ) {
                    EvravoAlertDialog.getInstance()
                        .onShowAlertDialog(mContext as Activity, "Please Select Health info type")
                    return
                }

                // Both dates are parsed back from the dd-MMM-yyyy text that the spinner or picker
                // wrote.
                if (DateUtils.parseDate(mBinding.tvFromDate.text.toString(), "dd-MMM-yyyy")
                        .after(DateUtils.parseDate(mBinding.tvToDate.text.toString(), "dd-MMM-yyyy"))
                ) {
                    EvravoAlertDialog.getInstance()
                        .onShowAlertDialog(mContext as Activity, "From Date must be less than To Date")
                } else {

                    // The list follows this fixed order, whatever order the boxes were checked in.
                    val hiTypes = ArrayList<String>()

                    if (mBinding.cbPrescription.isChecked) {
                        hiTypes.add("Prescription")
                    }
                    if (mBinding.cbDischargeSummary.isChecked) {
                        hiTypes.add("DischargeSummary")
                    }
                    if (mBinding.cbOpConsultation.isChecked) {
                        hiTypes.add("OPConsultation")
                    }
                    if (mBinding.cbDiagnosticReport.isChecked) {
                        hiTypes.add("DiagnosticReport")
                    }
                    if (mBinding.cbImmunizationRecord.isChecked) {
                        hiTypes.add("ImmunizationRecord")
                    }
                    if (mBinding.cbWellnessRecord.isChecked) {
                        hiTypes.add("WellnessRecord")
                    }
                    if (mBinding.cbHealthDocumentRecord.isChecked) {
                        hiTypes.add("HealthDocumentRecord")
                    }

                    // The request is built inside the token callback, so it carries the token that
                    // was passed in, and nothing is sent unless the callback runs.
                    val userAuthTokenUtility = UserAuthTokenUtility()
                    userAuthTokenUtility.getAccessToken(object : IUserAuthToken {
                        override fun getAccessToken(accessToken: String, what: Int) {
                            // The requester gets the HPR name plus a display name built as "Dr. "
                            // followed by the first and last names.
                            val requesterModel = RequesterModel(EvraVoDoctorApplication.getHprName(), "Dr. "+EvraVoDoctorApplication.getFirstName()+" "+EvraVoDoctorApplication.getLastName())
                            var facilityId = ResourceIds.hipId
                            // A null or blank hipId becomes an empty string, which is used both in
                            // the request body and as the separate facility argument.
                            if (facilityId == null || MiscUtils.isTrimmedEqual(facilityId, "")) {
                                facilityId = ""
                            }
                            // All three dates change from dd-MMM-yyyy to dd/MM/yyyy, e.g.
                            // "05-Mar-2024" becomes "05/03/2024".
                            val raiseConsentRequestModel = RaiseConsentRequestModel(mBinding.tvAbhaAddress.text.toString(), purpose, "", facilityId,
                                DateUtils.reformatDate(
                                    mBinding.tvFromDate.text.toString(),
                                    "dd-MMM-yyyy",
                                    "dd/MM/yyyy"
                                ),
                                DateUtils.reformatDate(
                                    mBinding.tvToDate.text.toString(),
                                    "dd-MMM-yyyy",
                                    "dd/MM/yyyy"
                                ),
                                DateUtils.reformatDate(
                                    mBinding.tvExpiryDate.text.toString(),
                                    "dd-MMM-yyyy",
                                    "dd/MM/yyyy"
                                ),
                                requesterModel, hiTypes)
                            // The loader is shown before the call; the result comes back through
                            // the observer registered in init.
                            LoaderDialog.getInstance().show()
                            hrpViewModel.raisedConsentRequest(
                                accessToken,
                                raiseConsentRequestModel,facilityId
                            )
                        }

                    }, mContext, this, owner, 555)
                }

            }
        }

        @JvmStatic
        fun openFromDatePicker(activity: ConsentRequestActivity, view: View) {
            activity.openDatePickerDialog("fromDate")
        }

        @JvmStatic
        fun openToDatePicker(activity: ConsentRequestActivity, view: View) {
            activity.openDatePickerDialog("toDate")
        }

        @JvmStatic
        fun onCloseClicked(activity: ConsentRequestActivity, view: View) {
            activity.finish()
        }

        @JvmStatic
        fun toggleAllHiTypes(activity: ConsentRequestActivity, view: View) {
            if (activity.isAllSelected) {
                activity.isAllSelected = false
                activity.setHiTypes(false)
            } else {
                activity.isAllSelected = true
                activity.setHiTypes(true)
            }
        }

        @JvmStatic
        fun onRaiseConsentResponse(activity: ConsentRequestActivity, model: RaiseConsentResponseModel) {
            if (model.responseCode == 200) {
                val showDialog = ShowAlertDialog(activity.mContext, "Consent raised successfully", object : ConfirmListener {
                    override fun onNegative() {
                        activity.finish()
                    }

                    override fun onPositive() {
                        activity.finish()
                    }
                })
                showDialog.openDialog()
            } else {
                EvravoAlertDialog.getInstance().onShowAlertDialog(activity.mContext as Activity, model.message)
            }
        }

        @JvmStatic
        fun onActionBackClicked(activity: ConsentRequestActivity, view: View) {
            // Posts a ClearData with its flag set to true on the default EventBus, so any
            // registered subscriber receives it, and then goes back.
            val data = ClearData()
            data.setClearData(true)
            EventBus.getDefault().post(data)
            activity.onBackPressed()
        }
    }
}
