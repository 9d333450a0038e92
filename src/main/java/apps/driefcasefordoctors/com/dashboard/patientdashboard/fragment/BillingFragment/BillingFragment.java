/*
 * Builds and saves a patient bill in one of two modes, a list of services or a list of products,
 * chosen with the radio group and held in isBillingTabSelected. Dialogs add rows to alItemList or
 * alInvoiceProductList. The discount entry, amount unit, payment type and payment mode controls
 * then spread the discount over those rows and write the results into bound text views, which act
 * as shared state: totalText is the subtotal, filterLabel the discount amount, pageText the card
 * charges, altQueryInput the amount paid and hintText the amount received. Apply validates the
 * bill and asks billingApi for patient info. The requests built in getBillInfo or
 * getProductBillInfo go out through billingApi, and printBillInPdf renders, uploads and opens the
 * PDF.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment;

import billing.adapters.AmountUnitAdapter;
import billing.adapters.ManufacturerAdapter;
import billing.adapters.ProductSpinnerAdapter;

import app.util2.AppUtils;
import app.util2.AppUtils2;
import app.util2.MiscUtils;

import app.reports.UiHelper;

import R.ResponseHelper;

import app.evravo.network.ResourceIds;

import app.databinding.SearchFormBinding;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.Billing.model.AmountUnitModel;
import apps.driefcasefordoctors.com.Billing.model.CardSurchargeModel;
import apps.driefcasefordoctors.com.Billing.model.ManufacturerModel;
import apps.driefcasefordoctors.com.Billing.model.ProductBean;
import apps.driefcasefordoctors.com.Billing.model.ProductDetailModel;
import apps.driefcasefordoctors.com.base.BaseBindingFragment;
import apps.driefcasefordoctors.com.dashboard.model.BillItemModel;
import apps.driefcasefordoctors.com.dashboard.model.LetterHeadClinicInfoModel;
import apps.driefcasefordoctors.com.dashboard.model.LetterHeadDoctorInfoModel;
import apps.driefcasefordoctors.com.dashboard.model.ProductPriceModel;
import apps.driefcasefordoctors.com.dashboard.model.ProductPriceSpinnerAdapter;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.BillInsertRequestModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.BillProductDetail;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.BillingServicesModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.PaymentModeModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.PaymentTypeModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.SaveProductBillRequest;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.ServiceNameModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.ServiceProviderListModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.amazonaws.services.s3.model.PutObjectRequest;

import app.billing.adapter.ServiceNameAdapter;
import app.billing.adapter.ServiceProviderAdapter;
import app.billing.adapter.ProductListAdapter;
import app.billing.adapter.BillItemAdapter;
import app.billing.adapter.PaymentModeAdapter;
import app.billing.adapter.PaymentTypeAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.UUID;

/**
 * Implements the presenter callbacks that the BillingApiImpl built in init can call, since it
 * receives this fragment. Each list setter replaces both the stored list and the adapter that
 * shows it, so spinner listeners that index into a list stay aligned with what is on screen.
 */
public class BillingFragment extends BaseBindingFragment implements BillingViewPresenter {

    /**
     * Tax rate views of the product dialog. showProductDialog assigns them on each call and
     * setManufacturer writes the rates into them, so they point at the most recently opened dialog
     * and are null before the first one.
     */
    TextView Cgst,Sgst,Igst;
    /**
     * Spinners of the product dialog, reassigned each time showProductDialog runs. setManufacturer
     * fills manufacturerSpinner, so it relies on a product dialog having been opened.
     */
    Spinner productSpinner,manufacturerSpinner,priceSpinner;
    /**
     * Request code for the storage permission request. onRequestPermissionsResult matches on it to
     * resume saving the bill.
     */
    private static final int WRITE_EXTERNAL_STORAGE = 2;
    private static String[] PERMISSIONS_WRITE_EXTERNAL_STORAGE = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
    /**
     * Price view of the product dialog. It shows the unit price times the entered quantity, or the
     * bare unit price while the quantity is empty.
     */
    TextView etprice;
    /**
     * Service rows, including package rows and the services grouped under them. clearBill and
     * showPackageDialog point this field at a new list object, so any adapter still holding the
     * old list has to be rebuilt, as clearBill and refreshList do.
     */
    ArrayList<BillItemModel> alItemList = new ArrayList<>();
    /**
     * Adapter of the service list. It is recreated whenever alItemList is replaced, and
     * calculation code resets its total with setTotalAmount(0) before notifying it.
     */
    BillingItemAdapter adapter;
    /**
     * Suggestion lists for the service dialog's two auto-complete fields. showServiceList and
     * showServiceProviderList replace them together with their adapters.
     */
    ArrayList<ServiceNameModel>serviceList=new ArrayList<>();
    ArrayList<ServiceProviderListModel>serviceProviderList=new ArrayList<>();
    AutoCompleteTextView serviceAutocompleteTv, providerAutocompleteTv;
    ServiceNameAdapter servicelistAdapter;
    ServiceProviderAdapter serviceProviderListAdapter;
    ProductListAdapter productListAdapter;
    /**
     * Payment type and payment mode options. The spinner listeners read entries by position, so
     * setPaymentType and setPaymentMode replace each list together with its adapter.
     */
    ArrayList<PaymentTypeModel> alPaymentType = new ArrayList<>();
    ArrayList<PaymentModeModel> alPaymentMode = new ArrayList<>();
    SearchFormBinding mBinding;
    /**
     * Product rows of the product tab. setFinalAmount reorders the entries in place and keeps the
     * same list object, so the adapter built over it stays valid.
     */
    ArrayList<ProductDetailModel> alInvoiceProductList=new ArrayList<>();
    ArrayList<ProductBean>alProductList=new ArrayList<>();
    ArrayList<ManufacturerModel>alManufacturerList=new ArrayList<>();
    ArrayList<ProductPriceModel>alPriceList=new ArrayList<>();
    /**
     * Raw map from manufacturer id to an ArrayList of ProductPriceModel. setManufacturer sets it,
     * and the manufacturer spinner listener casts the value back when it looks up a price list.
     */
    HashMap manufacturerPriceMap=new HashMap<>();
    ArrayList<AmountUnitModel> alAmountUnitList=new ArrayList<>();
    /**
     * Card surcharge rules. applyCardCharges matches them against the chosen payment mode id.
     */
    ArrayList<CardSurchargeModel>alCardSurchargeList=new ArrayList<>();
    BillingApi billingApi;
    /**
     * Ids of the current selections. A PaymentModeId of "0" is treated as no mode chosen.
     * IsGSTApplicableForService holds "true" or "false" as text and is parsed with
     * Boolean.parseBoolean when a service row is saved.
     */
    String ServiceId = "", ServiceProviderId = "", PaymentModeId = "", PaymentMode = "",
            PaymentType = "", PaymentTypeId = "",PriceId="",IsGSTApplicableForService="false";
    /**
     * GST flag of the product last picked in the product dialog. It is copied into the new row on
     * save and decides which pass of setFinalAmount the row joins.
     */
    boolean isGSTApplicable=true;
    /**
     * ProductPrice is the unit price text of the chosen price entry. The quantity watcher and the
     * save button multiply it by the quantity.
     */
    String AmountPaid = "",ProductPrice="";
    /**
     * One-shot guard. While it is true, the next applyCardCharges call resets it and returns
     * without recomputing. clearBill and RefreshList set it, and the add and apply clicks clear
     * it.
     */
    boolean isNotifyAfterCalculation = false;
    /**
     * True for the service tab and false for the product tab. It decides which list, dialog,
     * calculation and save request every shared action uses. The default is the service tab.
     */
    boolean isBillingTabSelected = true;
    /**
     * TotalAmount holds the last value passed to setTotalAmount. dNetPrice holds the net price of
     * the chosen price entry, or 0 when that text is empty.
     */
    double TotalAmount=0.0,dNetPrice=0.0;
    /**
     * Selections in the product dialog. ProducId and ManufacturerId are reset when the dialog
     * opens and read when its save button builds a row.
     */
    String ProducId="",ProductName="",ManufacturerId="",ProductPriceId="",AmountUnitId="";
    /**
     * Last result of getActualAmount. The PDF task reads it while it runs, so it reflects the most
     * recent getBillInfo call.
     */
    double dServiceBillActualAmount=0.0;

