/*
 * Shows the consent requests for one of a doctor's patient ABHA addresses and opens the detail
 * screen of a chosen request. onCreate builds an HrpViewModel over a Retrofit IHrpApi service,
 * registers its LiveData observers, reads the "abha" extra, wires the spinners and asks
 * ConsentListApiImpl for the ABHA addresses. setAbhaAddress sorts the returned list and fills the
 * first spinner. Choosing an entry gets an access token and asks the view model for that address's
 * consent list, which handleRequestListResponse shows in the RecyclerView. The view model must
 * exist before any selection, and alAbhaList must be the list the spinner shows, because the
 * listeners index it by position.
 */
package apps.driefcasefordoctors.com.hrp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import apps.driefcasefordoctors.com.R
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog
import apps.driefcasefordoctors.com.dialogs.LoaderDialog
import apps.driefcasefordoctors.com.hrp.api.IHrpApi
import apps.driefcasefordoctors.com.hrp.api.RetrofitHelperForHrpApi
import apps.driefcasefordoctors.com.hrp.model.QRcodeResponse
import apps.driefcasefordoctors.com.hrp.repository.HrpApiRepository
import apps.driefcasefordoctors.com.hrp.viewmodel.HrpViewModel
import apps.driefcasefordoctors.com.hrp.viewmodel.HrpViewmodelFactory
import apps.driefcasefordoctors.com.models.PatientAbhaDetail
import apps.driefcasefordoctors.com.patientlist.model.ClearData
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication
import app.databinding.SpinnerBindingBase
import java.util.Collections
import java.util.Locale
import app.util2.AppUtils
import app.util2.MiscUtils

class ConsentListActivity : AppCompatActivity(), IConsentListView {

    lateinit var mBinding: SpinnerBindingBase
    private lateinit var mContext: Context
    lateinit var consentListApiImpl: IConsentListApi
    /**
     * Indexed by the spinner position in both listeners, so it must be the list behind the spinner
     * adapter currently shown.
     */
    lateinit var alAbhaList: ArrayList<PatientAbhaDetail>
    private lateinit var hrpViewModel: HrpViewModel
    private lateinit var owner: LifecycleOwner
    /**
     * From the "abha" extra; used to rank the matching spinner entry and passed on to the detail
     * screen.
     */
    var AbhaAddress: String = ""

    private fun setActionBar() {
        val overlayView = mBinding.topDivider
        val tvBack = overlayView.findViewById<TextView>(R.id.actionbarBackButton) as TextView
        val ivMenu = overlayView.findViewById<View>(R.id.actionbarMenuButton) as View
        val tvTitle = overlayView.findViewById<TextView>(R.id.actionbarTextviewTitle) as TextView
        tvTitle.text = "Consent List"
        tvBack.typeface = EvraVoDoctorApplication.getPrimaryTypeface()
        tvBack.visibility = View.VISIBLE
        tvBack.setOnClickListener(){
            ConsentListActivity.onActionBarBackClicked(this, it)
        }
        ivMenu.visibility = View.GONE
    }

    /**
     * The token arrives through the IUserAuthToken callback with request code 111; the consent
     * list itself arrives later through the observer set up in initDataObserver.
     */
    fun getConsentList(abhaAddress: String, patientId: String) {
        val userAuthTokenUtility = UserAuthTokenUtility()
        userAuthTokenUtility.getAccessToken(object : IUserAuthToken {
            override fun getAccessToken(accessToken: String, responseCode: Int) {
                try {
                    // The HPR name, when present, is used as requester instead of the doctor id
                    var doctorId = EvraVoDoctorApplication.getMasterDoctorId()
                    if (EvraVoDoctorApplication.getHprName() != null) {
                        doctorId = EvraVoDoctorApplication.getHprName()
                    }
                    val request = ConsentRequestListModel(doctorId, abhaAddress)
                    // The loader stays up until handleRequestListResponse dismisses it.
                    LoaderDialog.getInstance().show()
                    hrpViewModel.consentRequestList(accessToken, request)
                } catch (r: Exception) {
                }
            }
        }, mContext, this, this, 111)
    }

