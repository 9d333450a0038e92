/*
 * Shows the care records linked to one consent request as a scrolling list. onCreate binds the
 * layout, sets up the action bar, and builds the view model, which registers observers on two
 * response streams. It then reads the "abha" and "requestId" extras and asks UserAuthTokenUtility
 * for a token. The token callback sends the document request and shows the shared loader. Each
 * observed response dismisses the loader and, only on responseCode 200, turns its items into
 * TorneViaModel rows for ConsentTorneviaAdapter.
 */
package apps.driefcasefordoctors.com.hrp

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import apps.driefcasefordoctors.com.R
import apps.driefcasefordoctors.com.dialogs.LoaderDialog
import apps.driefcasefordoctors.com.hrp.api.IHrpApi
import apps.driefcasefordoctors.com.hrp.api.RetrofitHelperForHrpApi
import apps.driefcasefordoctors.com.hrp.model.TorneViaModel
import apps.driefcasefordoctors.com.hrp.model.ConsentRequestDetailDocumentResponse
import apps.driefcasefordoctors.com.hrp.model.ConsentRequestDetailModel
import apps.driefcasefordoctors.com.hrp.model.ConsentRequestDetailResponse
import apps.driefcasefordoctors.com.hrp.repository.HrpApiRepository
import apps.driefcasefordoctors.com.hrp.viewmodel.HrpViewModel
import apps.driefcasefordoctors.com.hrp.viewmodel.HrpViewmodelFactory
import apps.driefcasefordoctors.com.patientlist.model.ClearData
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication
import app.databinding.BaseRecyclerBinding
import org.greenrobot.eventbus.EventBus
import app.util2.AppUtils

class ConsentRequestDetailActivity : AppCompatActivity() {

    /**
     * Set in onCreate. divider holds the action bar views and itemList is the RecyclerView that
     * both setData methods fill.
     */
    lateinit var mBinding: BaseRecyclerBinding
    /**
     * Both owner and mContext point to this activity once onCreate runs; the observers and the
     * view model factory use them.
     */
    private lateinit var owner: LifecycleOwner
    private lateinit var mContext: Context
    private lateinit var hrpViewModel: HrpViewModel

    var AbhaAddress = ""
    /**
     * Read only inside the token callback to build ConsentRequestDetailModel, so the extras are
     * read before that callback can use it.
     */
    var RequestId = ""

    private fun setActionBar() {
        val actionbar = mBinding.divider

        // The !! throws at startup if the bound layout lacks any of these three views.
        val backTextView = actionbar.findViewById<TextView>(R.id.backTextView)!!
        val infoImageView = actionbar.findViewById<View>(R.id.infoImageView)!!
        val actionBarTitle = actionbar.findViewById<TextView>(R.id.actionBarTitle)!!

        actionBarTitle.text = "Consent Request Detail"

        backTextView.typeface = EvraVoDoctorApplication.getPrimaryTypeface()
        backTextView.visibility = View.VISIBLE
        backTextView.setOnClickListener { view -> onActionBarBackClick(view) }
        infoImageView.visibility = View.GONE
    }

    /**
     * Each lambda passes the activity to a companion handler. The ?. skips registration when a
     * getter returns null, and nothing is then shown for that stream.
     */
    fun initDataObserver() {
        hrpViewModel.getConsentRequestDetailRespData()
            ?.observe(owner) {
                ConsentRequestDetailActivity.onConsentResponse(this, it)
            }

        hrpViewModel.getConsentRequestDetailDocumentRespdata()
            ?.observe(owner) {
                ConsentRequestDetailActivity.onDocumentResponse(this, it)
            }
    }

