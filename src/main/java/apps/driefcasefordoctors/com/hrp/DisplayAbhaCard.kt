/*
 * Shows a patient's ABHA card for the address passed in the intent, and falls back to OTP
 * authentication when the card request reports a missing token. onCreate reads the extras, builds
 * the view model and registers its LiveData observers, then initShowAbhaCard gets an access token
 * and requests the card. Each view model response goes to an on…Response handler that first
 * dismisses the shared loader. A "token not found" failure runs getAuthModes, then
 * searchAbhaAddress, then displayAuthMode; the chosen mode sends a validation request, its
 * response opens an OTP dialog, and a verified OTP either reloads the card or finishes with result
 * 1111. sToken, authMode and the two dialog fields carry state between these steps.
 */
package apps.driefcasefordoctors.com.hrp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import app.callbacks2.OtpListener
import app.databinding.RadioChoiceBaseBinding
import app.util2.AppUtils

import apps.driefcasefordoctors.com.R
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog
import apps.driefcasefordoctors.com.dialogs.LoaderDialog
import apps.driefcasefordoctors.com.dialogs.ShowOtpDialog
import apps.driefcasefordoctors.com.hrp.api.IHrpApi
import apps.driefcasefordoctors.com.hrp.api.RetrofitHelperForHrpApi
import apps.driefcasefordoctors.com.hrp.model.AadhaarOtpResponse
import apps.driefcasefordoctors.com.hrp.model.AbhaAddressSearchResponse
import apps.driefcasefordoctors.com.hrp.model.AbhaCardResponse
import apps.driefcasefordoctors.com.hrp.model.AbhaProfileResponse
import apps.driefcasefordoctors.com.hrp.model.ValidateAadhaarOTPResponse
import apps.driefcasefordoctors.com.hrp.model.ValidateAbhaAddressRequest
import apps.driefcasefordoctors.com.hrp.model.ValidateAbhaResponse
import apps.driefcasefordoctors.com.hrp.model.validateAbhaAddressOtpRequest
import apps.driefcasefordoctors.com.hrp.model.validateAbhaAddressOtpResponse
import apps.driefcasefordoctors.com.hrp.repository.HrpApiRepository
import apps.driefcasefordoctors.com.hrp.viewmodel.HrpViewModel
import apps.driefcasefordoctors.com.hrp.viewmodel.HrpViewmodelFactory
import apps.driefcasefordoctors.com.patientlist.model.ClearData
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class DisplayAbhaCard : AppCompatActivity() {

    var ABHA_Address: String = ""
    private lateinit var owner : LifecycleOwner
    var isOpenFromAbhaRegistrationAbhaListPage = false;
    lateinit var mBinding : RadioChoiceBaseBinding
    var sToken : String = ""
    private lateinit var mContext: Context
    lateinit var hrpViewModel: HrpViewModel
    /**
     * This default is used when the user continues without tapping either radio, unless only
     * Aadhaar OTP is offered.
     */
    var authMode: String = "MOBILE_OTP"
    var mobileOtpDialog : ShowOtpDialog? = null
    var aadhaarOtpDialog: ShowOtpDialog? = null
    var abhaCard : Bitmap? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.display_abha_card_activity)
        mContext = this
        owner = this
        EvraVoDoctorApplication.initAnalytics(this)
        mBinding.iconImage.visibility = View.GONE
        if(intent != null){
            // The abha_address extra is required; if it is absent, the non-null assertion throws
            // before anything is shown.
            ABHA_Address = intent.getStringExtra("abha_address")!!
            isOpenFromAbhaRegistrationAbhaListPage = intent.getBooleanExtra("isOpenFromAbhaRegistrationAbhaListPage",false)
            // Must run before initShowAbhaCard, because the token callback uses hrpViewModel and
            // the response observers have to be registered first.
            intViewModel()
            initShowAbhaCard(ABHA_Address)
        }
        // Runs after the flag is read, because the title depends on
        // isOpenFromAbhaRegistrationAbhaListPage.
        setActionBar()
        mBinding.choiceGroup.setOnCheckedChangeListener { radioGroup, viewid ->
            if (R.id.first_radio == viewid)
                authMode = "AADHAAR_OTP"
            else if (R.id.second_radio == viewid)
                authMode = "MOBILE_OTP"
        }
        // Stays hidden until setImageSize has displayed a card, so sharing is only offered once
        // abhaCard is set.
        mBinding.iconPanel.visibility = View.GONE
        mBinding.iconPanel.setOnClickListener {
            shareCard()
        }
        mBinding.choicePanel.setOnClickListener {
            // Swallows taps so they do not reach the views behind the panel
        }
        // noButton starts authentication with the current authMode, and yesButton cancels and
        // finishes.
        mBinding.noButton.setOnClickListener {
            DisplayAbhaCard.onAuthenticateClick(this, it)
        }
        mBinding.yesButton.setOnClickListener {
            DisplayAbhaCard.onCancelClick(this, it)
        }
    }
    /**
     * Writes the bitmap to cacheDir/images/abha_card.png, overwriting the previous file, and
     * returns a FileProvider content URI whose authority is the package name plus ".provider". An
     * IOException leaves the result null, and a null image leaves the file empty.
     */
    private fun saveImage(image: Bitmap?): Uri? {
        val imagesFolder = File(cacheDir, "images")
        var uri: Uri? = null
        try {
            imagesFolder.mkdirs()
            val file = File(imagesFolder, "abha_card.png")
            val stream = FileOutputStream(file)
            // PNG is lossless, so the quality value 90 has no effect on the output.
            image?.compress(Bitmap.CompressFormat.PNG, 90, stream)
            stream.flush()
            stream.close()
            uri = FileProvider.getUriForFile(
                mContext,
                mContext.getApplicationContext().getPackageName() + ".provider", file
            )
        } catch (e: IOException) {
        }
        return uri
    }
    /**
     * The title is "ABHA Card", or "Authentication Mode" for the registration list caller. The
     * share icon in the bar stays hidden, because sharing goes through iconPanel.
     */
    private fun setActionBar() {
        val includedLayout: View = mBinding.actionbar
        val backarrow = includedLayout.findViewById<TextView>(R.id.action_icon)!!
        val shareIcon = includedLayout.findViewById<View>(R.id.share_icon)!!
        val titleText = includedLayout.findViewById<TextView>(R.id.action_title)!!
        titleText.text = "ABHA Card"

        if (isOpenFromAbhaRegistrationAbhaListPage){
            titleText.text = "Authentication Mode"
        }

        backarrow.typeface = EvraVoDoctorApplication.getPrimaryTypeface()
        backarrow.visibility = View.VISIBLE
        backarrow.setOnClickListener {
            DisplayAbhaCard.onActionBarBackClick(this, it)
        }
        shareIcon.visibility = View.GONE
    }


    /**
     * On 200, the registration list caller only receives result 1111 and the card is not decoded.
     * Otherwise message holds the card image as Base64 and is decoded with flag 0, the default
     * alphabet.
     */
    fun onAbhaCardResponse(healthCardResponse: AbhaCardResponse) {
        LoaderDialog.getInstance().dismiss()
        if(healthCardResponse.responseCode == 200){
            if (isOpenFromAbhaRegistrationAbhaListPage) {
                setResult(1111)
                finish()
            }else {
                healthCardResponse.message
                val count = EvraVoDoctorApplication.retryCount
                val imageBytes: ByteArray = Base64.decode(healthCardResponse.message, 0)
                val decodedImg = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                setImageSize(decodedImg)
            }
        }else{
            // An expired or missing token sends the user through the authentication modes instead
            if(healthCardResponse.message == null || healthCardResponse.message!!.lowercase().indexOf("token not found") == -1){
                EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, healthCardResponse.message)
            }
            else{
                getAuthModes()
            }
        }
    }


    /**
     * Only the exact strings "AADHAAR_OTP" and "MOBILE_OTP" send a request; any other value does
     * nothing. Both paths reuse the sToken stored by getAuthModes or initShowAbhaCard.
     */
    fun authonticateABhaAddress(mode: String) {
        if (mode == "AADHAAR_OTP"){
            var consentRequestListModel = ConsentRequestListModel("", ABHA_Address)

            hrpViewModel.validateAbhaWithAadhaar(sToken, consentRequestListModel)
            // Dismissing before showing keeps the single shared loader from being shown twice.
            LoaderDialog.getInstance().dismiss()
            LoaderDialog.getInstance().show()

        }else if (mode == "MOBILE_OTP"){
            val abhaAddressRequest = ValidateAbhaAddressRequest(ABHA_Address)
            hrpViewModel.validateAbhaAddress(sToken, abhaAddressRequest)
            LoaderDialog.getInstance().dismiss()
            LoaderDialog.getInstance().show()

        }
    }

    /**
     * Keeps only the two supported modes, compared in upper case but stored with their original
     * casing. Duplicates are dropped only when they match exactly, so ["mobile_otp", "MOBILE_OTP",
     * "PASSWORD"] becomes ["mobile_otp", "MOBILE_OTP"]. A null or empty list reaches
     * displayAuthMode as empty.
     */
    fun onAbhaAddressSearchResponse(it: AbhaAddressSearchResponse) {
        LoaderDialog.getInstance().dismiss()
        if (it.responseCode == 200){
            val authModeList = ArrayList<String>()
            if(it.authMethods != null && it.authMethods.size > 0) {
                for (authMode in it.authMethods) {
                    if (authMode?.uppercase() == "MOBILE_OTP" || authMode?.uppercase() == "AADHAAR_OTP") {
                        if (!authModeList.contains(authMode)) authModeList.add(authMode)
                    }
                }
            }
            displayAuthMode(authModeList)
        }else{
            EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, it.message)
        }
    }


    /**
     * On success, the mobile OTP dialog closes and the card is requested again with a fresh token.
     * On failure only an alert appears and the dialog stays open.
     */
    fun onValidateAbhaAddressOtpResponse(it: validateAbhaAddressOtpResponse) {
        LoaderDialog.getInstance().dismiss()
        if (it.responseCode == 200){
            mobileOtpDialog?.dismiss()
            if (isOpenFromAbhaRegistrationAbhaListPage) {
                setResult(1111)
                finish()
            }else{
                initShowAbhaCard(ABHA_Address)
            }

        }else{
            EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, it.message)
        }

    }

    /**
     * Mirrors onValidateAbhaAddressOtpResponse for the Aadhaar path, closing aadhaarOtpDialog
     * instead.
     */
    fun onValidateAadhaarOtpResponse(it: ValidateAadhaarOTPResponse) {
        LoaderDialog.getInstance().dismiss()
        if (it.responseCode == 200){
            aadhaarOtpDialog?.dismiss()
            if (isOpenFromAbhaRegistrationAbhaListPage) {
                setResult(1111)
                finish()
            }else{
                initShowAbhaCard(ABHA_Address)
            }
        }else{
            EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, it.message)
        }
    }

    /**
     * Filters authMethods the same way as onAbhaAddressSearchResponse, but reports failures from
     * errorMessage rather than message.
     */
    fun onAbhaProfileResponse(it: AbhaProfileResponse) {
        LoaderDialog.getInstance().dismiss()
        if (it.responseCode == 200){
            val authModeList = ArrayList<String>()
            if(it.authMethods != null && it.authMethods.size > 0) {
                for (authMode in it.authMethods) {
                    if (authMode?.uppercase() == "MOBILE_OTP" || authMode?.uppercase() == "AADHAAR_OTP") {
                        if (!authModeList.contains(authMode)) authModeList.add(authMode)
                    }
                }
            }
            displayAuthMode(authModeList)
        }else{
            EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, it.errorMessage)
        }
    }

    /**
     * Shows a radio for each offered mode, compared ignoring case, and raises the choice panel.
     * For example, ["AADHAAR_OTP"] shows only the first radio and forces authMode to "AADHAAR_OTP"
     * for a user who taps Continue at once. With ["MOBILE_OTP"], authMode keeps its previous
     * value. Exceptions are swallowed.
     */
    fun displayAuthMode(AuthModeList: ArrayList<String>) {
        try {
            if (AuthModeList.size > 0){
                if (AuthModeList.any { it.equals("AADHAAR_OTP", true) }){
                    mBinding.firstRadio.visibility = View.VISIBLE
                }else {
                    mBinding.firstRadio.visibility = View.GONE
                }
                if (AuthModeList.any { it.equals("MOBILE_OTP", true) }){
                    mBinding.secondRadio.visibility = View.VISIBLE
                }else {
                    mBinding.secondRadio.visibility = View.GONE
                    authMode = "AADHAAR_OTP"
                }
                // Raises the panel above the card layout so the choice is drawn on top.
                mBinding.choicePanel.bringToFront()
                mBinding.choicePanel.visibility = View.VISIBLE
            }else{
                // With no supported mode reported, mobile OTP is requested directly and no choice
                // is shown.
                authonticateABhaAddress("MOBILE_OTP")
            }

        }catch (ex: java.lang.Exception){

        }
    }


    /**
     * A new dialog replaces aadhaarOtpDialog on each success, and the server message is used as
     * its title. OK sends this response's requestId with the typed OTP. Cancel closes both the
     * dialog and the activity. Resend does nothing and its button is hidden.
     */
    fun onAadhaarOtpResponse(it: AadhaarOtpResponse) {
        LoaderDialog.getInstance().dismiss()
        if (it.responseCode == 200){
            aadhaarOtpDialog = ShowOtpDialog(mContext, object : OtpListener {
                override fun onCickOk(otp: String) {
                    val otpRequest = validateAbhaAddressOtpRequest(it.requestId, otp, "")
                    hrpViewModel.validateAbhaWithAadhaarOtp(sToken, otpRequest)
                    LoaderDialog.getInstance().dismiss()
                    LoaderDialog.getInstance().show()

                }
                override fun onCickCancel() {
                    aadhaarOtpDialog?.dismiss()
                    finish()
                }
                override fun onCickResendOtp() {
                }
            })
            aadhaarOtpDialog?.setTitle(it.message)
            aadhaarOtpDialog?.setHideResendOTP(true)
            aadhaarOtpDialog?.openOtpDialog()
        }else{
            EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, it.message)
        }

    }

    /**
     * Same dialog flow as onAadhaarOtpResponse, but OK posts to validateAbhaAddressOtp and the
     * dialog is kept in mobileOtpDialog.
     */
    fun onValidateAbhaResponse(it: ValidateAbhaResponse) {
        LoaderDialog.getInstance().dismiss()
        if (it.responseCode == 200){
             mobileOtpDialog = ShowOtpDialog(mContext, object : OtpListener {
                override fun onCickOk(otp: String) {
                    val otpRequest = validateAbhaAddressOtpRequest(it.requestId, otp, "")
                    hrpViewModel.validateAbhaAddressOtp(sToken, otpRequest)
                    LoaderDialog.getInstance().dismiss()
                    LoaderDialog.getInstance().show()

                }
                override fun onCickCancel() {
                    mobileOtpDialog?.dismiss()
                    finish()
                }
                override fun onCickResendOtp() {
                }
            })
            mobileOtpDialog?.setTitle(it.message)
            mobileOtpDialog?.setHideResendOTP(true)
            mobileOtpDialog?.openOtpDialog()

        }else{
            EvravoAlertDialog.getInstance().onShowAlertDialog(mContext as Activity, it.message)
        }
    }



    /**
     * Gets a token with request code 1011 and stores it in sToken for the later validation calls,
     * then searches the address. When the HIP id is null or blank, nothing is sent and no loader
     * appears.
     */
    fun getAuthModes() {
        val authTokenUtility = UserAuthTokenUtility()
        authTokenUtility.getAccessToken(object : IUserAuthToken{
            override fun getAccessToken(token: String, requestCode: Int) {
                run {
                    run {
                        if (EvraVoDoctorApplication.getHipId() != null) {
                            if (EvraVoDoctorApplication.getHipId().trim() != "") {

                                sToken = token

                                val consentRequestListModel = ConsentRequestListModel(
                                    "",
                                    ABHA_Address,
                                )
                                hrpViewModel.searchAbhaAddress(
                                    sToken,
                                    consentRequestListModel
                                )
                                LoaderDialog.getInstance().dismiss()
                                LoaderDialog.getInstance().show()

                            }
                        }
                    }


                }
            }
        }, mContext, this, owner, 1011)
    }


    /**
     * Routes each view model LiveData to its handler; the safe call skips any getter that returns
     * null. Observers are bound to owner, the activity, so they stop when it is destroyed. They
     * are registered only once, from intViewModel.
     */
    fun initDataObserver() {
        hrpViewModel.getAbhaCardResponseData()?.observe(owner, {
            onAbhaCardResponse(it)
        })

        hrpViewModel.getAbhaProfileResponseData()?.observe(owner, {
            onAbhaProfileResponse(it)
        })

        hrpViewModel.getValidateAbhaResponsedata()?.observe(owner, {
            onValidateAbhaResponse(it)
        })

        hrpViewModel.getValidateAbhaAddressOtpResponseData()?.observe(owner, {
            onValidateAbhaAddressOtpResponse(it)
        })

        hrpViewModel.getAadhaarOtpResponseData()?.observe(owner, {
            onAadhaarOtpResponse(it)
        })

        hrpViewModel.getValidateAadhaarOTPResponseData()?.observe(owner, {
            onValidateAadhaarOtpResponse(it)
        })

        hrpViewModel.getAbhaAddressSearchResponseData()?.observe(owner, {
            onAbhaAddressSearchResponse(it)
        })

    }


    /**
     * Gets a token with request code 1010, stores it in sToken and requests the card for the
     * trimmed address. The request is only sent when the HIP id is non-blank, and exceptions
     * thrown while starting the token request are swallowed.
     */
    fun initShowAbhaCard(abha_Address : String?) {
        try {
            var authTokenUtility = UserAuthTokenUtility()
            authTokenUtility.getAccessToken(object : IUserAuthToken {
                override fun getAccessToken(token: String, requestCode: Int) {
                    run {
                        run {
                            if (EvraVoDoctorApplication.getHipId() != null) {
                                if (EvraVoDoctorApplication.getHipId()
                                        .trim() != ""
                                ) {
                                    sToken = token
                                    val consentRequestListModel = ConsentRequestListModel(
                                        "",
                                        abha_Address?.trim(),
                                    )
                                    hrpViewModel.getAbhaCard(
                                        sToken,
                                        consentRequestListModel
                                    )
                                    LoaderDialog.getInstance().dismiss()
                                    LoaderDialog.getInstance().show()

                                }
                            }
                        }


                    }
                }
            }, mContext, this, owner,1010)
        }catch (e : Exception){

        }

    }

    /**
     * Builds the Retrofit API, wraps it in HrpApiRepository, and gets the activity-scoped
     * HrpViewModel through the factory. Observers are attached last.
     */
    fun intViewModel() {
        val retrofitService =
            RetrofitHelperForHrpApi.getInstance()!!.create(IHrpApi::class.java)
        val hrpViewModelRepository = HrpApiRepository(
            retrofitService,
            this
        )
        hrpViewModel = ViewModelProvider(
            this,
            HrpViewmodelFactory(
                mContext,
                hrpViewModelRepository, null, 0
            )
        )[HrpViewModel::class.java]
        hrpViewModel.mContext = mContext
        initDataObserver()
    }



    /**
     * Fills the parent with 8 px margins, raw pixels, then samples two pixels to choose between a
     * cropped and a full display. Any exception, including invalid crop or scale sizes, leaves the
     * card hidden.
     */
    fun setImageSize(healthCard: Bitmap) {
        try {
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            params.setMargins(8, 8, 8, 8)

            mBinding.topLayout.layoutParams = params

            var originalHeight = 0
            originalHeight = healthCard.height

            // Sample near the bottom-right corner of a small scaled copy
            var bottomRightPixel = 0
            // On the 100x50 copy the sample is taken at (90, 40).
            val healthCard1: Bitmap = Bitmap.createScaledBitmap(healthCard, 100, 50, true)
            bottomRightPixel = healthCard1.getPixel(healthCard1.width - 10, healthCard1.height - 10)
            healthCard1.recycle()
            // Sample the same corner of a copy scaled from the card height
            var bottomLeftPixel = 0
            // The card height is used as the width here; a 600 px tall card gives a 500x50 copy
            // sampled at (490, 40). A height of 100 px or less makes the width zero or negative,
            // which throws.
            val healthCard11: Bitmap = Bitmap.createScaledBitmap(healthCard, originalHeight - 100, 50, true)
            bottomLeftPixel = healthCard11.getPixel(healthCard11.width - 10, healthCard11.height - 10)
            healthCard11.recycle()
            // Drop the alpha channel
            val bottomRightColor: Int = bottomRightPixel and 0xFFFFFF
            val hexBottomRightColor: String = String.format("#%06X", bottomRightColor)
            val logLevel = AppUtils.logLevel

            // Drop the alpha channel
            val bottomleftColor: Int = bottomLeftPixel and 0xFFFFFF
            val hexBottomLeftColor: String = String.format("#%06X", bottomleftColor)

            // Opaque white in the first sample
            val isBottomRightColorWhite = bottomRightPixel == -0x1
            // Opaque white in the second sample
            val isBottomLeftColorWhite = bottomLeftPixel == -0x1

            // If both samples are white, show only a 600 px wide strip of the card
            if (isBottomRightColorWhite && isBottomLeftColorWhite) {
                val scale = 0.5f

                // Create a matrix for the scaling operation
                val matrix = Matrix()
                matrix.postScale(scale, scale)

                // Crops x 400 to 1000 at full height, so the card must be at least 1000 px wide or
                // this throws.
                mBinding.iconImage.setImageBitmap(Bitmap.createBitmap(
                    healthCard,
                    400, // Start X
                    0, // Start Y
                    600, // Width of the cropped bitmap
                    originalHeight // Height of the cropped bitmap
                ))

            } else {
                mBinding.iconImage.setImageBitmap(healthCard)
            }
            // Stores the full uncropped bitmap, so sharing sends the whole card even when only the
            // strip is displayed.
            abhaCard = healthCard
            mBinding.iconImage.visibility = View.VISIBLE
            mBinding.iconPanel.visibility = View.VISIBLE
        } catch (ex: java.lang.Exception) {
            ex.message
            val logLevel = AppUtils.logLevel
        }
    }

    /**
     * Does nothing when saveImage returns null. The read-permission flag lets the receiving app
     * open the content URI.
     */
    fun shareCard() {
        val uri = saveImage(abhaCard)
        if(uri != null){
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.type = "image/png"
            startActivity(intent)
        }
    }

    companion object {
        @JvmStatic
        fun onAuthenticateClick(activity: DisplayAbhaCard, view: View) {
            activity.mBinding.choicePanel.visibility = View.GONE
            activity.authonticateABhaAddress(activity.authMode)
        }

        @JvmStatic
        fun onCancelClick(activity: DisplayAbhaCard, view: View) {
            activity.mBinding.choicePanel.visibility = View.GONE
            if(activity.isOpenFromAbhaRegistrationAbhaListPage){
                val resultIntent = Intent().putExtra("IsCancelRequest", true)
                activity.setResult(1111, resultIntent)
            }
            activity.finish()
        }

        @JvmStatic
        fun onShareClick(activity: DisplayAbhaCard, view: View) {
            activity.shareCard()
        }

        @JvmStatic
        fun onActionBarBackClick(activity: DisplayAbhaCard, view: View) {
            // Posts ClearData(true) on the default EventBus before navigating back, so its
            // subscribers receive it while this screen is still open.
            val clearData = ClearData()
            clearData.setClearData(true)
            org.greenrobot.eventbus.EventBus.getDefault().post(clearData)
            activity.onBackPressed()
        }
    }
}
