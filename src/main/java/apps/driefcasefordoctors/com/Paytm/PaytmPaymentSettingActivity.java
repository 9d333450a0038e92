/*
 * Settings screen for teleconsulting payments. Three switches each mirror into an int field as 1
 * or 0, and a list shows one row per doctor or assistant with an amount and an allow-edit box.
 * init starts the loads through the presenter, which reports back through the PaymentSettingView
 * callbacks that set the switches and build the adapter. Save fills blank amounts, then passes the
 * flags and the adapter's edit list to the presenter. A success shows a dialog whose OK button
 * closes the screen, and an error shows an alert.
 */
package apps.driefcasefordoctors.com.Paytm;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseFilterBinding;
import app.util2.AppUtils;
import app.util2.AppUtils2;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.util.ArrayList;

public class PaytmPaymentSettingActivity extends BaseActivity implements PaymentSettingView {

    BaseFilterBinding mBinding;
    private PaytmPaymentSettingPresenter mPresenter;

    private Context context;

    /**
     * Each flag is 1 for on and 0 for off and starts at 0, so a setting that is never reported as
     * true is sent as off unless the user turns it on.
     */
    private int isTeleconsulting = 0;
    private int isPaymentLinkEnabled = 0;
    private int isDoctorAssistantAllowed = 0;
    private boolean isValid = true;

    DoctorPaymentAdapter mAdapter;

    @Override
    public int getLayoutResId() {

        return R.layout.payment_setting_activity;
    }

