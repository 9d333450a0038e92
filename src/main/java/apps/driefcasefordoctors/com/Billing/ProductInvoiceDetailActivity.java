/*
 * Shows a purchase invoice for entry or editing: header fields, a supplier and amount-unit choice,
 * and a list of line items, which are then validated and submitted as one request. init fills the
 * header from intent extras and asks productInvoiceDetailViewApi for dropdown data. setDropdown
 * later fills the spinners and unit map and only then, if an invoice id is known, requests the
 * invoice's items, which arrive in setProductList. Items are added or replaced through
 * ProductDetailsActivity results and flagged as deleted in place, and validateData copies every
 * item into the save request.
 */
package apps.driefcasefordoctors.com.Billing;

import billing.adapters.AmountUnitAdapter;
import billing.adapters.ProductAdapter;
import billing.adapters.SupplierArrayAdapter;

import app.util2.DateUtils;
import app.reports.UiHelper;
import app.util2.MiscUtils;


import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.Billing.model.AmountUnitModel;
import apps.driefcasefordoctors.com.Billing.model.ProductDetailModel;
import apps.driefcasefordoctors.com.Billing.model.ProductModel;
import apps.driefcasefordoctors.com.Billing.model.SaveInvoiceDetailRequest;
import apps.driefcasefordoctors.com.Billing.model.SupplierModel;
import apps.driefcasefordoctors.com.Billing.model.UnitModel;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.ConfirmForDeleteDialog;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.util.ArrayList;
import java.util.HashMap;

import app.databinding.ContactFormBinding;

public class ProductInvoiceDetailActivity extends BaseActivity implements ProductInvoiceDetailView {

    ContactFormBinding mBinding;
    Context context;
    ProductAdapter adapter;
    ProductInvoiceDetailViewApi productInvoiceDetailViewApi;
    /**
     * While this is empty, setDropdown does not request invoice items. setPurchaseInvoiceId can
     * change it later, and validateData sends whatever it holds.
     */
    String purchaseInvoiceId = "";

    /**
     * This is the item list the adapter shows. setProductList replaces this reference, and later
     * additions from onActivityResult go to whichever list it holds at that point.
     */
    ArrayList<ProductModel> alInvoiceProductList = new ArrayList<>();
    /**
     * Spinner positions index into these two lists, so setDropdown assigns them before building
     * adapters from the same lists.
     */
    ArrayList<SupplierModel> alSupplierList = new ArrayList<>();
    ArrayList<AmountUnitModel> alAmountUnitList = new ArrayList<>();
    /**
     * These start as the ids from the intent extras and are used to preselect the spinners. Each
     * spinner selection then overwrites them, and both go into the save request as they stand.
     */
    String SupplierId = "";
    String AmountUnitId = "";
    /**
     * Raw map from unit id to unit name, filled in setDropdown. The same map object is handed to
     * each ProductAdapter, including the one built in init while the map is still empty.
     */
    HashMap unitMap = new HashMap<>();


    @Override
    public int getLayoutResId() {
        return R.layout.product_invoice_detail_activity;
    }




