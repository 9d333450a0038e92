/*
 * Downloads a PDF from the URL in the "documentpath" extra and shows it in a PDF view. onCreate
 * binds the layout, sets up the action bar and calls getFile, which shows the loading layout and
 * starts a thread. On that thread downloadFile empties the patient's download folder, downloads
 * into a new file and posts loadPdf to the UI thread. pdfFile is the state handed from the
 * download thread to loadPdf, and mPageNumber carries the current page into the viewer's default
 * page.
 */
package apps.driefcasefordoctors.com.hrp

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import apps.driefcasefordoctors.com.R
import apps.driefcasefordoctors.com.patientlist.model.ClearData
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import app.databinding.PdfViewBinding
import java.io.File
import java.util.UUID
import app.util2.AppUtils

class ConsentDocumentViewActivity : AppCompatActivity(), OnLoadCompleteListener,
    OnPageChangeListener {
    /**
     * Set in onCreate before getFile runs; downloadFile reads filesDir through it.
     */
    private lateinit var mContext: Context
    /**
     * Written on the download thread just before loadPdf is posted; being lateinit, loadPdf would
     * throw if it ran before any download finished.
     */
    private lateinit var pdfFile: File
    /**
     * Last page reported by onPageChanged; it starts at 0, the first page.
     */
    var mPageNumber: Int = 0
    private lateinit var mBinding: PdfViewBinding

    /**
     * Looks the action bar views up inside the overlay view; the title is fixed to "Document" and
     * the menu button is hidden.
     */
    private fun setActionBar() {
        val overlayView = mBinding.overlayView
        val tvBack = overlayView.findViewById<TextView>(R.id.actionbarBackButton) as TextView
        val ivMenu = overlayView.findViewById<View>(R.id.actionbarMenuButton) as View
        val tvTitle = overlayView.findViewById<TextView>(R.id.actionbarTextviewTitle) as TextView
        tvTitle.text = "Document"
        tvBack.typeface = EvraVoDoctorApplication.getPrimaryTypeface()
        tvBack.visibility = View.VISIBLE
        tvBack.setOnClickListener(){
            ConsentDocumentViewActivity.onActionBarBackClicked(this, it)
        }
        ivMenu.visibility = View.GONE
    }

    /**
     * Runs off the UI thread via runGetFile. On any exception loadPdf is not called; the loading
     * layout is hidden and a message is shown.
     */
    fun downloadFile(fileUrl: String) {
        try {
            val path: String = this.mContext.filesDir.absolutePath
            val flags: Int = AppUtils.NO_FLAGS
            val fileName: String = UUID.randomUUID().toString()
            // One folder per master doctor and patient under the app's private files dir, e.g.
            // files/.EvraVoDoctor/Download/consentDoc/<doctorId>/<patientId>.
            val mKMLDir: String =
                "$path/.EvraVoDoctor/Download/consentDoc/${EvraVoDoctorApplication.getMasterDoctorId()}/${EvraVoDoctorApplication.getPatientId()}"
            var mKMLDirectory = File(mKMLDir)
            if (!File(mKMLDir).exists()) {
                // The mkdirs result is not checked; if the folder is missing, createNewFile throws
                // and the outer catch shows the message.
                mKMLDirectory.mkdirs()
            }
            // Clear previously downloaded documents of this patient
            try {
                if (mKMLDirectory.exists()) {
                    val files: Array<File>? = mKMLDirectory.listFiles()
                    if (files != null) {
                        // Every entry is deleted, so at most one downloaded document per patient
                        // stays; File.delete leaves non-empty subdirectories, and delete results
                        // are ignored.
                        for (i in files.indices) {
                            val f: File = files[i]
                            f.absolutePath
                            f.delete()
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            mKMLDirectory.absolutePath
            val fileFlags = AppUtils.NO_FLAGS
            // A random UUID name gives each download its own file.
            mKMLDirectory = File("$mKMLDir/$fileName.pdf")
            val path2: String = mKMLDirectory.absolutePath
            mKMLDirectory.createNewFile()
            mKMLDirectory.length()
            // Blocks this background thread until the download returns; a throw skips loadPdf and
            // lands in the outer catch.
            AppUtils.downloadFile(fileUrl, mKMLDirectory)
            pdfFile = mKMLDirectory
            runOnUiThread { loadPdf() }

        } catch (e: Exception) {
            e.printStackTrace()
            runOnUiThread {
                mBinding.rootLayout.visibility = View.GONE
                Toast.makeText(this, "Unable to load document", Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        @JvmStatic
        fun onActionBarBackClicked(activity: ConsentDocumentViewActivity, view: View) {
            onActionBarBackClick(activity, view)
        }

        @JvmStatic
        fun runGetFile(activity: ConsentDocumentViewActivity, url: String) {
            getFile(activity, url)
        }

        private fun getFile(activity: ConsentDocumentViewActivity, url: String) {
            activity.downloadFile(url)
        }

        /**
         * Posts a ClearData with the flag set on the default EventBus before going back, so
         * subscribers get it before this screen closes.
         */
        private fun onActionBarBackClick(activity: ConsentDocumentViewActivity, view: View) {
            val clearData = ClearData()
            clearData.setClearData(true)
            org.greenrobot.eventbus.EventBus.getDefault().post(clearData)
            activity.onBackPressed()
        }
    }

    fun getFile(fileUrl: String) {
        // Shows the loading layout; loadPdf or the error path hides it again.
        mBinding.rootLayout.visibility = View.VISIBLE
        val flags = AppUtils.NO_FLAGS
        // The download does network and file work, so it runs on a plain thread rather than the
        // main thread.
        Thread { runGetFile(this, fileUrl) }.start()
    }

    fun loadPdf() {
        // Hides the loading layout, then opens pdfFile with vertical scrolling, double-tap zoom,
        // no annotations, no password, no scroll handle and no page spacing, starting at
        // mPageNumber.
        mBinding.rootLayout.visibility = View.GONE
        mBinding.pdfView.fromFile(pdfFile).enableSwipe(true).swipeHorizontal(false)
            .enableDoubletap(true).defaultPage(mPageNumber).onLoad(this).onPageChange(
                this
            ).enableAnnotationRendering(false).password(null)
            .scrollHandle(null).enableAntialiasing(true).spacing(0).load()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(
            this, R.layout.document_view_activity
        ) as PdfViewBinding
        mBinding = binding
        setActionBar()
        mContext = this
        EvraVoDoctorApplication.initAnalytics(this)
        // The "documentpath" extra is required; the !! makes a missing extra throw.
        var documentPath = if (intent!=null) intent.getStringExtra("documentpath")!! else ""

        val flags = AppUtils.NO_FLAGS
        getFile(documentPath)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppUtils.quitHandlerThread()
    }

    override fun loadComplete(nbPages: Int) {

    }

    override fun onPageChanged(page: Int, pageCount: Int) {
        mPageNumber = page
    }


}
