/*
 * A screen where the user sets up payment options for a doctor picked from a spinner. One option
 * is a general payment with an amount and edit-permission checkboxes; the other is a list of
 * external payment links. init wires every view, and the two switches are kept mutually exclusive:
 * the first asks the presenter to load the general-payment setting, and the second fetches the
 * external links. Saving the general setting posts a request straight through ApiClientProvider.
 * The add/edit form in middleLayout sends a Base64-encoded link through the presenter.
 * handleResult then acts on the returned type string: it updates or refetches the list, hides the
 * form, or shows a success dialog that closes the screen.
 */
package apps.driefcasefordoctors.com.activity;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.databinding.ViewDataBinding;

import adapters.DoctorSpinnerAdapter;
import R.ResponseHelper;
import app.ui.MiscUtilsKt;
import app.util2.MiscUtils;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dashboard.model.GetDoctorListResponseModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.dialogs.ShowAlertDialog;
import apps.driefcasefordoctors.com.dialogs.ShowOtpDialog;
import apps.driefcasefordoctors.com.models.AddEditExternalPaymentLinkRequest;
import apps.driefcasefordoctors.com.models.ExternalLinkDataModel;
import apps.driefcasefordoctors.com.models.ExternalLinkRequest;
import apps.driefcasefordoctors.com.models.InsertGeneralpaymentSettingRequest;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;
import app.reports.PaymentSettingListener;
import app.databinding.SettingsPanelBinding;
import app.util2.AppUtils2;
import app.util2.DateUtils;
import app.util2.NetworkUtils;
import app.callbacks2.ConfirmListener;
import app.evravo.network.ApiClientProvider;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class PaymentSettingActivity extends BaseActivity implements PaymentSettingListener {
    /**
     * Assigned in init; every listener and handleResult reads views through it, so they all depend
     * on init having run first.
     */
    SettingsPanelBinding binding;
    /**
     * Built in init before any listener is attached; fetchExternalLinks and the save paths call
     * it, so they cannot run earlier.
     */
    ExternalLinkApi presenter;
    /**
     * A reference to this screen, used as the dialog context inside anonymous listeners, where
     * this would mean the listener.
     */
    PaymentSettingActivity activity;

    /**
     * Dismissed when an AddLink result arrives, if it has been set.
     */
    ShowOtpDialog otpDialog;
    boolean isBusy;
    /**
     * Keeps the last add/edit link request built by the form's save button.
     */
    AddEditExternalPaymentLinkRequest pendingRequest;


    /**
     * Cleared by the Add Link button; when it is true and editingLink is non-null, the request
     * carries editingLink's id instead of the all-zero id.
     */
    boolean isEditingLink;
    ExternalLinkDataModel editingLink;


    /**
     * Stays empty until the spinner reports a selection; it is then sent for the setting load and
     * by the second switch's link fetch.
     */
    String doctorAssistantId = "";
    /**
     * Replaced in init by the list from the local database; spinner positions index directly into
     * this list.
     */
    ArrayList<GetDoctorListResponseModel.DoctorList> doctorList = new ArrayList<>();
    /**
     * Local copy of the links; a delete result removes the matching entry here before the server
     * list is requested again.
     */
    ArrayList<ExternalLinkDataModel> externalLinks = new ArrayList<>();
    /**
     * May be null, so handleResult checks it before notifying.
     */
    ExternalLinkAdapter adapter;



    /**
     * Requests every general external link for the given id. The request is built the same way as
     * in the second switch's listener.
     */
    public final void fetchExternalLinks(String doctorId) {


        ExternalLinkRequest request = new ExternalLinkRequest();
        request.setDoctorAssistantId(doctorId);
        request.setForAll("1");
        try {
            request.setUpdatedDtm(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        request.setForGeneral("1");
        request.setCommandType("get_Appointment_ExternalLink");
        presenter.getExternalLink2(request);
    }


    /**
     * Acts only on the types "delete", "AddLink" and "InsertGeneralpaymentSetting" and ignores any
     * other; type must be non-null because equals is called on it.
     */
    public final void handleResult(String type, ExternalLinkDataModel externalLinkDataModel) {

        if (type.equals("delete")) {
            // Removes only the first entry whose id matches, ignoring case. For example, with ids
            // A, B, C, a deleted link with id "b" removes B and leaves A, C.
            for (int i = 0; i < externalLinks.size(); i++) {
                if (externalLinks.get(i).getExternalLinkId().equalsIgnoreCase(externalLinkDataModel.getExternalLinkId())) {
                    externalLinks.remove(i);
                    break;
                }
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            // The server list is requested again using the deleted link's own doctorAssistantId,
            // so the local removal is later replaced by fresh data.
            fetchExternalLinks(externalLinkDataModel.getDoctorAssistantId());

        } else if (type.equals("AddLink")) {

            // A saved link closes the OTP dialog and the form, then reloads the list for the
            // logged-in doctor.
            if (otpDialog != null) {
                otpDialog.dismiss();
            }
            binding.middleLayout.setVisibility(View.GONE);
            fetchExternalLinks(EvraVoDoctorApplication.getDoctorId());
        }

        else if (type.equals("InsertGeneralpaymentSetting")) {
            // Only the dialog's positive button closes the screen; the negative one leaves it
            // open.
            new ShowAlertDialog(activity, "Data saved successfully", new ConfirmListener() {
                @Override
                public void onPositive() {
                    finish();
                }

                @Override
                public void onNegative() {

                }
            }).openDialog();
        }

    }

    @Override
    public final void init(ViewDataBinding viewDataBinding) {

        // The layout from getLayoutResId must produce a SettingsPanelBinding, or this cast fails.
        binding = (SettingsPanelBinding) viewDataBinding;


        activity = this;

        EvraVoDoctorApplication.initAnalytics(this);

        AppUtils2.applyTypeface(binding.topLayout, EvraVoDoctorApplication.getSecondaryTypeface());
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        binding.headerText.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        binding.label2.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        binding.label2.setVisibility(View.VISIBLE);
        binding.label2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        presenter = new ExternalLinkApi(activity, this);
        // Both panels and the list stay hidden until one of the switches is turned on.
        binding.rootLayout.setVisibility(View.GONE);
        binding.bottomLayout.setVisibility(View.GONE);
        binding.itemList.setVisibility(View.GONE);


        // Turning this switch on shows the general-payment panel and hides the link list. Turning
        // it off hides only the general panel.
        binding.firstSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if(isChecked)
            {
                binding.rootLayout.setVisibility(View.VISIBLE);
                binding.bottomLayout.setVisibility(View.GONE);
                binding.itemList.setVisibility(View.GONE);


                // Unchecking the other switch fires its listener with false, which hides the link
                // list again; this is how the two options stay exclusive.
                binding.secondSwitch.setChecked(false);

                // Uses the id chosen in the spinner, with the "generalPayment" mode, unlike the
                // "init" mode used on spinner selection.
                presenter.loadTokenSetting(doctorAssistantId,"generalPayment");

            }
            else
                binding.rootLayout.setVisibility(View.GONE);
        });
        // Turning this switch on shows the link list and its bottom bar, then fetches links for
        // the spinner's chosen id rather than the logged-in doctor's id.
        binding.secondSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if(isChecked)
            {
                binding.rootLayout.setVisibility(View.GONE);
                binding.bottomLayout.setVisibility(View.VISIBLE);
                binding.itemList.setVisibility(View.VISIBLE);


                binding.firstSwitch.setChecked(false);

                ExternalLinkRequest request = new ExternalLinkRequest();
                request.setDoctorAssistantId(doctorAssistantId);
                request.setForAll("1");
                try {
                    request.setUpdatedDtm(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                request.setForGeneral("1");
                request.setCommandType("get_Appointment_ExternalLink");
                presenter.getExternalLink2(request);
            }
            else
            {
                binding.bottomLayout.setVisibility(View.GONE);
                binding.itemList.setVisibility(View.GONE);

            }
        });

        binding.modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into doctorList, so the spinner adapter and
                // doctorList must hold the same entries in the same order.
                doctorAssistantId = doctorList.get(position).getDoctorAssistantId();

                // setChecked fires the switch listeners only when the state actually changes, so
                // switches that are already off cause no reload.
                binding.firstSwitch.setChecked(false);
                binding.secondSwitch.setChecked(false);
                presenter.loadTokenSetting(doctorAssistantId,"init");

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Closes the screen without saving anything.
        binding.label3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Save handler: at least one switch must be on, and an amount is required only for the
        // general option. If only the second switch is on and the amount is empty, the amount is
        // sent as "0".
        binding.label4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(!binding.firstSwitch.isChecked() && !binding.secondSwitch.isChecked())
                {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(activity, "Please select payment option");
                    return;
                }
               else if(binding.firstSwitch.isChecked()) {

                    if (MiscUtils.isTextEqual(binding.fourthInput, "")) {
                        EvravoAlertDialog.getInstance().onShowAlertDialog(activity, "Please enter Amount");
                        return;
                    }
                }

                String amountValue = MiscUtils.isTextEqual(binding.fourthInput, "") ? "0" : ResponseHelper.trimmedText(binding.fourthInput);
                InsertGeneralpaymentSettingRequest insertGeneralpaymentSettingRequest = new InsertGeneralpaymentSettingRequest();
                insertGeneralpaymentSettingRequest.setCommandType("insert_generalpayment_setting");
                insertGeneralpaymentSettingRequest.setDoctorAssistantID(EvraVoDoctorApplication.getDoctorId());
                // Each flag copies the current state of a switch or checkbox at the moment Save is
                // pressed.
                insertGeneralpaymentSettingRequest.setEnableGeneralPaymentLink(binding.firstSwitch.isChecked());
                insertGeneralpaymentSettingRequest.setGeneralAmount(amountValue);
                insertGeneralpaymentSettingRequest.setAllowToEditGeneralAmount(binding.firstCheckBox.isChecked());
                insertGeneralpaymentSettingRequest.setAssistantToEditGeneralAmount(binding.secondCheckBox.isChecked());
                insertGeneralpaymentSettingRequest.setEnableExternalGeneralPaymentLink(binding.secondSwitch.isChecked());
                ExternalLinkApi externalLinkApi = presenter;
                // Offline saves never reach the network; they show the connection error instead.
                if (NetworkUtils.isNetworkConnected()) {
                    LoaderDialog.getInstance().dismiss();
                    LoaderDialog.getInstance().show();
                    new Gson().toJson(insertGeneralpaymentSettingRequest);
                    // The same request is serialized to JSON for getClient and also sent as the
                    // call body; the callback receives the presenter.
                    ApiClientProvider.newInstance().getClient(new Gson().toJson(insertGeneralpaymentSettingRequest))
                            .insertGeneralpaymentSetting(insertGeneralpaymentSettingRequest)
                            .enqueue(new InsertGeneralPaymentSettingCallback(externalLinkApi));
                } else {
                    EvravoAlertDialog alertDialog = EvravoAlertDialog.getInstance();
                    // The cast to Activity requires the presenter's context to be an Activity; the
                    // presenter was built with this screen.
                    Context context = externalLinkApi.context;
                    MiscUtilsKt.showAlertFromResource(context, R.string.network_error_check_connection, alertDialog, (Activity) context);
                }
            }
        });



        // Opens the form empty and in add mode, so a save sends the all-zero id.
        binding.label1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEditingLink = false;
                binding.secondInput.setText("");
                binding.thirdInput.setText("");
                binding.firstInput.setText("");
                binding.label5.setText("Add Link");
                binding.middleLayout.setVisibility(View.VISIBLE);
            }
        });

        // Cancels the form: it clears the inputs, hides the form and reloads the list.
        binding.primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.middleLayout.setVisibility(View.GONE);
                binding.secondInput.setText("");
                binding.thirdInput.setText("");
                binding.firstInput.setText("");
                fetchExternalLinks(EvraVoDoctorApplication.getDoctorId());
            }
        });

        binding.secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The fields are checked in the order link, name, amount, and only the first empty
                // one is reported.
                if (MiscUtils.isTextEqual(binding.thirdInput, "")) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(activity, "Please enter Payment Link");
                    return;
                }
                if (MiscUtils.isTextEqual(binding.secondInput, "")) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(activity, "Please enter Name");
                    return;
                }
                if (MiscUtils.isTextEqual(binding.firstInput, "")) {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(activity, "Please enter Amount");
                    return;
                }

                // The payment link is sent Base64-encoded
                String encodedText = ResponseHelper.trimmedText(binding.thirdInput);
                // Base64.DEFAULT adds line breaks, so "abc" encodes to "YWJj" followed by a
                // newline; the encrypted-link flag set below marks the link as encoded.
                byte[] encodeValue = Base64.encode(encodedText.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
                String encodeUrl = new String(encodeValue);



                AddEditExternalPaymentLinkRequest request = new AddEditExternalPaymentLinkRequest();
                request.setCommandType("add_edit_appointment_externallink");
                request.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
                request.setExternalLink(encodeUrl);
                request.setExternalLinkRemark(binding.secondInput.getText().toString().trim());
                request.setExternalLinkAmount(binding.firstInput.getText().toString().trim());
                request.setMasterDoctorId(EvraVoDoctorApplication.getMasterDoctorId());
                request.setEncryptedPaymentLink(true);
                request.setForGeneral("1");

                // The link is flagged as a short link, but its short link and key are sent empty.
                request.setIsShortLink("true");
                request.setShortLink("");
                request.setShortenLinkKey("");

                // An all-zero id adds a new link; an edited link keeps its own id
                request.setExternalLinkId("00000000-0000-0000-0000-000000000000");
                // In edit mode with a null editingLink, the all-zero id is kept, so the save is
                // treated as an add.
                if (isEditingLink) {
                    if (editingLink != null) {
                        request.setExternalLinkId(editingLink.getExternalLinkId());
                    }
                }

                // Stored before sending, so the request that was last submitted stays available.
                pendingRequest = request;
                presenter.addEditExternalPaymentLink(request);
            }
        });


        // The form overlay takes taps so they do not reach the views underneath it.
        binding.middleLayout.setOnClickListener(new EmptyClickListener());

        // The doctor list is loaded from the local database, with 0 as the argument; the spinner
        // shows it through an adapter built from the same list.
        doctorList = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).getDocotorList(0);
        DoctorSpinnerAdapter doctorSpinnerAdapter = new DoctorSpinnerAdapter(this, doctorList);
        binding.modeSpinner.setAdapter(doctorSpinnerAdapter);



        // The screen starts with the form hidden and both options off.
        binding.middleLayout.setVisibility(View.GONE);
        binding.firstSwitch.setChecked(false);
        binding.secondSwitch.setChecked(false);

    }

    @Override
    public final int getLayoutResId() {
        // This layout must inflate to SettingsPanelBinding for the cast in init.
        return R.layout.external_payment_link_activity;
    }
}