    /**
     * Observers are tied to owner, so LiveData delivers only while this activity is at least
     * started; a null LiveData leaves that observer unregistered.
     */
    fun initDataObserver() {
        hrpViewModel.getConsentRequestListRespData()?.observe(owner, Observer<ConsentRequestListResponse> { consentRequestListResponse ->
            handleRequestListResponse(consentRequestListResponse)
        })
        hrpViewModel.getQrCodeRespData()?.observe(owner, Observer<QRcodeResponse>{
            val responseCode = it.responseCode
            val flags = AppUtils.NO_FLAGS
        })
    }

    private fun handleRequestListResponse(consentRequestListResponse: ConsentRequestListResponse?) {
        // Dismissed first so the loader closes on both the success and the error branch.
        LoaderDialog.getInstance().dismiss()
        // A null response makes the !! throw.
        val responseCode = consentRequestListResponse!!.responseCode
        // Only 200 counts as success; each success builds a new adapter and layout manager, and
        // any other code shows the response's mesage in an alert.
        if (responseCode == 200) {
            val consentList = consentRequestListResponse!!.items
            val adapter = ConsentListRecyclerViewAdapter(mContext, consentList, this)
            mBinding.recyclerView.setLayoutManager(LinearLayoutManager(mContext))
            mBinding.recyclerView.setAdapter(adapter)
        } else {
            val alertDialog = EvravoAlertDialog.getInstance()
            alertDialog.onShowAlertDialog(mContext as Activity, consentRequestListResponse!!.mesage)
        }
    }

    /**
     * Chain: Retrofit singleton, IHrpApi service, repository, factory, then ViewModelProvider,
     * which returns the same HrpViewModel across configuration changes of this activity.
     */
    fun intViewModel(){
        val retrofitHelper = RetrofitHelperForHrpApi.getInstance()!!
        val service = retrofitHelper.create(IHrpApi::class.java)
        val hrpApiRepository = HrpApiRepository(service, this)
        val hrpViewModelFactory = HrpViewmodelFactory(
            mContext,
            hrpApiRepository,
            null,
            0
        )
        hrpViewModel = ViewModelProvider(
            this,
            hrpViewModelFactory
        ).get(HrpViewModel::class.java)
        hrpViewModel.mContext = mContext
        // Observers are registered only after hrpViewModel is assigned, since initDataObserver
        // reads it.
        initDataObserver()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binidng = DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.consent_list_activity
        ) as SpinnerBindingBase
        mBinding = binidng
        // owner and mContext are set before intViewModel because the factory and observers use
        // them.
        owner = this
        mContext = this@ConsentListActivity
        EvraVoDoctorApplication.initAnalytics(this)
        setActionBar()
        intViewModel()


        if(intent != null){
            // The "abha" extra is required; the !! makes a missing extra throw.
            AbhaAddress = intent.getStringExtra("abha")!!
        } else {
            AbhaAddress = ""
        }

        mBinding.secondSelectionLabel.typeface = EvraVoDoctorApplication.getPrimaryTypeface()
        mBinding.firstSelectionLabel.typeface = EvraVoDoctorApplication.getPrimaryTypeface()
        // The helper is given this activity as its IConsentListView.
        consentListApiImpl = ConsentListApiImpl(mContext, this)