    /**
     * Runs before the extras and token request in onCreate because the callback uses hrpViewModel;
     * touching the lateinit field earlier throws UninitializedPropertyAccessException.
     * ViewModelProvider keeps one HrpViewModel per activity scope, so a recreated activity gets
     * the same instance and observes it again.
     */
    fun intViewModel() {
        val retrofit = RetrofitHelperForHrpApi.getInstance()!!
        val api = retrofit.create(IHrpApi::class.java)
        val mainRepository = HrpApiRepository(api, this)
        val factory = HrpViewmodelFactory(mContext, mainRepository, null, 0)
        hrpViewModel = ViewModelProvider(this, factory).get(HrpViewModel::class.java)
        hrpViewModel.mContext = mContext

        initDataObserver()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.consent_detail_activity)
        owner = this
        mContext = this

        EvraVoDoctorApplication.initAnalytics(this)
        setActionBar()
        intViewModel()

        // The !! calls throw NullPointerException if either extra is missing, closing the screen
        // at launch.
        if (intent != null) {
            AbhaAddress = intent.getStringExtra("abha")!!
            RequestId = intent.getStringExtra("requestId")!!
        }
        else {
            AbhaAddress = ""
            RequestId = ""
        }
        // Only the document request is sent here. The loader is shown after the request call, and
        // a failure to show it is caught and printed so the request still proceeds.
        var userAuthTokenUtility = UserAuthTokenUtility()
        userAuthTokenUtility.getAccessToken(object :
            IUserAuthToken {
            override fun getAccessToken(token: String, requestCode: Int) {
                val detailModel = ConsentRequestDetailModel(RequestId)
                hrpViewModel.consentRequestDetailDocument(token, detailModel)
                try {
                    LoaderDialog.getInstance().show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }, mContext, this, owner, 111)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Quits a shared handler thread when the screen is destroyed.
        AppUtils.quitHandlerThread()
    }

    // Posts a ClearData event before going back
    private fun onActionBarBackClick(view: View) {
        val event = ClearData()
        event.isClearData = true
        EventBus.getDefault().post(event)
        onBackPressed()
    }

    /**
     * Copies each document item's fields into a TorneViaModel in constructor order. Every call
     * builds a new adapter and layout manager, replacing the list wholesale; empty items give an
     * empty list.
     */
    fun setData(response : ConsentRequestDetailDocumentResponse){
        var list = ArrayList<TorneViaModel>()

        for(item in response.items){
            list.add(TorneViaModel(item.carecontextreference, item.patientreference, item.documentpath,
                item.hipname, item.dataeraseat, item.filename, item.documentid))
        }

        var size = list.size

        val adapter = ConsentTorneviaAdapter(mContext, list)
        mBinding.itemList.layoutManager = LinearLayoutManager(mContext)
        mBinding.itemList.adapter = adapter

    }

    /**
     * Flattens care contexts across all items and stamps each with its parent's hipName and
     * eraseDt. This changes the response's objects in place: items holding 2 and 3 contexts give 5
     * rows.
     */
    fun setData_org(response: ConsentRequestDetailResponse){
        var newList = ArrayList<TorneViaModel>()
        for(item in response.items){
            var list = item.careContexts
            for(listitem in list){
                listitem.providerName = item.hipName
                listitem.expiryDate = item.eraseDt
                newList.add(listitem)
            }
        }

        var size = newList.size

        val adapter = ConsentTorneviaAdapter(mContext, newList)
        mBinding.itemList.layoutManager = LinearLayoutManager(mContext)
        mBinding.itemList.adapter = adapter
    }

    companion object {
        @JvmStatic
        fun onConsentResponse(activity: ConsentRequestDetailActivity, it: ConsentRequestDetailResponse) {
            LoaderDialog.getInstance().dismiss()
            // On any other code the loader is still dismissed and the current list is left as it
            // was.
            if (it.responseCode == 200) {
                activity.setData_org(it)
            }
        }

        @JvmStatic
        fun onDocumentResponse(activity: ConsentRequestDetailActivity, it: ConsentRequestDetailDocumentResponse) {
            LoaderDialog.getInstance().dismiss()
            if (it.responseCode == 200) {
                activity.setData(it)
            }
        }

        @JvmStatic
        fun onActionBarBackClick(activity: ConsentRequestDetailActivity, view: View) {
            activity.onActionBarBackClick(view)
        }
    }
}