    @Override
    public void init(ViewDataBinding viewBindingInstance) {
        // The binding has to be a SearchFormBinding for bill_layout. Every later view access goes
        // through mBinding.
        mBinding = (SearchFormBinding) viewBindingInstance;
        EvraVoDoctorApplication.initAnalytics(getActivity());
        AppUtils2.applyTypeface(mBinding.suggestionContainer, EvraVoDoctorApplication.getSecondaryTypeface());
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // emptyText shows the patient name. It stays empty when the patient details have no
        // PatientName entry.
        HashMap Map = EvraVoDoctorApplication.getPatientDetails();
        String PatientName = "";
        if (Map.get("PatientName") != null) {
            PatientName = Map.get("PatientName").toString();
        }
        mBinding.emptyText.setText(PatientName);
        // BillingApiImpl receives this fragment as its presenter, so the overriding methods below
        // are where its results can arrive.
        billingApi = new BillingApiImpl(getContext(), this);
        mBinding.clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup(null);
            }
        });
        // The adapter wraps alItemList itself, so rows added to that list appear after
        // notifyDataSetChanged without building a new adapter.
        adapter = new BillingItemAdapter(getContext(),BillingFragment.this,alItemList);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        mBinding.suggestionList.setLayoutManager(layoutManager);
        mBinding.suggestionList.setAdapter(adapter);
        mBinding.clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the guard lets the next applyCardCharges recompute. The tab decides
                // whether the service dialog or the product dialog opens for a new row.
                isNotifyAfterCalculation = false;
                if(isBillingTabSelected) {
                    showPopup(null);
                }else{
                    showProductDialog(null);
                }
            }
        });
        // Both spinners start on empty lists. setPaymentType and setPaymentMode later swap in the
        // loaded lists with new adapters.
        PaymentTypeAdapter paymentTypeAdapter = new PaymentTypeAdapter(getContext(), getActivity(), alPaymentType);
        mBinding.regionSpinner.setAdapter(paymentTypeAdapter);
        PaymentModeAdapter paymentModeAdapter = new PaymentModeAdapter(getContext(), getActivity(), alPaymentMode);
        mBinding.categorySpinner.setAdapter(paymentModeAdapter);
        mBinding.regionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // The selected type's id and label are kept in fields. The apply check and the PDF
                // task read them.
                PaymentTypeId = alPaymentType.get(pos).getPaymentTypeId();
                PaymentType = alPaymentType.get(pos).getPaymentType();
                // full payment
                if(PaymentTypeId.equalsIgnoreCase("B89932D4-F579-4F46-85CF-19D65081B1BF")){
                    // For the type compared above, the amount paid is fixed at total minus
                    // discount plus card charges, and the field is locked. Example: total 1000,
                    // discount 100 and card charges 18 give 918.0 in both amount fields. Any other
                    // type unlocks altQueryInput. Each text must parse as a number, or
                    // Double.parseDouble throws.
                    double Discount = 0;
                    if (!UiHelper.textEquals(mBinding.filterLabel, "")) {
                        Discount = Double.parseDouble(mBinding.filterLabel.getText().toString().trim());
                    }
                    double TotalAmount = 0;
                    if (!UiHelper.textEquals(mBinding.totalText, "")) {
                        TotalAmount = Double.parseDouble(mBinding.totalText.getText().toString().trim());
                    }
                    double FinalAmount=(TotalAmount - Discount);
                    if (!UiHelper.textEquals(mBinding.pageText, "")) {
                        double CardCharges = Double.parseDouble(mBinding.pageText.getText().toString().trim());
                        FinalAmount=FinalAmount+CardCharges;
                    }
                    mBinding.altQueryInput.setText("" + FinalAmount);
                    mBinding.hintText.setText("" + FinalAmount);
                    mBinding.altQueryInput.setEnabled(false);
                }else{
                    mBinding.altQueryInput.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mBinding.categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Each mode change recomputes card charges and the spread of the discount through
                // applyCardCharges, unless the one-shot guard is set.
                PaymentModeId = alPaymentMode.get(pos).getPaymentModeId();
                PaymentMode = alPaymentMode.get(pos).getPaymentMode();
                applyCardCharges();
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        mBinding.filterIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the blank receipt screen. Nothing from the current bill is passed in the
                // intent.
                Intent intent = new Intent(getContext(), BillBlanckReceiptActivity.class);
                startActivity(intent);
            }
        });
        mBinding.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validates before saving. The current tab needs at least one row and a payment
                // mode other than "0". Passing the checks only requests patient info; the bill
                // itself is built later in getBillInfo or getProductBillInfo.
                isNotifyAfterCalculation = false;
                if(isBillingTabSelected) {
                    if (alItemList.size() > 0) {
                        if (PaymentTypeId.equalsIgnoreCase("B89932D4-F579-4F46-85CF-19D65081B1BF")) {
                            // Under the same payment type, the received amount in hintText may not
                            // fall below the amount paid. For example, paid 918 and received 900
                            // shows the alert and stops the save. Commas are stripped from the
                            // paid text only.
                            double AmountPaid = Double.parseDouble(mBinding.altQueryInput.getText().toString().replaceAll(",", ""));
                            double AmountRecieved = 0;
                            if (!UiHelper.textEquals(mBinding.hintText, "")) {
                                AmountRecieved = Double.parseDouble(mBinding.hintText.getText().toString().trim());
                            }
                            if (AmountRecieved < AmountPaid) {
                                EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "you have selected full payment.\nAmount paid is less than Total Amount");
                                return;
                            }
                        }
                        if (PaymentModeId.equals("0")) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Select Payment Mode");
                            return;
                        }
                        // Starts the save path through billingApi for the service bill.
                        billingApi.getPatientInfo();
                    } else {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "please Add Service");
                    }
                }else{
                    // The product tab needs at least one product row and a payment mode. It does
                    // not compare paid and received amounts.
                    if (alInvoiceProductList.size() > 0) {
                        if (PaymentModeId.equals("0")) {
                            EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Select Payment Mode");
                            return;
                        }
                        billingApi.getPatientInfo();
                    } else {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "please Add Product");
                    }
                }
            }
        });
        mBinding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the invoice list screen with no extras.
                Intent intent=new Intent(getContext(), BillingDisplayAllInvoiceActivity.class);
                startActivity(intent);
            }
        });
        mBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // firstRadio selects the product tab and secondRadio the service tab.
                // hideShowRecyclerView then switches lists, colours and the header text.
                switch (id) {
                    case R.id.firstRadio:
                        isBillingTabSelected=false;
                        hideShowRecyclerView();
                        break;
                    case R.id.secondRadio:
                        isBillingTabSelected=true;
                        hideShowRecyclerView();
                        break;
                }
            }
        });
        mBinding.queryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A non-empty discount entry resets the amount unit spinner to position 0. Whether
                // that runs the unit listener again depends on the spinner's previous selection,
                // since a spinner reports only a changed selection.
                if (!editable.toString().equals("")) {
                    mBinding.sortSpinner.setSelection(0);
                } else {
                    // Clearing the entry clears the discount amount and resets altQueryInput to
                    // total plus card charges. setDiscount then respreads with a discount of 0,
                    // because the entry is now empty.
                    mBinding.filterLabel.setText("");
                    // Nothing more is recomputed while totalText is still empty.
                    if (UiHelper.textEquals(mBinding.totalText, "")) {
                        return;
                    }
                    // Example: a total of 1000 and card charges of 20 put 1020.0 in altQueryInput
                    // before the respread.
                    double TotalAmont = Double.parseDouble(mBinding.totalText.getText().toString().trim());
                    double FinalAmount=TotalAmont;
                    if (!UiHelper.textEquals(mBinding.pageText, "")) {
                        double CardChages = Double.parseDouble(mBinding.pageText.getText().toString().trim());
                        FinalAmount=TotalAmont +CardChages;
                    }
                    mBinding.altQueryInput.setText("" + FinalAmount);
                    setDiscount();
                }
            }
        });
        mBinding.sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long arg3) {
                // The unit id is read by position, so alAmountUnitList must match the spinner's
                // adapter. setAmountUnitSpinner replaces both together.
                AmountUnitId=alAmountUnitList.get(position).getAmountUnitId();
                if (!MiscUtils.isTextEqual(mBinding.queryInput, "")) {
                    // A discount is applied only when one has been entered. Otherwise only the
                    // unit id changes.
                    double Discount = MiscUtils.isTextEqual(mBinding.queryInput, "") ? 0 : Double.parseDouble(mBinding.queryInput.getText().toString().trim());
                    // percentage unit
                    if(AmountUnitId.equalsIgnoreCase("fe5019a2-2f91-49c7-9107-4db908da52fe")){
                        // A full 100 under the unit compared above makes the discount equal to the
                        // total text and both amount fields 0, without calling setDiscount. Any
                        // other value goes through setDiscount, which spreads the discount over
                        // the rows.
                        if(Discount==100){
                            mBinding.filterLabel.setText(mBinding.totalText.getText().toString());
                            mBinding.altQueryInput.setText("0");
                            mBinding.hintText.setText("0");
                        }else{
                            setDiscount();
                        }
                    }else{
                        setDiscount();
                    }
                }
            }
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        mBinding.altQueryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Mirrors the typed amount paid into hintText with card charges added. For
                // example, typing 500 with card charges of 18 shows 518.0. Empty text leaves
                // hintText as it was, and non-numeric text makes Double.parseDouble throw.
                if (!editable.toString().equals("")) {
                    double CardCharges=0;
                    if (!UiHelper.textEquals(mBinding.pageText, "")) {
                         CardCharges = Double.parseDouble(mBinding.pageText.getText().toString().trim());
                    }
                    double AmountPaid = Double.parseDouble(editable.toString())+CardCharges;
                    mBinding.hintText.setText("" + AmountPaid);
                }
            }
        });

        // The product adapter wraps alInvoiceProductList directly. clearBill builds a new one
        // whenever that list is replaced.
        productListAdapter = new ProductListAdapter(getContext(), alInvoiceProductList, BillingFragment.this);
        LinearLayoutManager layoutManager1=new LinearLayoutManager(getContext());
        mBinding.resultList.setLayoutManager(layoutManager1);
        mBinding.resultList.setAdapter(productListAdapter);
        mBinding.micIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The microphone icon opens the dialog that groups service rows into a package.
                showPackageDialog();
            }
        });
        // Loads the payment modes at start. The other lists arrive through the presenter setters.
        billingApi.getPaymentModeList();
        mBinding.searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              // The search button empties the current bill.
              clearBill();
            }
        });
    }
    /**
     * Resets the bill by giving both tabs new empty lists and adapters and clearing the total,
     * paid and received text. Setting isNotifyAfterCalculation makes the next applyCardCharges
     * return without recomputing. The discount entry, discount amount and card charge text keep
     * their values. A PDF task that is already running keeps the old lists, because only the
     * fields are reassigned.
     */
    public void clearBill(){
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        alItemList=new ArrayList<>();
        adapter = new BillingItemAdapter(getContext(),BillingFragment.this, alItemList);
        mBinding.suggestionList.setAdapter(adapter);
        mBinding.totalText.setText("");
        mBinding.altQueryInput.setText("");
        isNotifyAfterCalculation = true;
        alInvoiceProductList=new ArrayList<>();
        productListAdapter = new ProductListAdapter(getContext(), alInvoiceProductList, BillingFragment.this);
        mBinding.resultList.setAdapter(productListAdapter);
        mBinding.hintText.setText("");
        mBinding.applyButton.setEnabled(true);
    }
    /**
     * Sums the service bill before discount. A package row adds only its own amount, and its
     * grouped services, which have a non-empty package id, add nothing. A standalone row adds its
     * amount, plus tax when its GST flag is set: IGST when it is set and above 0, otherwise CGST
     * plus SGST. Example: a standalone 1000 at CGST 9 and SGST 9 adds 1180, and a package of 500
     * holding two services adds 500, for 1680 in all. The result is also stored in
     * dServiceBillActualAmount.
     */
    public double getActualAmount(){
        double ActualAmount=0;
        for (int i = 0; i < alItemList.size(); i++) {
            if(alItemList.get(i).isPackage()){
                ActualAmount=ActualAmount+alItemList.get(i).getAmount();
            }else if(alItemList.get(i).getPackageId()==null || alItemList.get(i).getPackageId().equals("")) {
                double CGSTAmount = 0, SGSTAmount = 0, IGSTAmount = 0;
                if (alItemList.get(i).isGSTApplicable()) {
                    if (alItemList.get(i).getIGST().equals("") || Double.parseDouble(alItemList.get(i).getIGST()) <= 0) {
                        if (!alItemList.get(i).getCGST().equals("")) {
                            double dAmount = alItemList.get(i).getAmount();
                            CGSTAmount = (dAmount * Double.parseDouble(alItemList.get(i).getCGST())) / 100;
                        }
                        if (!alItemList.get(i).getSGST().equals("")) {
                            double dAmount = alItemList.get(i).getAmount();
                            SGSTAmount = (dAmount * Double.parseDouble(alItemList.get(i).getSGST())) / 100;
                        }
                    } else {
                        if (!alItemList.get(i).getIGST().equals("")) {
                            double dAmount = alItemList.get(i).getAmount();
                            IGSTAmount = (dAmount * Double.parseDouble(alItemList.get(i).getIGST())) / 100;
                        }
                    }
                }
                ActualAmount=ActualAmount+alItemList.get(i).getAmount()+CGSTAmount+SGSTAmount+IGSTAmount;
            }
        }
        dServiceBillActualAmount=ActualAmount;
        return ActualAmount;
    }
    /**
     * Builds the insert request for the service tab, or hands over to getProductBillInfo for the
     * product tab. Discount fields are sent as the entered text, the discount amount as the
     * filterLabel text, and card charges as the pageText text.
     */
    @Override
    public void getBillInfo() {
        if(isBillingTabSelected) {
            BillInsertRequestModel objRequest = new BillInsertRequestModel();
            objRequest.setCommandType("insert_bill");
            objRequest.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            objRequest.setPatientId(EvraVoDoctorApplication.getPatientId());
            objRequest.setAssistantDoctorId(EvraVoDoctorApplication.getDoctorId());
            objRequest.setInvoiceNumber("");
            // The total is sent as a whole number. Commas are stripped and the double is cast to
            // int, so "1180.75" is sent as "1180". An empty total makes parseDouble throw.
            objRequest.setTotalAmount("" + (int) Double.parseDouble(mBinding.totalText.getText().toString().trim().replaceAll(",", "")));
            objRequest.setAmountPaid(mBinding.altQueryInput.getText().toString().trim());
            objRequest.setServicePayTypeId(PaymentTypeId);
            objRequest.setPaymentModeID(PaymentModeId);
            // getActualAmount also refreshes dServiceBillActualAmount, which the PDF task reads
            // later.
            objRequest.setActualBillAmount("" + getActualAmount());
            objRequest.setDiscount(mBinding.queryInput.getText().toString().trim());
            objRequest.setDiscountAmount(mBinding.filterLabel.getText().toString());
            objRequest.setAmountUnitID(AmountUnitId);
            objRequest.setCardSurcharges(mBinding.pageText.getText().toString());
            ArrayList<BillingServicesModel> alBillingServicesModel = new ArrayList<>();
            for (int i = 0; i < alItemList.size(); i++) {
                // Rows are numbered from 1 in list order, and each amount is also cast to int, so
                // 999.5 is sent as "999".
                BillingServicesModel objBillItem = new BillingServicesModel((i + 1), alItemList.get(i).getServiceId(), alItemList.get(i).getServiceName(), alItemList.get(i).getProviderId(), alItemList.get(i).getProviderName(), "" + (int) alItemList.get(i).getAmount(), alItemList.get(i).getPackageId(), alItemList.get(i).isPackage());
                objBillItem.setCGST(alItemList.get(i).getCGST());
                objBillItem.setSGST(alItemList.get(i).getSGST());
                objBillItem.setIGST(alItemList.get(i).getIGST());
                objBillItem.setCGSTAmount(alItemList.get(i).getCGSTAmount());
                objBillItem.setSGSTAmount(alItemList.get(i).getSGSTAmount());
                objBillItem.setIGSTAmount(alItemList.get(i).getIGSTAmount());
                objBillItem.setDiscount(alItemList.get(i).getDiscountOnService());
                objBillItem.setFinalAfterDiscount(alItemList.get(i).getFinalPrice());
                objBillItem.setFinalAmount("" + alItemList.get(i).getAmount());
                // For a standalone GST row, the final amount becomes the int amount plus the
                // stored tax amount strings. For example, "999" with CGST and SGST amounts of
                // 89.91 each gives 1178.82. Package rows and their grouped services keep the plain
                // amount set just above.
                if (!alItemList.get(i).isPackage() && alItemList.get(i).isGSTApplicable()) {
                    if (alItemList.get(i).getPackageId() == null || alItemList.get(i).getPackageId().equals("")) {
                        double CGSTAmount = 0, SGSTAmount = 0, IGSTAmount = 0;
                        if (alItemList.get(i).isGSTApplicable()) {
                            if (!alItemList.get(i).getCGSTAmount().equals("")) {
                                CGSTAmount = Double.parseDouble(alItemList.get(i).getCGSTAmount());
                            }
                            if (!alItemList.get(i).getSGSTAmount().equals("")) {
                                SGSTAmount = Double.parseDouble(alItemList.get(i).getSGSTAmount());
                            }
                            if (!alItemList.get(i).getIGSTAmount().equals("")) {
                                IGSTAmount = Double.parseDouble(alItemList.get(i).getIGSTAmount());
                            }
                        }
                        double dFinalAmount = Double.parseDouble(objBillItem.getAmount()) + CGSTAmount + SGSTAmount + IGSTAmount;
                        objBillItem.setFinalAmount("" + dFinalAmount);
                    }
                }
                alBillingServicesModel.add(objBillItem);
            }
            objRequest.setBillItem(alBillingServicesModel);
            billingApi.insertBill(objRequest);
        }else{
            getProductBillInfo();
        }
    }
    /**
     * Builds the product bill request from the bound text. The bill amount is totalText, both
     * discount fields take the filterLabel text, the amount paid is hintText, and card charges
     * fall back to "0" when empty. ActualBillAmount is first set to the total and then overwritten
     * with total plus card charges minus discount, for example 1300 + 20 - 1200 = 120.0. An empty
     * totalText makes parseDouble throw.
     */
    @Override
    public void getProductBillInfo(){
            SaveProductBillRequest objRequest = new SaveProductBillRequest();
            objRequest.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
            objRequest.setAssistantId(EvraVoDoctorApplication.getDoctorId());
            objRequest.setPatientId(EvraVoDoctorApplication.getPatientId());
            objRequest.setCardCharges(UiHelper.textEquals(mBinding.pageText, "") ? "0" : UiHelper.getTrimmedText(mBinding.pageText));
            objRequest.setDiscount(mBinding.filterLabel.getText().toString().trim());
            objRequest.setBillAmount(mBinding.totalText.getText().toString().trim());
            objRequest.setAmountPaid(mBinding.hintText.getText().toString().trim());
            objRequest.setAmountUnitId(AmountUnitId);
            objRequest.setServicePayTypeID(PaymentTypeId);
            objRequest.setPaymentModeId(PaymentModeId);
            objRequest.setActualBillAmount(mBinding.totalText.getText().toString().trim());
            objRequest.setDiscountAmount(mBinding.filterLabel.getText().toString().trim());
            double BillAmt=Double.parseDouble(objRequest.getBillAmount()),CardCharges=0,DiscountAmount=0,NetAmount=0;
            if(!objRequest.getCardCharges().equals("")){
                CardCharges=Double.parseDouble(objRequest.getCardCharges());
            }
            if(!objRequest.getDiscountAmount().equals("")){
                DiscountAmount=Double.parseDouble(objRequest.getDiscountAmount());
            }
            NetAmount=BillAmt+CardCharges-DiscountAmount;
            objRequest.setActualBillAmount(""+NetAmount);
            ArrayList<BillProductDetail>alInvoiceProductDeatilList=new ArrayList<>();
            // Each product row is copied field by field. Its FinalPrice is taken from the row's
            // amount paid, and its discount from the share setFinalAmount gave it.
            for(int i=0;i<alInvoiceProductList.size();i++){
                BillProductDetail objItem=new BillProductDetail();
                objItem.setSrNo(alInvoiceProductList.get(i).getSrNo());
                objItem.setProductId(alInvoiceProductList.get(i).getProductId());
                objItem.setManufacturerId(alInvoiceProductList.get(i).getManufacturerId());
                objItem.setQnty(alInvoiceProductList.get(i).getSupplyQnty());
                objItem.setCGST(alInvoiceProductList.get(i).getCGST());
                objItem.setSGST(alInvoiceProductList.get(i).getSGST());
                objItem.setIGST(alInvoiceProductList.get(i).getIGST());
                objItem.setPriceId(alInvoiceProductList.get(i).getPriceId());
                objItem.setMRP(alInvoiceProductList.get(i).getMRP());
                objItem.setFinalPrice(alInvoiceProductList.get(i).getAmountPaid());
                objItem.setCGSTAmount(alInvoiceProductList.get(i).getCGSTAmount());
                objItem.setSGSTAmount(alInvoiceProductList.get(i).getSGSTAmount());
                objItem.setIGSTAmount(alInvoiceProductList.get(i).getIGSTAmount());
                objItem.setDiscount(alInvoiceProductList.get(i).getDiscountOnProduct());
                alInvoiceProductDeatilList.add(objItem);
            }
            objRequest.setInvoiceProductList(alInvoiceProductDeatilList);
            billingApi.saveProductBill(objRequest);
    }
    /**
     * Saves straight away for the current tab when the storage permission is already held.
     * Otherwise both branches make the same request, and saving waits for
     * onRequestPermissionsResult.
     */
    @Override
    public void checkStoragePermission() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                requestPermissions(PERMISSIONS_WRITE_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
            } else {
                requestPermissions(PERMISSIONS_WRITE_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
            }
        } else {
            if(isBillingTabSelected) {
                getBillInfo();
            }else{
                getProductBillInfo();
            }
        }
    }
    /**
     * Resumes saving for the current tab only when the first result is a grant. A denial or an
     * empty result leaves the bill unsaved and shows no message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case WRITE_EXTERNAL_STORAGE: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if(isBillingTabSelected) {
                        getBillInfo();
                    }else{
                        getProductBillInfo();
                    }
                }
                break;
            }
        }
    }
    /**
     * Reads discount and card charges as numbers, each 0 when its text is empty. It then hands the
     * current lists, by reference, to a background task that builds, uploads and opens the PDF.
     * The task reads PaymentType and PaymentMode from the fragment's fields when it runs.
     */
    @Override
    public void printBillInPdf(String BillMasterId, String InvoiceNumber, ArrayList<LetterHeadDoctorInfoModel> alDoctorInfoList, ArrayList<LetterHeadClinicInfoModel> alClinicInfoList, ArrayList alPatientInfo, String LogoFilePath, File Logo) {
        double DiscountAmt=0,CardChargesAmt=0;
        if (!UiHelper.textEquals(mBinding.filterLabel, "")) {
            DiscountAmt = Double.parseDouble(mBinding.filterLabel.getText().toString().trim());
        }
        if (!UiHelper.textEquals(mBinding.pageText, "")) {
            CardChargesAmt=Double.parseDouble(mBinding.pageText.getText().toString().trim());
        }
        PdfGeneraterAsynckTask asynckTask = new PdfGeneraterAsynckTask(BillMasterId, InvoiceNumber,
                mBinding.totalText.getText().toString(), mBinding.hintText.getText().toString(),
                PaymentType, PaymentMode, alItemList, alDoctorInfoList, alClinicInfoList, alPatientInfo, LogoFilePath, Logo,isBillingTabSelected,alInvoiceProductList,DiscountAmt,CardChargesAmt);
        asynckTask.execute("");
    }
    /**
     * Background task. onPreExecute shows a blocking loader, doInBackground builds the PDF with
     * BillInPdf and uploads it to S3, and onPostExecute reports the result, stores the file
     * through billingApi, opens it and clears the bill. As an inner class it reads fragment fields
     * such as dServiceBillActualAmount, mBinding and billingApi directly.
     */
    public class PdfGeneraterAsynckTask extends AsyncTask<String, String, String> {
        String BillMasterId, InvoiceNumber, TotalAmount, PaidAmount;
        ArrayList<BillItemModel> alBillItemList;
        ArrayList<LetterHeadDoctorInfoModel> alDoctorInfoList;
        ArrayList<LetterHeadClinicInfoModel> alClinicInfoList;
        ArrayList alPatientInfo;
        BillInPdf pdfObj;
        String LogoFilePath;
        File Logo;
        boolean uploadSuccessfully = false;
        boolean isServiceBillingTabSelected;
        ArrayList<ProductDetailModel>invoiceProductList;
        double DiscountAmt,CardChargesAmt;

        /**
         * Keeps every argument except PaymentType and PaymentMode. Inside doInBackground, those
         * two names resolve to the fragment's fields.
         */
        public PdfGeneraterAsynckTask(String BillMasterId, String InvoiceNumber, String TotalAmount, String PaidAmount, String PaymentType, String PaymentMode, ArrayList<BillItemModel> alBillItemList, ArrayList<LetterHeadDoctorInfoModel> alDoctorInfoList, ArrayList<LetterHeadClinicInfoModel> alClinicInfoList, ArrayList alPatientInfo, String LogoFilePath, File Logo, boolean isServiceBillingTabSelected, ArrayList<ProductDetailModel> invoiceProductList,double DiscountAmt,double CardChargesAmt) {
            this.InvoiceNumber = InvoiceNumber;
            this.BillMasterId = BillMasterId;
            this.alBillItemList = alBillItemList;
            this.alDoctorInfoList = alDoctorInfoList;
            this.alClinicInfoList = alClinicInfoList;
            this.alPatientInfo = alPatientInfo;
            this.LogoFilePath = LogoFilePath;
            this.PaidAmount = PaidAmount;
            this.TotalAmount = TotalAmount;
            this.Logo = Logo;
            this.isServiceBillingTabSelected=isServiceBillingTabSelected;
            this.invoiceProductList=invoiceProductList;
            this.DiscountAmt=DiscountAmt;
            this.CardChargesAmt=CardChargesAmt;
        }
        /**
         * The loader cannot be cancelled by the user. onPostExecute dismisses it on every outcome.
         */
        @Override
        protected void onPreExecute() {
            LoaderDialog.getInstance(getContext()).setCancelable(false);
            LoaderDialog.getInstance(getContext()).show();
        }
        /**
         * Uploads the generated file to S3 under the key masterDoctorId/patientId/fileName and
         * requests AES-256 server-side encryption. It runs on the task's background thread. Any
         * exception from putObject leaves uploadSuccessfully false instead of propagating.
         */
        public void uploadPDF() {
            // Lifts the StrictMode thread checks on the calling thread before the network call is
            // made.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            AmazonS3Client amazonS3Client = new AmazonS3Client(AppUtils.getCredentialsProvider(getContext()));
            File file = pdfObj.getFile();
            String FavoritesPath=EvraVoDoctorApplication.getMasterDoctorId()+"/"+EvraVoDoctorApplication.getPatientId()+"/" + pdfObj.getPdfFileName();
            PutObjectRequest objectRequest = new PutObjectRequest(ResourceIds.textA, FavoritesPath, file);
            ObjectMetadata objectMetadata = new ObjectMetadata();
            objectMetadata.setSSEAlgorithm(ObjectMetadata.AES_256_SERVER_SIDE_ENCRYPTION);
            objectRequest.setMetadata(objectMetadata);
            // Region and endpoint are both set to ap-south-1, so the bucket (ResourceIds.textA) must live
            // in that region.
            amazonS3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
            // The endpoint can be overridden with the system property driefcase.s3.endpoint.
            // Otherwise the regional host is used.
            amazonS3Client.setEndpoint(System.getProperty("driefcase.s3.endpoint", "s3.ap-south-1.amazonaws.com"));
            try {
                amazonS3Client.putObject(objectRequest);
                uploadSuccessfully = true;
            } catch (Exception ex) {
                ex.fillInStackTrace();
                uploadSuccessfully = false;
            }
        }
        /**
         * Returns the file name once generatePDF reports success, whatever the upload result; that
         * result is kept in uploadSuccessfully. A failed generation or any exception returns null.
         */
        @Override
        protected String doInBackground(String... params) {
            try {
                pdfObj = new BillInPdf(getContext(), BillMasterId, InvoiceNumber, TotalAmount, PaidAmount, PaymentType, PaymentMode, alBillItemList, alDoctorInfoList, alClinicInfoList, alPatientInfo, LogoFilePath, Logo,isServiceBillingTabSelected,invoiceProductList,DiscountAmt,CardChargesAmt,dServiceBillActualAmount);
                boolean generated = pdfObj.generatePDF();
                if (generated) {
                    String FileName = pdfObj.getPdfFileName();
                    uploadPDF();
                    return FileName;
                } else {
                    return null;
                }
            } catch (Exception ex) {
                ex.fillInStackTrace();
            }
            return null;
        }
        /**
         * Handles three outcomes. No file name shows one error, and a file without a successful
         * upload shows another. A successful upload stores the file through billingApi, opens it
         * and then clears the bill. The apply button is re-enabled in every case.
         */
        @Override
        protected void onPostExecute(String FileName) {
            LoaderDialog.getInstance(getContext()).dismiss();
            mBinding.applyButton.setEnabled(true);
            if (FileName != null) {
                if (uploadSuccessfully) {
                    billingApi.callStoreApi(pdfObj.getFile(), pdfObj.getPdfFileName());
                    viewPdf();
                    clearBill();
                } else {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Error : File not uploaded!");
                }
            } else {
                EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Error : File not uploaded successfully!");
            }
        }
        /**
         * Opens the PDF through a FileProvider content URI and grants the viewer read access. The
         * URI's authority is the package name plus ".provider" and must match the provider
         * declared for the app. When no installed app can view PDFs, a dialog offers a store link
         * instead.
         */
        private void viewPdf() {
            File file = pdfObj.getFile();
            Uri path = Uri.fromFile(file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(FileProvider.getUriForFile(getContext(),  getContext().getApplicationContext().getPackageName() + ".provider", file), "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                getActivity().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                alertDialogBuilder.setTitle("No Application Found");
                alertDialogBuilder.setMessage("Download one from Android Market?");
                alertDialogBuilder.setPositiveButton("Yes, Please",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                Intent marketIntent = new Intent(
                                        Intent.ACTION_VIEW);
                                marketIntent.setData(Uri.parse("market://details?id=com.adobe.reader"));
                                getContext().startActivity(marketIntent);
                            }
                        });
                alertDialogBuilder.setNegativeButton("No, Thanks", null);
                alertDialogBuilder.create().show();
            }
        }
    }

    /**
     * Switches the visible list, the package icon, the radio text colours and the header text to
     * the selected tab. Selecting the product tab also reloads the product list through billingApi
     * each time.
     */
    public void hideShowRecyclerView(){
        if(isBillingTabSelected) {
            mBinding.suggestionList.setVisibility(View.VISIBLE);
            mBinding.micIcon.setVisibility(View.VISIBLE);
            mBinding.resultList.setVisibility(View.GONE);

            mBinding.secondRadio.setTextColor(getContext().getResources().getColor(R.color.white));
            mBinding.firstRadio.setTextColor(getContext().getResources().getColor(R.color.color_blue));
            mBinding.resultCountText.setText("Add Services");
        }else{
            billingApi.getProductList();
            mBinding.suggestionList.setVisibility(View.GONE);
            mBinding.micIcon.setVisibility(View.GONE);
            mBinding.resultList.setVisibility(View.VISIBLE);

            mBinding.secondRadio.setTextColor(getContext().getResources().getColor(R.color.color_blue));
            mBinding.firstRadio.setTextColor(getContext().getResources().getColor(R.color.white));
            mBinding.resultCountText.setText("Add Products");
        }
    }
    /**
     * Groups chosen services into a new package row. Only rows without a package id are offered,
     * so package rows and services that are already grouped cannot be picked.
     */
    public void showPackageDialog() {
        ArrayList<BillItemModel> alTempItemList = new ArrayList<>();
        for(int i=0;i<alItemList.size();i++){
            if(alItemList.get(i).getPackageId()==null || alItemList.get(i).getPackageId().equalsIgnoreCase("")){
                alTempItemList.add(alItemList.get(i));
            }
        }
        Dialog mDialog = new Dialog(getContext());
        mDialog.setContentView(R.layout.dialog_service_package);
        Button btnSave = mDialog.findViewById(R.id.btnsave);
        Button btnCancel = mDialog.findViewById(R.id.btncancel);
        BillItemAdapter packageAdapter = new BillItemAdapter(getContext(), alTempItemList);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        RecyclerView recyclerView = mDialog.findViewById(R.id.recycleMainList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(packageAdapter);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText txtAmount = mDialog.findViewById(R.id.packageAmount_edittext);
                EditText txtTItle = mDialog.findViewById(R.id.title);
                // The package name and amount must be filled and at least one service selected
                // before the list changes. The amount must parse as a number.
                if (txtTItle.getText().toString().trim().equalsIgnoreCase("")) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Enter Package Name");
                } else if (txtAmount.getText().toString().trim().equalsIgnoreCase("")) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Enter Amount");
                } else {
                    ArrayList<BillItemModel> selectedItemList = packageAdapter.getSelectedItems();
                    if(selectedItemList.size()==0){
                        EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please select service");
                        return;
                    }
                    // Each selected service is removed from alItemList by matching service id,
                    // ignoring case. Only the first match for each selection is removed.
                    for (int i = 0; i < selectedItemList.size(); i++) {
                        for(int j=0;j<alItemList.size();j++){
                            if(alItemList.get(j).getServiceId().equalsIgnoreCase(selectedItemList.get(i).getServiceId()) ) {
                                String T_ServiceName = alItemList.get(j).getServiceName();
                                String T_ServiceId = alItemList.get(j).getServiceId();
                                alItemList.remove(j);
                                break;
                            }
                        }
                    }
                    // The package row gets random ids and the entered amount as both its amount
                    // and its final price. It has GST off, so discount spreading handles it in the
                    // non-GST pass.
                    String PackageId = UUID.randomUUID().toString();
                    String PackageServiceId = UUID.randomUUID().toString();
                    double PackageAmount=Double.parseDouble(txtAmount.getText().toString().trim());
                    BillItemModel model = new BillItemModel(PackageServiceId, ResponseHelper.trimmedText(txtTItle), UUID.randomUUID().toString(), "",PackageAmount );
                    model.setPackage(true);
                    model.setPackageId(PackageId);
                    model.setFinalPrice(""+PackageAmount);
                    model.setGSTApplicable(false);
                    boolean PackageAdded=false;
                    int NoOfItem = alItemList.size();
                    ArrayList<BillItemModel>alNewBillItemSublist=new ArrayList<>();
                    // the package row and its services go before the first service not yet in a package
                    for (int i = 0; i < alItemList.size(); i++) {
                        String T_ServiceName = alItemList.get(i).getServiceName();
                        String T_PackageId = alItemList.get(i).getPackageId();
                        // Example: rows [P, a(P), b, c, d, e] with b and e selected leave [P,
                        // a(P), c, d], which becomes [P, a(P), new, b, e, c, d]. Clearing the
                        // selection after the first insert stops it being added again before later
                        // ungrouped rows.
                        if(alItemList.get(i).getPackageId()==null || alItemList.get(i).getPackageId().equals("")) {
                            for (int k = 0; k < selectedItemList.size(); k++) {
                                if(k==0){
                                    alNewBillItemSublist.add(model);
                                }
                                selectedItemList.get(k).setPackageId(PackageId);
                                alNewBillItemSublist.add(selectedItemList.get(k));
                                PackageAdded=true;
                            }
                            selectedItemList.clear();
                            alNewBillItemSublist.add(alItemList.get(i));
                        }else{
                            alNewBillItemSublist.add(alItemList.get(i));
                        }
                    }
                    // When every remaining row already belongs to a package, the new package row
                    // and its services are appended at the end.
                    if(!PackageAdded){
                    for (int k = 0; k < selectedItemList.size(); k++) {
                        if(k==0){
                            alNewBillItemSublist.add(model);
                        }
                        selectedItemList.get(k).setPackageId(PackageId);
                        alNewBillItemSublist.add(selectedItemList.get(k));
                    }
                    selectedItemList.clear();
                    }
                    // The rebuilt list replaces alItemList, and refreshList gives it a new
                    // adapter.
                    if (alNewBillItemSublist.size() > 0) {
                        alItemList = alNewBillItemSublist;
                        refreshList();
                    }
                    mDialog.dismiss();
                }
            }
        });
        mDialog.show();
    }
    /**
     * Splits a product row's gross amount paid, which includes tax, into a pre-tax net after
     * discount: net = (gross - discount) / (1 + rate). The rate is IGST when it is above 0,
     * otherwise CGST plus SGST, and empty rate text counts as 0. Example: gross 1180, discount
     * 118, CGST 9 and SGST 9 give 1062 / 1.18 = 900 and a final price of 1062. calculateGST then
     * stores 81 and 81.
     */
    public void calculatePrice(ProductDetailModel productModel,double DiscountAmt){
        double AmountPaid=Double.parseDouble(productModel.getAmountPaid().trim().replaceAll(",",""));
        double GSTPercentage = 0;
        double CGSTPercentage = 0, SGSTPercentage = 0, IGSTPercentage = 0;
        if (!productModel.getCGST().trim().equals("")) {
            CGSTPercentage = Double.parseDouble(productModel.getCGST().trim());
        }
        if (!productModel.getSGST().trim().equals("")) {
            SGSTPercentage = Double.parseDouble(productModel.getSGST().trim());
        }
        if (!productModel.getIGST().trim().equals("")) {
            IGSTPercentage = Double.parseDouble(productModel.getIGST().trim());
        }
        if (IGSTPercentage > 0) {
            GSTPercentage = IGSTPercentage;
        } else if (CGSTPercentage > 0 || SGSTPercentage > 0) {
            GSTPercentage = CGSTPercentage + SGSTPercentage;
        }
        double dNetPrice = AmountPaid;
        GSTPercentage = GSTPercentage / 100;
        // net price without tax after discount
        dNetPrice = (dNetPrice-DiscountAmt) / (GSTPercentage + 1);
        productModel.setdAfterDiscountNetPrice(dNetPrice);
        // The discount is stored on the row as text so getProductBillInfo can send it with the
        // row.
        productModel.setDiscountOnProduct(""+DiscountAmt);
        productModel.setFinalPrice(""+(Double.parseDouble(productModel.getAmountPaid())-DiscountAmt));
        calculateGST(productModel);
    }
    /**
     * Applies a discount to a service row before tax. The discounted base is taxed at IGST when
     * IGST is above 0, otherwise at CGST and SGST. The final price is that base plus the tax
     * amount strings stored on the row. Example: 1000 less 100 at CGST 9 and SGST 9 stores 81 and
     * 81 and a final price of 1062.
     */
    public void calculatePriceForService(BillItemModel model,double DiscountAmt){
        double AmountPaid=model.getAmount();
        AmountPaid=AmountPaid-DiscountAmt;

        double GSTPercentage = 0;
        double CGSTPercentage = 0, SGSTPercentage = 0, IGSTPercentage = 0;
        if (!model.getCGST().trim().equals("")) {
            CGSTPercentage = Double.parseDouble(model.getCGST().trim());
        }
        if (!model.getSGST().trim().equals("")) {
            SGSTPercentage = Double.parseDouble(model.getSGST().trim());
        }
        if (!model.getIGST().trim().equals("")) {
            IGSTPercentage = Double.parseDouble(model.getIGST().trim());
        }
        if (IGSTPercentage > 0) {
            GSTPercentage = IGSTPercentage;
        } else if (CGSTPercentage > 0 || SGSTPercentage > 0) {
            GSTPercentage = CGSTPercentage + SGSTPercentage;
        }
        model.setDiscountOnService(""+DiscountAmt);
        double Amount = 0, CGST = 0, SGST = 0, IGST = 0;
        boolean isChecked = model.isGSTApplicable();
        // Tax amounts are written only when the row's GST flag is set and the matching rate is
        // above 0.
        if (isChecked) {
            if (!model.getIGST().trim().isEmpty() && Double.parseDouble(model.getIGST().trim()) > 0) {
                IGST = (AmountPaid * Double.parseDouble(model.getIGST().trim())) / 100;
                Amount = Amount + IGST;
                model.setIGSTAmount("" + IGST);
            } else {
                if (!model.getCGST().trim().isEmpty() && Double.parseDouble(model.getCGST().trim()) > 0) {
                    CGST = (AmountPaid * Double.parseDouble(model.getCGST().trim())) / 100;
                    Amount = Amount + CGST;
                    model.setCGSTAmount("" + CGST);
                }
                if (!model.getSGST().trim().isEmpty() && Double.parseDouble(model.getSGST().trim()) > 0) {
                    SGST = (AmountPaid * Double.parseDouble(model.getSGST().trim())) / 100;
                    Amount = Amount + SGST;
                    model.setSGSTAmount("" + SGST);
                }
            }
        }
        // The final price reads the tax amount strings back from the row rather than the values
        // just computed, so any amount already stored there is counted.
        double finalAmountPrice = AmountPaid ;
        double finalPriceCGST = 0,finalPriceSGST = 0,finalPriceIGST = 0;
        if(!model.getCGSTAmount().trim().equals("")) {
             finalPriceCGST = Double.parseDouble(model.getCGSTAmount());
        }
        if(!model.getSGSTAmount().trim().equals("")) {
             finalPriceSGST = Double.parseDouble(model.getSGSTAmount());
        }
        if(!model.getIGSTAmount().trim().equals("")) {
            finalPriceIGST = Double.parseDouble(model.getIGSTAmount());
        }
        finalAmountPrice=model.getAmount() + finalPriceCGST + finalPriceSGST + finalPriceIGST;
        model.setFinalPrice("" + (AmountPaid + finalPriceCGST + finalPriceSGST + finalPriceIGST));
    }
    /**
     * Asks before deleting the service row at position. Deleting a package row first clears the
     * package id of every row that shares it, the package row included, so its services return as
     * standalone rows. The adapter is then notified with its total reset to 0.
     */
    @Override
    public void confirmDialogBox(final int position) {
        final Dialog mDialog = new Dialog(getContext());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.dialog_delete, null, false);
        mDialog.setContentView(view);
        mDialog.setContentView(R.layout.dialog_delete);
        mDialog.setCancelable(true);
        TextView deleteTextView = mDialog.findViewById(R.id.txtdelete);
        TextView titleTextView = mDialog.findViewById(R.id.title_label);
        titleTextView.setText("Delete Service");
        deleteTextView.setText("Do you want to delete \n \"" + alItemList.get(position).getServiceName() + "\"?");
        Button btnSave = mDialog.findViewById(R.id.btnsave);
        Button btnCancel = mDialog.findViewById(R.id.btncancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // deleting a package releases its services
                if(alItemList.get(position).isPackage()){
                    String PackageId=alItemList.get(position).getPackageId();
                    for(int i=0;i<alItemList.size();i++){
                        if(alItemList.get(i).getPackageId().equals(PackageId)){
                            alItemList.get(i).setPackageId("");
                        }
                    }
                }

                alItemList.remove(position);
                adapter.setTotalAmount(0);
                adapter.notifyDataSetChanged();
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }
    /**
     * When the given row is a package, it gives its package id to the ungrouped non-package rows
     * from index 0 up to the row's stored index. Example: a package whose index is 3 claims rows 0
     * to 3 that have an empty package id. A non-package row leaves the list unchanged.
     */
    public void setPackage(BillItemModel parentModel) {
        if (parentModel.isPackage()) {
            for (int i = 0; i < alItemList.size(); i++) {
                if(parentModel.getIndex()<i) {
                    break;
                }
                BillItemModel objChildService = alItemList.get(i);
                if (!objChildService.isPackage() && objChildService.getPackageId().equals("")) {
                    objChildService.setPackageId(parentModel.getPackageId());
                }
            }
        }
    }
    /**
     * Rebuilds the service adapter over the current alItemList. This is needed whenever the field
     * has been pointed at a new list.
     */
    public void refreshList() {
        adapter = new BillingItemAdapter(getContext(),BillingFragment.this,alItemList);
        mBinding.suggestionList.setAdapter(adapter);
    }
    /**
     * Shows the loader, waits 1.5 seconds off the main thread, then sets isNotifyAfterCalculation
     * and notifies the service adapter. As a result, the next applyCardCharges call returns
     * without recomputing. An interrupt just ends the wait early.
     */
    public class RefreshList extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            LoaderDialog.getInstance(getContext()).show();
        }
        @Override
        protected String doInBackground(String... params) {
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            LoaderDialog.getInstance(getContext()).dismiss();
            isNotifyAfterCalculation = true;
             adapter.notifyDataSetChanged();
        }
    }
    /**
     * Opens the service dialog to add a row (model null) or edit the given one. Picking a service
     * suggestion fills its id, amount, tax rates and GST flag. Picking a provider then overwrites
     * the amount and rates. When editing, the name, provider and amount are prefilled, but the
     * rate fields are not, and the GST flag keeps its last value.
     */
    @Override
    public void showPopup(final BillItemModel model) {
        // The ids are reset so that a typed name with no suggestion picked is saved under a new
        // random id.
        ServiceId = "";
        ServiceProviderId = "";
        Dialog mDialog = new Dialog(getContext());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.dialog_authorization, null, false);
        mDialog.setContentView(view);
        serviceAutocompleteTv = mDialog.findViewById(R.id.service_autocomplete);
        providerAutocompleteTv = mDialog.findViewById(R.id.provider_autoComplete);
        EditText amoutTxt = mDialog.findViewById(R.id.amoutEt);
        EditText etCGST=mDialog.findViewById(R.id.et_CGST);
        EditText etSGST=mDialog.findViewById(R.id.et_SGST);
        EditText etIGST=mDialog.findViewById(R.id.et_IGST);

        Button btnSave = mDialog.findViewById(R.id.btnsave);
        Button btnCancel = mDialog.findViewById(R.id.btncancel);

        servicelistAdapter = new ServiceNameAdapter(getContext(), serviceList, this);
        serviceAutocompleteTv.setAdapter(servicelistAdapter);
        serviceProviderListAdapter = new ServiceProviderAdapter(getContext(), serviceProviderList, this);
        providerAutocompleteTv.setAdapter(serviceProviderListAdapter);
        serviceAutocompleteTv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int pos,
                                    long id) {
                 ServiceNameModel name = servicelistAdapter.getItemAt(pos);
                ServiceId = name.getId();
                 serviceAutocompleteTv.setText(name.getName());
                 amoutTxt.setText(name.getAmount());
                etCGST.setText(name.getCGST());
                etSGST.setText(name.getSGST());
                etIGST.setText(name.getIGST());
                IsGSTApplicableForService=name.getIsGSTApplicable();
               }
        });
        providerAutocompleteTv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int pos,
                                    long id) {
                 ServiceProviderListModel name = serviceProviderListAdapter.getItemAt(pos);
                ServiceProviderId = name.getId();
                 providerAutocompleteTv.setText(name.getName());
                amoutTxt.setText(name.getAmount());

                etCGST.setText(name.getCGST());
                etSGST.setText(name.getSGST());
                etIGST.setText(name.getIGST());
                IsGSTApplicableForService=name.getIsGSTApplicable();
            }
        });


        // Editing keeps the row's existing ids until a suggestion is picked or a name is changed.
        if (model != null) {
            ServiceId = model.getServiceId();
            ServiceProviderId = model.getProviderId();
            serviceAutocompleteTv.setText(model.getServiceName().trim());
            providerAutocompleteTv.setText(model.getProviderName().trim());
            amoutTxt.setText("" + model.getAmount());
        }
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A service name and an amount are required, and the amount must parse as a
                // number.
                if (serviceAutocompleteTv.getText().toString().trim().equals("")) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Enter Service.");
                } else if (MiscUtils.isTextEqual(amoutTxt, "")) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Enter Amount.");
                } else {
                  if (model != null) {
                        // a renamed service or provider no longer keeps the old id
                        if (!serviceAutocompleteTv.getText().toString().toLowerCase().trim().equals(model.getServiceName().toLowerCase())) {
                            if (ServiceId.equals(model.getServiceId())) {
                                ServiceId = "";
                            }
                        }
                        if (!providerAutocompleteTv.getText().toString().toLowerCase().trim().equals(model.getProviderName().toLowerCase())) {
                            if (ServiceProviderId.equals(model.getProviderId())) {
                                ServiceProviderId = "";
                            }
                        }
                        // Name, provider, amount and rates are overwritten on the same model
                        // object, so the list entry changes without being replaced.
                        model.setServiceName(serviceAutocompleteTv.getText().toString().trim());
                        model.setProviderName(providerAutocompleteTv.getText().toString().trim());
                        model.setAmount(Double.parseDouble(amoutTxt.getText().toString()));
                        // The edited row gets a random service id unless a service id is known.
                        // The provider id is taken as it is and may be empty.
                        model.setServiceId(UUID.randomUUID().toString());
                        if(!ServiceId.equals("")){
                            model.setServiceId(ServiceId);
                        }
                        model.setProviderId(ServiceProviderId);
                        model.setCGST(etCGST.getText().toString().trim());
                        model.setSGST(etSGST.getText().toString().trim());
                        model.setIGST(etIGST.getText().toString().trim());
                        model.setGSTApplicable(Boolean.parseBoolean(IsGSTApplicableForService));
                        // When the GST flag text is "true", the final price is the amount plus
                        // IGST when IGST is above 0, otherwise plus CGST and SGST; without the
                        // flag it is the plain amount. Example: 1000 at IGST 18 gives 1180, and
                        // 1000 at CGST 6 and SGST 6 gives 1120. Only the final price is set here;
                        // the tax amount strings are left for calculatePriceForService.
                        if(IsGSTApplicableForService.trim().equals("true")){
                            if (!model.getIGST().trim().equals("") && Double.parseDouble(model.getIGST().trim())>0) {
                                double Amount=model.getAmount();
                                double IGSTAmount=(Amount*Double.parseDouble(model.getIGST().trim()))/100;
                                Amount=Amount+IGSTAmount;
                                model.setFinalPrice(""+Amount);
                            }else{
                                double IGSTAmount=0,CGSTAmount=0,SGSTAmount=0;
                                if (!model.getCGST().trim().equals("") && Double.parseDouble(model.getCGST().trim())>0) {
                                    double Amount=model.getAmount();
                                    CGSTAmount=(Amount*Double.parseDouble(model.getCGST().trim()))/100;
                                }
                                if (!model.getSGST().trim().equals("") && Double.parseDouble(model.getSGST().trim())>0) {
                                    double Amount=model.getAmount();
                                    SGSTAmount=(Amount*Double.parseDouble(model.getSGST().trim()))/100;;
                                }
                                double Amount=model.getAmount();
                                Amount=Amount+CGSTAmount+SGSTAmount;
                                model.setFinalPrice(""+Amount);
                            }
                        }else{
                            model.setFinalPrice(""+model.getAmount());
                        }
                        // An edited package row claims the ungrouped rows up to its index. The
                        // adapter is then refreshed with its total reset.
                        setPackage(model);
                        adapter.setTotalAmount(0);
                        adapter.notifyDataSetChanged();
                    } else {
                        // A new row is created from the current ids and text. It gets a random
                        // service id when none was picked.
                        BillItemModel model = new BillItemModel(ServiceId, serviceAutocompleteTv.getText().toString().trim(), ServiceProviderId, providerAutocompleteTv.getText().toString().trim(), Double.parseDouble(amoutTxt.getText().toString()));
                        if(ServiceId.equals("")){
                            model.setServiceId(UUID.randomUUID().toString());
                        }
                        // The row's index is its position in the list before it is added.
                        // setPackage compares against this index.
                        model.setIndex(alItemList.size());
                        model.setCGST(etCGST.getText().toString().trim());

                        model.setSGST(etSGST.getText().toString().trim());
                        model.setIGST(etIGST.getText().toString().trim());
                        model.setGSTApplicable(Boolean.parseBoolean(IsGSTApplicableForService));
                        // The final price follows the same rule as in the edit path above.
                        if(IsGSTApplicableForService.trim().equals("true")){
                            if (!model.getIGST().trim().equals("") && Double.parseDouble(model.getIGST().trim())>0) {
                                double Amount=model.getAmount();
                                double IGSTAmount=(Amount*Double.parseDouble(model.getIGST().trim()))/100;
                                 Amount=Amount+IGSTAmount;
                                 model.setFinalPrice(""+Amount);
                            }else{
                                 double IGSTAmount=0,CGSTAmount=0,SGSTAmount=0;
                                if (!model.getCGST().trim().equals("") && Double.parseDouble(model.getCGST().trim())>0) {
                                    double Amount=model.getAmount();
                                    CGSTAmount=(Amount*Double.parseDouble(model.getCGST().trim()))/100;
                                }
                                if (!model.getSGST().trim().equals("") && Double.parseDouble(model.getSGST().trim())>0) {
                                    double Amount=model.getAmount();
                                    SGSTAmount=(Amount*Double.parseDouble(model.getSGST().trim()))/100;;
                                }
                                double Amount=model.getAmount();
                                Amount=Amount+CGSTAmount+SGSTAmount;
                                model.setFinalPrice(""+Amount);
                            }
                        }else{
                            model.setFinalPrice(""+model.getAmount());
                        }
                        alItemList.add(model);
                        setPackage(model);
                        adapter.setTotalAmount(0);
                        adapter.notifyDataSetChanged();
                    }
                    mDialog.dismiss();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }
    /**
     * Forwards the typed service text to the service name search in billingApi.
     */
    @Override
    public void getServiceList(String ServiceName) {
        billingApi.getServiceName(ServiceName);
    }
    /**
     * Replaces the suggestions of the open service dialog. serviceAutocompleteTv is assigned only
     * in showPopup, so a service dialog must have been opened first.
     */
    @Override
    public void showServiceList(ArrayList<ServiceNameModel> alList) {
        serviceList = alList;
        servicelistAdapter = new ServiceNameAdapter(getContext(), serviceList, this);
        serviceAutocompleteTv.setAdapter(servicelistAdapter);
    }
    /**
     * Stores the products for the next product dialog. A dialog that is already open keeps the
     * adapter it was built with.
     */
    @Override
    public void setProductList(ArrayList<ProductBean> productList) {
        alProductList = productList;
    }
    /**
     * Opens the product dialog, whose spinners form a chain. Choosing a product asks billingApi
     * for its manufacturers. setManufacturer fills the tax views and the manufacturer spinner.
     * Choosing a manufacturer picks its price list from manufacturerPriceMap, and choosing a price
     * sets the unit price and dNetPrice.
     */
    public void showProductDialog(ProductDetailModel model) {
        ProducId = "";
        ManufacturerId = "";
        ProductPriceId="";
        Dialog mDialog = new Dialog(getContext());
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.dialog_purchase_and_supply_drug, null, false);
        mDialog.setContentView(view);
        productSpinner = mDialog.findViewById(R.id.product_name_spinner);
        manufacturerSpinner = mDialog.findViewById(R.id.manufacturer_spinner);
        priceSpinner = mDialog.findViewById(R.id.price_spinner);
        Cgst=mDialog.findViewById(R.id.CGSTTv);
        Sgst=mDialog.findViewById(R.id.SGSTTv);
        Igst=mDialog.findViewById(R.id.IGSTTv);
         etprice=mDialog.findViewById(R.id.et_price);
        EditText etQuantity=mDialog.findViewById(R.id.et_quantity);


        TextView productLabel=mDialog.findViewById(R.id.product_name_label);
        TextView manufacturerLabel=mDialog.findViewById(R.id.manufacturer_label);
        TextView priceLabel=mDialog.findViewById(R.id.price_label);
        productLabel.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        manufacturerLabel.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        priceLabel.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());

        etQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Recomputes the shown price as unit price times quantity, for example 120 × 3 =
                // 360.0. An empty quantity shows the unit price. The quantity must be a whole
                // number, because Integer.parseInt is used.
                if (!editable.toString().equals("") && !ProductPrice.equals("") && Double.parseDouble(ProductPrice)>0) {
                    double Quantity=Integer.parseInt(etQuantity.getText().toString());
                    etprice.setText(""+(Double.parseDouble(ProductPrice)*Quantity));
                }else if(editable.toString().equals("")) {
                    etprice.setText(ProductPrice);
                }
            }
        });
        productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
               // The product's id, name and GST flag are kept in fields, and its manufacturers are
               // requested. The reply lands in setManufacturer.
               ProducId=alProductList.get(pos).getProductId();
               ProductName=alProductList.get(pos).getProductName();
                isGSTApplicable=alProductList.get(pos).isGSTApplied();
                billingApi.getManufacturer(ProducId);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        manufacturerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                ManufacturerId=alManufacturerList.get(pos).getManufacturerId().trim();
                // A manufacturer with no entry in the map leaves alPriceList and the price spinner
                // as they were.
                if (manufacturerPriceMap.get(ManufacturerId)!= null){
                    alPriceList =(ArrayList<ProductPriceModel>)manufacturerPriceMap.get(ManufacturerId);
                    ProductPriceSpinnerAdapter productPriceSpinnerAdapter=new ProductPriceSpinnerAdapter(getContext(), getActivity(),alPriceList);
                    priceSpinner.setAdapter( productPriceSpinnerAdapter);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        priceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Reads the price entry by position in alPriceList, which was set together with
                // the price spinner's adapter.
                PriceId=alPriceList.get(pos).getPriceId();
                dNetPrice=(!alPriceList.get(pos).getNetPrice().trim().equals(""))?Double.parseDouble(alPriceList.get(pos).getNetPrice().trim()):0;
                ProductPrice=alPriceList.get(pos).getPrice().trim();
                if(!MiscUtils.isTextEqual(etQuantity,"")) {
                    double Quantity=Integer.parseInt(etQuantity.getText().toString().trim());
                    etprice.setText("" + (Double.parseDouble(ProductPrice)*Quantity));
                }else{
                    etprice.setText(alPriceList.get(pos).getPrice().trim());
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        ProductSpinnerAdapter spinnerAdapter = new ProductSpinnerAdapter(getContext(), alProductList);
        productSpinner.setAdapter(spinnerAdapter);
        Button btnCancel = mDialog.findViewById(R.id.btncancel);
        Button btnSave = mDialog.findViewById(R.id.btnsave);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        // Builds a product row. MRP is the unit price, the amount paid is unit price times
        // quantity, and the after-discount net price starts at that amount until setFinalAmount
        // recomputes it. The quantity must be a whole number; empty text makes Integer.parseInt
        // throw.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the adapter's total before the new row is added and the adapter is
                // notified.
                productListAdapter.setTotalAmount(0);
                ProductDetailModel objProductDetailModel = new ProductDetailModel();
                objProductDetailModel.setProductName(ProductName);
                objProductDetailModel.setProductId(ProducId);
                objProductDetailModel.setManufacturerId(ManufacturerId);
                objProductDetailModel.setCGST(Cgst.getText().toString().trim());
                objProductDetailModel.setSGST(Sgst.getText().toString().trim());
                objProductDetailModel.setIGST(Igst.getText().toString().trim());
                objProductDetailModel.setPriceId(PriceId);
                objProductDetailModel.setMRP(ProductPrice);
                objProductDetailModel.setSupplyQnty(etQuantity.getText().toString());
                double Quantity=Integer.parseInt(etQuantity.getText().toString());
                objProductDetailModel.setAmountPaid(""+(Double.parseDouble(ProductPrice)*Quantity));
                objProductDetailModel.setdAfterDiscountNetPrice(Double.parseDouble(objProductDetailModel.getAmountPaid()));
                objProductDetailModel.setGSTApplicable(isGSTApplicable);
                alInvoiceProductList.add(objProductDetailModel);
                mDialog.dismiss();
                 productListAdapter.notifyDataSetChanged();
            }
        });
        mDialog.show();
    }
    /**
     * The provider search is scoped by the ServiceId currently chosen in the service dialog, which
     * is empty when none has been chosen.
     */
    @Override
    public void getServiceProviderList(String Text) {
        billingApi.getServiceProvider(Text,ServiceId);
    }
    /**
     * Replaces the provider suggestions of the open service dialog. Like showServiceList, it needs
     * showPopup to have run first.
     */
    @Override
    public void showServiceProviderList(ArrayList<ServiceProviderListModel> alList) {
        serviceProviderList = alList;
        serviceProviderListAdapter = new ServiceProviderAdapter(getContext(), serviceProviderList, this);
        providerAutocompleteTv.setAdapter(serviceProviderListAdapter);
    }
    /**
     * Stores the total and writes it to totalText. Both amount fields are set to total plus card
     * charges with two decimals, for example 1000 and 20 give "1020.00". The discount is not
     * subtracted here.
     */
    @Override
    public void setTotalAmount(double TotalAmount) {
            this.TotalAmount=TotalAmount;
            mBinding.totalText.setText("" + TotalAmount);
            double Discount = 0;
            if (!UiHelper.textEquals(mBinding.filterLabel, "")) {
                Discount = Double.parseDouble(mBinding.filterLabel.getText().toString().trim());
            }
            double CardCharges=0;
            if (!UiHelper.textEquals(mBinding.pageText, "")) {
                CardCharges = Double.parseDouble(mBinding.pageText.getText().toString().trim());
            }
            // Writing altQueryInput fires its watcher, which puts the amount plus the card charges
            // again into hintText. The hintText write on the next line then replaces that value.
            mBinding.altQueryInput.setText(AppUtils.formatDecimal(this.TotalAmount+CardCharges, "#0.00"));
            mBinding.hintText.setText(AppUtils.formatDecimal(this.TotalAmount+CardCharges, "#0.00"));
    }
    /**
     * Computes product tax amounts on the after-discount net price: IGST alone when it is above 0,
     * otherwise CGST and SGST separately. Amounts for zero or empty rates are not written, so any
     * earlier value stays on the row.
     */
    public void calculateGST(ProductDetailModel objProductDetailModel){
        double CGSTAmount = 0, SGSTAmount = 0, IGSTAmount = 0;
        if (!objProductDetailModel.getIGST().trim().equals("") && Double.parseDouble(objProductDetailModel.getIGST().trim()) > 0) {
            double IGSTPercentage = Double.parseDouble(objProductDetailModel.getIGST().trim());
            IGSTAmount = (objProductDetailModel.getdAfterDiscountNetPrice() * IGSTPercentage) / 100;
            objProductDetailModel.setIGSTAmount("" + IGSTAmount);
        } else {
            if (!objProductDetailModel.getCGST().trim().equals("") && Double.parseDouble(objProductDetailModel.getCGST().trim()) > 0) {
                double CGSTPercentage = Double.parseDouble(objProductDetailModel.getCGST().trim());
                CGSTAmount = (objProductDetailModel.getdAfterDiscountNetPrice() * CGSTPercentage) / 100;
                objProductDetailModel.setCGSTAmount("" + CGSTAmount);
            }
            if (!objProductDetailModel.getSGST().trim().equals("") && Double.parseDouble(objProductDetailModel.getSGST().trim()) > 0) {
                double SGSTPercentage = Double.parseDouble(objProductDetailModel.getSGST().trim());
                SGSTAmount = (objProductDetailModel.getdAfterDiscountNetPrice() * SGSTPercentage) / 100;
                objProductDetailModel.setSGSTAmount("" + SGSTAmount);
            }
        }
    }
    /**
     * Replaces the payment types and the adapter together, so the type listener reads matching
     * positions.
     */
    @Override
    public void setPaymentType(ArrayList<PaymentTypeModel> alPaymentType) {
        this.alPaymentType = alPaymentType;
        PaymentTypeAdapter spinnerCountShoesAdapter = new PaymentTypeAdapter(getContext(), getActivity(), this.alPaymentType);
        mBinding.regionSpinner.setAdapter(spinnerCountShoesAdapter);
    }

    /**
     * Replaces the payment modes and the adapter together, so the mode listener reads matching
     * positions.
     */
    @Override
    public void setPaymentMode(ArrayList<PaymentModeModel> alPaymentMode) {
        this.alPaymentMode = alPaymentMode;
        PaymentModeAdapter paymentModeAdapter = new PaymentModeAdapter(getContext(), getActivity(), this.alPaymentMode);
        mBinding.categorySpinner.setAdapter(paymentModeAdapter);
    }

    /**
     * The layout that init casts to SearchFormBinding.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.bill_layout;
    }

    /**
     * Supplies no extras to view-model factories.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    /**
     * Returns the combined tax rate of the product row at index as a fraction. It uses IGST when
     * that is above 0, otherwise CGST plus SGST, and 0 when neither is set; for example, CGST 9
     * and SGST 9 give 0.18.
     */
    public double getGST(int index, double IGSTAmount) {
        double GSTPercentage = 0;
        double CGSTPercentage = 0, SGSTPercentage = 0, IGSTPercentage = 0;
        if (!alInvoiceProductList.get(index).getCGST().trim().equals("")) {
            CGSTPercentage = Double.parseDouble(alInvoiceProductList.get(index).getCGST().trim());
        }
        if (!alInvoiceProductList.get(index).getSGST().trim().equals("")) {
            SGSTPercentage = Double.parseDouble(alInvoiceProductList.get(index).getSGST().trim());
        }
        if (!alInvoiceProductList.get(index).getIGST().trim().equals("")) {
            IGSTPercentage = Double.parseDouble(alInvoiceProductList.get(index).getIGST().trim());
        }
        if (IGSTPercentage > 0) {
            GSTPercentage = IGSTPercentage / 100;
        } else if (CGSTPercentage > 0 || SGSTPercentage > 0) {
            GSTPercentage = (CGSTPercentage + SGSTPercentage) / 100;
        }
        return GSTPercentage;
    }

    /**
     * Returns the tax on the given amount for the product row at index. With IGST above 0 it is
     * IGST × amount / 100, otherwise (CGST + SGST) × amount / 100. Example: CGST 9, SGST 9 and an
     * amount of 500 give 90.
     */
    public double getNetGST(int index, double IGSTAmount) {
        double GSTAmount = 0;
        double CGSTPercentage = 0, SGSTPercentage = 0, IGSTPercentage = 0;
        if (!alInvoiceProductList.get(index).getCGST().trim().equals("")) {
            CGSTPercentage = Double.parseDouble(alInvoiceProductList.get(index).getCGST().trim());
        }
        if (!alInvoiceProductList.get(index).getSGST().trim().equals("")) {
            SGSTPercentage = Double.parseDouble(alInvoiceProductList.get(index).getSGST().trim());
        }
        if (!alInvoiceProductList.get(index).getIGST().trim().equals("")) {
            IGSTPercentage = Double.parseDouble(alInvoiceProductList.get(index).getIGST().trim());
        }
        double dMrp=Double.parseDouble(alInvoiceProductList.get(index).getMRP().trim().replaceAll(",",""));
        if (IGSTPercentage > 0) {
            IGSTPercentage = (IGSTPercentage * IGSTAmount) / 100;
            SGSTPercentage = 0;
        } else {
            if (CGSTPercentage > 0 || SGSTPercentage > 0) {
                CGSTPercentage = ((CGSTPercentage + SGSTPercentage) * IGSTAmount) / 100;
                IGSTPercentage = 0;
                SGSTPercentage = 0;
            }
            GSTAmount = CGSTPercentage;
        }
        return GSTAmount + SGSTPercentage + IGSTPercentage;
    }

    /**
     * Spreads a product discount over the rows through calculatePrice. GST rows come before
     * non-GST rows, and within each group the highest amount goes first. alInvoiceProductList is
     * then rebuilt in place as the GST rows followed by the non-GST rows, each in ascending order
     * of amount paid.
     */
    public void setFinalAmount(double DiscountAmunt) {
        ArrayList<ProductDetailModel> alGSTApplicableList = new ArrayList<>();
        ArrayList<ProductDetailModel> alNongstProductList = new ArrayList<>();
        
        for (int i = 0; i < alInvoiceProductList.size(); i++) {
            if (alInvoiceProductList.get(i).isGSTApplicable()) {
                alGSTApplicableList.add(alInvoiceProductList.get(i));
            } else {
                alNongstProductList.add(alInvoiceProductList.get(i));
            }
        }
        // Sorts ascending by amount paid. The difference is cast to int, so amounts less than 1
        // apart compare as equal and keep their relative order, because Collections.sort is
        // stable.
        Collections.sort(alGSTApplicableList, new Comparator<ProductDetailModel>() {
            @Override
            public int compare(ProductDetailModel model1, ProductDetailModel model2) {
                double paidAmount1 = Double.parseDouble(model1.getAmountPaid());
                double paidAmount2 = Double.parseDouble(model2.getAmountPaid());
                return (int) (paidAmount1 - paidAmount2);
            }
        });
        Collections.sort(alNongstProductList, new Comparator<ProductDetailModel>() {
            @Override
            public int compare(ProductDetailModel model1, ProductDetailModel model2) {
                double paidAmount1 = Double.parseDouble(model1.getAmountPaid());
                double paidAmount2 = Double.parseDouble(model2.getAmountPaid());
                return (int) (paidAmount1 - paidAmount2);
            }
        });

        double netAmount = 0;
        // spread the discount from the highest priced item down
        for (int i = alGSTApplicableList.size()-1; i >= 0; i--) {
            // Trace for amounts of 1000 and 300 with a discount of 1200. 1000 is not above 1200,
            // so it takes 1000 (final price 0) and 200 carries over. 300 is above 200, so it takes
            // the 200 and the discount is used up. A row equal to the remaining discount takes all
            // of it.
            double dAmount = Double.parseDouble(alGSTApplicableList.get(i).getAmountPaid().trim().replaceAll(",", ""));
            if (Double.parseDouble(alGSTApplicableList.get(i).getAmountPaid()) > DiscountAmunt) {
                calculatePrice(alGSTApplicableList.get(i), DiscountAmunt);
                DiscountAmunt = 0;
            } else {
                if (DiscountAmunt > 0) {
                    if (dAmount < DiscountAmunt) {
                        double TempAmt = DiscountAmunt - dAmount;
                        DiscountAmunt = dAmount;
                        dAmount = TempAmt;
                    } else {
                        dAmount = 0;
                    }
                } else {
                    dAmount = DiscountAmunt;
                    DiscountAmunt = 0;
                }
                calculatePrice(alGSTApplicableList.get(i), DiscountAmunt);
                DiscountAmunt = dAmount;
            }
            // The subtotal adds the gross amounts paid, taken before the discount.
            netAmount = netAmount + Double.parseDouble(alGSTApplicableList.get(i).getAmountPaid().trim().replaceAll(",", ""));
        }
        // Non-GST rows are walked after the GST rows and take whatever discount is still left.
        if (alNongstProductList.size() > 0) {
            // The non-GST rows are walked from the highest amount down with the same carry rule.
            for (int i = alNongstProductList.size(); --i >= 0; ) {
                double dAmount = Double.parseDouble(alNongstProductList.get(i).getAmountPaid().trim().replaceAll(",", ""));
                if (Double.parseDouble(alNongstProductList.get(i).getAmountPaid()) > DiscountAmunt) {
                    calculatePrice(alNongstProductList.get(i), DiscountAmunt);
                    DiscountAmunt = 0;
                } else {

                    if (DiscountAmunt > 0) {
                        if (dAmount < DiscountAmunt) {
                            double TempAmt = DiscountAmunt - dAmount;
                            DiscountAmunt = dAmount;
                            dAmount = TempAmt;
                        } else {
                            dAmount = 0;
                        }
                    } else {
                        dAmount = DiscountAmunt;
                        DiscountAmunt = 0;
                    }
                    calculatePrice(alNongstProductList.get(i), DiscountAmunt);
                    DiscountAmunt = dAmount;
                }
                netAmount = netAmount + Double.parseDouble(alNongstProductList.get(i).getAmountPaid().trim().replaceAll(",", ""));
            }
        }

        // The list object is kept and refilled, so adapters built over it see the new order at
        // their next refresh.
        alInvoiceProductList.clear();
        for (int i = 0; i < alGSTApplicableList.size(); i++) {
            alInvoiceProductList.add(alGSTApplicableList.get(i));
        }
        for (int i = 0; i < alNongstProductList.size(); i++) {
            alInvoiceProductList.add(alNongstProductList.get(i));
        }

        // totalText shows the gross subtotal. The paid and received fields show it plus card
        // charges minus the discount text, for example 1300 + 20 - 1200 = 120.0.
        mBinding.totalText.setText("" + netAmount);
        double CardCharges = 0, Discount = 0;
        if (!UiHelper.textEquals(mBinding.filterLabel, "")) {
            Discount = Double.parseDouble(mBinding.filterLabel.getText().toString().trim());
        }
        if (!UiHelper.textEquals(mBinding.pageText, "")) {
            CardCharges = Double.parseDouble(mBinding.pageText.getText().toString().trim());
        }
        netAmount = netAmount + CardCharges - Discount;
        mBinding.altQueryInput.setText(netAmount + "");
        mBinding.hintText.setText(netAmount + "");
    }
    /**
     * Spreads a service discount over the rows through calculatePriceForService, GST rows first,
     * each group from the highest amount down. dAmount carries a discount that a row can fully
     * absorb, while DiscountAmunt carries what is left when a row cannot.
     */
    public void setFinalAmountForService(double DiscountAmunt) {
        double dAmount = DiscountAmunt;
        ArrayList<BillItemModel> alGSTApplicableList = new ArrayList<>();
        ArrayList<BillItemModel> alNongstProductList = new ArrayList<>();

        for (int i = 0; i < alItemList.size(); i++) {
            if (alItemList.get(i).isGSTApplicable()) {
                alGSTApplicableList.add(alItemList.get(i));
            } else {
                alNongstProductList.add(alItemList.get(i));
            }
        }
        // Both groups are sorted ascending by amount, with the difference cast to int.
        Collections.sort(alGSTApplicableList, new Comparator<BillItemModel>() {
            @Override
            public int compare(BillItemModel model1, BillItemModel model2) {
                return (int) (model1.getAmount() - model2.getAmount());
            }
        });
        Collections.sort(alNongstProductList, new Comparator<BillItemModel>() {
            @Override
            public int compare(BillItemModel model1, BillItemModel model2) {
                return (int) (model1.getAmount() - model2.getAmount());
            }
        });

        double netAmount = 0;
        int iSize= alGSTApplicableList.size();
        for (int i = alGSTApplicableList.size()-1; i >= 0; i--) {
            // services grouped into a package are skipped
            String PackageId=alGSTApplicableList.get(i).getPackageId();
            // GST rows with a package id are passed over. Package rows have GST off, so they take
            // part in the non-GST pass.
            if(PackageId!=null && !PackageId.trim().equals("")){
                continue;
            }
            // Trace with GST rows of 1000 and 300 and a discount of 1200. 1000 is below 1200, so
            // it takes 990 (its amount less 10) and 210 carries over. 300 is not below 210, so it
            // takes the 210. With a discount of 100, the 1000 row takes all of it and later rows
            // get 0 through dAmount.
            if (alGSTApplicableList.get(i).getAmount() >= dAmount) {
                calculatePriceForService(alGSTApplicableList.get(i), dAmount);
                dAmount = 0;
            } else {
                double RemainingAmt;
                if (DiscountAmunt > 0) {
                    if (alGSTApplicableList.get(i).getAmount() < DiscountAmunt) {
                        // When a row cannot absorb the rest, it keeps 10 of its amount and passes
                        // the remainder on.
                        double ServiceAmount=alGSTApplicableList.get(i).getAmount()-10;
                        RemainingAmt = DiscountAmunt - ServiceAmount;
                        DiscountAmunt = ServiceAmount;
                    } else {
                        RemainingAmt = 0;
                    }
                } else {
                    DiscountAmunt=0;
                    RemainingAmt = 0;
                }
                calculatePriceForService(alGSTApplicableList.get(i), DiscountAmunt);
                DiscountAmunt = RemainingAmt;
            }
            // The subtotal adds final prices, which already include discount and tax. Skipped
            // grouped services add nothing, so the package row's amount stands for them.
            netAmount = netAmount + Double.parseDouble(alGSTApplicableList.get(i).getFinalPrice());
        }
        iSize=alNongstProductList.size();
        if (iSize > 0) {
            for (int i = alNongstProductList.size(); --i >= 0; ) {
                 // This pass requires the row to be strictly above dAmount. After the GST pass,
                 // dAmount is 0 if a GST row took the whole discount.
                 if(alNongstProductList.get(i).getAmount()>dAmount){
                     calculatePriceForService(alNongstProductList.get(i), dAmount);
                    dAmount = 0;
                } else {
                     double RemainingAmt;
                     if (DiscountAmunt > 0) {
                         if (alNongstProductList.get(i).getAmount() < DiscountAmunt) {
                             double ServiceAmount=alNongstProductList.get(i).getAmount()-10;
                             RemainingAmt = DiscountAmunt - ServiceAmount;
                             DiscountAmunt = ServiceAmount;
                         } else {
                             RemainingAmt = 0;
                         }
                     } else {
                         DiscountAmunt=0;
                         RemainingAmt = 0;
                     }
                    calculatePriceForService(alNongstProductList.get(i), DiscountAmunt);
                    DiscountAmunt = RemainingAmt;
                }
                netAmount = netAmount + Double.parseDouble(alNongstProductList.get(i).getFinalPrice());
            }
        }
        // totalText gets the discounted, taxed subtotal. The amount fields add only card charges,
        // since the discount is already inside the row prices; for example, 1062 with charges of
        // 20 gives 1082.0.
        mBinding.totalText.setText("" + netAmount);
        double CardCharges = 0, Discount = 0;
        if (!UiHelper.textEquals(mBinding.filterLabel, "")) {
            Discount = Double.parseDouble(mBinding.filterLabel.getText().toString().trim());
        }
        if (!UiHelper.textEquals(mBinding.pageText, "")) {
            CardCharges = Double.parseDouble(mBinding.pageText.getText().toString().trim());
        }
        netAmount = netAmount + CardCharges;
        mBinding.altQueryInput.setText(netAmount + "");
        mBinding.hintText.setText(netAmount + "");
        // RefreshList sets the one-shot guard and then notifies the adapter, so the next
        // applyCardCharges call is skipped.
        adapter.setTotalAmount(0);
        new RefreshList().execute("");
    }
    /**
     * Recomputes card charges for the chosen payment mode and respreads the discount, unless the
     * one-shot guard is set. The first surcharge entry whose mode id matches, ignoring case, is
     * used. When none matches, the card charges become "0".
     */
    @Override
    public void applyCardCharges() {
        if (isNotifyAfterCalculation) {
            isNotifyAfterCalculation = false;
            return;
        }
        if(!PaymentModeId.equals("0")) {
            boolean isApplied = false;
            for (int i = 0; i < alCardSurchargeList.size(); i++) {
                String PaymentModeId = alCardSurchargeList.get(i).getPaymentModeId();
                if (alCardSurchargeList.get(i).getPaymentModeId().equalsIgnoreCase(this.PaymentModeId)) {
                    double dCardCharges = Double.parseDouble(alCardSurchargeList.get(i).getCardCharges());
                    String AmountUnitId = alCardSurchargeList.get(i).getAmountUnitId();
                    double AmountPaid = 0;
                    if (!isBillingTabSelected) {
                        // The base is the sum of amount paid over product rows, with commas
                        // stripped, or the sum of amount over every service row, package rows and
                        // grouped services alike.
                        for (int j = 0; j < alInvoiceProductList.size(); j++) {
                            AmountPaid = AmountPaid + Double.parseDouble(alInvoiceProductList.get(j).getAmountPaid().replaceAll(",", ""));
                        }
                    } else {
                        for (int j = 0; j < alItemList.size(); j++) {
                            AmountPaid =AmountPaid+ alItemList.get(j).getAmount();
                        }
                    }
                    // percentage surcharge
                    if (alCardSurchargeList.get(i).getAmountUnitId().trim().equalsIgnoreCase("FE5019A2-2F91-49C7-9107-4DB908DA52FE")) {
                        // The charge is the rate applied to the base less the discount. For
                        // example, a base of 1000, a discount of 100 and a rate of 2 put 18.0 in
                        // pageText. Nothing is written while totalText is empty.
                        if (!UiHelper.textEquals(mBinding.totalText, "")) {
                            double Discount = 0;
                            if (!UiHelper.textEquals(mBinding.filterLabel, "")) {
                                Discount = Double.parseDouble(mBinding.filterLabel.getText().toString().trim());
                            }
                            double FinalAmount=0;
                            dCardCharges = ((AmountPaid-Discount) * dCardCharges) / 100;
                            mBinding.pageText.setText("" + dCardCharges);
                            String DiscountPercentage=mBinding.filterLabel.getText().toString();
                            // Only the discount is spread over the rows; the card charge in
                            // pageText is added to the totals separately.
                            FinalAmount = Discount;

                            if(!isBillingTabSelected) {
                                setFinalAmount(FinalAmount);
                            }else{
                                setFinalAmountForService(FinalAmount);
                            }
                        }
                    // fixed amount surcharge
                    } else if (alCardSurchargeList.get(i).getAmountUnitId().trim().equalsIgnoreCase("63CD373D-0DAE-4644-BAFA-436B9583054F")) {
                        // A fixed charge is written exactly as stored in the entry, and then the
                        // discount is respread for the current tab.
                        if (!UiHelper.textEquals(mBinding.totalText, "")) {
                            double Discount = 0;
                            if (!UiHelper.textEquals(mBinding.filterLabel, "")) {
                                Discount = Double.parseDouble(mBinding.filterLabel.getText().toString().trim());
                            }
                            double FinalAmount=0;
                            String DiscountPercentage=mBinding.filterLabel.getText().toString();;
                            mBinding.pageText.setText(""+dCardCharges);
                            FinalAmount = Discount;
                            if(!isBillingTabSelected) {
                                setFinalAmount(FinalAmount);
                            }else{
                                setFinalAmountForService(FinalAmount);
                            }
                        }
                    }
                    // The entry counts as applied even when totalText was empty and nothing was
                    // written.
                    isApplied = true;
                    break;
                }
            }
            // With no matching entry, card charges are set to 0 and the current discount is
            // respread.
            if (!isApplied) {
                mBinding.pageText.setText("0");
                double Discount = 0;
                if (!UiHelper.textEquals(mBinding.filterLabel, "")) {
                    Discount = Double.parseDouble(mBinding.filterLabel.getText().toString().trim());
                }
                if(!isBillingTabSelected) {
                    setFinalAmount(Discount);
                }else{
                    setFinalAmountForService(Discount);
                }
            }
        }else{
            // With no mode chosen, only the product tab updates the amount paid, to total minus
            // discount. The card charge text is left untouched.
            if(!isBillingTabSelected) {
                double Discount = 0;
                if (!UiHelper.textEquals(mBinding.filterLabel, "")) {
                    Discount = Double.parseDouble(mBinding.filterLabel.getText().toString().trim());
                }
                double TotalAmunt = 0;
                if (!UiHelper.textEquals(mBinding.totalText, "")) {
                    TotalAmunt = Double.parseDouble(mBinding.totalText.getText().toString().trim());
                }
                double FinalAmount = TotalAmunt-Discount;
                mBinding.altQueryInput.setText("" + FinalAmount);
            }
        }
    }
    /**
     * Applies the entered discount straight to the amount fields, and only under the payment type
     * compared at the start; the rows are left unchanged. Under the first unit the entry is a
     * percentage of the total: 10 of 1000 gives a discount of 100 and 900 paid, plus card charges.
     * Under the second unit the entry is the discount itself. An empty entry shows an alert.
     */
    public void setDiscount1(){
        if (!UiHelper.textEquals(mBinding.totalText, "")) {
            if(!PaymentTypeId.equalsIgnoreCase("B89932D4-F579-4F46-85CF-19D65081B1BF")){
                return;
            }
            if(AmountUnitId.equalsIgnoreCase("fe5019a2-2f91-49c7-9107-4db908da52fe")) {
                if (!MiscUtils.isTextEqual(mBinding.queryInput, "")) {
                    double TotalAmount = Double.parseDouble(mBinding.totalText.getText().toString().trim());
                    double DiscountPercentage = Double.parseDouble(mBinding.queryInput.getText().toString().trim());
                    double Discount = (TotalAmount * DiscountPercentage) / 100;
                    mBinding.filterLabel.setText("" + Discount);
                    double FinalAmount=Double.parseDouble(mBinding.totalText.getText().toString().trim())-Discount;
                    if (!UiHelper.textEquals(mBinding.pageText, "")) {
                        double CardCharges = Double.parseDouble(mBinding.pageText.getText().toString().trim());
                        FinalAmount=FinalAmount+CardCharges;
                    }
                    mBinding.altQueryInput.setText("" + FinalAmount);
                    mBinding.hintText.setText("" + FinalAmount);
                }else{
                     EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please Enter Discount");
                }
            }else if(AmountUnitId.equalsIgnoreCase("63cd373d-0dae-4644-bafa-436b9583054f")){
                if (!MiscUtils.isTextEqual(mBinding.queryInput, "")) {
                    double DiscountPercentage = Double.parseDouble(mBinding.queryInput.getText().toString().trim());
                    mBinding.filterLabel.setText(""+mBinding.queryInput.getText().toString().trim());
                    double FinalAmount=Double.parseDouble(mBinding.totalText.getText().toString().trim())-Double.parseDouble(mBinding.queryInput.getText().toString().trim());
                    if (!UiHelper.textEquals(mBinding.pageText, "")) {
                        double CardCharges = Double.parseDouble(mBinding.pageText.getText().toString().trim());
                        FinalAmount=FinalAmount+CardCharges;
                    }
                    mBinding.altQueryInput.setText("" + FinalAmount);
                    mBinding.hintText.setText("" + FinalAmount);
                }else{
                    EvravoAlertDialog.getInstance().onShowAlertDialog(getActivity(), "Please Enter Discount");
                }
            }
        }
    }
    /**
     * Converts the discount entry into an amount and respreads it over the current tab. Under the
     * first unit it is a percentage of the total with commas stripped, so 10 of 1000 gives 100.
     * Under the second unit it is the entered value. Any other unit or an empty entry gives 0.
     * Nothing happens while totalText is empty.
     */
    public void setDiscount(){
        if (!UiHelper.textEquals(mBinding.totalText, "")) {
            double Discount=0;
            if(AmountUnitId.equalsIgnoreCase("fe5019a2-2f91-49c7-9107-4db908da52fe")) {
                if (!MiscUtils.isTextEqual(mBinding.queryInput, "")) {
                    double TotalAmount = Double.parseDouble(mBinding.totalText.getText().toString().trim().replaceAll(",", ""));
                    double  DiscountPercentage=!MiscUtils.isTextEqual(mBinding.queryInput, "")?Double.parseDouble(mBinding.queryInput.getText().toString().trim()):0;
                    Discount = (TotalAmount * DiscountPercentage) / 100;
                }
            }else if(AmountUnitId.equalsIgnoreCase("63cd373d-0dae-4644-bafa-436b9583054f")){
                if (!MiscUtils.isTextEqual(mBinding.queryInput, "")) {
                    if (!MiscUtils.isTextEqual(mBinding.queryInput, "")) {
                         Discount = Double.parseDouble(mBinding.queryInput.getText().toString().trim());
                    }
                }
            }
            // The computed amount goes to filterLabel before the spread, because setFinalAmount
            // and applyCardCharges read it from there.
            mBinding.filterLabel.setText("" + Discount);
            if(!isBillingTabSelected) {
                setFinalAmount(Discount);
            }else{
                setFinalAmountForService(Discount);
            }
        }
    }

    /**
     * Replaces the units and the adapter together, so the unit listener reads matching positions.
     */
    @Override
    public void setAmountUnitSpinner(ArrayList<AmountUnitModel>alUnitList){
        alAmountUnitList=alUnitList;
        AmountUnitAdapter amountUnitAdapter = new AmountUnitAdapter(getContext(), alAmountUnitList);
        mBinding.sortSpinner.setAdapter(amountUnitAdapter);
    }
    /**
     * Stored only. The surcharges take effect at the next applyCardCharges call.
     */
    @Override
    public void setCardSurcharges(ArrayList<CardSurchargeModel> CardList) {
        alCardSurchargeList=CardList;
    }
    /**
     * Fills the open product dialog with the tax rates and manufacturers of the chosen product.
     * The dialog's views must exist, since showProductDialog assigns them. The map is kept so a
     * manufacturer selection can look up its price list by id.
     */
    @Override
    public void setManufacturer(String CGST, String SGST, String IGST, ArrayList<ManufacturerModel>alList,HashMap alMap){
        Cgst.setText(CGST);
        Sgst.setText(SGST);
        Igst.setText(IGST);
        alManufacturerList=alList;
        manufacturerPriceMap=alMap;
        ManufacturerAdapter manufacturerAdapter=new ManufacturerAdapter(getActivity(),alManufacturerList);
        manufacturerSpinner.setAdapter( manufacturerAdapter);
    }
}