        mBinding.firstSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                arg0: AdapterView<*>?, arg1: View?,
                arg2: Int, arg3: Long
            ) {
                // arg2 is the selected position in alAbhaList; it sets the name label, and a
                // request starts only for a non-null address that MiscUtils.isTrimmedEqual does
                // not match against an empty string.
                val patientId = alAbhaList[arg2].PatientID
                val abhaId = (alAbhaList[arg2].getABHAAddress())
                mBinding.textView8.text = "Name: " + alAbhaList[arg2].FirstName + " " + alAbhaList[arg2].LastName
                if(abhaId != null) {
                    if(!MiscUtils.isTrimmedEqual(abhaId, "")) {
                        getConsentList(abhaId, patientId)
                    }
                }
            }
            override fun onNothingSelected(arg0: AdapterView<*>?) {
            }
        }

        // The second spinner is hidden; its listener reads the selected entry but starts no
        // request.
        mBinding.secondSpinner.visibility = View.GONE
        mBinding.secondSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                arg0: AdapterView<*>?, arg1: View?,
                arg2: Int, arg3: Long
            ) {
                val patientId = alAbhaList[arg2].PatientID
                val abhaId = (alAbhaList[arg2].getABHAAddress())
            }
            override fun onNothingSelected(arg0: AdapterView<*>?) {
            }
        }
        // Asks for the ABHA addresses of the master doctor and doctor ids.
        consentListApiImpl!!.getAbhaAddressList(
            EvraVoDoctorApplication.getMasterDoctorId(),
            EvraVoDoctorApplication.getDoctorId()
        )
    }

    companion object {
        @JvmStatic
        fun onActionBarBackClicked(activity: ConsentListActivity, view: View) {
            onActionBarBackClick(activity, view)
        }

        private fun onActionBarBackClick(activity: ConsentListActivity, view: View) {
            val clearData = ClearData()
            clearData.setClearData(true)
            org.greenrobot.eventbus.EventBus.getDefault().post(clearData)
            activity.onBackPressed()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        AppUtils.quitHandlerThread()
    }

    /**
     * Sends the address from the "abha" extra, not the spinner selection, along with the tapped
     * request's requestId.
     */
    override fun setConsentDetail(consentRequestDetail: ConsentRequestDetail) {
        val intent = Intent(mContext, ConsentRequestDetailActivity::class.java)
        intent.putExtra("abha", AbhaAddress)
        intent.putExtra("requestId", consentRequestDetail.requestId)
        startActivity(intent)
    }


    override fun setAbhaAddress(abhaList: ArrayList<PatientAbhaDetail>) {
        // Same list object as abhaList, not a copy, so the sortOrder changes and the sort act on
        // the caller's list too.
        var patientABHAList: ArrayList<PatientAbhaDetail> = abhaList

        // Move the ABHA address passed in by the caller to its own sort group
        if(!MiscUtils.isTrimmedEqual(AbhaAddress, "")){
            for (i in 0..abhaList.size - 1){
                // Matching ignores case and surrounding spaces, so " Ab@x " matches "ab@x".
                if(abhaList[i].getABHAAddress().trim().lowercase(Locale.getDefault()) == AbhaAddress.trim().lowercase(Locale.getDefault())){
                    abhaList[i].sortOrder = 1
                }
            }
        }

        // Ascending by sortOrder, so orders 2, 1, 3 become 1, 2, 3; Collections.sort is stable,
        // and a null sortOrder makes the !! throw.
        Collections.sort(patientABHAList, Comparator { obj, patientABHAList ->
            obj.sortOrder!!.compareTo(patientABHAList.sortOrder!!)
        })

        alAbhaList = patientABHAList
        val adapterAbhaList = AbhaSpinnerAdapter(
            mContext,
            R.layout.spinner_binding_base,
            patientABHAList
        )
        // Setting the adapter selects position 0, and the spinner reports it to the listener, so
        // the first sorted entry's consents load without a tap.
        mBinding.firstSpinner.setAdapter(adapterAbhaList)
    }

    fun setPatientNameSpinner(abhaList: ArrayList<PatientAbhaDetail>) {
        // Replacing alAbhaList here also changes which entries the first spinner's listener reads
        // by position.
        alAbhaList = abhaList
        val adapterAbhaList = PatientSpinnerAdapter(
            mContext,
            R.layout.spinner_binding_base,
            abhaList
        )
        mBinding.secondSpinner.setAdapter(adapterAbhaList)
    }
}
