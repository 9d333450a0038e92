/*
 * Runs the settings screen. Taps on rows and labels open other screens, or show an appointment
 * setup fragment inside this activity, and seven switches are kept in step with application-wide
 * flags and with the server. init builds the toolbar, sets fonts and calls setupOnClick.
 * setupOnClick starts onGetSettings before it attaches the switch listeners, and the fetched or
 * local values then set the switches. Later switch changes are copied back into the application
 * flags through onCheckedChanged. onResume shows or hides rows by the user's role each time the
 * screen returns, and onDestroy syncs two flags and then calls onSetSettings to post every switch
 * state as 1 or 0.
 */
package apps.driefcasefordoctors.com.settings;

import app.evravo.network.ApiClientProvider;
import app.evravo.network.RequestSigner;

import appointment.setup.AppointmentSetupFragment;

import app.util2.AppUtils;
import app.util2.AppUtils2;
import app.util2.MiscUtils;
import app.util2.NetworkUtils;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import apps.driefcasefordoctors.com.Billing.BillServiceProviderActivity;
import apps.driefcasefordoctors.com.Billing.BillingInvoiceNumberActivity;
import apps.driefcasefordoctors.com.Billing.BillingServicesActivity;
import apps.driefcasefordoctors.com.Billing.ProductInvoiceListActivity;
import apps.driefcasefordoctors.com.Billing.ProductListActivity;
import apps.driefcasefordoctors.com.Billing.ProductManufacturer;
import apps.driefcasefordoctors.com.Billing.ProductSupplierActivity;
import apps.driefcasefordoctors.com.Paytm.PaytmPaymentSettingActivity;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.activity.PatientUniqueIdSettingActivity;
import apps.driefcasefordoctors.com.activity.PaymentSettingActivity;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.telvolor.MelreRoListActivity;
import apps.driefcasefordoctors.com.healthcard.HealthCardActivity;
import apps.driefcasefordoctors.com.hrp.QRCodeActivity;
import apps.driefcasefordoctors.com.letterhead.SetupLetterHeadActivity;
import apps.driefcasefordoctors.com.letterhead.UploadSignature;
import apps.driefcasefordoctors.com.locationmodel.AddLocationActivity;
import apps.driefcasefordoctors.com.patientquetion.DoctorFormListActivity;
import apps.driefcasefordoctors.com.prescription.PrescriptionSettingActivity;
import apps.driefcasefordoctors.com.settings.model.SettingRequestModel;
import apps.driefcasefordoctors.com.settings.model.SettingResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;

import app.databinding.ActivitySettingBinding;


