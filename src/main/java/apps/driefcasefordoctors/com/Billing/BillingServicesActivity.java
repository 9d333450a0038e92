/*
 * Shows the doctor's billing services in a searchable list and lets the user add or edit one in a
 * dialog with a GST switch and three GST rate fields. init binds the views, builds an adapter over
 * alServiceList and asks billingServicesApi for every service, which showServiceList then
 * displays. showAddServiceDialog keeps the model being edited in servicesModelTemp and sends the
 * form through insertService. updateServiceList then appends a new model or updates that one in
 * place. init must run first, since context, mBinding, serviceListAdapter and billingServicesApi
 * are only set there.
 */
package apps.driefcasefordoctors.com.Billing;

import billing.adapters.ServicesAdapter;

import app.util2.MiscUtils;

import R.ResponseHelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.Billing.model.ServicesModel;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.util.ArrayList;

import app.databinding.SearchListBinding;

public class BillingServicesActivity extends BaseActivity implements BillingServicePresenter {

    /**
     * Cast from the generic binding in init; it is null until init runs.
     */
    SearchListBinding mBinding;
    ServicesAdapter serviceListAdapter;
    /**
     * Full list of services. searchInList reads it without changing it, showServiceList replaces
     * it and updateServiceList appends to it.
     */
    public ArrayList<ServicesModel> alServiceList = new ArrayList<>();
    /**
     * Set to the activity in init and used for later adapters, dialogs and alert casts to
     * Activity.
     */
    Context context;

    BillingServicesApi billingServicesApi;
    /**
     * Only the most recently opened dialog; each call to showAddServiceDialog replaces it, and
     * hideKeyboard reads its focus.
     */
    Dialog mDialog;
    /**
     * The service being edited, or null when adding; set when the dialog opens and cleared by
     * updateServiceList.
     */
    ServicesModel servicesModelTemp = null;

