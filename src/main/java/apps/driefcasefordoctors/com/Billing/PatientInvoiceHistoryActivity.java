/*
 * Lets a user pick a patient and either a from/to date range or "all dates", checks the range, and
 * sends a bill-info request through BillInvoiceHistoryApi. That api object is built with this
 * activity as its view, and the two view methods take its results. setPatient fills the patient
 * spinner, and generateFile passes the returned maps to a background task. The task writes a
 * tab-separated sheet to external storage and opens a share chooser for it. PatientId and
 * alPatientList are the shared state: a spinner position indexes the list, and the chosen
 * patient's id goes into every request.
 */
package apps.driefcasefordoctors.com.Billing;

import app.util2.AppUtils;

import app.util2.DateUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.Billing.model.PatientBillDetailModel;
import apps.driefcasefordoctors.com.Billing.model.PatientBillInfoRequest;
import apps.driefcasefordoctors.com.Billing.model.PatientModel;
import apps.driefcasefordoctors.com.Billing.model.PatientReceiptModel;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import billing.adapters.PatientAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.UUID;

import app.databinding.PatientInvoiceHistoryBinding;

public class PatientInvoiceHistoryActivity extends BaseActivity implements BillInvoiceHistoryView {
    Context context;
    PatientInvoiceHistoryBinding mBinding;
    BillInvoiceHistoryApi billInvoiceHistoryApi;
    /**
     * Replaced as a whole by setPatient. Spinner positions index into whichever list is current,
     * so list and adapter must always be swapped together.
     */
    ArrayList<PatientModel> alPatientList=new ArrayList<>();
    /**
     * Stays "" until the spinner reports a selection. It is copied into both kinds of request as
     * it stands, so a search made before any selection sends an empty patient id.
     */
    String PatientId="";
    PatientAdapter patientListSpinnerAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.billing_invoice_layout;
    }

    @Override
    public void init(ViewDataBinding binding) {
        // The cast throws ClassCastException if BaseActivity hands over a binding of another type.
        mBinding = (PatientInvoiceHistoryBinding) binding;
        // Kept as a field so the listeners, dialogs and the inner task can use it, including the
        // casts to Activity for alerts.
        context = this;
        EvraVoDoctorApplication.initAnalytics(PatientInvoiceHistoryActivity.this);
        mBinding.textView3.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        mBinding.textView7.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        mBinding.textView3.setVisibility(View.VISIBLE);;
        // textView3 acts as the back control and simply finishes the screen.
        mBinding.textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The icon and the text both open the picker for the same field. textView8 holds the from
        // date and textView10 holds the to date, each as dd-MM-yyyy.
        mBinding.imageView9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker(mBinding.textView8);
            }
        });
        mBinding.textView8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker(mBinding.textView8);
            }
        });
        mBinding.imageView11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker(mBinding.textView10);
            }
        });
        mBinding.textView10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker(mBinding.textView10);
            }
        });

        // Maps the selected position straight into alPatientList, so the adapter must have been
        // built from that same list, as setPatient does.
        mBinding.spinner6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                PatientId=alPatientList.get(i).getPatientId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Reset control: clears both dates, moves the spinner back to the first patient and
        // unchecks "all dates". The spinner move updates PatientId through the listener above.
        mBinding.button13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.textView8.setText("");
                mBinding.textView10.setText("");
                mBinding.spinner6.setSelection(0);
                mBinding.checkBox12.setChecked(false);
            }
        });
        // Search control. It builds one of two request shapes depending on checkBox12 and hands it
        // to the api.
        mBinding.button14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                        // Unchecked means a date range is required. The three checks below reject
                        // both dates empty, to date missing and from date missing, each with its
                        // own alert, and return before any request is built.
                        if (!mBinding.checkBox12.isChecked()) {
                            if (mBinding.textView8.getText().toString().equals("") && mBinding.textView10.getText().toString().equals("")) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, "Select Dates");
                                return;
                            }
                            if (!mBinding.textView8.getText().toString().equals("") && mBinding.textView10.getText().toString().equals("")) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, "Select To Date");
                                return;
                            }
                            if (mBinding.textView8.getText().toString().equals("") && !mBinding.textView10.getText().toString().equals("")) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, "Select From Date");
                                return;
                            }
                            // Both values come from showDatePicker, so they parse with the
                            // dd-MM-yyyy pattern.
                            String s1 = mBinding.textView8.getText().toString();
                            String s2 = mBinding.textView10.getText().toString();
                            Date date1 = DateUtils.parseDate(s1, "dd-MM-yyyy");
                            Date date2 = DateUtils.parseDate(s2, "dd-MM-yyyy");
                            // result starts at 0 and becomes -1 only when the from date lies after
                            // the to date. From day 12 with to day 3 of the same month gives -1
                            // and the alert. Equal dates keep 0, so a one-day range is accepted.
                            int result = 0;
                            if (date1.after(date2)) {
                                result = -1;
                            } else if (date2.before(date1)) {
                                result = -1;
                            } else if (date1.equals(date2)) {
                                result = 0;
                            }
                            if (result < 0) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, "Please select proper date");
                            } else {
                                // The request carries dates as MM-dd-yyyy. If either reformat call
                                // throws, the strings keep whatever value they had reached, and
                                // the request is still sent.
                                s1 = mBinding.textView8.getText().toString();
                                s2 = mBinding.textView10.getText().toString();
                                try {
                                    s1 = DateUtils.reformatDate(s1, "dd-MM-yyyy", "MM-dd-yyyy");
                                    s2 = DateUtils.reformatDate(s2, "dd-MM-yyyy", "MM-dd-yyyy");
                                } catch (Exception ex) {
                                }

                                // Range request: allDates "0" with the two reformatted dates.
                                PatientBillInfoRequest request = new PatientBillInfoRequest();
                                request.setCommandType("get_patient_bill_info");
                                request.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                                request.setPatientId(PatientId);
                                request.setFromDate(s1);
                                request.setToDate(s2);
                                request.setAllDates("0");
                                billInvoiceHistoryApi.getPatientBillInfo(request);
                            }
                        }else {
                            // All-dates request: empty from and to values with allDates "1".
                            PatientBillInfoRequest request = new PatientBillInfoRequest();
                            request.setCommandType("get_patient_bill_info");
                            request.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                            request.setPatientId(PatientId);
                            request.setFromDate("");
                            request.setToDate("");
                            request.setAllDates("1");
                            billInvoiceHistoryApi.getPatientBillInfo(request);
                        }

                }catch (Exception e){}
            }
        });
        // The api is created after every listener is wired. getPatientList starts the patient
        // load, and its result reaches the spinner only later, through setPatient.
        billInvoiceHistoryApi=new BillInvoiceHistoryApiImpl(context,this);
        billInvoiceHistoryApi.getPatientList();
    }

    /**
     * Replaces the patient list and builds a new adapter over it, so later selections index into
     * the new list.
     */
    @Override
    public void setPatient(ArrayList<PatientModel> patientList) {
        alPatientList=patientList;
        patientListSpinnerAdapter = new PatientAdapter(context, alPatientList);
        mBinding.spinner6.setAdapter(patientListSpinnerAdapter);
    }

    /**
     * Runs the export off the main thread. All nine collections are handed over unchanged to the
     * task.
     */
    @Override
    public void generateFile(ArrayList alPatientId,Hashtable htPatientIdBillMasterIdList,ArrayList alKeys, Hashtable htBillDetails, Hashtable htBillPackgeDetails, Hashtable htBillPackgekeyList, Hashtable htBillReceipt, Hashtable htPatientReceipt, Hashtable htBillPaidAmount) {
       new GenerateFileAsynckTask(alPatientId,htPatientIdBillMasterIdList,alKeys, htBillDetails, htBillPackgeDetails, htBillPackgekeyList, htBillReceipt, htPatientReceipt, htBillPaidAmount).execute("");
    }

    /**
     * onPreExecute shows the loader on the main thread. doInBackground builds and writes the file,
     * and onPostExecute hides the loader, then either shares the file or shows an error.
     */
    public class GenerateFileAsynckTask extends AsyncTask<String, String, File> {
        /**
         * Keys used below: alPatientId holds patient ids. htPatientIdBillMasterIdList maps a
         * patient id to its bill master ids. htBillDetails and htBillPackgekeyList map a bill
         * master id to detail rows and to package keys. htBillPackgeDetails maps a package key to
         * its service rows.
         */
        ArrayList alPatientId;ArrayList alKeys;
        Hashtable htPatientIdBillMasterIdList;
        Hashtable htBillDetails;Hashtable htBillPackgeDetails;Hashtable htBillPackgekeyList;
        /**
         * htBillReceipt maps a bill master id to its receipts. htPatientReceipt maps a patient id
         * to receipts listed apart from bills. htBillPaidAmount maps a bill master id to an amount
         * that must parse as a double.
         */
        Hashtable htBillReceipt;Hashtable htPatientReceipt;Hashtable htBillPaidAmount;
        public GenerateFileAsynckTask(ArrayList alPatientId,Hashtable htPatientIdBillMasterIdList,ArrayList alKeys, Hashtable htBillDetails, Hashtable htBillPackgeDetails, Hashtable htBillPackgekeyList, Hashtable htBillReceipt, Hashtable htPatientReceipt, Hashtable htBillPaidAmount) {
            this.alPatientId=alPatientId;
            this.htPatientIdBillMasterIdList=htPatientIdBillMasterIdList;
            this.alKeys = alKeys;
            this.htBillDetails = htBillDetails;
            this.htBillPackgeDetails = htBillPackgeDetails;
            this.htBillPackgekeyList = htBillPackgekeyList;
            this.htBillReceipt = htBillReceipt;
            this.htPatientReceipt = htPatientReceipt;
            this.htBillPaidAmount = htBillPaidAmount;
        }

        @Override
        protected void onPreExecute() {
            // Shown here and dismissed in onPostExecute, so the loader covers the whole write.
            LoaderDialog.getInstance(context).show();
        }

        @Override
        protected File doInBackground(String... strings) {
            File finalFile=null;
            try {
                finalFile=generateFile();
                if (finalFile!=null){
                finalFile.getAbsolutePath();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return finalFile;
        }

        @Override
        protected void onPostExecute(File s) {
            LoaderDialog.getInstance(context).dismiss();
            if (s!=null){
                sendEmail(s);
            }else {
                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) PatientInvoiceHistoryActivity.this.context, "Something went wrong!");
            }
        }

        /**
         * Opens the file through a content URI whose FileProvider authority is the package name
         * plus ".provider", so a provider with that authority must be declared. If no app handles
         * ACTION_VIEW for PDFs, it offers a store page for a viewer.
         */
        private void viewPdf(File output) {
                Uri path=Uri.fromFile(output);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri apkURI = FileProvider.getUriForFile(context, context.getApplicationContext()
                        .getPackageName() + ".provider", output);
                intent.setDataAndType(apkURI, "application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    AlertDialog.Builder alert = new AlertDialog.Builder(context);
                    alert.setTitle("No Application Found");
                    alert.setMessage("Download one from Android Market?");
                    alert.setPositiveButton("Yes, Please",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                                    marketIntent.setData(Uri.parse("market://details?id=com.adobe.reader"));
                                    context.startActivity(marketIntent);
                                }
                            });
                    alert.setNegativeButton("No, Thanks", null);
                    alert.create().show();
                }

        }



        /**
         * Clears the export folder first, so only the newest export is left. It then writes the
         * sheet text under external storage in ".EvraVo/bill/" using a random UUID file name with
         * an .xls extension. The bytes use the platform default charset. Any exception, including
         * a NumberFormatException from the amount parsing, yields null.
         */
        public File generateFile(){
            File fileReturn=null;
            FileOutputStream fileOutputStream=null;
            try {
                deleteFile();
                String extr = Environment.getExternalStorageDirectory().toString();
                File mFolder = new File(extr, ".EvraVo/bill/");
                mFolder.mkdirs();
                fileReturn = new File(mFolder, UUID.randomUUID()+".xls");
                fileOutputStream=new FileOutputStream(fileReturn);
                fileOutputStream.write(billdataManuplating().getBytes());
                fileOutputStream.close();
            }catch (Exception e){
                e.printStackTrace();
                fileReturn = null;
            }finally {
                // Covers the path where the write throws before the close above. Closing a stream
                // that is already closed has no effect.
                try{
                if (fileOutputStream!=null){
                    fileOutputStream.close();
                }
                }catch (Exception e){}
            }
            return fileReturn;
        }

        /**
         * Builds the sheet as text: one tab-separated header row of 11 columns, then blocks of
         * rows per patient. Inside each patient, each bill gets a summary row, service rows,
         * package rows and receipt rows, followed by a "--" separator row. Receipts listed apart
         * from bills come next, then another separator.
         */
        public String billdataManuplating(){
            StringBuffer stringBuffer=new StringBuffer();
            String InvoiceId="";
            String BillDate="";
            stringBuffer.append("Invoice / Receipt Number").append("\t");
            stringBuffer.append("Invoice Date").append("\t");
            stringBuffer.append("Name Of Patient").append("\t");
            stringBuffer.append("Email ID").append("\t");
            stringBuffer.append("Services").append("\t");
            stringBuffer.append("Service Provider").append("\t");
            stringBuffer.append("Service Amount").append("\t");
            stringBuffer.append("Total Amount Invoiced").append("\t");
            stringBuffer.append("Total Amount Paid").append("\t");
            stringBuffer.append("Receipt Amount").append("\t");
            stringBuffer.append("Balance Amount").append("\n");

            // Bills and patient-level receipts are both written only when the patient has a bill
            // master list. A patient without one gets just the closing separator row.
            for (int i=0;i<alPatientId.size();i++){
                if (htPatientIdBillMasterIdList.get(alPatientId.get(i).toString())!=null) {
                    ArrayList alBillmasterId = (ArrayList) htPatientIdBillMasterIdList.get(alPatientId.get(i).toString());

                    for (int masterid = 0; masterid < alBillmasterId.size(); masterid++) {
                        String billMastid = alBillmasterId.get(masterid).toString();
                        // Reset for each bill so the receipt rows below never carry a previous
                        // bill's invoice number or date. They stay "" when the bill has no detail
                        // rows.
                        InvoiceId = "";
                        BillDate = "";
                        ArrayList<PatientBillDetailModel> alBillDetail = new ArrayList<>();
                        alBillDetail = (ArrayList<PatientBillDetailModel>) htBillDetails.get(billMastid);
                        // Summary row taken from the first detail row. The service columns are
                        // blank, and the total, paid, receipt and balance columns are filled.
                        if (alBillDetail.size()>0) {
                            PatientBillDetailModel patientBillDetailModel = alBillDetail.get(0);
                            stringBuffer.append(patientBillDetailModel.getInvoiceNumber()).append("\t");
                            stringBuffer.append(patientBillDetailModel.getBillDate()).append("\t");
                            stringBuffer.append(patientBillDetailModel.getPatientName()).append("\t");
                            stringBuffer.append(patientBillDetailModel.getEmail()).append("\t");
                            stringBuffer.append(" ").append("\t");
                            stringBuffer.append(" ").append("\t");
                            stringBuffer.append(" ").append("\t");
                            stringBuffer.append(patientBillDetailModel.getTotalAmount()).append("\t");
                            stringBuffer.append(patientBillDetailModel.getAmountPaid()).append("\t");
                            stringBuffer.append(htBillPaidAmount.get(patientBillDetailModel.getBillMasterID())!=null?htBillPaidAmount.get(patientBillDetailModel.getBillMasterID()):"").append("\t");
                            // Balance is total minus the detail's amount paid (an empty string
                            // counts as 0) minus any htBillPaidAmount entry. Total "1000", paid
                            // "300" and map value "200" give 1000 - 500 = 500.0, written in Java's
                            // double form.
                            double Amountpaid = 0.00;
                            if (!patientBillDetailModel.getAmountPaid().equals("")) {
                                Amountpaid = Double.parseDouble(patientBillDetailModel.getAmountPaid());
                            }
                            if (htBillPaidAmount.get(patientBillDetailModel.getBillMasterID()) != null) {
                                double balIn = Double.parseDouble(htBillPaidAmount.get(patientBillDetailModel.getBillMasterID()).toString());
                                Amountpaid = Amountpaid + balIn;
                            }
                            double TotalAmountPaid = Double.parseDouble(patientBillDetailModel.getTotalAmount()) - Amountpaid;
                            stringBuffer.append(TotalAmountPaid).append("\n");
                            InvoiceId = patientBillDetailModel.getInvoiceNumber();
                            BillDate = patientBillDetailModel.getBillDate();
                        }

                        // One row per service, starting at index 0. The first detail therefore
                        // appears both in the summary row and as a service row; amount columns
                        // after Service Amount stay blank.
                        for (int l = 0; l < alBillDetail.size(); l++) {
                            PatientBillDetailModel patientBillDetailModel = alBillDetail.get(l);
                            stringBuffer.append(patientBillDetailModel.getInvoiceNumber()).append("\t");
                            stringBuffer.append(patientBillDetailModel.getBillDate()).append("\t");
                            stringBuffer.append(patientBillDetailModel.getPatientName()).append("\t");
                            stringBuffer.append(patientBillDetailModel.getEmail()).append("\t");
                            stringBuffer.append(patientBillDetailModel.getServiceName()).append("\t");
                            stringBuffer.append(patientBillDetailModel.getServiceProvider()).append("\t");
                            stringBuffer.append(patientBillDetailModel.getAmount()).append("\t");
                            stringBuffer.append(" ").append("\t");
                            stringBuffer.append(" ").append("\t");
                            stringBuffer.append(" ").append("\t");
                            stringBuffer.append(" ").append("\n");

                        }
                        // packages
                        ArrayList alPackgeKey = new ArrayList();
                        // A bill with no package key list keeps the empty list, so the package
                        // loop below is skipped.
                        if (htBillPackgekeyList.get(billMastid) != null) {
                            alPackgeKey = (ArrayList) htBillPackgekeyList.get(billMastid);
                        }
                        for (int k = 0; k < alPackgeKey.size(); k++) {
                            if (htBillPackgeDetails.get(alPackgeKey.get(k).toString()) != null) {
                                ArrayList<PatientBillDetailModel> alPackgeServices = (ArrayList<PatientBillDetailModel>) htBillPackgeDetails.get(alPackgeKey.get(k).toString());
                                // A "Packages" marker row comes first, then one row with the
                                // package name and amount taken from the first service. After
                                // that, each service of the package gets a row with its amount
                                // columns blank.
                                if (alPackgeServices.size() > 0) {
                                    PatientBillDetailModel patientBillDetailModel = alPackgeServices.get(0);

                                    stringBuffer.append(patientBillDetailModel.getInvoiceNumber()).append("\t");
                                    stringBuffer.append(patientBillDetailModel.getBillDate()).append("\t");
                                    stringBuffer.append(patientBillDetailModel.getPatientName()).append("\t");
                                    stringBuffer.append(patientBillDetailModel.getEmail()).append("\t");
                                    stringBuffer.append(" Packages ").append("\t");
                                    stringBuffer.append(" ").append("\t");
                                    stringBuffer.append(" ").append("\t");
                                    stringBuffer.append(" ").append("\t");
                                    stringBuffer.append(" ").append("\t");
                                    stringBuffer.append(" ").append("\t");
                                    stringBuffer.append(" ").append("\n");

                                    stringBuffer.append(patientBillDetailModel.getInvoiceNumber()).append("\t");
                                    stringBuffer.append(patientBillDetailModel.getBillDate()).append("\t");
                                    stringBuffer.append(patientBillDetailModel.getPatientName()).append("\t");
                                    stringBuffer.append(patientBillDetailModel.getEmail()).append("\t");
                                    stringBuffer.append(patientBillDetailModel.getPackgename()).append("\t");
                                    stringBuffer.append(" ").append("\t");
                                    stringBuffer.append(patientBillDetailModel.getPackgeamount()).append("\t");
                                    stringBuffer.append(" ").append("\t");
                                    stringBuffer.append(" ").append("\t");
                                    stringBuffer.append(" ").append("\t");
                                    stringBuffer.append(" ").append("\n");
                                }

                                for (int l = 0; l < alPackgeServices.size(); l++) {
                                    PatientBillDetailModel patientBillDetailModel = alPackgeServices.get(l);
                                    stringBuffer.append(patientBillDetailModel.getInvoiceNumber()).append("\t");
                                    stringBuffer.append(patientBillDetailModel.getBillDate()).append("\t");
                                    stringBuffer.append(patientBillDetailModel.getPatientName()).append("\t");
                                    stringBuffer.append(patientBillDetailModel.getEmail()).append("\t");
                                    stringBuffer.append(patientBillDetailModel.getServiceName()).append("\t");
                                    stringBuffer.append(patientBillDetailModel.getServiceProvider()).append("\t");
                                    stringBuffer.append(" ").append("\t");
                                    stringBuffer.append(" ").append("\t");
                                    stringBuffer.append(" ").append("\t");
                                    stringBuffer.append(" ").append("\t");
                                    stringBuffer.append(" ").append("\n");

                                }
                            }
                        }

                        // receipt details
                        if (htBillReceipt.get(billMastid) != null) {
                            // Receipt rows reuse the bill's invoice number and date captured
                            // above. A " Receipts " marker row comes first, then one row per
                            // receipt with the receipt number in the Services column and its
                            // amount in the Receipt Amount column.
                            ArrayList<PatientReceiptModel> alReceipts = (ArrayList<PatientReceiptModel>) htBillReceipt.get(billMastid);
                            if (alReceipts.size() > 0) {
                                PatientReceiptModel patientReceiptModel = alReceipts.get(0);
                                stringBuffer.append(InvoiceId + " ").append("\t");
                                stringBuffer.append(BillDate + " ").append("\t");
                                stringBuffer.append(patientReceiptModel.getFirstName() + " " + patientReceiptModel.getLastName() + " ").append("\t");
                                stringBuffer.append(patientReceiptModel.getEmail() + " ").append("\t");
                                stringBuffer.append(" Receipts ").append("\t");
                                stringBuffer.append(" ").append("\t");
                                stringBuffer.append(" ").append("\t");
                                stringBuffer.append(" ").append("\t");
                                stringBuffer.append(" ").append("\t");
                                stringBuffer.append(" ").append("\t");
                                stringBuffer.append(" ").append("\n");
                            }
                            for (int l = 0; l < alReceipts.size(); l++) {
                                PatientReceiptModel  patientReceiptModel = alReceipts.get(l);
                                stringBuffer.append(InvoiceId + " ").append("\t");
                                stringBuffer.append(BillDate + " ").append("\t");
                                stringBuffer.append(patientReceiptModel.getFirstName() + " " + patientReceiptModel.getLastName() + " ").append("\t");
                                stringBuffer.append(patientReceiptModel.getEmail() + " ").append("\t");
                                stringBuffer.append(patientReceiptModel.getReceiptNumber()).append("\t");
                                stringBuffer.append(" ").append("\t");
                                stringBuffer.append(" ").append("\t");
                                stringBuffer.append(" ").append("\t");
                                stringBuffer.append(" ").append("\t");
                                stringBuffer.append(patientReceiptModel.getAmount()).append("\t");
                                stringBuffer.append(" ").append("\n");
                            }
                        }
                        // Separator that closes each bill's block.
                        stringBuffer.append(" -- ").append("\t");
                        stringBuffer.append(" -- ").append("\t");
                        stringBuffer.append(" -- ").append("\t");
                        stringBuffer.append(" -- ").append("\t");
                        stringBuffer.append(" -- ").append("\t");
                        stringBuffer.append(" -- ").append("\t");
                        stringBuffer.append(" -- ").append("\t");
                        stringBuffer.append(" -- ").append("\t");
                        stringBuffer.append(" -- ").append("\t");
                        stringBuffer.append(" -- ").append("\t");
                        stringBuffer.append(" -- ").append("\n");

                    }

                    // Receipts kept per patient rather than per bill. These rows put the receipt's
                    // own number and date in the first two columns, starting with an " Only
                    // Receipt Generated " marker row.
                    if (htPatientReceipt.get(alPatientId.get(i).toString())!=null){
                        ArrayList alReceipts=(ArrayList)htPatientReceipt.get(alPatientId.get(i).toString());
                        if (alReceipts==null){
                            alReceipts=new ArrayList();
                        }
                        if (alReceipts.size()>0){
                            PatientReceiptModel  patientReceiptModel=(PatientReceiptModel) alReceipts.get(0);
                            stringBuffer.append(patientReceiptModel.getReceiptNumber() + " ").append("\t");
                            stringBuffer.append(patientReceiptModel.getReceiptDate() + " ").append("\t");
                            stringBuffer.append(patientReceiptModel.getFirstName() + " " + patientReceiptModel.getLastName() + " ").append("\t");
                            stringBuffer.append(patientReceiptModel.getEmail() + " ").append("\t");
                            stringBuffer.append(" Only Receipt Generated ").append("\t");
                            stringBuffer.append(" ").append("\t");
                            stringBuffer.append(" ").append("\t");
                            stringBuffer.append(" ").append("\t");
                            stringBuffer.append(" ").append("\t");
                            stringBuffer.append(" ").append("\t");
                            stringBuffer.append(" ").append("\n");
                        }
                        for (int l = 0; l < alReceipts.size(); l++) {
                            PatientReceiptModel  patientReceiptModel = (PatientReceiptModel)alReceipts.get(l);
                            stringBuffer.append(patientReceiptModel.getReceiptNumber() + "").append("\t");
                            stringBuffer.append(patientReceiptModel.getReceiptDate() + " ").append("\t");
                            stringBuffer.append(patientReceiptModel.getFirstName() + " " + patientReceiptModel.getLastName() +"").append("\t");
                            stringBuffer.append(patientReceiptModel.getEmail() + " ").append("\t");
                            stringBuffer.append(patientReceiptModel.getReceiptNumber()).append("\t");
                            stringBuffer.append(" ").append("\t");
                            stringBuffer.append(" ").append("\t");
                            stringBuffer.append(" ").append("\t");
                            stringBuffer.append(" ").append("\t");
                            stringBuffer.append(patientReceiptModel.getAmount()).append("\t");
                            stringBuffer.append(" ").append("\n");
                        }

                    }
                }

                    // Separator that closes each patient's block. It is written even when the
                    // patient had no bills.
                    stringBuffer.append(" -- ").append("\t");
                    stringBuffer.append(" -- ").append("\t");
                    stringBuffer.append(" -- ").append("\t");
                    stringBuffer.append(" -- ").append("\t");
                    stringBuffer.append(" -- ").append("\t");
                    stringBuffer.append(" -- ").append("\t");
                    stringBuffer.append(" -- ").append("\t");
                    stringBuffer.append(" -- ").append("\t");
                    stringBuffer.append(" -- ").append("\t");
                    stringBuffer.append(" -- ").append("\t");
                    stringBuffer.append(" -- ").append("\n");

            }

            return stringBuffer.toString();
        }

        public void sendEmail(File file){
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setType("*/*");
                Uri path = Uri.fromFile(file);
                Uri apkURI = FileProvider.getUriForFile(context, context.getApplicationContext()
                        .getPackageName() + ".provider", file);
                emailIntent.setDataAndType(apkURI, "application/*");
                emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                emailIntent.putExtra(Intent.EXTRA_STREAM, apkURI);
                startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        }


        /**
         * Deletes every entry in the export folder. Any exception is swallowed, and a folder that
         * does not exist leaves nothing to do. A subfolder that still has contents is not removed
         * by delete.
         */
        public void deleteFile() {
            try {
                String extr = Environment.getExternalStorageDirectory().toString();
                File mFolder = new File(extr, ".EvraVo/bill/");
                if (mFolder.exists() && mFolder.isDirectory()) {
                    String[] children = mFolder.list();
                    for (int i = 0; i < children.length; i++) {
                        File f = new File(mFolder, children[i]);
                        f.getAbsolutePath();
                        int flags = AppUtils.NO_FLAGS;
                        f.delete();
                    }
                }
            } catch (Exception e) {
            }
        }
    }
    /**
     * Shows a dialog with a DatePicker. OK writes the choice to textView as zero-padded
     * dd-MM-yyyy. getMonth is zero-based, so month index 2 with day 5 becomes "05-03-" followed by
     * the year. Cancel closes the dialog and leaves any earlier value in place.
     */
    public void showDatePicker(final TextView textView) {
        final Dialog mDialog = new Dialog(context);
        mDialog.setContentView(R.layout.date_picker);
        final DatePicker datePicker = mDialog.findViewById(R.id.datePicker);
        Button btnCancel = mDialog.findViewById(R.id.btnCancel);
        Button btnOk = mDialog.findViewById(R.id.btnOk);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String date = (datePicker.getDayOfMonth() < 10 ? "0" + datePicker.getDayOfMonth() : datePicker.getDayOfMonth()) +
                        "-" + (datePicker.getMonth() + 1 < 10 ? "0" + (datePicker.getMonth() + 1) : datePicker.getMonth() + 1) +
                        "-" + datePicker.getYear();
                textView.setText(date);
                mDialog.dismiss();

            }
        });
        mDialog.show();
    }

}
