/*
 * Edits invoice numbering and GST settings. The user picks automatic numbering or a custom invoice
 * number, may turn on GST with a number, and saves these together with the card surcharge list.
 * init wires the checkboxes so that checking one numbering mode unchecks the other, then requests
 * the stored settings, which arrive through setData. Card surcharges arrive through
 * setCardSurcharges. Save checks the required fields before calling insertBillInvoiceNumber.
 */
package apps.driefcasefordoctors.com.Billing;

import app.util2.MiscUtils;

import R.ResponseHelper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;

import apps.driefcasefordoctors.com.R;
import billing.adapters.CardSurchargeAdapter;

import apps.driefcasefordoctors.com.Billing.model.AmountUnitModel;
import apps.driefcasefordoctors.com.Billing.model.CardSurchargeModel;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.util.ArrayList;

import app.databinding.FilterBindingBase;

public class BillingInvoiceNumberActivity extends BaseActivity implements BillingInvoiceNumberView {
    Context context;
    FilterBindingBase mBinding;
    /**
     * Raw list replaced by setCardSurcharges; the same reference goes to CardSurchargeAdapter and
     * is later sent on save.
     */
    ArrayList alCardSurchargeList = new ArrayList();
    ArrayList alAmountUnitList = new ArrayList();
    BillingInvoiceNumberApi billingInvoiceNumberApi;

    @Override
    public void init(ViewDataBinding viewDataBinding) {

        mBinding = (FilterBindingBase) viewDataBinding;
        EvraVoDoctorApplication.initAnalytics(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        Typeface typeface = EvraVoDoctorApplication.getPrimaryTypeface();
        mBinding.tvBack.setTypeface(typeface);
        mBinding.tvBack.setVisibility(View.VISIBLE);
        mBinding.tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        context = this;
        billingInvoiceNumberApi = new BillingInvoiceNumberApiImpl(this, this);

        // Checking auto clears and locks the custom number. Unchecking auto does nothing, so both
        // boxes can end up unchecked.
        mBinding.checkAutoInvoiceNumber.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    mBinding.checkCustomInvoiceNumber.setChecked(false);
                    mBinding.etInvoiceNumber.setText("");
                    mBinding.etInvoiceNumber.setEnabled(false);
                }
            }
        });


        mBinding.checkCustomInvoiceNumber.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Only checking acts here: auto is unchecked and the field is unlocked.
                // Unchecking custom changes nothing.
                if (isChecked) {
                    mBinding.checkAutoInvoiceNumber.setChecked(false);
                    mBinding.etInvoiceNumber.setEnabled(true);
                }
            }
        });

        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                for (int i = 0; i < alCardSurchargeList.size(); i++) {
                    CardSurchargeModel cardSurchargeModel = (CardSurchargeModel) alCardSurchargeList.get(i);
                    String name = cardSurchargeModel.getCardname();
                    String charge = cardSurchargeModel.getCardCharges();
                    String id = cardSurchargeModel.getAmountUnitId();
                }


                // The invoice number is required only in custom mode, and the GST number only when
                // GST is on. The invoice check runs first, so one alert shows at a time.
                if (mBinding.checkCustomInvoiceNumber.isChecked() && MiscUtils.isTextEqual(mBinding.etInvoiceNumber, "")) {

                    EvravoAlertDialog.getInstance()
                            .onShowAlertDialog((Activity) context, "Enter Invoice Number");
                    return;
                }
                if (mBinding.checkGst.isChecked() && MiscUtils.isTextEqual(mBinding.etGstNumber, "")) {

                    EvravoAlertDialog.getInstance()
                            .onShowAlertDialog((Activity) context, "Please Enter GST Number");
                    return;
                }
                // Both text fields are sent trimmed, whatever the checkbox states.
                billingInvoiceNumberApi.insertBillInvoiceNumber(ResponseHelper.trimmedText(mBinding.etInvoiceNumber), mBinding.checkCustomInvoiceNumber.isChecked(),
                        alCardSurchargeList, mBinding.checkGst.isChecked(), ResponseHelper.trimmedText(mBinding.etGstNumber));

            }
        });
        mBinding.btnUseAutoNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Custom is unchecked first; checking auto then fires its listener, which clears
                // the field. If auto was already checked no listener runs, so the field is
                // disabled here.
                mBinding.checkCustomInvoiceNumber.setChecked(false);
                mBinding.checkAutoInvoiceNumber.setChecked(true);
                mBinding.etInvoiceNumber.setEnabled(false);
            }
        });

        // Set before the listener is attached, so this does not change the GST field's visibility.
        mBinding.checkGst.setChecked(false);
        mBinding.checkGst.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    mBinding.etGstNumber.setVisibility(View.VISIBLE);
                } else {
                    mBinding.etGstNumber.setVisibility(View.GONE);
                }
            }
        });
        // Requested after every listener is in place, so the setChecked calls in setData update
        // the fields through them.
        billingInvoiceNumberApi.getBillInvoiceNumber();

    }

    @Override
    public int getLayoutResId() {
        return R.layout.bill_invoice_number_layout;
    }


    @Override
    public void setCardSurcharges(ArrayList<CardSurchargeModel> alCardSurchargeList, ArrayList<AmountUnitModel> alAmountUnitList) {
        this.alCardSurchargeList = alCardSurchargeList;
        this.alAmountUnitList = alAmountUnitList;
        // A new adapter is built on every call.
        CardSurchargeAdapter adapter = new CardSurchargeAdapter(this, this.alCardSurchargeList, this.alAmountUnitList);
        mBinding.listCardSurcharges.setAdapter(adapter);
    }

    @Override
    public void setData(String invoiceId, String invoiceNumber, String invoiceEnabled, boolean gstEnable, String gstNumber) {
        // Only the exact string "true" selects custom mode; any other value selects auto.
        // invoiceEnabled must not be null. Text and enabled state are set directly because the
        // listeners run only when a box actually changes.
        if (invoiceEnabled.equals("true")) {
            mBinding.checkAutoInvoiceNumber.setChecked(false);
            mBinding.checkCustomInvoiceNumber.setChecked(true);
            mBinding.etInvoiceNumber.setText(invoiceNumber);
        } else {
            mBinding.checkAutoInvoiceNumber.setChecked(true);
            mBinding.checkCustomInvoiceNumber.setChecked(false);
            mBinding.etInvoiceNumber.setText("");
            mBinding.etInvoiceNumber.setEnabled(false);
        }

        // Checking GST shows the number field through its listener when the state changes.
        if (gstEnable) {
            mBinding.checkGst.setChecked(true);
            mBinding.etGstNumber.setText(gstNumber);
        } else {
            mBinding.checkGst.setChecked(false);
            mBinding.etGstNumber.setText("");
        }
    }
}
