/*
 * Edits one billing product line: a form for product, batch, quantity, MRP, discount, rate and
 * CGST/SGST/IGST values that hands a ProductModel back to the calling activity. init fills the
 * form from an intent's ProductModel when one is present. It then wires spinner listeners that
 * copy the chosen ids into fields, and focus and text listeners that run the two tax calculations,
 * before calling getProductDetailDropdownAll on a ProductDetailApiImpl. setDropdown installs the
 * manufacturer, unit and amount-unit adapters, reselects the model's entries when editing, and
 * then requests the product list that setProductSpinner shows. saveProductData validates the
 * numbers, builds or updates the model, sets it as the activity result and finishes.
 */
package apps.driefcasefordoctors.com.Billing;

import billing.adapters.AmountUnitAdapter;
import billing.adapters.ManufacturerAdapter;
import billing.adapters.ProductSpinnerAdapter;
import billing.adapters.UnitArrayAdapter;

import app.util2.MiscUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.Billing.model.AmountUnitModel;
import apps.driefcasefordoctors.com.Billing.model.ManufacturerModel;
import apps.driefcasefordoctors.com.Billing.model.ProductBean;
import apps.driefcasefordoctors.com.Billing.model.ProductModel;
import apps.driefcasefordoctors.com.Billing.model.SupplierModel;
import apps.driefcasefordoctors.com.Billing.model.UnitModel;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.util.ArrayList;

import app.databinding.ProductDetailActivityBinding;

import app.callbacks2.ConfirmListener;

import R.ResponseHelper;

public class ProductDetailsActivity extends BaseActivity implements ProductDetailView , ConfirmListener {
    /**
     * Lists start empty so clearAll's size checks and the spinner listeners have a list to read
     * before setDropdown replaces them. Each spinner listener indexes its list by the selected
     * position, so a list must stay in step with its spinner's adapter.
     */
    ArrayList<ManufacturerModel> alManufacturerList = new ArrayList<>();
    ArrayList<SupplierModel> alSupplierList = new ArrayList<>();
    ArrayList<AmountUnitModel> alAmountUnitList = new ArrayList<>();
    ArrayList<UnitModel> alUnitList = new ArrayList<>();
    ArrayList<ProductBean> alProductList = new ArrayList<>();

    Context context;
    ProductDetailActivityBinding mBinding;
    ProductDetailApi productDetailApi;
    /**
     * Ids chosen in the spinners. They start empty, and saveProductData writes them into the model
     * as they stand, so a save with nothing selected stores empty strings.
     */
    String ManufacturerId = "";
    String SupplierId = "";
    String AmountUnitId = "";
    String UnitId = "";

    /**
     * Null means a new product, and saveProductData then builds a fresh model returned with result
     * code 555. A model taken from the intent is edited in place and returned with 666.
     */
    ProductModel productModel = null;
    /**
     * When true, only the product name is taken from the incoming model, and setDropdown skips
     * preselecting its manufacturer, unit and amount unit.
     */
    boolean isAddNewInvoice = false;
    /**
     * Filled from the product spinner or, when editing, from the incoming model; setProductSpinner
     * matches against it.
     */
    String productId = "";
    String productName = "";
    String manufacturerName = "";