    //OnClick of ActionBar Button
    private void setActionBar() {
        ViewGroup viewGroup = findViewById(R.id.v_actionbar);
        TextView btnAction = viewGroup.findViewById(R.id.btn_action_bar_action);
        TextView tv_header = viewGroup.findViewById(R.id.tv_action_bar_header);
        tv_header.setText("Teleconsulting Configuration");
        btnAction.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        btnAction.setVisibility(View.VISIBLE);
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AppUtils2.hideKeyboard(PaytmPaymentSettingActivity.this);
                // Closes without saving, so any switch or row changes made since the last Save are
                // dropped.
                finish();
            }
        });
    }

    /**
     * Fills blank amounts before the request. Without loaded rows the flags are sent with an
     * empty member list.
     */
    private void setSettings() {

        if (mAdapter != null) {

            // Example: the amounts "", "  " and "150" become "0", "0" and "150", since trim makes
            // whitespace count as blank. The objects change in place, so the list handed to the
            // presenter carries the filled values.
            for (int i = 0; i < mAdapter.getArrayList().size(); i++) {
                if(mAdapter.getArrayList().get(i).getTeleconsultingAmount().trim().equals("")){

                    mAdapter.getArrayList().get(i).setTeleconsultingAmount("0");
                }
                mAdapter.getArrayList().get(i).getDoctorAssistantId();
                int e = AppUtils.NO_FLAGS;
                mAdapter.getArrayList().get(i).getTeleconsultingAmount();
                mAdapter.getArrayList().get(i).getAllowToEditTeleconsultingAmount();
            }
        }

        if(isValid){

            mPresenter.insertUpdateDoctorPaymentSetting(isTeleconsulting, isPaymentLinkEnabled,
                    isDoctorAssistantAllowed, mAdapter != null ? mAdapter.getArrayList() : new ArrayList<DoctorPaymentSettingModel>());
        }
    }

    @Override
    public void init(ViewDataBinding binding) {
        // The cast assumes that the base activity supplies a BaseFilterBinding for this screen's
        // layout.
        mBinding = (BaseFilterBinding) binding;
        EvraVoDoctorApplication.initAnalytics(PaytmPaymentSettingActivity.this);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mBinding.rvDoctorPayment.setLayoutManager(mLayoutManager);
        // setHasFixedSize tells RecyclerView that adapter changes do not change the size of the
        // list view itself.
        mBinding.rvDoctorPayment.setHasFixedSize(true);
        mBinding.rvDoctorPayment.setItemAnimator(new DefaultItemAnimator());

        mPresenter = new PaytmPaymentSettingPresenterImpl(this);
        mPresenter.getPaymentSettings();

        // Each switch writes 1 when on and 0 when off into its own field, and setSettings reads
        // that field when Save is pressed.
        mBinding.swTeleconsulting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {

                    isTeleconsulting = 1;
                    int e = AppUtils.NO_FLAGS;
                } else {

                    isTeleconsulting = 0;
                    int e = AppUtils.NO_FLAGS;
                }
            }
        });

        mBinding.swPaymentLink.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked){

                    isPaymentLinkEnabled = 1;
                    int e = AppUtils.NO_FLAGS;
                }else{

                    isPaymentLinkEnabled = 0;
                    int e = AppUtils.NO_FLAGS;
                }
            }
        });
        mBinding.swAllowAssistant.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked){

                    isDoctorAssistantAllowed = 1;
                    int e = AppUtils.NO_FLAGS;
                }else{

                    isDoctorAssistantAllowed = 0;
                    int e = AppUtils.NO_FLAGS;
                }
            }
        });
        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

               // Nothing is sent until Save is pressed; switch and row changes only update local
               // state.
               setSettings();
            }
        });
        mPresenter.getDoctorPaymentSetting();
        setActionBar();
    }

    @Override
    public void onGetMasterDoctorPaymentSetting(boolean isTeleConsulting, boolean isEnablePaymentLink, boolean isAllowAssistantToEdit) {
        // Only true values are applied. A false leaves the switch and its flag as they are, which
        // is 0 unless the user has already turned it on.
        if(isTeleConsulting){

            // The flag is set directly as well as through setChecked. It is therefore correct even
            // when no listener is attached yet, or when the switch is already checked and
            // setChecked fires nothing.
            isTeleconsulting = 1;
            mBinding.swTeleconsulting.setChecked(isTeleConsulting);
        }
        if(isEnablePaymentLink){

            isPaymentLinkEnabled = 1;
            mBinding.swPaymentLink.setChecked(isEnablePaymentLink);
        }
        if(isAllowAssistantToEdit){

            isDoctorAssistantAllowed = 1;
            mBinding.swAllowAssistant.setChecked(isAllowAssistantToEdit);
        }
    }

    @Override
    public void onSuccessfulInsert(String message) {

        // Dismisses the shared loader before showing the result; showError does the same before
        // its alert.
        LoaderDialog.getInstance(PaytmPaymentSettingActivity.this).dismiss();
        showSuccessMsg(message);
    }

    @Override
    public void setRecyclerViewList(ArrayList<GetDoctorPaymentListInfoModel> alDoctorPaymentListInfoGet, PaymentSettingView paymentSettingView) {

        // Each call builds a fresh adapter, so row edits held by an earlier adapter are lost. From
        // here on, setSettings sees a non-null adapter and fills its blank amounts.
        mAdapter = new DoctorPaymentAdapter(PaytmPaymentSettingActivity.this, alDoctorPaymentListInfoGet, paymentSettingView);
        mBinding.rvDoctorPayment.setAdapter(mAdapter);
    }

    @Override
    public void showError(String str) {
        LoaderDialog.getInstance(PaytmPaymentSettingActivity.this).dismiss();
        EvravoAlertDialog.getInstance().onShowAlertDialog(PaytmPaymentSettingActivity.this, str);
    }

    public void showSuccessMsg(String msg) {

        // Untitled dialog with a transparent window background. OK dismisses it and then finishes
        // the activity, so a successful save closes the screen.
        final Dialog mDialog = new Dialog(PaytmPaymentSettingActivity.this);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.pop_up_congratulate);
        mDialog.getWindow().setBackgroundDrawableResource(R.drawable.transprant_background);
        TextView tvMsg =  mDialog.findViewById(R.id.tvMsg);

        View tvOk = mDialog.findViewById(R.id.tvOk);
        tvMsg.setText(msg);

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mDialog.dismiss();
                finish();
            }
        });

        mDialog.show();
    }
}
