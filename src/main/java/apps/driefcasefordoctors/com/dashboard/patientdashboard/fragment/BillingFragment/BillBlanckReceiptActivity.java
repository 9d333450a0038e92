/*
 * Runs a screen where the user types an amount, picks a payment type and a payment mode, and
 * chooses between billing and receipt. A button press checks that the amount is not empty, then
 * makes sure storage permission is granted before asking billReceiptApi for patient info. The API
 * object was built with this activity as its BillReceiptView, so it hands results back through the
 * overridden methods: it fills the spinners, saves the receipt through saveReceiptInfo, and starts
 * PDF creation through generateReceiptPdf. The nested AsyncTask builds the receipt PDF, uploads it
 * to S3, then tells the API to store it and opens it in a viewer. The spinner listeners and the
 * radio group write to shared fields that are later passed to insertReceipt and to the PDF
 * generator.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment;

import app.util2.AppUtils;
import app.util2.AppUtils2;
import app.util2.MiscUtils;

import app.billing.adapter.PaymentModeAdapter;
import app.billing.adapter.PaymentTypeAdapter;

import app.databinding.FormFieldsBinding;

import app.evravo.network.ResourceIds;

import R.ResponseHelper;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.Billing.model.CardSurchargeModel;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dashboard.model.LetterHeadClinicInfoModel;
import apps.driefcasefordoctors.com.dashboard.model.LetterHeadDoctorInfoModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.PaymentModeModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.PaymentTypeModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.PutObjectRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implementing BillReceiptView lets BillReceiptApiImpl, which receives this activity, call the
 * setters and receipt callbacks below.
 */
public class BillBlanckReceiptActivity extends BaseActivity implements BillReceiptView {

    FormFieldsBinding mBinding;
    Context context;
    BillReceiptApi billReceiptApi;
    /**
     * These stay as empty strings until the user makes a spinner selection, and they are passed on
     * unchanged to insertReceipt and to the PDF.
     */
    String PaymentTypeId = "", PaymentModeId = "", PaymentType = "", PaymentMode = "";
    /**
     * Both lists are replaced wholesale by setPaymentType and setPaymentMode. The spinner
     * listeners index into them by position, so each list must be the same one its adapter was
     * built from.
     */
    ArrayList<PaymentTypeModel> alPaymentType = new ArrayList<>();
    ArrayList<PaymentModeModel> alPaymentMode = new ArrayList<>();
    /**
     * Starts as true and changes only through the radio group. It becomes the last argument of
     * insertReceipt.
     */
    boolean isBillingTabSelected = true;