    @Override
    public void init(ViewDataBinding viewDataBinding) {
        mBinding =(ContactFormBinding) viewDataBinding;
        EvraVoDoctorApplication.initAnalytics(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Typeface primaryTypeface = EvraVoDoctorApplication.getPrimaryTypeface();
        mBinding.firstTextView.setTypeface(primaryTypeface);
        mBinding.firstTextView.setVisibility(View.VISIBLE);
        mBinding.firstTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        context =this;
        mBinding.secondTextView.setTypeface(primaryTypeface);
        mBinding.thirdTextView.setTypeface(primaryTypeface);
        productInvoiceDetailViewApi =new ProductInvoiceDetailViewAPiImpl(context,this);
        Intent in = getIntent();
        // Every extra falls back to an empty string, so later equals checks and setText calls
        // never receive null.
        this.purchaseInvoiceId = in.getStringExtra("purchaseInvoiceId")!=null ? in.getStringExtra("purchaseInvoiceId")  :"";
        String invoiceRefNo = in.getStringExtra("invoiceRefNo")!=null ? in.getStringExtra("invoiceRefNo")  :"";
        String invoiceDate = in.getStringExtra("invoiceDate")!=null ? in.getStringExtra("invoiceDate")  :"";
        String totalAmount = in.getStringExtra("totalAmount")!=null ? in.getStringExtra("totalAmount")  :"";
        String cgst = in.getStringExtra("cgst")!=null ? in.getStringExtra("cgst")  :"";
        String sgst = in.getStringExtra("sgst")!=null ? in.getStringExtra("sgst")  :"";
        String igst = in.getStringExtra("igst")!=null ? in.getStringExtra("igst")  :"";
        this.SupplierId = in.getStringExtra("supplierId")!=null ? in.getStringExtra("supplierId")  :"";
        this.AmountUnitId = in.getStringExtra("amountUnitId")!=null ? in.getStringExtra("amountUnitId")  :"";


        // The incoming yyyy-MM-dd date is shown as dd-MM-yyyy, the same form the date picker
        // writes. If reformatting throws, the raw value is shown unchanged.
        try {
            if(!invoiceDate.equals("")) {
                invoiceDate = DateUtils.reformatDate(invoiceDate, "yyyy-MM-dd", "dd-MM-yyyy");
            }
        }
        catch (Exception e){

        }
        mBinding.firstEditText.setText(invoiceRefNo);
        mBinding.fourthTextView.setText(invoiceDate);
        mBinding.secondEditText.setText(cgst);
        mBinding.thirdEditText.setText(sgst);
        mBinding.fourthEditText.setText(igst);
        mBinding.sixthEditText.setText(totalAmount);


        // The chosen row's supplier id is read from alSupplierList by position. This matches only
        // because setDropdown builds the adapter from that same list.
        mBinding.firstSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                SupplierId = alSupplierList.get(i).getSupplierId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Same position lookup for the amount unit, against alAmountUnitList.
        mBinding.secondSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                AmountUnitId = alAmountUnitList.get(i).getAmountUnitId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mBinding.firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });

