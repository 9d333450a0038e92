/*
 * Lets the user pick a billing service, see its providers, and add or edit a provider with an
 * amount and GST rates. init sets up the top spinner and requests the service list. Choosing a
 * service records it and requests that service's providers, which setServiceProviderList binds to
 * the list. The close icon opens the dialog with no model, which adds a new provider; passing an
 * existing model edits it instead. Saving sends the dialog's fields to the API, and
 * refreshServiceProviderList then adds, updates or drops the row locally. ServiceId and
 * ServiceName are written by both the top spinner and the dialog spinner.
 */
package apps.driefcasefordoctors.com.Billing;

import apps.driefcasefordoctors.com.R;
import billing.adapters.ServiceProviderAdapter;
import billing.adapters.ServicesArrayAdapter;

import app.util2.MiscUtils;

import R.ResponseHelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.driefcasefordoctors.com.Billing.model.ServiceProviderModel;
import apps.driefcasefordoctors.com.Billing.model.ServicesModel;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import java.util.ArrayList;

import app.databinding.PickerBinding;

public class BillServiceProviderActivity extends BaseActivity implements BillServiceProviderView {
    Context context;
    PickerBinding mBinding;
    ArrayList<ServicesModel> alServiceList = new ArrayList<>();
    ServicesArrayAdapter spinnerAadapter;
    ArrayList<ServiceProviderModel> alServiceProviderList = new ArrayList<>();
    ServiceProviderAdapter adapter;
    ServiceProviderApi serviceProviderApi;
    Dialog mDialog;
    /**
     * Service chosen in the top spinner. The dialog does not clear it, unlike ServiceId, so
     * refreshServiceProviderList can tell whether a saved provider belongs to the list on screen.
     */
    String ServiceIdTemp = "";
    /**
     * Set by both spinners and cleared when the dialog opens, so save sends whatever the dialog
     * spinner last reported.
     */
    String ServiceId = "";
    String ServiceName = "";
    /**
     * Model given to the latest dialog. Null means the save creates a provider; otherwise
     * refreshServiceProviderList edits this object in place.
     */
    ServiceProviderModel tempModel;

