/*
 * Shows a pending bill's figures from the launch intent, lets the user pick a payment type and
 * mode, adds any card surcharge to the amount, and records a receipt. init fills the labels, wires
 * the spinners and buttons, and asks BillReceiptApi for payment modes; the view callbacks
 * setPaymentMode, setPaymentType and setCardSurcharges fill the lists the spinner listeners index
 * by position. Confirm checks the amount, then the storage permission, before calling
 * getPatientInfo. generateReceiptPdf starts PdfGeneraterAsynck, which builds the PDF, uploads it
 * to S3, then calls callStoreApi and opens the file. The CardCharges field carries the added
 * surcharge between mode changes, validation, saving and the PDF.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment;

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
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.Billing.model.CardSurchargeModel;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dashboard.model.LetterHeadClinicInfoModel;
import apps.driefcasefordoctors.com.dashboard.model.LetterHeadDoctorInfoModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.PaymentModeModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.PaymentTypeModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.evravo.network.ResourceIds;

import app.util2.AppUtils;
import app.util2.AppUtils2;
import app.util2.MiscUtils;

import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.PutObjectRequest;

import app.billing.adapter.PaymentModeAdapter;
import app.billing.adapter.PaymentTypeAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import app.databinding.SpinnerFormBindingBase;

public class BillReceiptActivity extends BaseActivity implements BillReceiptView {
    Context context;
    SpinnerFormBindingBase mBinding;
    BillReceiptApi billReceiptApi;
    Intent intent;
    ArrayList<PaymentTypeModel> alPaymentType = new ArrayList<>();
    ArrayList<PaymentModeModel> alPaymentMode = new ArrayList<>();
    /**
     * Set only by the spinner listeners, so they stay empty until a spinner reports a selection.
     */
    String PaymentTypeId = "";
    String PaymentModeId = "";
    String PaymentType = "";
    String PaymentMode = "";
    String BillMasterId = "";
    String InvoiceNumber = "";
    /**
     * Surcharge currently included in the amount input, as text; an empty string means none, and
     * addedCardCharges turns it into a number.
     */
    String CardCharges = "";
    /**
     * Read from the intent; when true, changing the payment mode never adds a surcharge.
     */
    boolean isCardChargesPaid = false;
    boolean IsBillingTabSelected = true;
    String SalesBillMasterId = "";
    /**
     * Replaced by setCardSurcharges; until then it is empty, so no payment mode matches a
     * surcharge rule.
     */
    ArrayList<CardSurchargeModel> alCardSurchargeList = new ArrayList<>();

    @Override
    public void init(ViewDataBinding binding) {
        // Kept so later code can cast it to Activity for dialogs and permission requests.
        context = this;
        mBinding = (SpinnerFormBindingBase) binding;
        RelativeLayout layout = mBinding.bottomLayout;
        EvraVoDoctorApplication.initAnalytics(this);

        AppUtils2.applyTypeface(layout, EvraVoDoctorApplication.getSecondaryTypeface());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Typeface typeface1 = EvraVoDoctorApplication.getPrimaryTypeface();

        mBinding.detailText.setTypeface(typeface1);
        mBinding.detailText.setVisibility(View.VISIBLE);
        mBinding.detailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.label1.setTypeface(typeface1);
        mBinding.label2.setTypeface(typeface1);
        // Kept as a field because validation and PDF generation read its extras again after init.
        intent = getIntent();
        mBinding.label4.setText("Bill No.: " + intent.getStringExtra("invoiceNumber"));
        mBinding.label3.setText("Bill date: " + intent.getStringExtra("invoiceDate"));

        mBinding.summaryText.setText("Total Amount: " + intent.getStringExtra("totalAmount"));
        mBinding.hintText.setText("Paid Amount: " + intent.getStringExtra("paidAmount"));
        mBinding.errorText.setText("Paid Via Receipt: " + intent.getStringExtra("paidViaReceipt"));
        mBinding.titleText.setText("Amount Pending: " + intent.getStringExtra("amountPending"));
        // Prefills the pending amount, which may hold thousands separators that later parsing
        // strips.
        mBinding.inputText.setText(intent.getStringExtra("amountPending"));
        isCardChargesPaid = intent.getBooleanExtra("isCardChargesPaid", false);
        SalesBillMasterId = intent.getStringExtra("salesBillMasterId");
        IsBillingTabSelected = intent.getBooleanExtra("isBillingTabSelected", true);
        InvoiceNumber = intent.getStringExtra("invoiceNumber");


        HashMap hashMap = EvraVoDoctorApplication.getPatientDetails();
        // Guards the toString call, which would throw if the patient details have no name.
        if (hashMap.get("PatientName") != null) {
            String PatientName = hashMap.get("PatientName").toString();
            mBinding.footerText.setText("Patient: " + PatientName);
        }

        BillMasterId = intent.getStringExtra("billMasterId");


        mBinding.firstSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The position indexes alPaymentType, which setPaymentType also hands to the
                // adapter, so spinner rows and list entries stay aligned.
                PaymentTypeId = alPaymentType.get(position).getPaymentTypeId();
                PaymentType = alPaymentType.get(position).getPaymentType();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mBinding.secondSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Same alignment as the type spinner: setPaymentMode gives alPaymentMode to the
                // adapter.
                PaymentModeId = alPaymentMode.get(position).getPaymentModeId();
                PaymentMode = alPaymentMode.get(position).getPaymentMode();


                // Runs only while the card surcharge is unpaid. The base amount is the input at
                // selection time, less any surcharge already added. Example: 1000 at a 2% rate gives a surcharge of
                // 20, and the input becomes 1020.0.
                if (!isCardChargesPaid) {
                    // Skipped on an empty input, since parsing an empty string would throw.
                    if (!MiscUtils.isTextEqual(mBinding.inputText, "")) {
                        boolean isFound = false;
                        for (int i = 0; i < alCardSurchargeList.size(); i++) {
                            // Only the list side is trimmed; the match ignores case.
                            if (PaymentModeId.equalsIgnoreCase(alCardSurchargeList.get(i).getPaymentModeId().trim())) {
                                // This local shadows the CardCharges field, which is why the field
                                // is written through BillReceiptActivity.this below.
                                double CardCharges = 0;
                                // Thousands separators, such as in "1,000", are dropped before
                                // parsing.
                                double amt = Double.parseDouble(mBinding.inputText.getText().toString().trim().replaceAll(",", "")) - addedCardCharges();
                                // surcharge given as a percentage of the amount, or as a flat charge
                                if (alCardSurchargeList.get(i).getAmountUnitId().trim().equalsIgnoreCase("FE5019A2-2F91-49C7-9107-4DB908DA52FE")) {
                                    CardCharges = (amt * Double.parseDouble(alCardSurchargeList.get(i).getCardCharges()) / 100);
                                } else if (alCardSurchargeList.get(i).getAmountUnitId().trim().equalsIgnoreCase("63CD373D-0DAE-4644-BAFA-436B9583054F")) {
                                    CardCharges = Double.parseDouble(alCardSurchargeList.get(i).getCardCharges());
                                }

                                // Stored so the next mode change can subtract it first: with input
                                // 1020.0 and 20.0 stored, switching to a flat 15 rule gives base
                                // 1000 and input 1015.0. A unit id matching neither branch leaves
                                // the surcharge at 0.
                                BillReceiptActivity.this.CardCharges = CardCharges + "";
                                mBinding.secondInputText.setText(CardCharges + "");
                                // Written as a plain double, such as "1020.0", with no separators.
                                mBinding.inputText.setText((amt + CardCharges) + "");
                                isFound = true;
                                break;
                            }
                        }
                        if (isFound) {
                            mBinding.infoLayout.setVisibility(View.VISIBLE);

                        } else {
                            // With no rule for the mode, the stored surcharge is cleared and the
                            // input is reset to the pending amount, discarding any amount the user
                            // typed.
                            CardCharges = "";
                            mBinding.infoLayout.setVisibility(View.GONE);
                            mBinding.secondInputText.setText("");
                            mBinding.inputText.setText(intent.getStringExtra("amountPending"));
                        }
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Closes the screen without saving, as detailText does.
        mBinding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each failed check shows a dialog and returns before the permission check, so
                // nothing is saved.
                if (MiscUtils.isTextEqual(mBinding.inputText, "")) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, "Enter Amount");
                    return;
                } else if (Double.parseDouble(mBinding.inputText.getText().toString().trim().replaceAll(",", "")) > Double.parseDouble(intent.getStringExtra("amountPending").replaceAll(",", "")) + addedCardCharges()) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, "Entered amount is grater than pendign amount");
                    return;
                } else if (PaymentTypeId.equalsIgnoreCase("B89932D4-F579-4F46-85CF-19D65081B1BF")) {
                    // full payment selected: the whole pending amount has to be paid
                    double pendingAmount = Double.parseDouble(intent.getStringExtra("amountPending").replaceAll(",", ""));
                    double paidAmount = 0;
                    if (!MiscUtils.isTextEqual(mBinding.inputText, "")) {
                        paidAmount = Double.parseDouble(mBinding.inputText.getText().toString().trim().replaceAll(",", ""));
                    }

                    // Compared against the pending amount alone, so with pending 1000, 999.5 is
                    // rejected and 1000 or more passes.
                    if (paidAmount < pendingAmount) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, "you have selected full payment.\nAmount paid is less than Pending Amount");
                        return;
                    }

                }
                // Reached only when every check above passes.
                checkStoragePermission();
            }
        });

        // The API gets this activity as its view, so its results come back through the
        // BillReceiptView callbacks.
        billReceiptApi = new BillReceiptApiImpl(context, this);
        billReceiptApi.getPaymentModeList();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bill_receipt_activity;
    }

    /**
     * Reads the text stored by the mode listener, such as "20.0", or 0 when none is stored.
     */
    private double addedCardCharges() {
        return CardCharges.isEmpty() ? 0 : Double.parseDouble(CardCharges);
    }

    /**
     * With the permission already granted, it goes straight to getPatientInfo; otherwise it
     * requests it with code 2 and continues in onRequestPermissionsResult.
     */
    public void checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions((Activity) context, AppUtils2.storagePermissions, 2);
            } else {
                ActivityCompat.requestPermissions((Activity) context, AppUtils2.storagePermissions, 2);
            }
        } else {
            billReceiptApi.getPatientInfo();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int logState = AppUtils.logLevel;
        // Only code 2 is handled; a denial just returns with no message, and the user has to tap
        // confirm again.
        if (requestCode == 2) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                billReceiptApi.getPatientInfo();
            }
            return;
        }
    }

    @Override
    public void saveReceiptInfo() {
        // The amount sent includes any surcharge, which is also sent on its own from
        // secondInputText; the seventh argument is always "0".
        billReceiptApi.insertReceipt(BillMasterId, InvoiceNumber, ResponseHelper.trimmedText(mBinding.inputText), PaymentTypeId,
                PaymentModeId, ResponseHelper.trimmedText(mBinding.secondInputText), "0", SalesBillMasterId, IsBillingTabSelected);
    }

    @Override
    public void setPaymentMode(ArrayList<PaymentModeModel> alPaymentMode) {
        // The field is replaced so the spinner listener indexes the same list the adapter shows.
        this.alPaymentMode = alPaymentMode;
        PaymentModeAdapter paymentModeAdapter = new PaymentModeAdapter(context, (Activity) context, this.alPaymentMode);
        mBinding.secondSpinner.setAdapter(paymentModeAdapter);

    }

    @Override
    public void setPaymentType(ArrayList<PaymentTypeModel> alPaymentType) {
        this.alPaymentType = alPaymentType;
        PaymentTypeAdapter paymentTypeAdapter = new PaymentTypeAdapter(context, (Activity) context, this.alPaymentType);
        mBinding.firstSpinner.setAdapter(paymentTypeAdapter);
    }

    @Override
    public void setCardSurcharges(ArrayList<CardSurchargeModel> cardSurchargeModels) {
        // The mode listener sees only the list present at selection time; a selection made before
        // this arrives finds no rule.
        alCardSurchargeList = cardSurchargeModels;
    }

    @Override
    public void generateReceiptPdf(String receiptId, String receiptNumber, ArrayList<LetterHeadDoctorInfoModel> patientReceiptModels, ArrayList<LetterHeadClinicInfoModel> alClinicInfoList, ArrayList alPatientInfo, String logoUrl, File imageFile) {

        // The paid amount is taken from the input at this moment, surcharge included.
        new PdfGeneraterAsynck(receiptId, receiptNumber, ResponseHelper.trimmedText(mBinding.inputText), patientReceiptModels, alClinicInfoList, alPatientInfo, logoUrl, imageFile).execute("");

    }

    /**
     * onPreExecute shows the loader, doInBackground builds and uploads the PDF off the main
     * thread, and onPostExecute dismisses the loader and acts on the results.
     */
    public class PdfGeneraterAsynck extends AsyncTask<String, String, String> {
        BillReceiptPdfGenerater pdfObj;
        String ReceiptId;
        String ReceiptNumber;
        String PaidAmoutn;
        ArrayList<LetterHeadDoctorInfoModel> alDoctorInfoList;
        /**
         * Stays false unless putObject returns, including when PDF generation fails, so
         * onPostExecute shows the error in those cases.
         */
        boolean uploadSuccessfully = false;
        ArrayList<LetterHeadClinicInfoModel> alClinicInfoList;
        ArrayList alPatientInfo;
        String LogoFilepath;
        File Logo;

        public PdfGeneraterAsynck(String ReceiptId, String ReceiptNumber, String PaidAmoutn,
                                  ArrayList<LetterHeadDoctorInfoModel> alPatientReceiptModels, ArrayList<LetterHeadClinicInfoModel> alClinicInfoList, ArrayList alPatientInfo, String logoFilepath, File logo) {
            this.ReceiptId = ReceiptId;
            this.ReceiptNumber = ReceiptNumber;
            this.PaidAmoutn = PaidAmoutn;
            this.alDoctorInfoList = alPatientReceiptModels;
            this.alClinicInfoList = alClinicInfoList;
            this.alPatientInfo = alPatientInfo;
            this.LogoFilepath = logoFilepath;
            this.Logo = logo;

        }

        /**
         * Opens the file through a FileProvider content URI whose authority is the package name
         * plus ".provider", granting the viewer read access; when no app can handle PDFs, it
         * offers a store link.
         */
        private void viewPdf() {
            File file = pdfObj.getFile();
            Uri uri = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file), "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("No Application Found");
                builder.setMessage("Download one from Android Market?");
                builder.setPositiveButton("Yes, Please",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                                marketIntent.setData(Uri.parse("market://details?id=com.adobe.reader"));
                                context.startActivity(marketIntent);

                            }
                        });
                builder.setNegativeButton("No, Thanks", null);
                builder.create().show();
            }

        }

        /**
         * Called from doInBackground, so the upload runs on the worker thread.
         */
        public void uploadPDF() {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            AmazonS3Client s3 = new AmazonS3Client(AppUtils.getCredentialsProvider(context));
            File file = pdfObj.getFile();


            // The object key is doctor id, patient id and file name, for example
            // "D1/P7/receipt.pdf".
            String FileNameOnCloud = EvraVoDoctorApplication.getMasterDoctorId() + "/" + EvraVoDoctorApplication.getPatientId() + "/" + pdfObj.getPdfFileName();
            int logState = AppUtils.logLevel;
            PutObjectRequest por = new PutObjectRequest(ResourceIds.textA, FileNameOnCloud, file);
            ObjectMetadata objectMetadata = new ObjectMetadata();

            // Asks S3 to encrypt the stored object with AES-256 on the server side.
            objectMetadata.setSSEAlgorithm(ObjectMetadata.AES_256_SERVER_SIDE_ENCRYPTION);
            por.setMetadata(objectMetadata);
            s3.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
            // The endpoint can be overridden by a system property; without it, the ap-south-1
            // endpoint is used.
            s3.setEndpoint(System.getProperty("driefcase.s3.endpoint", "s3.ap-south-1.amazonaws.com"));
            try {

                s3.putObject(por);
                uploadSuccessfully = true;


            } catch (Exception e) {

                e.fillInStackTrace();
                int errorLogState = AppUtils.logLevel;
                e.getMessage();
                // Any upload exception is swallowed here; the flag is the only signal that reaches
                // onPostExecute.
                uploadSuccessfully = false;
            }
        }

        @Override
        protected String doInBackground(String... strings) {


            try {
                // Reads the intent extras and the PaymentType, PaymentMode and CardCharges fields
                // as they stand when the worker thread runs.
                pdfObj = new BillReceiptPdfGenerater(context, ReceiptId, ReceiptNumber,
                        intent.getStringExtra("invoiceNumber"), intent.getStringExtra("invoiceDate"),
                        intent.getStringExtra("totalAmount"), PaidAmoutn, PaymentType, PaymentMode,
                        alDoctorInfoList, alClinicInfoList, alPatientInfo, LogoFilepath, Logo, CardCharges);


                // The upload runs only when generatePDF returns true, and the file name is
                // returned whether or not the upload succeeds.
                if (pdfObj.generatePDF()) {
                    String PdfName = pdfObj.getPdfFileName();
                    uploadPDF();
                    return PdfName;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Null when generation returns false or throws.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            LoaderDialog.getInstance(context).dismiss();
            // Both a successful upload and a generated file name are needed; then the file name
            // and receipt number go to callStoreApi and the PDF opens.
            if (uploadSuccessfully) {
                if (s != null) {
                    billReceiptApi.callStoreApi(pdfObj.getPdfFileName(), ReceiptNumber);
                    viewPdf();

                } else {
                    EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, "Something went wrong!");
                }
            } else {
                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, "Something went wrong!");
            }

        }

        @Override
        protected void onPreExecute() {
            // Shown before the worker starts and dismissed in onPostExecute on every path.
            LoaderDialog.getInstance(context).show();
        }
    }
}