        mBinding.secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                validateData();
            }
        });


        // Adding an item opens ProductDetailsActivity with request code 555, and onActivityResult
        // appends the result.
        mBinding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i =new Intent (context, ProductDetailsActivity.class);
                i.putExtra("isAddNewInvoice",true);
                startActivityForResult(i,555);
            }
        });

        mBinding.fourthTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDatePicker();
            }
        });

        // This first adapter shows an empty list until items are added or setProductList installs
        // a new adapter. The dropdown request at the end starts the loading chain that continues
        // in setDropdown.
        adapter = new ProductAdapter(context, alInvoiceProductList, unitMap, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setAdapter(adapter);
        productInvoiceDetailViewApi.getProductDetailDropdownAll();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null data intent are checked: 555 appends the returned
        // item, and 666 replaces the row at the returned model's getIndex position.
        if(data!=null && requestCode==555) {
            ProductModel model =     data.getParcelableExtra("productModel");
            alInvoiceProductList.add(model);
            adapter.notifyDataSetChanged();
        }
        else if(data!=null && requestCode==666) {
            ProductModel model =     data.getParcelableExtra("productModel");
            // getIndex must be a valid position in the current list. An index of 2 replaces the
            // third row, and an out-of-range value makes ArrayList.set throw.
            alInvoiceProductList.set(model.getIndex() ,model);
            adapter.notifyDataSetChanged();
        }

    }


    public void openDatePicker() {
        final Dialog mDialog = new Dialog(context);
        mDialog.setContentView(R.layout.date_picker_layout);
        final DatePicker datePicker = mDialog.findViewById(R.id.date_picker2);
        Button mNegativeButton = mDialog.findViewById(R.id.Cancel_Button);
        Button mPostiveButton = mDialog.findViewById(R.id.Done_Button);

        mNegativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mPostiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Date shown as dd-MM-yyyy
                StringBuilder dateStringBuilder = new StringBuilder();
                // Day and month are zero-padded, and the month is shifted from DatePicker's
                // zero-based index. For example, day 5 with month index 2 gives "05-03-" followed
                // by the year, which validateData later converts back to yyyy-MM-dd.
                dateStringBuilder.append((datePicker.getDayOfMonth() < 10 ? "0" + datePicker.getDayOfMonth() : datePicker.getDayOfMonth()) + "-");
                dateStringBuilder.append((datePicker.getMonth() + 1 < 10 ? "0" + (datePicker.getMonth() + 1) : (datePicker.getMonth() + 1)) + "-");
                dateStringBuilder.append(datePicker.getYear());
                mBinding.fourthTextView.setText(dateStringBuilder.toString());
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    @Override
    public void setDropdown(ArrayList<SupplierModel> supplierList, ArrayList<AmountUnitModel> amountUnitList, ArrayList<UnitModel> unitList) {
        this.alAmountUnitList = amountUnitList;
        this.alSupplierList = supplierList;
        SupplierArrayAdapter supplierAdapter = new SupplierArrayAdapter((Activity) context, supplierList);
        mBinding.firstSpinner.setAdapter(supplierAdapter);

        AmountUnitAdapter amountUnitAdapter = new AmountUnitAdapter(context, amountUnitList);
        mBinding.secondSpinner.setAdapter(amountUnitAdapter);

        // Preselects the first supplier whose id equals the trimmed starting id; with no match,
        // the spinner keeps its default position.
        for (int i = 0; i < supplierList.size(); i++) {
            if (SupplierId.trim().equals(supplierList.get(i).getSupplierId())) {
                mBinding.firstSpinner.setSelection(i);
                break;
            }
        }
        for (int i = 0; i < amountUnitList.size(); i++) {
            if (AmountUnitId.trim().equals(amountUnitList.get(i).getAmountUnitId())) {
                mBinding.secondSpinner.setSelection(i);
                break;
            }
        }

        // If a unit id repeats, the later entry overwrites the earlier one in unitMap.
        for (int i = 0; i < unitList.size(); i++) {
            unitMap.put(unitList.get(i).getUnitId(),unitList.get(i).getUnit());
        }
        // Invoice items are requested only after the dropdown lists and unit map are in place, so
        // unitMap is already filled when the items arrive.
        if ((this.purchaseInvoiceId != null) && !this.purchaseInvoiceId.equals("")) {
            productInvoiceDetailViewApi.getProductInvoiceDetails(this.purchaseInvoiceId);
        }
    }

    @Override
    public void setProductList(ArrayList<ProductModel> productModelArrayList) {
        // A new adapter is built over the new list rather than notifying the old one, since the
        // old adapter was created with the previous list object.
        this.alInvoiceProductList=productModelArrayList;
        adapter = new ProductAdapter(context, alInvoiceProductList, unitMap, this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void setPurchaseInvoiceId(String id) {
        // Replaces the id that validateData puts into the next save request.
        this.purchaseInvoiceId = id;
    }

    @Override
    public void deleteProduct(ProductModel model) {
        // When the dialog calls back, the item is flagged with isDelete 1 instead of being
        // removed. It therefore stays in the list and is still sent in the save request.
        ConfirmForDeleteDialog confirmForDeleteDialog = new ConfirmForDeleteDialog(context, new ConfirmForDeleteDialog.ConfirmForDeleteDialogListner() {
            @Override
            public void shouldDelete(boolean shouldDelete) {
                model.setIsDelete(1);
                adapter.notifyDataSetChanged();

            }
        }, "Delete Item", "Do you want to delete '" + model.getProductName() + "'?", "Yes", "No", "");
        confirmForDeleteDialog.openDialog();
    }

    @Override
    public void editProductDetails(ProductModel model) {
        // The item is sent to ProductDetailsActivity under request code 666, and its edited copy
        // comes back through onActivityResult.
        Intent i =new Intent (context, ProductDetailsActivity.class);
        i.putExtra("productModel",model);
        startActivityForResult(i,666);
    }





    /**
     * Checks run in order and stop at the first failure, each with its own alert: reference
     * number, date, total amount present and numeric, at least one item, and at least one item not
     * flagged as deleted. Only after all of these pass is the request built and passed to
     * saveInvoiceDatails.
     */
    public void validateData() {
        if (MiscUtils.isTextEqual(mBinding.firstEditText, "")) {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, "Enter Invoice Ref. No.");
            return;
        }
        if (UiHelper.textEquals(mBinding.fourthTextView, "")) {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, "Enter Invoice Date");
            return;
        }

        if (MiscUtils.isTextEqual(mBinding.sixthEditText, "")) {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, "Enter Total Amount");
            return;
        }
        if (!MiscUtils.isTextEqual(mBinding.sixthEditText, "")) {
            // The total must parse as a double after trimming: "1250.50" passes, while "1,250.50"
            // or "abc" shows the invalid amount alert.
            try {
                double d = Double.parseDouble(mBinding.sixthEditText.getText().toString().trim());
            }
            catch (Exception e){
                EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, "Enter valid Total Amount");
                return;
            }}

        if (alInvoiceProductList.size()==0) {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, "Enter Invoice Item");
            return;
        }

        // A list holding only deleted items counts as empty; one item with isDelete 0 is enough to
        // continue.
        boolean isAllProductDeleted = true;
        for (int i = 0; i < alInvoiceProductList.size(); i++) {
            if(alInvoiceProductList.get(i).isDelete() == 0){
                isAllProductDeleted = false;
                break;
            }
        }
        if (isAllProductDeleted) {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity) context, "Enter Invoice Item");
            return;
        }
         SaveInvoiceDetailRequest model = new SaveInvoiceDetailRequest();
         model.setPurchaseInvoiceId(purchaseInvoiceId);
         model.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
         model.setAssistantId(EvraVoDoctorApplication.getDoctorId());
         model.setSupplierId(SupplierId);
         model.setInvoiceRefNo(mBinding.firstEditText.getText().toString().trim());
         model.setCGST(mBinding.secondEditText.getText().toString().trim());
         model.setSGST(mBinding.thirdEditText.getText().toString().trim());
         model.setIGST(mBinding.fourthEditText.getText().toString().trim());
         // Discount is read from the form, but it is neither filled from the intent nor validated.
         model.setDiscount(mBinding.fifthEditText.getText().toString().trim());
         model.setAmountUnitId(AmountUnitId);
         model.setTotalAmount(mBinding.sixthEditText.getText().toString().trim());
        // Converts the shown dd-MM-yyyy date back to yyyy-MM-dd; if that throws, the request is
        // sent without an invoice date set.
        try {
            model.setInvoiceDate(DateUtils.reformatDate(mBinding.fourthTextView.getText().toString().trim(), "dd-MM-yyyy", "yyyy-MM-dd"));
        }
        catch (Exception e){

        }



        ArrayList<ProductDetailModel> alInvoiceProductList1= new ArrayList<>();


        // Every item is copied, deleted ones too, and isDelete is sent as text. SrNo is the
        // 1-based position counted over all items, so the third item gets "3" even when the first
        // is deleted.
        for (int i = 0; i < alInvoiceProductList.size(); i++) {
            ProductDetailModel productDetailModel = new ProductDetailModel();
            productDetailModel.setSrNo((""+(i+1)));
            productDetailModel.setProductId(alInvoiceProductList.get(i).getProductId());
            productDetailModel.setProductName(alInvoiceProductList.get(i).getProductName());
            productDetailModel.setProductDetailId(alInvoiceProductList.get(i).getProductDetailId());
            productDetailModel.setManufacturerId(alInvoiceProductList.get(i).getManufacturerId());
            productDetailModel.setBatchNo(alInvoiceProductList.get(i).getBatchNo());
            productDetailModel.setSupplyQnty(alInvoiceProductList.get(i).getSupplyQnty());
            productDetailModel.setUnitId(alInvoiceProductList.get(i).getUnitId());
            productDetailModel.setMRP(alInvoiceProductList.get(i).getMRP());
            productDetailModel.setAmountUnitId(alInvoiceProductList.get(i).getAmountUnitId());
            productDetailModel.setDiscount(alInvoiceProductList.get(i).getDiscount());
            productDetailModel.setRate(alInvoiceProductList.get(i).getRate());
            productDetailModel.setCGST(alInvoiceProductList.get(i).getCGST());
            productDetailModel.setIGST(alInvoiceProductList.get(i).getIGST());
            productDetailModel.setSGST(alInvoiceProductList.get(i).getSGST());
            productDetailModel.setNetPrice(alInvoiceProductList.get(i).getNetPrice());
            productDetailModel.setIsDelete(alInvoiceProductList.get(i).isDelete()+"");
            productDetailModel.setCGSTAmount(alInvoiceProductList.get(i).getCGSTAmount());
            productDetailModel.setSGSTAmount(alInvoiceProductList.get(i).getSGSTAmount());
            productDetailModel.setIGSTAmount(alInvoiceProductList.get(i).getIGSTAmount());
                alInvoiceProductList1.add(productDetailModel);


        }
        model.setInvoiceItemList(alInvoiceProductList1);

        productInvoiceDetailViewApi.saveInvoiceDatails(model);
    }

}