    /**
     * Reads focus from mDialog, so it only works once a dialog has been created; both dialog
     * buttons call it before dismissing.
     */
    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = mDialog.getCurrentFocus();
        if (view != null) {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void init(ViewDataBinding viewDataBinding) {
        mBinding = (PickerBinding) viewDataBinding;
        EvraVoDoctorApplication.initAnalytics(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        Typeface typeface = EvraVoDoctorApplication.getPrimaryTypeface();
        mBinding.emptyText.setTypeface(typeface);
        mBinding.emptyText.setVisibility(View.VISIBLE);
        mBinding.emptyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

        context = this;
        serviceProviderApi = new ServiceProviderApiImpl(this, this);

        mBinding.titleText.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        // Starts on the empty list; setServiceListSpinner later swaps in a new adapter built on
        // the fetched services.
        spinnerAadapter = new ServicesArrayAdapter((Activity) context, alServiceList);
        mBinding.sortSpinner.setAdapter(spinnerAadapter);
        mBinding.sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

                // Reads the field, so positions match the adapter installed by
                // setServiceListSpinner. Each selection reloads the provider list for that
                // service.
                ServiceIdTemp = alServiceList.get(pos).getServiceId();
                ServiceId = alServiceList.get(pos).getServiceId();
                ServiceName = alServiceList.get(pos).getService();
                serviceProviderApi.getServiceProviderList(ServiceId);


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });

        mBinding.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null opens the dialog in add mode with empty fields.
                showServiceProviderDialog(null);
            }
        });

        // Requested after the listener is attached; the result arrives through
        // setServiceListSpinner.
        serviceProviderApi.getServiceList();


    }

    @Override
    public int getLayoutResId() {
        return R.layout.bill_service_provider_activity;
    }


    @Override
    public void showServiceProviderDialog(final ServiceProviderModel serviceProviderModel) {
        tempModel = serviceProviderModel;
        mDialog = new Dialog(context);
        mDialog.setContentView(R.layout.bill_service_provider_dialog);
        final EditText ProviderName, providerAmount;
        TextView title;



        ProviderName = mDialog.findViewById(R.id.provider_name);
        providerAmount = mDialog.findViewById(R.id.provider_amount);
        title = mDialog.findViewById(R.id.header_text);
        title.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        Button cancel = mDialog.findViewById(R.id.action_button_2);

        Button save = mDialog.findViewById(R.id.button);

        final Switch swGstApplicable = mDialog.findViewById(R.id.sw);
        final EditText etCGST = mDialog.findViewById(R.id.first_edit_text_2);
        final EditText etSGST = mDialog.findViewById(R.id.fifth_edit_text);
        final EditText etIGST = mDialog.findViewById(R.id.third_edit_text_2);
        Spinner tempSpinner = mDialog.findViewById(R.id.provider_spinner);
        // Separate adapter over the current service list, so a choice in the dialog does not move
        // the top spinner.
        ServicesArrayAdapter tempAadapter = new ServicesArrayAdapter((Activity) context, alServiceList);
        tempSpinner.setAdapter(tempAadapter);
        // Cleared so that a save sends only a service the dialog spinner has reported.
        ServiceId = "";
        ServiceName = "";
        // The GST fields are editable only while the switch is on. Their text is sent on save
        // either way.
        swGstApplicable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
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
        if (serviceProviderModel != null) {
            // Turning the switch on first makes a parsed false a real change, so the listener runs
            // and disables the GST fields; setChecked only notifies on a change. parseBoolean
            // gives true for "true" in any case, and false for anything else, including null.
            swGstApplicable.setChecked(true);
            ProviderName.setText(serviceProviderModel.getServiceProviderName());
            providerAmount.setText(serviceProviderModel.getAmount());
            swGstApplicable.setChecked(Boolean.parseBoolean(serviceProviderModel.getIsGSTApplicable()));
            etCGST.setText(serviceProviderModel.getCGST());
            etSGST.setText(serviceProviderModel.getSGST());
            etIGST.setText(serviceProviderModel.getIGST());
            // Selects the first service whose id matches ignoring case. For example, model id "s2"
            // against [s1, S2, s3] selects position 1; with no match the spinner keeps its
            // default. The model's service id must not be null.
            for (int i = 0; i < alServiceList.size(); i++) {
                if (serviceProviderModel.getServiceId().equalsIgnoreCase(alServiceList.get(i).getServiceId())) {
                    tempSpinner.setSelection(i);
                    break;
                }
            }
        }

        tempSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {


                ServiceId = alServiceList.get(pos).getServiceId();
                ServiceName = alServiceList.get(pos).getService();


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                mDialog.dismiss();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Provider name is checked before amount, so one alert shows at a time; either
                // failure keeps the dialog open.
                if (MiscUtils.isTextEqual(ProviderName, "")) {
                    EvravoAlertDialog.getInstance()
                            .onShowAlertDialog((Activity) context, "Enter Provider");
                    return;
                } else if (MiscUtils.isTextEqual(providerAmount, "")) {
                    EvravoAlertDialog.getInstance()
                            .onShowAlertDialog((Activity) context, "Enter Amount");
                    return;
                }

                // The dialog closes before the request. An empty provider id marks a new entry,
                // while an edit passes the existing id.
                hideKeyboard();
                mDialog.dismiss();
                serviceProviderApi.inserServiceProvider(ServiceId, ServiceName, serviceProviderModel != null ? serviceProviderModel.getServiceProviderId() : "", ResponseHelper.trimmedText(ProviderName), ResponseHelper.trimmedText(providerAmount),
                        ResponseHelper.trimmedText(etCGST), ResponseHelper.trimmedText(etSGST), ResponseHelper.trimmedText(etIGST),
                        swGstApplicable.isChecked());

            }
        });
        mDialog.show();

    }

    @Override
    public void refreshServiceProviderList(String serviceId, String serviceName, String providerId,
                                           String providerName, String amount, String cgst, String sgst,
                                           String igst, boolean isGstApplicable) {

        // A provider saved under the service on screen is appended (add) or updated in place
        // (edit). Otherwise it now belongs to another service, so the first row with the same
        // provider id, compared ignoring case, is dropped. For example, with A shown, an edit
        // saved under B removes that row from A's list.
        if (ServiceIdTemp.equalsIgnoreCase(serviceId)) {

            if (tempModel == null) {
                ServiceProviderModel serviceProviderModel = new ServiceProviderModel(providerId, serviceId, providerName, amount);
                serviceProviderModel.setIsGSTApplicable("" + isGstApplicable);
                serviceProviderModel.setCGST(cgst);
                serviceProviderModel.setSGST(sgst);
                serviceProviderModel.setIGST(igst);
                alServiceProviderList.add(serviceProviderModel);
            } else {
                tempModel.setServiceId(serviceId);
                tempModel.setServiceProviderId(providerId);
                tempModel.setServiceProviderName(providerName);
                tempModel.setAmount(amount);
                tempModel.setIsGSTApplicable("" + isGstApplicable);
                tempModel.setCGST(cgst);
                tempModel.setSGST(sgst);
                tempModel.setIGST(igst);
            }

        } else {
            // removed previous updated value
            for (int i = 0; i < alServiceProviderList.size(); i++) {
                if (alServiceProviderList.get(i).getServiceProviderId().equalsIgnoreCase(providerId)) {
                    alServiceProviderList.remove(i);
                    break;
                }
            }
        }
        // A full refresh covers add, edit and removal alike. It needs the adapter that
        // setServiceProviderList creates.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void setServiceListSpinner(ArrayList<ServicesModel> alServiceList) {
        // Kept in the field because both spinner listeners index into it by position.
        this.alServiceList = alServiceList;
        spinnerAadapter = new ServicesArrayAdapter((Activity) context, this.alServiceList);
        mBinding.sortSpinner.setAdapter(spinnerAadapter);
    }

    @Override
    public void setServiceProviderList(ArrayList<ServiceProviderModel> alServiceProviderList) {
        // Replaces the list and rebuilds the adapter and layout manager on every call.
        this.alServiceProviderList = alServiceProviderList;

        adapter = new ServiceProviderAdapter(context, this.alServiceProviderList, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mBinding.itemList.setLayoutManager(mLayoutManager);
        mBinding.itemList.setAdapter(adapter);
    }


}
