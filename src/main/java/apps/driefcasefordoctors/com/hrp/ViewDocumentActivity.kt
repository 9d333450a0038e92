/*
 * Displays a PDF whose path comes in the filePath intent extra. onCreate binds the layout, sets up
 * the action bar, then configures the PDF view with this activity as both load and page-change
 * listener and loads the file. onPageChanged keeps mPageNumber in step with the page shown.
 */
package apps.driefcasefordoctors.com.hrp

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import databinding.ViewDocumentActivityBinding
import org.greenrobot.eventbus.EventBus
import app.util2.MiscUtils
import apps.driefcasefordoctors.com.R
import apps.driefcasefordoctors.com.patientlist.model.ClearData
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import java.io.File

class ViewDocumentActivity : AppCompatActivity(), OnLoadCompleteListener, OnPageChangeListener {
    lateinit var mBinding: ViewDocumentActivityBinding
    private lateinit var mContext: Context
    var filePath = ""
    /**
     * Starts at 0 and is read only once, as the viewer's default page in onCreate; later page
     * changes update it without reloading.
     */
    var mPageNumber = 0

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this@ViewDocumentActivity, R.layout.view_document_activity)
        mContext = this@ViewDocumentActivity
        EvraVoDoctorApplication.initAnalytics(this)
        setActionBar()
        if(intent != null) {
            // The launching intent must carry a filePath extra; without it the !! throws.
            filePath = intent.getStringExtra("filePath")!!
        }
        // A path that MiscUtils.isTrimmedEqual finds equal to the empty string is not loaded,
        // leaving the viewer blank.
        if(filePath != null && !MiscUtils.isTrimmedEqual(filePath, "")) {
            val file = File(filePath)
            // configure the viewer for the document
            val configurator = mBinding.pdfView.fromFile(file)
            configurator.enableSwipe(true)
            // Turning horizontal swiping off makes pages scroll vertically.
            configurator.swipeHorizontal(false)
            configurator.enableDoubletap(true)
            configurator.defaultPage(mPageNumber)
            // These route load and page-change events to loadComplete and onPageChanged on this
            // activity.
            configurator.onLoad(this)
            configurator.onPageChange(this)
            configurator.enableAnnotationRendering(false)
            configurator.password(null)
            configurator.scrollHandle(null)
            configurator.enableAntialiasing(true)
            configurator.spacing(0)
            // Every option above must be set before this call, which starts loading with them.
            configurator.load()
        }
    }

    private fun setActionBar() {
        val actionBar = mBinding.actionbar
        val backTv = actionBar.findViewById<TextView>(R.id.back_tv)!!
        val saveTv = actionBar.findViewById<View>(R.id.save_tv)!!
        val headerTv = actionBar.findViewById<TextView>(R.id.header_tv)!!
        headerTv.text = "Document"
        backTv.typeface = EvraVoDoctorApplication.getPrimaryTypeface()
        backTv.visibility = View.VISIBLE
        // Same back behaviour as the QR screen: a flagged ClearData is passed to EventBus.getDefault().post()
        // before going back.
        backTv.setOnClickListener { v ->
            ViewDocumentActivity.onBackClicked(this, v)
        }
        saveTv.visibility = View.GONE
    }

    // set current page displayed
    override fun onPageChanged(page: Int, pageCount: Int) {
        mPageNumber = page
    }

    /**
     * The page count reported here is not used.
     */
    override fun loadComplete(nbPages: Int) {

    }

    companion object {
        @JvmStatic
        fun onBackClicked(activity: ViewDocumentActivity, view: View) {
            run {
                val clearData = ClearData()
                clearData.isClearData = true
                EventBus.getDefault().post(clearData)
                activity.onBackPressed()
            }
        }
    }
}
