/*
 * Shows a facility QR code chosen through a location spinner. onCreate binds the layout, builds
 * the view model and its observer, hooks the spinner listener, then loads locations from the local
 * data source on a background thread and hands them to the spinner on the UI thread. Picking a
 * location asks UserAuthTokenUtility for a bearer token and, in its callback, requests the QR code
 * through HrpViewModel; the observer from initDataObserver dismisses the loader and shows the
 * bitmap. locationList is shared by the background load, the spinner adapter and the selection
 * listener, so spinner positions index that same list.
 */
package apps.driefcasefordoctors.com.hrp

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.adapter.LocationAdapter
import app.evravo.network.ResourceIds
import app.databinding.QrCodeActivityBinding
import org.greenrobot.eventbus.EventBus
import app.util2.AppUtils
import apps.driefcasefordoctors.com.R
import apps.driefcasefordoctors.com.dialogs.LoaderDialog
import apps.driefcasefordoctors.com.hrp.api.IHrpApi
import apps.driefcasefordoctors.com.hrp.api.RetrofitHelperForHrpApi
import apps.driefcasefordoctors.com.hrp.model.QRcodeRequest
import apps.driefcasefordoctors.com.hrp.repository.HrpApiRepository
import apps.driefcasefordoctors.com.hrp.viewmodel.HrpViewModel
import apps.driefcasefordoctors.com.hrp.viewmodel.HrpViewmodelFactory
import apps.driefcasefordoctors.com.login.model.LocationResponseModel
import apps.driefcasefordoctors.com.patientlist.model.ClearData
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource
import java.util.ArrayList
import java.util.concurrent.Executors

class QRCodeActivity : AppCompatActivity() {

    lateinit var mBinding: QrCodeActivityBinding
    private lateinit var owner: LifecycleOwner
    private lateinit var mContext: Context
    private lateinit var hrpViewModel: HrpViewModel
    private var mDataSource: MessagesDataSource? = null
    /**
     * Written on the executor thread in getLocationList and read on the UI thread; it stays null
     * until the load ends, and the selection listener ignores events until then.
     */
    private var locationList: ArrayList<LocationResponseModel.LocationList>? = null

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this@QRCodeActivity, R.layout.qr_code_activity)
        owner = this
        mContext = this@QRCodeActivity
        EvraVoDoctorApplication.initAnalytics(this)
        setActionBar()
        // Runs before any selection can occur because hrpViewModel is lateinit and both
        // generateQRCode and the QR observer use it.
        intViewModel()
        mDataSource = MessagesDataSource
            .getmMessageDataSourceInstance(
                EvraVoDoctorApplication.getInstance()
            )
        mBinding.orgNameTv.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface())
        mBinding.locationSpinner.onItemSelectedListener = object :AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if(locationList != null && locationList?.size!! > 0) {
                    var facilityId = locationList?.get(position)?.facilityId
                    var counterId = locationList?.get(position)?.counterId
                    // A blank facilityId clears the image and both labels instead of requesting a
                    // code, so the hipId fallback inside generateQRCode is not reached from this
                    // listener.
                    if(facilityId != null && facilityId.trim().toString().isNotEmpty()) {
                        generateQRCode(facilityId, counterId)
                    } else {
                        mBinding.qrImageView.setImageBitmap(null)
                        mBinding.facilityIdTv.text = ""
                        mBinding.counterIdTv.text = ""
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        // Called last so the selection listener is already attached when the spinner gets its
        // adapter.
        getLocationList()
    }

    @Override
    override fun onDestroy() {
        super.onDestroy()
        AppUtils.quitHandlerThread()
    }

    private fun setActionBar() {
        val actionBar = mBinding.actionbar
        val backTv = actionBar.findViewById<TextView>(R.id.back_tv)!!
        val saveTv = actionBar.findViewById<View>(R.id.save_tv)!!
        val headerTv = actionBar.findViewById<TextView>(R.id.header_tv)!!
        headerTv.text = "Organization QR Code"
        backTv.typeface = EvraVoDoctorApplication.getPrimaryTypeface()
        backTv.visibility = View.VISIBLE
        // Before going back, a ClearData with clearData set to true is passed to EventBus.getDefault().post().
        backTv.setOnClickListener { v ->
            QRCodeActivity.onBackClicked(this, v)
        }
        saveTv.visibility = View.GONE
    }

    fun getLocationList() {
        // A fresh single-thread executor per call; shutdown right after execute still lets the
        // queued load finish and then ends the thread.
        val executor = Executors.newSingleThreadExecutor()
        executor.execute {
            locationList = mDataSource?.getLocationList(EvraVoDoctorApplication.getMasterDoctorId())
            // The spinner is touched only from the UI thread, after locationList has been
            // assigned.
            runOnUiThread {
                QRCodeActivity.updateLocationSpinner(this)
            }
        }
        executor.shutdown()
    }

    fun intViewModel() {
        val api = RetrofitHelperForHrpApi.getInstance()!!
            .create(IHrpApi::class.java)
        val repository = HrpApiRepository(api, this)
        val factory = HrpViewmodelFactory(
            mContext,
            repository, null, 0
        )
        // Scoped to this activity, so UserAuthTokenUtility, given this activity as its store
        // owner, gets back this same HrpViewModel instance when it asks for one.
        hrpViewModel = ViewModelProvider(
            this,
            factory
        ).get(HrpViewModel::class.java)
        hrpViewModel.mContext = mContext
        initDataObserver()
    }

    /**
     * A bearer token is obtained first, and the QR code is requested inside its callback. A blank
     * facilityId falls back to ResourceIds.hipId. The value 654 is the request code handed back
     * with the token.
     */
    fun generateQRCode(facilityId: String?, counterId: String?) {
        UserAuthTokenUtility().getAccessToken(object : IUserAuthToken {
            override fun getAccessToken(token: String, requestCode: Int) {
                var hipId = ResourceIds.hipId
                if(facilityId != null && facilityId.trim().toString().isNotEmpty()) {
                    hipId = facilityId
                }
                mBinding.facilityIdTv.text = "FacilityId: $hipId"
                mBinding.counterIdTv.text = "Counter: $counterId"
                val request = QRcodeRequest(hipId, counterId, "300")
                // Shown once per request; the observer registered in initDataObserver dismisses it
                // when a QR response arrives.
                LoaderDialog.getInstance().show()
                hrpViewModel.getHipQRCode(token, request)

            }

        }, this, this, this, 654)
    }

    fun initDataObserver() {
        // A null LiveData registers nothing. Every response dismisses the loader, but only code
        // 200 replaces the image; other codes leave the previous bitmap on screen.
        hrpViewModel.getQrCodeRespData()?.observe(owner, {
            LoaderDialog.getInstance().dismiss()
            if(it.responseCode == 200) {
                mBinding.qrImageView.setImageBitmap(it.QrCode)
            }
        })
    }

    companion object {
        @JvmStatic
        fun onBackClicked(activity: QRCodeActivity, view: View) {
            run {
                val clearData = ClearData()
                clearData.setClearData(true)
                EventBus.getDefault().post(clearData)
                activity.onBackPressed()
            }
        }

        @JvmStatic
        fun updateLocationSpinner(activity: QRCodeActivity) {
            // A null or empty list leaves the spinner without an adapter, so no selection fires
            // and no QR code is requested.
            if(activity.locationList != null && activity.locationList!!.size > 0) {
                var adapter = LocationAdapter(activity.mContext, activity.locationList)
                activity.mBinding.locationSpinner.setAdapter(adapter)
            }
        }
    }
}