import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Settings screen. Rows and labels open sub-screens; the switches mirror flags held in
 * EvraVoDoctorApplication, are loaded from the server and local flags on start, and are sent
 * back to the server from onDestroy.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Set to this activity in init. It serves as the context for the loader dialog and the alerts,
     * and the save callback checks whether it is destroyed.
     */
    private Activity mContextAct;
    private Typeface typeface;
    /**
     * Cast from the binding handed to init. Every view access goes through it, so no method that
     * touches views may run before init.
     */
    private ActivitySettingBinding activitySettingBinding;
    /**
     * Found in setActionBar, and onResume writes the screen title into it again each time.
     */
    private TextView title;
    /**
     * Stays null until setActionBar runs inside init, so getToolbar returns null before then.
     */
    private Toolbar toolbar;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Reads the toolbar and its child views from the activity layout. The left action goes through
     * onBackPressed, so an open fragment is removed before the activity finishes. The right action
     * is hidden because switch changes are sent from onDestroy, not from a save button.
     */
    private void setActionBar() {
        toolbar = findViewById(R.id.top_divider);
        TextView textView = toolbar.findViewById(R.id.toolbar_action_left);
        TextView save_button = toolbar.findViewById(R.id.toolbar_action_right);
        title = toolbar.findViewById(R.id.toolbar_title);
        title.setText(getString(R.string.settings_title));
        textView.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        textView.setVisibility(View.VISIBLE);
        save_button.setVisibility(View.GONE);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * The order matters here. setActionBar must run first so that title exists when onResume uses
     * it. mContextAct must be set before setupOnClick, because that method calls onGetSettings,
     * and onGetSettings passes mContextAct to the loader dialog.
     */
    @Override
    public void init(ViewDataBinding binding) {
        setActionBar();
        mContextAct = this;
        EvraVoDoctorApplication.initAnalytics(mContextAct);
        activitySettingBinding = (ActivitySettingBinding) binding;
        // Applies the shared primary typeface to each label. Some of these labels are also tap
        // targets that setupOnClick registers.
        activitySettingBinding.textView31.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        activitySettingBinding.textView38.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        activitySettingBinding.textView42.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        activitySettingBinding.textView20.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        activitySettingBinding.textView26.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        activitySettingBinding.textView30.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        activitySettingBinding.textView28.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        activitySettingBinding.textView54.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        activitySettingBinding.textView44.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        activitySettingBinding.textView48.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        activitySettingBinding.textView50.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        activitySettingBinding.textView52.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        activitySettingBinding.textView46.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        activitySettingBinding.textView36.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        activitySettingBinding.textView22.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        activitySettingBinding.textView34.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        activitySettingBinding.textView47.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        activitySettingBinding.textView58.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        activitySettingBinding.textView56.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        activitySettingBinding.textView60.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        activitySettingBinding.textView62.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        activitySettingBinding.textView24.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());

        // Registers the listeners, and through onGetSettings also starts loading the switch
        // values.
        setupOnClick();

    }

    /**
     * Closes whatever sits on top. If the fragment manager holds any fragment, the last one in its
     * list is removed. Otherwise the activity finishes. For example, after the appointment setup
     * fragment opens the count is 1 and back removes it; on the next back the count is 0 and the
     * screen closes.
     */
    @Override
    public void onBackPressed() {
        // Hides the keyboard first, so a keyboard opened inside a fragment does not stay up after
        // that fragment is removed.
        AppUtils2.hideKeyboard(this);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        int count = getSupportFragmentManager().getFragments().size();

        // A count of zero means no fragment covers the screen. The last-list-entry removal below
        // is done directly, not by popping the back stack.
        if (count == 0) {
            finish();
        } else {

            fragmentTransaction.remove(fragmentList.get(count - 1));
            fragmentTransaction.commit();
        }
    }

    /**
     * Wires this activity as the click and checked-change listener, loads the settings, and
     * decides whether the QR code row is shown.
     */
    private void setupOnClick() {
        activitySettingBinding.textView42.setOnClickListener(this);
        activitySettingBinding.textView31.setOnClickListener(this);
        activitySettingBinding.textView38.setOnClickListener(this);
        activitySettingBinding.relativeLayout27.setOnClickListener(this);
        activitySettingBinding.relativeLayout29.setOnClickListener(this);
        activitySettingBinding.relativeLayout25.setOnClickListener(this);
        activitySettingBinding.relativeLayout63.setOnClickListener(this);
        activitySettingBinding.relativeLayout61.setOnClickListener(this);
        activitySettingBinding.relativeLayout59.setOnClickListener(this);
        activitySettingBinding.relativeLayout57.setOnClickListener(this);

        // This runs before the switch listeners below are attached. In the offline path the
        // switches are set at once, so those setChecked calls never reach onCheckedChanged. In the
        // online path the callback arrives later, after the listeners exist, so any setChecked
        // that changes a switch's state also updates the matching application flag.
        onGetSettings();

        // toggleButton70 (vaccination) gets no listener here. Its state reaches the application only through
        // onGetSettings and onDestroy.
        activitySettingBinding.toggleButton8.setOnCheckedChangeListener(this);
        activitySettingBinding.toggleButton12.setOnCheckedChangeListener(this);
        activitySettingBinding.toggleButton14.setOnCheckedChangeListener(this);
        activitySettingBinding.toggleButton16.setOnCheckedChangeListener(this);
        activitySettingBinding.toggleButton68.setOnCheckedChangeListener(this);
        activitySettingBinding.textView41.setOnClickListener(this);
        activitySettingBinding.textView28.setOnClickListener(this);
        activitySettingBinding.textView54.setOnClickListener(this);
        activitySettingBinding.textView45.setOnClickListener(this);
        activitySettingBinding.textView44.setOnClickListener(this);
        activitySettingBinding.textView64.setOnClickListener(this);
        activitySettingBinding.textView43.setOnClickListener(this);
        activitySettingBinding.textView48.setOnClickListener(this);
        activitySettingBinding.textView49.setOnClickListener(this);
        activitySettingBinding.textView50.setOnClickListener(this);
        activitySettingBinding.textView52.setOnClickListener(this);
        activitySettingBinding.textView51.setOnClickListener(this);
        activitySettingBinding.textView46.setOnClickListener(this);
        activitySettingBinding.textView53.setOnClickListener(this);
        activitySettingBinding.textView36.setOnClickListener(this);
        activitySettingBinding.relativeLayout65.setOnClickListener(this);
        activitySettingBinding.textView22.setOnClickListener(this);
        activitySettingBinding.relativeLayout21.setOnClickListener(this);
        activitySettingBinding.textView34.setOnClickListener(this);
        activitySettingBinding.relativeLayout37.setOnClickListener(this);
        activitySettingBinding.textView47.setOnClickListener(this);
        activitySettingBinding.relativeLayout35.setOnClickListener(this);
        activitySettingBinding.relativeLayout32.setOnClickListener(this);
        activitySettingBinding.textView66.setOnClickListener(this);
        activitySettingBinding.textView56.setOnClickListener(this);
        activitySettingBinding.relativeLayout55.setOnClickListener(this);
        activitySettingBinding.relativeLayout19.setOnClickListener(this);
        activitySettingBinding.toggleButton18.setOnCheckedChangeListener(this);
        activitySettingBinding.textView24.setOnClickListener(this);
        activitySettingBinding.relativeLayout23.setOnClickListener(this);

        // The row stays visible only for a non-blank value that parses as true.
        // Boolean.parseBoolean ignores case, so "TRUE" shows the row, while "yes", null or "  "
        // hide it.
        if (EvraVoDoctorApplication.getAbdmSettingEnabled() != null && !EvraVoDoctorApplication.getAbdmSettingEnabled().trim().equals("")) {
            if (Boolean.parseBoolean(EvraVoDoctorApplication.getAbdmSettingEnabled())) {
                activitySettingBinding.relativeLayout19.setVisibility(View.VISIBLE);
            } else {
                activitySettingBinding.relativeLayout19.setVisibility(View.GONE);
            }

        } else {
            activitySettingBinding.relativeLayout19.setVisibility(View.GONE);
        }

    }

    /**
     * Dispatches on the view id. Several rows and labels lead to the same screen: for example
     * relative_layout37 and text_view38 both open AddLocationActivity, and relative_layout32 and
     * text_view34 both open UploadSignature. A registered view whose id has no case does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relative_layout61:
                MiscUtils.startActivityOf(SettingActivity.this, MelreRoListActivity.class);
                break;
            case R.id.relative_layout23:
                MiscUtils.startActivityOf(SettingActivity.this, PaymentSettingActivity.class);
                break;
            case R.id.relative_layout63:
                MiscUtils.startActivityOf(SettingActivity.this, DoctorFormListActivity.class);
                break;
            case R.id.relative_layout35:
                MiscUtils.startActivityOf(SettingActivity.this, PaytmPaymentSettingActivity.class);
                break;
            case R.id.relative_layout65:
                MiscUtils.startActivityOf(SettingActivity.this, PrescriptionSettingActivity.class);
                break;
            case R.id.relative_layout29:
                MiscUtils.startActivityOf(SettingActivity.this, DoctorTokenAndAppointmentSettingActivity.class);
                break;
            // Appointment setup is shown as a fragment inside this activity, not as a new screen.
            // It is only opened when the network is connected; otherwise an alert is shown and
            // nothing is replaced.
            case R.id.relative_layout27:
                if (NetworkUtils.isNetworkConnected() == true) {
                    replaceFragment(new AppointmentSetupFragment());
                } else {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(SettingActivity.this, getString(R.string.network_error_check_connection));
                }
                break;
            case R.id.relative_layout25:
                MiscUtils.startActivityOf(SettingActivity.this, SetupLetterHeadActivity.class);
                break;
            case R.id.relative_layout37:
                MiscUtils.startActivityOf(SettingActivity.this, AddLocationActivity.class);
                break;
            case R.id.relative_layout32:
                MiscUtils.startActivityOf(SettingActivity.this, UploadSignature.class);
                break;
            case R.id.relative_layout21:
                MiscUtils.startActivityOf(SettingActivity.this, PatientDetailsTabSettingActivity.class);
                break;
            // This row can only be tapped when the flag check in setupOnClick left it visible.
            case R.id.relative_layout19:
                MiscUtils.startActivityOf(SettingActivity.this, QRCodeActivity.class);
                break;
            case R.id.relative_layout57:
                MiscUtils.startActivityOf(SettingActivity.this, DocumentLinkSetting.class);
                break;
            case R.id.relative_layout59:
                MiscUtils.startActivityOf(SettingActivity.this, HealthCardActivity.class);
                break;
            case R.id.relative_layout55:
                MiscUtils.startActivityOf(SettingActivity.this, PatientUniqueIdSettingActivity.class);
                break;
            case R.id.text_view41:
                MiscUtils.startActivityOf(SettingActivity.this, BillingInvoiceNumberActivity.class);
                break;
            case R.id.text_view43:
                MiscUtils.startActivityOf(SettingActivity.this, BillingServicesActivity.class);
                break;
            case R.id.text_view47:
                MiscUtils.startActivityOf(SettingActivity.this, ProductManufacturer.class);
                break;
            case R.id.text_view36:
                MiscUtils.startActivityOf(SettingActivity.this, PaytmPaymentSettingActivity.class);
                break;
            case R.id.text_view51:
                MiscUtils.startActivityOf(SettingActivity.this, ProductListActivity.class);
                break;
            case R.id.text_view53:
                MiscUtils.startActivityOf(SettingActivity.this, ProductInvoiceListActivity.class);
                break;
            case R.id.text_view45:
                MiscUtils.startActivityOf(SettingActivity.this, BillServiceProviderActivity.class);
                break;
            case R.id.text_view31_2:
                MiscUtils.startActivityOf(SettingActivity.this, DoctorTokenAndAppointmentSettingActivity.class);
                break;
            case R.id.text_view28_2:
                // Same network check as relative_layout27: without a connection an alert is shown
                // instead of the fragment.
                if (NetworkUtils.isNetworkConnected() == true) {
                    replaceFragment(new AppointmentSetupFragment());
                } else {
                    EvravoAlertDialog.getInstance().onShowAlertDialog(SettingActivity.this, getString(R.string.network_error_check_connection));
                }
                break;
            case R.id.text_view42:
                MiscUtils.startActivityOf(SettingActivity.this, BillingInvoiceNumberActivity.class);
                break;
            case R.id.text_view38:
                MiscUtils.startActivityOf(SettingActivity.this, AddLocationActivity.class);
                break;
            case R.id.text_view48:
                MiscUtils.startActivityOf(SettingActivity.this, ProductManufacturer.class);
                break;
            case R.id.text_view52:
                MiscUtils.startActivityOf(SettingActivity.this, ProductListActivity.class);
                break;
            case R.id.text_view54:
                MiscUtils.startActivityOf(SettingActivity.this, ProductInvoiceListActivity.class);
                break;
            case R.id.text_view44:
                MiscUtils.startActivityOf(SettingActivity.this, BillingServicesActivity.class);
                break;
            case R.id.text_view46:
                MiscUtils.startActivityOf(SettingActivity.this, BillServiceProviderActivity.class);
                break;
            case R.id.text_view34:
                MiscUtils.startActivityOf(SettingActivity.this, UploadSignature.class);
                break;
            case R.id.text_view50:
                MiscUtils.startActivityOf(SettingActivity.this, ProductSupplierActivity.class);
                break;
            case R.id.text_view56:
                MiscUtils.startActivityOf(SettingActivity.this, PatientUniqueIdSettingActivity.class);
                break;
            case R.id.text_view49:
                MiscUtils.startActivityOf(SettingActivity.this, ProductSupplierActivity.class);
                break;
        }
    }

    /**
     * Fills the switches either from the server or from the application flags. Offline, the flags
     * are applied at once with no request. Online, a loader is shown and the setting list is
     * fetched. In most of the response branches, and in onFailure, the loader is dismissed. In the
     * verified, error-free case, a switch's local flag wins when it is true, and otherwise the
     * server value is used.
     */
    private void onGetSettings() {
        if (NetworkUtils.isNetworkConnected() == true) {
            // The loader is shown only in this online branch. That is why only the callback
            // branches dismiss it.
            LoaderDialog.getInstance(mContextAct).show();


            // The request carries only a command type and the doctor id. The same request,
            // serialised to JSON, is given to getClient and is also sent as the call body.
            SettingRequestModel settingRequestModel = new SettingRequestModel();
            settingRequestModel.setCommandType("api_get_all_setting");
            settingRequestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
            Call<String> responseModelCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(settingRequestModel)).onGetSettings(settingRequestModel);

            Gson gson = new Gson();
            String json = gson.toJson(settingRequestModel);
            int maxLogSize = AppUtils.NO_FLAGS;

            // enqueue runs the call in the background. Retrofit on Android delivers these
            // callbacks on the main thread, so the switches are changed directly inside them.
            responseModelCall.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {

                    // isSuccessful covers HTTP 2xx only. A 401 and every other status are handled
                    // by the branches further down.
                    if (response.isSuccessful()) {
                        SettingResponseModel settingResponseModel = new SettingResponseModel();
                        // Gson parses the raw string body. For an empty body it returns null, and
                        // that null is handled by the check below.
                        settingResponseModel = new Gson().fromJson(response.body(), SettingResponseModel.class);
                        Gson gson1 = new Gson();
                        String json = gson1.toJson(settingResponseModel);
                        int maxLogSize = AppUtils.NO_FLAGS;

                        // The response and its body are checked by RequestSigner before any value
                        // is applied. A failed check shows an alert and finishes the activity.
                        boolean isVerify = new RequestSigner().verifyResponse(response, response.body());
                        if (isVerify) {
                            // The else further down belongs to the isError check, not to this null
                            // check. A null model therefore takes neither branch.
                            if (settingResponseModel != null)
                                if (!settingResponseModel.isError()) {
                                    // Only the first entry of the list is read. An empty list
                                    // dismisses the loader and leaves every switch as it was.
                                    if (settingResponseModel.getResult().getSettingList().size() != 0) {
                                        ArrayList<SettingResponseModel.SettingList> list = settingResponseModel.getResult().getSettingList();

                                        // Local-true wins. If the local flag is true the switch is
                                        // turned on whatever the server says; if it is false, the
                                        // server value is used. The net effect is that the switch
                                        // is on when either side is on.
                                        if (!EvraVoDoctorApplication.isUploadWithWifi())
                                            activitySettingBinding.toggleButton8.setChecked(Boolean.valueOf(list.get(0).getUploadDocumentOnlyOnwifi()));
                                        else
                                            activitySettingBinding.toggleButton8.setChecked(EvraVoDoctorApplication.isUploadWithWifi());

                                        // Send-form follows the same rule: the local flag wins
                                        // when true, and otherwise the server value is used.
                                        if (!EvraVoDoctorApplication.isSendForm())
                                            activitySettingBinding.toggleButton68.setChecked(Boolean.valueOf(list.get(0).getSendForm()));
                                        else
                                            activitySettingBinding.toggleButton68.setChecked(EvraVoDoctorApplication.isSendForm());

                                        // The extra-field and vaccination switches take the server
                                        // value directly, without the local-true rule. Vaccination
                                        // is also written into the application flag on the next
                                        // lines.
                                        activitySettingBinding.toggleButton18.setChecked(list.get(0).isExtraFieldShareWithPatient());
                                        activitySettingBinding.toggleButton70.setChecked(Boolean.valueOf(list.get(0).getVaccination()));
                                        EvraVoDoctorApplication.setVaccine(Boolean.valueOf(list.get(0).getVaccination()));
                                        // The complaint, observation and diagnosis switches below
                                        // follow the same local-true-wins rule as upload-on-wifi.
                                        if (!EvraVoDoctorApplication.isSettingComplaint())
                                            activitySettingBinding.toggleButton12.setChecked(Boolean.valueOf(list.get(0).getComplaintsShareClinicalNoteWithPatient()));
                                        else
                                            activitySettingBinding.toggleButton12.setChecked(EvraVoDoctorApplication.isSettingComplaint());

                                        if (!EvraVoDoctorApplication.isSettingObservation())
                                            activitySettingBinding.toggleButton14.setChecked(Boolean.valueOf(list.get(0).getObservationShareClinicalNoteWithPatient()));
                                        else
                                            activitySettingBinding.toggleButton14.setChecked(EvraVoDoctorApplication.isSettingObservation());

                                        if (!EvraVoDoctorApplication.isSettingDiagnosis())
                                            activitySettingBinding.toggleButton16.setChecked(Boolean.valueOf(list.get(0).getDignosisShareClinicalNoteWithPatient()));
                                        else
                                            activitySettingBinding.toggleButton16.setChecked(EvraVoDoctorApplication.isSettingDiagnosis());

                                        // The server values are copied into the flags only when
                                        // every local flag is false. The flags read here can
                                        // already have been changed above: the vaccination flag
                                        // was just set from the server, and any setChecked that
                                        // changed a listened switch has updated its flag. For
                                        // example, if the server sends vaccination true, then
                                        // isVaccine is true and updateAllValues is skipped.
                                        if (!EvraVoDoctorApplication.isSettingDiagnosis()
                                                && !EvraVoDoctorApplication.isUploadWithWifi()
                                                && !EvraVoDoctorApplication.isSettingObservation()
                                                && !EvraVoDoctorApplication.isSettingComplaint()
                                                && !EvraVoDoctorApplication.isSendForm()
                                                && !EvraVoDoctorApplication.isVaccine()
                                                && !EvraVoDoctorApplication.isShowExtraField()
                                        ) {
                                            updateAllValues(settingResponseModel.getResult().getSettingList());
                                        }

                                        LoaderDialog.getInstance(mContextAct).dismiss();
                                    } else {
                                        LoaderDialog.getInstance(mContextAct).dismiss();
                                    }
                                } else {
                                    activitySettingBinding.toggleButton8.setChecked(EvraVoDoctorApplication.isUploadWithWifi());
                                    activitySettingBinding.toggleButton12.setChecked(EvraVoDoctorApplication.isSettingComplaint());
                                    activitySettingBinding.toggleButton14.setChecked(EvraVoDoctorApplication.isSettingObservation());
                                    activitySettingBinding.toggleButton16.setChecked(EvraVoDoctorApplication.isSettingDiagnosis());
                                    activitySettingBinding.toggleButton68.setChecked(EvraVoDoctorApplication.isSendForm());
                                    activitySettingBinding.toggleButton70.setChecked(EvraVoDoctorApplication.isVaccine());
                                    activitySettingBinding.toggleButton18.setChecked(EvraVoDoctorApplication.isShowExtraField());

                                    LoaderDialog.getInstance(mContextAct).dismiss();
                                }
                        } else {
                            LoaderDialog.getInstance(mContextAct).dismiss();
                            AppUtils2.showAlertAndFinish(getString(R.string.request_not_completed), mContextAct);
                        }
                    } else if (response.code() == 401) {
                        AppUtils2.showAlertAndFinish(getString(R.string.request_not_completed), mContextAct);
                        LoaderDialog.getInstance(mContextAct).dismiss();
                    } else {
                        LoaderDialog.getInstance(mContextAct).dismiss();
                    }
                }

                // A network or conversion failure falls back to the application flags for all
                // seven switches, the same as an error response does.
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    activitySettingBinding.toggleButton8.setChecked(EvraVoDoctorApplication.isUploadWithWifi());
                    activitySettingBinding.toggleButton12.setChecked(EvraVoDoctorApplication.isSettingComplaint());
                    activitySettingBinding.toggleButton14.setChecked(EvraVoDoctorApplication.isSettingObservation());
                    activitySettingBinding.toggleButton16.setChecked(EvraVoDoctorApplication.isSettingDiagnosis());
                    activitySettingBinding.toggleButton68.setChecked(EvraVoDoctorApplication.isSendForm());
                    activitySettingBinding.toggleButton70.setChecked(EvraVoDoctorApplication.isVaccine());
                    activitySettingBinding.toggleButton18.setChecked(EvraVoDoctorApplication.isShowExtraField());
                    LoaderDialog.getInstance(mContextAct).dismiss();
                }
            });
        } else {

            activitySettingBinding.toggleButton8.setChecked(EvraVoDoctorApplication.isUploadWithWifi());
            activitySettingBinding.toggleButton12.setChecked(EvraVoDoctorApplication.isSettingComplaint());
            activitySettingBinding.toggleButton14.setChecked(EvraVoDoctorApplication.isSettingObservation());
            activitySettingBinding.toggleButton16.setChecked(EvraVoDoctorApplication.isSettingDiagnosis());
            activitySettingBinding.toggleButton68.setChecked(EvraVoDoctorApplication.isSendForm());
            activitySettingBinding.toggleButton70.setChecked(EvraVoDoctorApplication.isVaccine());
            activitySettingBinding.toggleButton18.setChecked(EvraVoDoctorApplication.isShowExtraField());
        }
    }

    /**
     * Sends the current state of all seven switches, each encoded as 1 for on and 0 for off. The
     * response is verified, but no value from it is applied to the screen or to the flags.
     */
    private void onSetSettings() {
        SettingRequestModel settingRequestModel = new SettingRequestModel();
        settingRequestModel.setCommandType("api_setting");
        settingRequestModel.setDoctorAssistantId(EvraVoDoctorApplication.getDoctorId());
        // The mapping from switch to field must match the one used by onGetSettings. For example,
        // toggleButton8 is upload-on-wifi and toggleButton70 is vaccination.
        settingRequestModel.setUploadDocumentOnlyOnwifi(activitySettingBinding.toggleButton8.isChecked() ? 1 : 0);
        settingRequestModel.setComplaintsShareClinicalNoteWithPatient(activitySettingBinding.toggleButton12.isChecked() ? 1 : 0);
        settingRequestModel.setObservationShareClinicalNoteWithPatient(activitySettingBinding.toggleButton14.isChecked() ? 1 : 0);
        settingRequestModel.setDignosisShareClinicalNoteWithPatient(activitySettingBinding.toggleButton16.isChecked() ? 1 : 0);
        settingRequestModel.setSendForm(activitySettingBinding.toggleButton68.isChecked() ? 1 : 0);
        settingRequestModel.setVaccination(activitySettingBinding.toggleButton70.isChecked() ? 1 : 0);
        settingRequestModel.setShowExtraField(activitySettingBinding.toggleButton18.isChecked() ? 1 : 0);
        // The client is built from the JSON form of this request, in the same way as in
        // onGetSettings.
        Call<String> responseModelCall = ApiClientProvider.newInstance().getClient(new Gson().toJson(settingRequestModel)).onSetSettings(settingRequestModel);

        Gson gson = new Gson();
        String json = gson.toJson(settingRequestModel);
        int maxLogSize = AppUtils.NO_FLAGS;


        responseModelCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (response.isSuccessful()) {
                    SettingResponseModel settingResponseModel = new SettingResponseModel();
                    settingResponseModel = new Gson().fromJson(response.body(), SettingResponseModel.class);
                    boolean isVerify = new RequestSigner().verifyResponse(response, response.body());
                    Gson gson1 = new Gson();
                    String json = gson1.toJson(settingResponseModel);
                    int maxLogSize = AppUtils.NO_FLAGS;

                    // A failed signature check or a 401 shows an alert and finishes, unless the
                    // activity is already destroyed. Other
                    // outcomes, including onFailure, change nothing on screen.
                    if (isVerify) {
                        if (settingResponseModel != null)
                            settingResponseModel.isError();
                    } else if (!mContextAct.isDestroyed()) {
                        AppUtils2.showAlertAndFinish(getString(R.string.request_not_completed), mContextAct);
                    }
                } else if (response.code() == 401 && !mContextAct.isDestroyed()) {
                    AppUtils2.showAlertAndFinish(getString(R.string.request_not_completed), mContextAct);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Mirrors a switch into its application-wide flag. CompoundButton calls this only when the
     * checked state actually changes, whether the change comes from the user or from setChecked.
     * Switches that have no listener, such as toggleButton70, never reach it.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {
            case R.id.toggle_button12:
                EvraVoDoctorApplication.setSettingComplaint(isChecked);
                break;
            case R.id.toggle_button68:
                EvraVoDoctorApplication.setSendForm(isChecked);
                break;
            case R.id.toggle_button70:
                EvraVoDoctorApplication.setVaccine(isChecked);
                EvraVoDoctorApplication.setVaccine(isChecked);
                break;
            case R.id.toggle_button:
                EvraVoDoctorApplication.setUploadWithWifi(isChecked);
                break;
            case R.id.toggle_button16:
                EvraVoDoctorApplication.setSettingDiagnosis(isChecked);
                break;
            case R.id.toggle_button14:
                EvraVoDoctorApplication.setSettingObservation(isChecked);
                break;
            // The extra-field flag is changed only here and read in onGetSettings. updateAllValues
            // does not copy it.
            case R.id.toggle_button18:
                EvraVoDoctorApplication.setShowExtraField(isChecked);
                break;
        }
    }

    /**
     * Runs after super.onDestroy. The switches held by the binding can still be read, so their
     * final states are saved.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // toggleButton70 has no listener, so its final state is written into the vaccination flag
        // here. Send-form is written again as well.
        EvraVoDoctorApplication.setVaccine(activitySettingBinding.toggleButton70.isChecked());
        EvraVoDoctorApplication.setSendForm(activitySettingBinding.toggleButton68.isChecked());
        onSetSettings();
    }

    /**
     * Recomputes which rows are visible on every resume, based on the role string. getRole must
     * not be null, because equals is called on it.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Writes the screen title into the toolbar again each time the screen returns.
        title.setText(getString(R.string.settings_title));
        // Role "1" shows these seven rows, and every other role hides them.
        if (EvraVoDoctorApplication.getRole().equals("1")) {

            activitySettingBinding.relativeLayout29.setVisibility(View.VISIBLE);
            activitySettingBinding.relativeLayout25.setVisibility(View.VISIBLE);
            activitySettingBinding.relativeLayout27.setVisibility(View.VISIBLE);
            activitySettingBinding.relativeLayout63.setVisibility(View.VISIBLE);
            activitySettingBinding.relativeLayout61.setVisibility(View.VISIBLE);
            activitySettingBinding.relativeLayout37.setVisibility(View.VISIBLE);
            activitySettingBinding.relativeLayout32.setVisibility(View.VISIBLE);


        } else {
            activitySettingBinding.relativeLayout29.setVisibility(View.GONE);
            activitySettingBinding.relativeLayout25.setVisibility(View.GONE);
            activitySettingBinding.relativeLayout27.setVisibility(View.GONE);
            activitySettingBinding.relativeLayout63.setVisibility(View.GONE);
            activitySettingBinding.relativeLayout61.setVisibility(View.GONE);
            activitySettingBinding.relativeLayout37.setVisibility(View.GONE);
            activitySettingBinding.relativeLayout32.setVisibility(View.GONE);
        }

        // This block runs after the role "1" block and overrides it for the rows they share. For
        // example, for role "2" the first block hides relativeLayout37 (add location) and this block shows it
        // again.
        if (EvraVoDoctorApplication.getRole().equals("1") || EvraVoDoctorApplication.getRole().equals("2")) {
            activitySettingBinding.relativeLayout9.setVisibility(View.VISIBLE);
            activitySettingBinding.relativeLayout29.setVisibility(View.VISIBLE);
            activitySettingBinding.relativeLayout21.setVisibility(View.VISIBLE);
            activitySettingBinding.relativeLayout65.setVisibility(View.VISIBLE);
            activitySettingBinding.relativeLayout37.setVisibility(View.VISIBLE);
        } else {
            activitySettingBinding.relativeLayout29.setVisibility(View.GONE);
            activitySettingBinding.relativeLayout9.setVisibility(View.GONE);
            activitySettingBinding.relativeLayout21.setVisibility(View.GONE);
            activitySettingBinding.relativeLayout65.setVisibility(View.GONE);
            activitySettingBinding.relativeLayout37.setVisibility(View.GONE);
            activitySettingBinding.relativeLayout32.setVisibility(View.GONE);

        }


        // relativeLayout29 ends up visible for every role, whatever the two blocks above decided.
        // For example, for role "3" both blocks hide it, and this line shows it again.
        activitySettingBinding.relativeLayout29.setVisibility(View.VISIBLE);



    }


    /**
     * Replaces the contents of the container view_7f090190 with the given fragment, tagged with
     * its simple class name, and records the change on the back stack. commitAllowingStateLoss
     * does not throw when the activity's state has already been saved, but a commit made at that
     * point can be lost.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.view_7f090190, fragment, fragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void scheduleJobLessOS() {
    }


    /**
     * Copies six server values from the first list entry into the application flags. The
     * extra-field flag is not among them. The only caller has already checked that the list is not
     * empty.
     */
    private void updateAllValues(ArrayList<SettingResponseModel.SettingList> settingList) {
        EvraVoDoctorApplication.setUploadWithWifi(Boolean.valueOf(settingList.get(0).getUploadDocumentOnlyOnwifi()));
        EvraVoDoctorApplication.setSettingComplaint(Boolean.valueOf(settingList.get(0).getComplaintsShareClinicalNoteWithPatient()));
        EvraVoDoctorApplication.setSettingObservation(Boolean.valueOf(settingList.get(0).getObservationShareClinicalNoteWithPatient()));
        EvraVoDoctorApplication.setSettingDiagnosis(Boolean.valueOf(settingList.get(0).getDignosisShareClinicalNoteWithPatient()));
        EvraVoDoctorApplication.setSendForm(Boolean.valueOf(settingList.get(0).getSendForm()));
        EvraVoDoctorApplication.setVaccine(Boolean.valueOf(settingList.get(0).getVaccination()));
    }
}