    @Override
    public void init(ViewDataBinding binding) {
        mBinding = (FormFieldsBinding) binding;
        context = this;
        RelativeLayout rlGeneric = mBinding.contentLayout;
        EvraVoDoctorApplication.initAnalytics(this);
        AppUtils2.applyTypeface(rlGeneric, EvraVoDoctorApplication.getSecondaryTypeface());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Typeface typeFace = EvraVoDoctorApplication.getPrimaryTypeface();
        mBinding.footerText.setTypeface(typeFace);
        mBinding.footerText.setVisibility(View.VISIBLE);
        // The footer only closes the screen and saves nothing.
        mBinding.footerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.titleText.setTypeface(typeFace);
        mBinding.subtitleText.setTypeface(typeFace);
        billReceiptApi = new BillReceiptApiImpl(context, BillBlanckReceiptActivity.this);
        HashMap patientDetails = EvraVoDoctorApplication.getPatientDetails();
        // The patient line is set only when the shared patient-details map holds a PatientName
        // value. Otherwise the status text keeps its layout default.
        if (patientDetails.get("PatientName") != null) {
            String patientName = patientDetails.get("PatientName").toString();
            mBinding.statusText.setText("Patient: " + patientName);
        }
        mBinding.firstSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position is used directly as an index into alPaymentType, which
                // works only because the adapter shows that same list in the same order.
                PaymentTypeId = alPaymentType.get(position).getPaymentTypeId();
                PaymentType = alPaymentType.get(position).getPaymentType();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mBinding.secondSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                PaymentModeId = alPaymentMode.get(position).getPaymentModeId();
                PaymentMode = alPaymentMode.get(position).getPaymentMode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The submit button also just finishes the activity. The receipt flow starts from
        // actionButton instead.
        mBinding.submitButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        mBinding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty amount stops the flow with an alert. Any other text goes on to the
                // permission check and then to fetching patient info.
                if(MiscUtils.isTextEqual(mBinding.inputField, ""))
                     EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, "Enter Amount");
                else
                    checkStoragePermission();
            }
        });
        mBinding.optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids other than the two radio buttons leave isBillingTabSelected as it was.
                switch (checkedId)
                {
                    case R.id.radioBilling:
                        isBillingTabSelected = true;
                        break;
                    case R.id.radioReceipt:
                        isBillingTabSelected = false;
                        break;
                }
            }
        });
        // Only the payment mode list is requested here. The type spinner is filled whenever the
        // API calls setPaymentType.
        billReceiptApi.getPaymentModeList();
    }

    /**
     * Both branches send the same request with request code 2, which must match the case in
     * onRequestPermissionsResult. If permission is already granted, patient info is fetched at
     * once.
     */
    public void checkStoragePermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions((Activity) context,
                        AppUtils2.storagePermissions,
                        2);
            } else {
                // No explanation needed, we can request the permission.

                ActivityCompat.requestPermissions((Activity) context, AppUtils2.storagePermissions,
                        2);

            }
        } else {
            billReceiptApi.getPatientInfo();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {

            // If permission is denied or the request is cancelled, nothing more happens and no
            // message is shown, so the user has to press the button again.
            case 2: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    billReceiptApi.getPatientInfo();

                }
                break;
            }
        }
    }


    @Override
    public int getLayoutResId() {
        return R.layout.bill_blank_receipt;
    }

    @Override
    public void saveReceiptInfo() {
        // The amount is the trimmed input text, and the type and mode ids come from the current
        // spinner selections, which may still be empty strings.
        billReceiptApi.insertReceipt("", "", ResponseHelper.trimmedText(mBinding.inputField), PaymentTypeId, PaymentModeId, "", "1", "", isBillingTabSelected);
    }

    /**
     * Card surcharges are ignored on this screen.
     */
    @Override
    public void setCardSurcharges(ArrayList<CardSurchargeModel> alCardSurcharge) {

    }

    @Override
    public void setPaymentMode(ArrayList<PaymentModeModel> alPaymentModel) {
        alPaymentMode = alPaymentModel;
        // The adapter is built over the same list object that the mode spinner listener indexes
        // into.
        PaymentModeAdapter paymentModeAdapter = new PaymentModeAdapter(context, (Activity) context, alPaymentMode);
        mBinding.secondSpinner.setAdapter(paymentModeAdapter);
    }

    @Override
    public void setPaymentType(ArrayList<PaymentTypeModel> alPaymentTypeModel) {
        alPaymentType = alPaymentTypeModel;
        PaymentTypeAdapter paymentTypeAdapter = new PaymentTypeAdapter(context, (Activity) context, alPaymentType);
        mBinding.firstSpinner.setAdapter(paymentTypeAdapter);
    }

    @Override
    public void generateReceiptPdf(String ReceiptId, String ReceiptNumber, ArrayList<LetterHeadDoctorInfoModel> alDoctorInfo, ArrayList<LetterHeadClinicInfoModel> alClinicInfo, ArrayList arrayList, String LogoFilepath, File Logo) {
        // The amount is read again from the input field when PDF creation starts, not taken from
        // the value that was saved earlier.
        BlackReceiptPdfGeneraterAsynck blackReceiptPdfGeneraterAsynck = new BlackReceiptPdfGeneraterAsynck(ReceiptId, ReceiptNumber, ResponseHelper.trimmedText(mBinding.inputField), alDoctorInfo, alClinicInfo, arrayList, LogoFilepath, Logo);
        blackReceiptPdfGeneraterAsynck.execute("");
    }

    /**
     * onPreExecute shows the loader, doInBackground builds the PDF and uploads it off the UI
     * thread, and onPostExecute hides the loader and either stores and opens the file or shows an
     * error. PaymentType and PaymentMode are read from the outer activity inside doInBackground.
     */
    public class BlackReceiptPdfGeneraterAsynck extends AsyncTask<String, String, String> {

        String ReceiptId, ReceiptNumber, PaidAmoutn;
        BillBlankReceiptPdfGenerater pdfObj;
        /**
         * This is set only inside uploadPDF, so it stays false if generatePDF failed or threw
         * before the upload ran.
         */
        boolean uploadSuccessfully = false;
        ArrayList<LetterHeadDoctorInfoModel> alDoctorInfoList;
        ArrayList<LetterHeadClinicInfoModel> alClinicInfoList;
        ArrayList alPatientInfo;
        String LogoFilepath;
        File Logo;

        public BlackReceiptPdfGeneraterAsynck(String ReceiptId, String ReceiptNumber, String PaidAmoutn, ArrayList<LetterHeadDoctorInfoModel> alDoctorInfoList, ArrayList<LetterHeadClinicInfoModel> alClinicInfoList, ArrayList alPatientInfo, String LogoFilepath, File Logo) {
            this.ReceiptId = ReceiptId;
            this.ReceiptNumber = ReceiptNumber;
            this.PaidAmoutn = PaidAmoutn;
            this.alDoctorInfoList = alDoctorInfoList;
            this.alClinicInfoList = alClinicInfoList;
            this.alPatientInfo = alPatientInfo;
            this.LogoFilepath = LogoFilepath;
            this.Logo = Logo;
        }

        /**
         * The viewer gets a FileProvider content URI whose authority is the package name plus
         * ".provider", along with a read grant. If no app can open PDFs, a dialog offers to open a
         * store page for a reader instead.
         */
        private void viewPdf() {
            File file_new = pdfObj.getFile();
            Uri uri = Uri.fromFile(file_new);
            Intent intent;
            intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file_new), "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setTitle("No Application Found");
                alertDialogBuilder.setMessage("Download one from Android Market?");
                alertDialogBuilder.setPositiveButton("Yes, Please",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                Intent marketIntent = new Intent(
                                        Intent.ACTION_VIEW);
                                marketIntent.setData(Uri
                                        .parse("market://details?id=com.adobe.reader"));
                                context.startActivity(marketIntent);
                            }
                        });
                alertDialogBuilder.setNegativeButton("No, Thanks", null);
                alertDialogBuilder.create().show();
            }
        }

        public void uploadPDF() {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            AmazonS3Client s3Client = new AmazonS3Client(AppUtils.getCredentialsProvider(context));
            final File singleFile = pdfObj.getFile();
            // The object key is built as doctor id / patient id / PDF file name, which groups
            // uploads per doctor and patient.
            String newfileKey = EvraVoDoctorApplication.getMasterDoctorId() + "/" + EvraVoDoctorApplication.getPatientId() + "/" + pdfObj.getPdfFileName();
            PutObjectRequest por = new PutObjectRequest(ResourceIds.textA, newfileKey, singleFile);
            ObjectMetadata metadata = new ObjectMetadata();
            // Asks S3 to encrypt the stored object on the server side with AES-256.
            metadata.setSSEAlgorithm(ObjectMetadata.AES_256_SERVER_SIDE_ENCRYPTION);
            por.setMetadata(metadata);
            s3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
            // The endpoint can be overridden with the driefcase.s3.endpoint system property, and
            // otherwise defaults to the ap-south-1 host set on the line above.
            s3Client.setEndpoint(System.getProperty("driefcase.s3.endpoint", "s3.ap-south-1.amazonaws.com"));
            try {
                s3Client.putObject(por);
                uploadSuccessfully = true;
            } catch (Exception e) {
                e.fillInStackTrace();
                e.getMessage();
                uploadSuccessfully = false;
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            // A null result tells onPostExecute that the PDF was not saved or that creation threw
            // an exception.
            String FileName = null;
            try {
                pdfObj = new BillBlankReceiptPdfGenerater(context, ReceiptId, ReceiptNumber, PaidAmoutn, PaymentType, PaymentMode, alDoctorInfoList, alClinicInfoList, alPatientInfo, LogoFilepath, Logo);
                boolean pdfSaved = pdfObj.generatePDF();
                if (pdfSaved) {
                    FileName = pdfObj.getPdfFileName();
                    uploadPDF();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return FileName;
        }

        @Override
        protected void onPostExecute(String FileName) {
            LoaderDialog.getInstance(context).dismiss();
            // The store API is called and the PDF is opened only when both the file and the upload
            // succeeded. Any other outcome shows the same error alert.
            if (uploadSuccessfully && FileName != null) {
                billReceiptApi.callStoreApi(pdfObj.getPdfFileName(), ReceiptNumber);
                viewPdf();
            } else {
                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, "Something went wrong!");
            }
        }

        @Override
        protected void onPreExecute() {
            // The loader shown here is dismissed at the start of onPostExecute, whatever the
            // outcome.
            LoaderDialog.getInstance(context).show();
        }

    }
}
