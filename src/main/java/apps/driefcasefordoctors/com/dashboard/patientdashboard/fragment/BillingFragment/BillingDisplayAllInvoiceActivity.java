/*
 * Shows a user's billing invoices or product sales bills in two RecyclerViews, with a radio group
 * to switch between them, and loads each list through BillingDisplayAllInvoiceApi. The activity
 * itself implements BillingDisplayAllInvoiceView, so the show methods are where loaded lists come
 * back in. The isBillingTabSelected flag is shared state: the radio listener sets it, onResume
 * reloads whichever list it names, and it is passed along with every load, delete and receipt
 * request. The view callbacks take a selected row and open a receipt screen when money is still
 * owed, or ask for confirmation before a delete. getBill forwards a token to the API, and a PDF
 * File reaching viewBill opens in an external viewer.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment;

import app.util2.AppUtils;
import app.util2.AppUtils2;
import app.billing.adapter.InvoiceListAdapter;
import app.billing.adapter.ProductBillListAdapter;
import app.databinding.RadioListBinding;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.InvoiceModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.ProductBillDetails;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.io.File;
import java.util.ArrayList;

public class BillingDisplayAllInvoiceActivity extends BaseActivity implements BillingDisplayAllInvoiceView {

    /**
     * Cast from the generic binding in init, and every view on the screen is reached through it.
     */
    RadioListBinding mBinding;
    BillingDisplayAllInvoiceApi billingDisplayAllInvoiceApi;
    InvoiceListAdapter invoiceListAdapter;
    ProductBillListAdapter productBillListAdapter;
    Context context;
    /**
     * Starts empty so that init can attach an adapter before the first load, and showInvoiceList
     * later replaces the whole list.
     */
    ArrayList<InvoiceModel> alInvoiceList = new ArrayList<>();
    /**
     * True means the billing tab and false means the sales tab. It starts true, so the first
     * onResume loads invoices.
     */
    boolean isBillingTabSelected = true;

    /**
     * Filled only by showProductBillList, and secondList has no adapter until that method runs.
     */
    ArrayList<ProductBillDetails> alProductBillList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.bill_display_all_invoice_activity;
    }

    @Override
    public void init(ViewDataBinding viewDataBinding) {

        // This cast throws ClassCastException unless the layout from getLayoutResId generates
        // RadioListBinding.
        mBinding = (RadioListBinding) viewDataBinding;

        RelativeLayout rootLayout = mBinding.rootLayout;
        EvraVoDoctorApplication.initAnalytics(this);

        AppUtils2.applyTypeface(rootLayout, EvraVoDoctorApplication.getSecondaryTypeface());

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        Typeface custom_font = EvraVoDoctorApplication.getPrimaryTypeface();

        mBinding.headerText.setTypeface(custom_font);
        mBinding.headerText.setVisibility(View.VISIBLE);

        // The header text works as a back control, and tapping it closes the activity.
        mBinding.headerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Set before the adapter is built, because the adapter and the later dialogs and intents
        // all use this field.
        context = this;
        billingDisplayAllInvoiceApi = new BillingDisplayAllInvoiceApiImpl(this, this);
        // An empty adapter is attached so that firstList has one before data arrives.
        // showInvoiceList swaps in a new adapter.
        invoiceListAdapter = new InvoiceListAdapter(context, alInvoiceList,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mBinding.firstList.setLayoutManager(layoutManager);
        mBinding.firstList.setAdapter(invoiceListAdapter);

        // Each tab change sets the flag and starts a load, and the matching show method then
        // decides which list is visible. Any other checked id does nothing.
        mBinding.optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {

                    case R.id.billing_radio:
                        isBillingTabSelected = true;

                        billingDisplayAllInvoiceApi.getAllInvoice(isBillingTabSelected);
                        break;


                    case R.id.sales_radio_button:
                        isBillingTabSelected = false;

                        billingDisplayAllInvoiceApi.getProductBillList(isBillingTabSelected);
                        break;

                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the selected list on every resume, so returning from the receipt screen or a
        // dialog shows current amounts.
        if (isBillingTabSelected)
            billingDisplayAllInvoiceApi.getAllInvoice(isBillingTabSelected);
        else
            billingDisplayAllInvoiceApi.getProductBillList(isBillingTabSelected);
    }

    /**
     * Opens the receipt screen for a sales bill only while a balance remains. The amounts are
     * strings parsed here, so a null or non-numeric value throws. Example: total 1000, paid 600,
     * receipt 300 leaves 100, so the screen opens; paid 700 with receipt 300 leaves 0, so nothing
     * happens.
     */
    @Override
    public void openProductBillReceiptActivity(ProductBillDetails productBillDetails) {
        double pendingBill;

        double totalBill = Double.parseDouble(productBillDetails.getTotalAmount());
        double amountPaid = Double.parseDouble(productBillDetails.getAmountPaid());
        double receiptAmount = Double.parseDouble(productBillDetails.getReceiptAmount());

        pendingBill = totalBill - (amountPaid + receiptAmount);

        String total = productBillDetails.getTotalAmount();
        String paid = productBillDetails.getAmountPaid();
        String receiptPaid = productBillDetails.getReceiptAmount();

        int flag = AppUtils.NO_FLAGS;

        if (pendingBill > 0) {

            Intent receiptIntent = new Intent(context, BillReceiptActivity.class);
            receiptIntent.putExtra("invoiceNumber", productBillDetails.getInvoiceNumber());
            receiptIntent.putExtra("invoiceDate", productBillDetails.getBillDate());
            receiptIntent.putExtra("totalAmount", productBillDetails.getTotalAmount());
            receiptIntent.putExtra("paidAmount", productBillDetails.getAmountPaid());
            receiptIntent.putExtra("paidViaReceipt", productBillDetails.getReceiptAmount());
            // The balance is sent as the double's string form, for example "100.0", while the
            // other amounts pass through exactly as received.
            receiptIntent.putExtra("amountPending", pendingBill + "");
            // A sales bill leaves billMasterId blank and carries its id in salesBillMasterId, the
            // reverse of showBill.
            receiptIntent.putExtra("billMasterId", "");
            receiptIntent.putExtra("isBillingTabSelected", isBillingTabSelected);
            receiptIntent.putExtra("salesBillMasterId", productBillDetails.getSalesBillMasterId() + "");
            // parseBoolean gives true only for "true" in any case; null or any other text gives
            // false.
            receiptIntent.putExtra("isCardChargesPaid", Boolean.parseBoolean(productBillDetails.getIsCardChargesAppllied()));
            startActivity(receiptIntent);
        }
    }

    /**
     * Uses the same balance check and extras as openProductBillReceiptActivity, but for a billing
     * invoice: billMasterId is set and salesBillMasterId is blank.
     */
    @Override
    public void showBill(InvoiceModel invoiceModel) {

        double pendingBill;

        double totalBill = Double.parseDouble(invoiceModel.getTotalAmount());
        double amountPaid = Double.parseDouble(invoiceModel.getAmountPaid());
        double receiptAmount = Double.parseDouble(invoiceModel.getReceiptAmount());

        pendingBill = totalBill - (amountPaid + receiptAmount);

        String total = invoiceModel.getTotalAmount();
        String paid = invoiceModel.getAmountPaid();
        String receiptPaid = invoiceModel.getReceiptAmount();

        int flag = AppUtils.NO_FLAGS;

        if (pendingBill > 0) {

            Intent receiptIntent = new Intent(context, BillReceiptActivity.class);
            receiptIntent.putExtra("invoiceNumber", invoiceModel.getInvoiceNumber());
            receiptIntent.putExtra("invoiceDate", invoiceModel.getBillDate());
            receiptIntent.putExtra("totalAmount", invoiceModel.getTotalAmount());
            receiptIntent.putExtra("paidAmount", invoiceModel.getAmountPaid());
            receiptIntent.putExtra("paidViaReceipt", invoiceModel.getReceiptAmount());
            receiptIntent.putExtra("amountPending", pendingBill + "");
            receiptIntent.putExtra("billMasterId", invoiceModel.getBillMasterId());
            receiptIntent.putExtra("salesBillMasterId", "");
            receiptIntent.putExtra("isBillingTabSelected", isBillingTabSelected);
            receiptIntent.putExtra("isCardChargesPaid", Boolean.parseBoolean(invoiceModel.getIsCardChargesAppllied()));
            startActivity(receiptIntent);
        }

    }

    @Override
    public void getBill(String tockenId) {
        // Passes the token through to the API unchanged.
        billingDisplayAllInvoiceApi.getAWSTockenId(tockenId);
    }

    /**
     * Builds a new adapter and layout manager on each call instead of updating the old adapter,
     * then shows firstList and hides secondList.
     */
    @Override
    public void showInvoiceList(ArrayList<InvoiceModel> alInvoiceList) {
        this.alInvoiceList = alInvoiceList;

        invoiceListAdapter = new InvoiceListAdapter(context, alInvoiceList,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mBinding.firstList.setLayoutManager(layoutManager);
        mBinding.firstList.setAdapter(invoiceListAdapter);
        mBinding.firstList.setVisibility(View.VISIBLE);
        mBinding.secondList.setVisibility(View.GONE);

    }

    @Override
    public void showProductBillList(ArrayList<ProductBillDetails> productBillList) {

        // The mirror of showInvoiceList for sales bills: secondList gets the new adapter and
        // becomes the visible list.
        this.alProductBillList = productBillList;

        productBillListAdapter = new ProductBillListAdapter(context, productBillList,this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mBinding.secondList.setLayoutManager(layoutManager);
        mBinding.secondList.setAdapter(productBillListAdapter);

        mBinding.firstList.setVisibility(View.GONE);
        mBinding.secondList.setVisibility(View.VISIBLE);

    }

    @Override
    public void viewBill(File file) {
        viewPdf(file);
    }

    private void viewPdf(File file) {
        Uri pdfUri = Uri.fromFile(file);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the viewer start as its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The file is shared as a content URI under the authority of the package name plus
        // ".provider". getUriForFile throws IllegalArgumentException if the file lies outside the
        // paths configured for that provider.
        Uri photoURI = androidx.core.content.FileProvider.getUriForFile(context,
                context.getApplicationContext().getPackageName() + ".provider", file);

        intent.setDataAndType(photoURI, "application/pdf");
        // The read grant lets the viewer app open the content URI without any storage permission
        // of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No PDF viewer installed: offer to open the store page of one
            AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
            builder1.setTitle("No Application Found");
            builder1.setMessage("Download one from Android Market?");
            builder1.setPositiveButton("Yes, Please",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Opens the store listing of a PDF reader through a market: URI.
                            Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                            marketIntent.setData(Uri
                                    .parse("market://details?id=com.adobe.reader"));

                            context.startActivity(marketIntent);
                        }
                    });
            // A null listener means the negative button only dismisses the dialog.
            builder1.setNegativeButton("No, Thanks", null);
            AlertDialog alert11 = builder1.create();
            alert11.show();
        }
    }

    /**
     * Asks for confirmation before deleting a billing row, and the API delete runs only when Ok is
     * tapped. The dialog uses the custom alert layout, so it depends on those four ids being in
     * it.
     */
    @Override
    public void deleteBillInfo(InvoiceModel invoiceModel) {

        final Dialog mDialog = new Dialog(context);
        mDialog.setContentView(R.layout.alert_dialog_material);

        TextView alertTxt = mDialog.findViewById(R.id.alert_title);
        TextView alertMsg = mDialog.findViewById(R.id.alert_message);
        Button btnOk = mDialog.findViewById(R.id.btn_ok);
        btnOk.setText("Ok");
        Button btnCancel = mDialog.findViewById(R.id.btn_cancel);
        btnCancel.setText("Cancel");

        alertTxt.setText("Delete");

        // An empty receipt id marks the row as a bill, and its invoice number is shown; otherwise
        // the receipt number is shown. A null receipt id throws here.
        if (invoiceModel.getReceiptId().equals("")) {
            alertMsg.setText("Do you want to delete Bill\n \" " +
                    invoiceModel.getInvoiceNumber() + "\" ?");
        } else {

            alertMsg.setText("Do you want to delete Receipt\n \" " + invoiceModel.getReceiptNumber() + "\" ?");

        }

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, then the delete is sent along with the current
                // tab flag.
                mDialog.dismiss();

                billingDisplayAllInvoiceApi.deleteBillInfo(invoiceModel, isBillingTabSelected);

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }


    /**
     * The same confirmation flow as deleteBillInfo, but for a sales bill row, and it is routed to
     * deleteProductBillInfo.
     */
    @Override
    public void deleteProductBill(ProductBillDetails productBillDetails) {

        final Dialog mDialog = new Dialog(context);
        mDialog.setContentView(R.layout.alert_dialog_material);

        TextView alertTxt = mDialog.findViewById(R.id.alert_title);
        TextView alertMsg = mDialog.findViewById(R.id.alert_message);
        Button btnOk = mDialog.findViewById(R.id.btn_ok);
        btnOk.setText("Ok");
        Button btnCancel = mDialog.findViewById(R.id.btn_cancel);
        btnCancel.setText("Cancel");

        alertTxt.setText("Delete");

        // An empty receipt id shows the invoice number, and anything else shows the receipt
        // number.
        if (productBillDetails.getReceiptId().equals("")) {
            alertMsg.setText("Do you want to delete Bill\n \" " +
                    productBillDetails.getInvoiceNumber() + "\" ?");
        } else {

            alertMsg.setText("Do you want to delete Receipt\n \" " + productBillDetails.getReceiptNumber() + "\" ?");

        }

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();

                billingDisplayAllInvoiceApi.deleteProductBillInfo(productBillDetails, isBillingTabSelected);

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        mDialog.show();

    }

}