    // Fills empty tax percentages from the entered tax amounts and updates the net price.
    public void calcAmount() {
        // An empty or unparsable rate stops the calculation with an alert, since each derived
        // percentage divides by the rate.
        double rate = 0.0;
        try {
            rate = Double.parseDouble(mBinding.rateInput.getText().toString().trim());
        } catch (Exception e) {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)context,"Please enter valid Rate");
            return;
        }
        double cgst = 0.0;
        double sgst = 0.0;
        double igst = 0.0;
        try {
            // Each tax is handled the same way: a non-empty amount is added to the net price, and
            // its percentage is derived only when the percentage field is empty, so a percentage
            // already entered is never overwritten. Example: rate 200, CGST amount 18 and an empty
            // CGST % gives "9.0".
            if(!mBinding.cgstAmountInput.getText().toString().trim().equals(""))
            {
                cgst = Double.parseDouble(mBinding.cgstAmountInput.getText().toString().trim());
                if(mBinding.cgstInput.getText().toString().trim().equals(""))
                {
                    mBinding.cgstInput.setText(""+cgst/rate*100);
                }

            }
        } catch (Exception e) {
            // A bad amount alerts and returns before the net price is written, but a percentage
            // already filled for an earlier tax stays in place.
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)context,"Please enter valid CGST Amount");
            return;
        }

        try {
            if(!mBinding.sgstAmountInput.getText().toString().trim().equals(""))
            {
                sgst = Double.parseDouble(mBinding.sgstAmountInput.getText().toString().trim());
                if(mBinding.sgstInput.getText().toString().trim().equals(""))
                {
                    mBinding.sgstInput.setText(""+sgst/rate*100);
                }
            }
        } catch (Exception e) {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)context,"Please enter valid SGST Amount");
            return;
        }

        try {
            if(!mBinding.igstAmountInput.getText().toString().trim().equals(""))
            {
                igst = Double.parseDouble(mBinding.igstAmountInput.getText().toString().trim());
                if(mBinding.igstInput.getText().toString().trim().equals(""))
                {
                    mBinding.igstInput.setText(""+igst/rate*100);
                }

            }
        } catch (Exception e) {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)context,"Please enter valid IGST Amount");
            return;
        }


        // Taxes left blank count as zero. With rate 200 and CGST and SGST amounts of 18 each, the
        // net price shows "236.0", because concatenating a double keeps the ".0".
        double result_value = rate + cgst + sgst + igst;
        mBinding.netPriceInput.setText(""+result_value);

    }
    // Recomputes tax amounts from the percentages, then fills missing percentages and updates the net price.
    public void calculateAmtAfterRemoveValue() {
        double rate = 0.0;
        try {
            rate = Double.parseDouble(mBinding.rateInput.getText().toString().trim());
        } catch (Exception e) {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)context,"Please enter valid Rate");
            return;
        }
        double cgst = 0.0;
        double sgst = 0.0;
        double igst = 0.0;
        try {
            // First pass: every non-empty percentage is turned into an amount and written back,
            // replacing any amount typed earlier. Rate 200 with CGST 9 writes "18.0".
            if(!mBinding.cgstInput.getText().toString().trim().equals(""))
            {
                cgst = Double.parseDouble(mBinding.cgstInput.getText().toString().trim());
               cgst = rate*cgst/100;
               mBinding.cgstAmountInput.setText(""+cgst);
            }
        } catch (Exception e) {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)context,"Please enter valid CGST");
            return;
        }
        try {
            if(!mBinding.sgstInput.getText().toString().trim().equals(""))
            {
                sgst = Double.parseDouble(mBinding.sgstInput.getText().toString().trim());
                sgst = rate*sgst/100;
                mBinding.sgstAmountInput.setText(""+sgst);
            }
        } catch (Exception e) {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)context,"Please enter valid SGST");
            return;
        }
        try {
            if(!mBinding.igstInput.getText().toString().trim().equals(""))
            {
                igst = Double.parseDouble(mBinding.igstInput.getText().toString().trim());
                igst = rate*igst/100;
                mBinding.igstAmountInput.setText(""+igst);
            }
        } catch (Exception e) {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)context,"Please enter valid IGST");
            return;
        }

        // Second pass re-reads the amount fields. A tax with a percentage contributes the amount
        // just written, while a tax given only as an amount keeps that amount and gets its
        // percentage filled. Example: rate 100, CGST 6% and an SGST amount of 6 with no SGST %
        // give a CGST amount of 6.0, an SGST % of 6.0 and a net price of 112.0.
        try {
            if(!mBinding.cgstAmountInput.getText().toString().trim().equals(""))
            {
                cgst = Double.parseDouble(mBinding.cgstAmountInput.getText().toString().trim());
                if(mBinding.cgstInput.getText().toString().trim().equals(""))
                {
                    mBinding.cgstInput.setText(""+cgst/rate*100);
                }

            }
        } catch (Exception e) {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)context,"Please enter valid CGST Amount");
            return;
        }

        try {
            if(!mBinding.sgstAmountInput.getText().toString().trim().equals(""))
            {
                sgst = Double.parseDouble(mBinding.sgstAmountInput.getText().toString().trim());
                if(mBinding.sgstInput.getText().toString().trim().equals(""))
                {
                    mBinding.sgstInput.setText(""+sgst/rate*100);
                }
            }
        } catch (Exception e) {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)context,"Please enter valid SGST Amount");
            return;
        }

        try {
            if(!mBinding.igstAmountInput.getText().toString().trim().equals(""))
            {
                igst = Double.parseDouble(mBinding.igstAmountInput.getText().toString().trim());
                if(mBinding.igstInput.getText().toString().trim().equals(""))
                {
                    mBinding.igstInput.setText(""+igst/rate*100);
                }

            }
        } catch (Exception e) {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)context,"Please enter valid IGST Amount");
            return;
        }


        // A tax with neither a percentage nor an amount adds zero.
        double result_value = rate + cgst + sgst + igst;
        mBinding.netPriceInput.setText(""+result_value);

    }

    /**
     * Resets the typed fields and puts the three dropdowns back on their first entry. The product
     * spinner and the id and name fields keep their values, so a save after clearing still carries
     * the earlier selections. Emptying the rate also fires the rate watcher, which clears the net
     * price.
     */
    public void clearAll() {
        mBinding.productNameInput.setText("");
        mBinding.batchNoInput.setText("");
        mBinding.supplyQntyInput.setText("");
        mBinding.mrpInput.setText("");
        mBinding.discountInput.setText("");
        mBinding.rateInput.setText("");
        mBinding.cgstInput.setText("");
        mBinding.sgstInput.setText("");
        mBinding.igstInput.setText("");
        mBinding.netPriceInput.setText("");
        mBinding.cgstAmountInput.setText("");
        mBinding.sgstAmountInput.setText("");
        mBinding.igstAmountInput.setText("");
        // setSelection is only called on a non-empty list, because the lists stay empty until
        // setDropdown runs.
        if(alManufacturerList.size() >0)
            mBinding.manufacturerSpinner.setSelection(0);
        if(alUnitList.size() >0)
            mBinding.unitSpinner.setSelection(0);
        if(alAmountUnitList.size() >0)
            mBinding.amountUnitSpinner.setSelection(0);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.product_detail_activity;
    }

    @Override
    public void init(ViewDataBinding viewDataBinding) {
        // The binding must be stored first, since every later step and callback reaches the views
        // through mBinding.
        mBinding = (ProductDetailActivityBinding) viewDataBinding;
        EvraVoDoctorApplication.initAnalytics(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        Typeface typeface = EvraVoDoctorApplication.getPrimaryTypeface();
        mBinding.backButton.setTypeface(typeface);
        mBinding.backButton.setVisibility(View.VISIBLE);
        mBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // context is this activity; the alert calls cast it back to Activity.
        context = this;
        mBinding.productLabel.setTypeface(typeface);
        mBinding.batchLabel.setTypeface(typeface);
        mBinding.quantityLabel.setTypeface(typeface);
        mBinding.mrpLabel.setTypeface(typeface);
        mBinding.discountLabel.setTypeface(typeface);

        // Intent extras choose the mode: the "isAddNewInvoice" flag and an optional parcelable
        // "productModel".
        isAddNewInvoice = getIntent().getBooleanExtra("isAddNewInvoice",false);
        if(getIntent().getParcelableExtra("productModel") != null)
        {
            productModel = getIntent().getParcelableExtra("productModel");
            // initFields runs before any text or focus listener is attached, so filling the form
            // from the model triggers no recalculation and the stored net price and tax amounts
            // are shown unchanged. It also sets UnitId, AmountUnitId and productId, which
            // setDropdown and setProductSpinner later match against.
            initFields();
        }
        // Each spinner listener copies the selected row's id, and the name where one is saved,
        // into the fields that saveProductData reads.
        mBinding.manufacturerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ManufacturerId = alManufacturerList.get(i).getManufacturerId();
                manufacturerName = alManufacturerList.get(i).getManufacturerName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        mBinding.amountUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                AmountUnitId = alAmountUnitList.get(i).getAmountUnitId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        mBinding.unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                UnitId = alUnitList.get(i).getUnitId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        mBinding.productSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                productId = alProductList.get(i).getProductId();
                productName = alProductList.get(i).getProductName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Leaving a percentage field recomputes the amounts from all the percentages.
        mBinding.cgstInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b)
                {
                    calculateAmtAfterRemoveValue();
                }
            }
        });

        mBinding.sgstInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b)
                {
                    calculateAmtAfterRemoveValue();
                }
            }
        });

        mBinding.igstInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b)
                {
                    calculateAmtAfterRemoveValue();
                }
            }
        });

        // Leaving an amount field runs calcAmount instead, which keeps the typed amounts and only
        // fills empty percentages.
        mBinding.cgstAmountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b)
                {
                    calcAmount();
                }
            }
        });
        mBinding.sgstAmountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b)
                {
                    calcAmount();
                }
            }
        });
        mBinding.igstAmountInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b)
                {
                    calcAmount();
                }
            }
        });

        // An empty rate is skipped here; the text watcher below clears the net price in that case.
        mBinding.rateInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b && !mBinding.rateInput.getText().toString().equals(""))
                {
                    calculateAmtAfterRemoveValue();
                }
            }
        });

        // A rate typed into the field is applied when the field loses focus; other rate changes
        // are applied at once. Clearing the rate only empties the net price.
        mBinding.rateInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(!editable.toString().equals(""))
                {
                    if(!mBinding.rateInput.hasFocus())
                        calculateAmtAfterRemoveValue();
                }
                else
                {
                    mBinding.netPriceInput.setText("");
                }
            }
        });

        mBinding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing focus from the rate field fires its focus listener, so a rate still
                // being typed is applied and the amounts and net price are recalculated before
                // validation reads them.
                mBinding.rateInput.clearFocus();
                saveProductData();
            }
        });

        mBinding.clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearAll();
            }
        });

        // The api receives this activity as its view. The dropdown request is made last so that
        // every listener and the ids set by initFields are in place before results reach
        // setDropdown.
        productDetailApi = new ProductDetailApiImpl(context, this);
        productDetailApi.getProductDetailDropdownAll();

    }

    /**
     * Copies the incoming model into the form. In add-new-invoice mode only the product name is
     * copied; otherwise every field plus the unit, amount-unit and product ids are copied too. The
     * manufacturer id is not copied here; setDropdown matches against the model's own manufacturer
     * id instead.
     */
    public void initFields() {
        if (productModel != null) {
            mBinding.productNameInput.setText(productModel.getProductName().trim());
            if(!isAddNewInvoice)
            {
                mBinding.batchNoInput.setText(productModel.getBatchNo().trim());
                mBinding.supplyQntyInput.setText(productModel.getSupplyQnty().trim());
                mBinding.mrpInput.setText(productModel.getMRP().trim());
                mBinding.discountInput.setText(productModel.getDiscount().trim());
                mBinding.rateInput.setText(productModel.getRate().trim());
                mBinding.cgstInput.setText(productModel.getCGST().trim());
                mBinding.sgstInput.setText(productModel.getSGST().trim());
                mBinding.igstInput.setText(productModel.getIGST().trim());
                mBinding.netPriceInput.setText(productModel.getNetPrice().trim());
                mBinding.cgstAmountInput.setText(productModel.getCGSTAmount().trim());
                mBinding.sgstAmountInput.setText(productModel.getSGSTAmount().trim());
                mBinding.igstAmountInput.setText(productModel.getIGSTAmount().trim());
                AmountUnitId = productModel.getAmountUnitId();
                productId = productModel.getProductId();
                UnitId = productModel.getUnitId();
            }

        }
    }

    /**
     * Returns true when Double.parseDouble accepts the text, such as "12.5" or "1e3". For "12,5"
     * or "" it prints the stack trace and returns false.
     */
    public boolean isNumber(String value) {
        boolean result = false;
        try {
            Double.parseDouble(value);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }


    /**
     * MRP and rate are required. The other numeric fields may be empty but must parse as numbers
     * when filled, while batch and discount are saved as typed. Each failure shows an alert and
     * returns, leaving the activity open.
     */
    public void saveProductData() {
        if (MiscUtils.isTextEqual(mBinding.mrpInput, "")) {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)context,"Enter Product MRP");
            return;
        }
        if (MiscUtils.isTextEqual(mBinding.rateInput, "")) {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)context,"Enter Product Rate");
            return;
        }
        if (!MiscUtils.isTextEqual(mBinding.mrpInput, "") && !isNumber(mBinding.mrpInput.getText().toString().trim())) {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)context,"Enter valid Product MRP");
            return;
        }


        if (!MiscUtils.isTextEqual(mBinding.mrpInput, "") && !isNumber(mBinding.mrpInput.getText().toString().trim())) {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)context,"Enter valid Product MRP");
            return;
        }
        if (!MiscUtils.isTextEqual(mBinding.rateInput, "") && !isNumber(mBinding.rateInput.getText().toString().trim())) {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)context,"Enter valid Product Rate");
            return;
        }

        // Percentages are only checked for being numbers; no range is enforced, so negative values
        // or values above 100 pass.
        if (!MiscUtils.isTextEqual(mBinding.cgstInput, "") && !isNumber(mBinding.cgstInput.getText().toString().trim())) {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)context,"Enter valid Product CGST");
            return;
        }
        if (!MiscUtils.isTextEqual(mBinding.sgstInput, "") && !isNumber(mBinding.sgstInput.getText().toString().trim())) {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)context,"Enter valid Product SGST");
            return;
        }

        if (!MiscUtils.isTextEqual(mBinding.igstInput, "") && !isNumber(mBinding.igstInput.getText().toString().trim())) {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)context,"Enter valid Product IGST");
            return;
        }
        if (!MiscUtils.isTextEqual(mBinding.netPriceInput, "") && !isNumber(mBinding.netPriceInput.getText().toString().trim())) {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)context,"Enter valid Product Net Price");
            return;
        }

        if (!MiscUtils.isTextEqual(mBinding.supplyQntyInput, "") && !isNumber(mBinding.supplyQntyInput.getText().toString().trim())) {
            EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)context,"Enter valid Supply Quantity");
            return;
        }

        // A new model takes its product id and name from the product spinner's fields, not from
        // the product name field, and gets empty strings for the slots this form has no input for.
        if (productModel == null) {
             productModel = new ProductModel(productId,
                    productName,
                    "",
                    "",
                    ManufacturerId,
                    manufacturerName,
                    "",
                    "",
                    ResponseHelper.trimmedText(mBinding.batchNoInput),
                    "",
                    ResponseHelper.trimmedText(mBinding.supplyQntyInput),
                    UnitId,
                    ResponseHelper.trimmedText(mBinding.mrpInput),
                    AmountUnitId,
                    "",
                    ResponseHelper.trimmedText(mBinding.discountInput),
                    ResponseHelper.trimmedText(mBinding.rateInput),
                    ResponseHelper.trimmedText(mBinding.cgstInput),
                    ResponseHelper.trimmedText(mBinding.igstInput),
                    ResponseHelper.trimmedText(mBinding.sgstInput),
                    ResponseHelper.trimmedText(mBinding.netPriceInput),
                    "",
                    ResponseHelper.trimmedText(mBinding.cgstAmountInput),
                    ResponseHelper.trimmedText(mBinding.sgstAmountInput),
                    ResponseHelper.trimmedText(mBinding.igstAmountInput)
            );
            // The result intent carries the model under "productModel", with code 555 for a newly
            // built model.
            Intent intent = new Intent();
            intent.putExtra("productModel",productModel);
            this.setResult(555,intent);
        }
        else
        {
            // An existing model is updated in place, overwriting every field this form edits,
            // including product and manufacturer from the current spinner selections, and is
            // returned with code 666.
            productModel.setProductId(productId);
            productModel.setProductName(productName);
            productModel.setManufacturerId(ManufacturerId);
            productModel.setManufacturerName(manufacturerName);
            productModel.setBatchNo(mBinding.batchNoInput.getText().toString().trim());
            productModel.setSupplyQnty(mBinding.supplyQntyInput.getText().toString().trim());
            productModel.setUnitId(UnitId);
            productModel.setMRP(mBinding.mrpInput.getText().toString().trim());
            productModel.setAmountUnitId(AmountUnitId);
            productModel.setDiscount(mBinding.discountInput.getText().toString().trim());
            productModel.setRate(mBinding.rateInput.getText().toString().trim());
            productModel.setCGST(mBinding.cgstInput.getText().toString().trim());
            productModel.setIGST(mBinding.igstInput.getText().toString().trim());
            productModel.setSGST(mBinding.sgstInput.getText().toString().trim());
            productModel.setNetPrice(mBinding.netPriceInput.getText().toString().trim());
            productModel.setCGSTAmount(mBinding.cgstAmountInput.getText().toString().trim());
            productModel.setSGSTAmount(mBinding.sgstAmountInput.getText().toString().trim());
            productModel.setIGSTAmount(mBinding.igstAmountInput.getText().toString().trim());
            Intent intent = new Intent();
            intent.putExtra("productModel",productModel);
            this.setResult(666,intent);
        }
        // finish runs on both paths, after setResult.
        finish();
    }

    @Override
    public void showMsg(String msg) {
        // Passing this as the ConfirmListener means confirming the alert calls onPositive, which
        // closes the screen.
        EvravoAlertDialog.getInstance().onShowAlertDialog((Activity)context,msg,this);
    }

    @Override
    public void setDropdown(ArrayList<ManufacturerModel> alManufacturerList, ArrayList<SupplierModel> alSupplierList, ArrayList<AmountUnitModel> alAmountUnitList, ArrayList<UnitModel> alUnitList) {
        // The lists are stored before the adapters are attached, since the selection listeners
        // index these fields by position.
        this.alManufacturerList = alManufacturerList;
        this.alAmountUnitList = alAmountUnitList;
        this.alSupplierList = alSupplierList;
        this.alUnitList = alUnitList;

        ManufacturerAdapter addressAdapter = new ManufacturerAdapter((Activity) context, alManufacturerList);
        mBinding.manufacturerSpinner.setAdapter(addressAdapter);

        AmountUnitAdapter amountUnitAdapter = new AmountUnitAdapter(context, alAmountUnitList);
        mBinding.amountUnitSpinner.setAdapter(amountUnitAdapter);

        UnitArrayAdapter unitArrayAdapter = new UnitArrayAdapter((Activity) context, alUnitList);
        mBinding.unitSpinner.setAdapter(unitArrayAdapter);

        // Only when editing an existing product does each dropdown move to the first entry whose
        // id matches, trimmed and ignoring case. With no match, a dropdown stays on its default
        // entry.
        if(productModel != null  && !isAddNewInvoice)
        {
            for(int i = 0 ;i < alManufacturerList.size();i++)
            {
                // The manufacturer is matched against the model's own id because initFields leaves
                // ManufacturerId unset.
                if(productModel.getManufacturerId().trim().equalsIgnoreCase(alManufacturerList.get(i).getManufacturerId().trim()))
                {
                    mBinding.manufacturerSpinner.setSelection(i);
                    break;
                }
            }

            for(int i = 0 ;i < alUnitList.size();i++)
            {
                if(UnitId.equalsIgnoreCase(alUnitList.get(i).getUnitId().trim()))
                {
                    mBinding.unitSpinner.setSelection(i);
                    break;
                }
            }

            for(int i = 0 ;i < alAmountUnitList.size();i++)
            {
                if(AmountUnitId.equalsIgnoreCase(alAmountUnitList.get(i).getAmountUnitId().trim()))
                {
                    mBinding.amountUnitSpinner.setSelection(i);
                    break;
                }
            }

        }
        // The product list is requested only after the other dropdowns are set up, so
        // setProductSpinner follows this call.
        productDetailApi.getProductList();
    }

    @Override
    public void setProductSpinner(ArrayList<ProductBean> alProductList) {
        this.alProductList = alProductList;
        ProductSpinnerAdapter productSpinnerAdapter = new ProductSpinnerAdapter(context,alProductList);
        mBinding.productSpinner.setAdapter(productSpinnerAdapter);
        // With no product id, as for a new product or add-new-invoice mode, the spinner keeps its
        // default entry. Otherwise it moves to the first entry whose id matches, ignoring case.
        if(productId == null || productId.equals(""))
        {

        }
        else{
            for(int i = 0;i<alProductList.size();i++)
            {
                if(productId.equalsIgnoreCase(alProductList.get(i).getProductId().trim()))
                {
                    mBinding.productSpinner.setSelection(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onPositive() {
        // Finishes without setting a result, so the caller gets the platform's default cancelled
        // result.
        finish();
    }

    @Override
    public void onNegative() {

    }
}