    /**
     * Looks for the focused view inside the dialog rather than the activity, because the keyboard
     * is opened by the dialog's fields; if nothing has focus it does nothing.
     */
    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) context
                .getSystemService(Activity.INPUT_METHOD_SERVICE);

        View view = mDialog.getCurrentFocus();
        if (view != null) {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void init(ViewDataBinding mViewDataBinding) {
        mBinding = (SearchListBinding) mViewDataBinding;

        EvraVoDoctorApplication.initAnalytics(this);
        // Keeps the soft keyboard closed when the screen first opens, even though the search field
        // can take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        Typeface mTypeface = EvraVoDoctorApplication.getPrimaryTypeface();
        mBinding.emptyView.setTypeface(mTypeface);
        // The empty view is shown at once and closes the activity when tapped.
        mBinding.emptyView.setVisibility(View.VISIBLE);
        mBinding.emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                BillingServicesActivity.this.finish();
            }
        });

        // Must be set before the handlers below run, because the text watcher and the dialog use
        // this field rather than this.
        context = this;

        // Bound first to the still empty list so the RecyclerView has an adapter before any data
        // arrives; showServiceList replaces it.
        serviceListAdapter = new ServicesAdapter(this, alServiceList, BillingServicesActivity.this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        mBinding.recyclerView.setAdapter(serviceListAdapter);

        mBinding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null opens the dialog in add mode, with an empty service id and the GST
                // switch on.
                showAddServiceDialog(null);
            }
        });

        // Filter the list as the search text changes; an empty search restores the full list
        mBinding.searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Text that is only spaces counts as empty and restores the full list, but
                // non-empty text is searched untrimmed, so " ab" only matches names containing a
                // space before "ab".
                if (!s.toString().trim().equals("")) {
                    searchInList(s.toString());
                } else {
                    // A new adapter over the full list replaces any filtered adapter that
                    // searchInList set.
                    serviceListAdapter = new ServicesAdapter(context, alServiceList, BillingServicesActivity.this);
                    mBinding.recyclerView.setAdapter(serviceListAdapter);
                }
            }
        });
        // The load is requested last, after the binding and adapter exist, because showServiceList
        // writes the result into them.
        billingServicesApi = new BillingServiceApiImpl(this, this);
        billingServicesApi.getAllService();
    }

    /**
     * Case-insensitive substring match on the service name, for example "con" matches
     * "Consultation"; it builds a new list and adapter each call and leaves alServiceList
     * unchanged.
     */
    public void searchInList(String searchText) {
        ArrayList<ServicesModel> arrServiceList = new ArrayList<>();

        for (int i = 0; i < alServiceList.size(); i++) {
            if (alServiceList.get(i).getService().toLowerCase().contains(searchText.toLowerCase())) {
                arrServiceList.add(alServiceList.get(i));
            }
        }

        serviceListAdapter = new ServicesAdapter(this, arrServiceList, BillingServicesActivity.this);
        mBinding.recyclerView.setAdapter(serviceListAdapter);
    }

    @Override
    public void showAddServiceDialog(final ServicesModel model) {

        // Remembered so that updateServiceList knows whether the saved service is new or an edit
        // of this model.
        servicesModelTemp = model;

        mDialog = new Dialog(context);

        mDialog.setContentView(R.layout.activity_add_service);

        final EditText ServiceName = mDialog.findViewById(R.id.serviceName);
        final EditText Amount = mDialog.findViewById(R.id.amount);
        Button cancelBtn = mDialog.findViewById(R.id.cancelBtn);
        Button saveButton = mDialog.findViewById(R.id.saveButton);
        final Switch switchGstApplicable = mDialog.findViewById(R.id.switchGstApplicable);

        final EditText etCGST = mDialog.findViewById(R.id.etCGST);
        final EditText etSGST = mDialog.findViewById(R.id.etSGST);
        final EditText etIGST = mDialog.findViewById(R.id.etIGST);

        // New services start with GST on; the switch is set before the listener exists, so the
        // rate fields keep their layout state.
        if (model == null)
            switchGstApplicable.setChecked(true);

        // Registered before the switch is loaded from the model below, so an edit whose GST flag
        // differs from the switch's current state runs this and enables or disables the three rate
        // fields.
        switchGstApplicable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                if (!isChecked) {
                    etCGST.setEnabled(false);
                    etSGST.setEnabled(false);
                    etIGST.setEnabled(false);
                } else {
                    etCGST.setEnabled(true);
                    etSGST.setEnabled(true);
                    etIGST.setEnabled(true);
                }
            }
        });

        if (model != null) {
            ServiceName.setText(model.getService());
            Amount.setText(model.getAmount() + "");
            switchGstApplicable.setChecked(model.isGSTApplicable());
            etCGST.setText(model.getCGST());
            etSGST.setText(model.getSGST());
            etIGST.setText(model.getIGST());
        }


        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                hideKeyboard();
                mDialog.dismiss();
            }
        });


        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The name is checked before the amount; the first empty field shows an alert and
                // leaves the dialog open. The GST fields are not checked.
                if (MiscUtils.isTextEqual(ServiceName, "")) {

                    EvravoAlertDialog mEvravoAlertDialog = EvravoAlertDialog.getInstance();
                    mEvravoAlertDialog.onShowAlertDialog((Activity) context, "Enter Service Name");
                    return;
                }

                if (MiscUtils.isTextEqual(Amount, "")) {

                    EvravoAlertDialog mEvravoAlertDialog = EvravoAlertDialog.getInstance();
                    mEvravoAlertDialog.onShowAlertDialog((Activity) context, "Enter Amount");
                    return;
                }
                // An empty id marks a new service, while editing sends the model's existing id.
                String serviceId = "";

                if (model != null) {
                    serviceId = model.getServiceId();
                }

                // The amount goes as trimmed text and the three GST values are sent whatever the
                // switch state.
                billingServicesApi.insertService(serviceId, ResponseHelper.trimmedText(ServiceName), ResponseHelper.trimmedText(Amount), switchGstApplicable.isChecked(), ResponseHelper.trimmedText(etCGST), ResponseHelper.trimmedText(etSGST), ResponseHelper.trimmedText(etIGST));

                // The dialog closes as soon as the request is issued, without waiting for its
                // result.
                hideKeyboard();
                mDialog.dismiss();
            }
        });


        mDialog.show();

    }

    @Override
    public void showServiceList(ArrayList<ServicesModel> alServiceList) {

        // Replaces the list reference, so later searches and updateServiceList work on the
        // server's list rather than the one the first adapter was given.
        this.alServiceList = alServiceList;
        serviceListAdapter = new ServicesAdapter(context, alServiceList, BillingServicesActivity.this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        mBinding.recyclerView.setAdapter(serviceListAdapter);
    }

    @Override
    public void updateServiceList(String serviceId, String serviceName, double Amount, boolean isGSTApplicable, String cgst, String sgst, String igst) {

        // Null means the dialog was opened for a new service, so a model is built from the
        // arguments and appended.
        if (servicesModelTemp == null) {

            ServicesModel model = new ServicesModel(serviceId, serviceName, Amount);
            model.setGSTApplicable(isGSTApplicable);
            model.setCGST(cgst);
            model.setSGST(sgst);
            model.setIGST(igst);

            alServiceList.add(model);
        } else {

            // Editing changes the model object in place, so the adapter already holds it and only
            // needs a refresh.
            servicesModelTemp.setService(serviceName);
            servicesModelTemp.setAmount(Amount);
            servicesModelTemp.setGSTApplicable(isGSTApplicable);
            servicesModelTemp.setCGST(cgst);
            servicesModelTemp.setSGST(sgst);
            servicesModelTemp.setIGST(igst);
        }

        // Cleared so that a later save is not taken as an edit of this model.
        servicesModelTemp = null;
        serviceListAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.billing_services_activity;
    }
}
