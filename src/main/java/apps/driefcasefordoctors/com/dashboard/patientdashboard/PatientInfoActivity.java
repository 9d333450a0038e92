/*
 * Shows one patient's record as a row of tab buttons, where each tab swaps its own fragment into
 * frameLayout and is highlighted with the accent colour. init wires every tab to onClick, creates
 * the presenter and the age helper, and starts an asynchronous fetch of the patient by id, or
 * shows a no-internet alert when offline. It then reads the name, address and red-flag flag from
 * the intent and sets the toolbar title. setupTabs uses a number and several application-wide
 * flags to choose the visible tabs, sizes the row and restores selectedTab. Most clicks reach the
 * show methods through the view held by the presenter. Role "3" clicks go through
 * checkPermissionsAndOpen first.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import app.util2.AppUtils2;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.BillingFragment;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.PatientHealthFragment;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientInformationFragment.model.PatientInfoRequestModel;
import apps.driefcasefordoctors.com.dialogs.EvravoAlertDialog;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.doctor.model.PermissionModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import app.evravo.network.ResourceIds;
import app.evravo.network.ApiClientProvider;
import app.tornevia.PatientDocumentsFragment;
import app.databinding.FrameBindingBase;
import app.ui.MiscUtilsKt;
import app.pelvoto.MedicalQuestionFragment;
import app.patientform.MelreRoFragment;
import app.patientform.PatientFormFragment;
import app.patientform.PatientInfoView;
import patientform.PatientInfoFragment;
import app.util2.AppUtils;
import app.util2.NetworkUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

public class PatientInfoActivity extends BaseActivity implements View.OnClickListener, PatientInfoView {
    private FrameBindingBase binding;
    /**
     * Holds only the most recent fragment transaction; each show method overwrites it with a fresh
     * one before committing.
     */
    private FragmentTransaction transaction;
    private PatientInfoActions presenter;
    private PatientAgeHelper controller;
    private String patientName = "";
    private String abhaAddress = "";
    /**
     * These record which button, medical info or tracker, sent the last role "3" click into the
     * permission check. Each such click sets one true and the other false, and
     * checkPermissionsAndOpen reads them to pick the action.
     */
    private boolean showMedicalInfo = false;
    private boolean showTracker = false;
    /**
     * Set from outside through setRedFlagOnly and passed to the documents fragment by showVitals.
     * It is separate from showOnlyRedFlagDocument, which comes from the intent.
     */
    private boolean redFlagOnly = false;
    /**
     * Tab name that setupTabs tries to restore, compared ignoring case. Left empty, setupTabs
     * falls through to presenter.showLoader().
     */
    String selectedTab = "";
    boolean showOnlyRedFlagDocument = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_patient_info;
    }

    @Override
    public Toolbar getToolbar() {
        // Searches only inside the bound header layout, so it depends on binding, which init
        // assigns.
        return binding.headerLayout.findViewById(R.id.toolbar);
    }

    @Override
    public void init(ViewDataBinding viewDataBinding) {
        // The bucket name is copied into ResourceIds.textA before any request is built, so requests
        // made from here see the current value.
        ResourceIds.textA = EvraVoDoctorApplication.getAwsBucketName();
        AppUtils.logToStream("PatientInfoActivity: | EvraVoDoctorApplication.getAwsBucketName(): "
                + EvraVoDoctorApplication.getAwsBucketName() + " | APIConstants.BUCKET_NAME: " + ResourceIds.textA, EvraVoDoctorApplication.getPatientId());

        // The base class hands in a generic binding; the cast ties this activity to the
        // FrameBindingBase layout, and every tab field used below comes from it.
        binding = (FrameBindingBase) viewDataBinding;
        // All eight tab views share one listener, onClick, which tells them apart by view id.
        binding.medicationsTab.setOnClickListener(this);
        binding.vitalsTab.setOnClickListener(this);
        binding.trackerTab.setOnClickListener(this);
        binding.healthCardTab.setOnClickListener(this);
        binding.vaccinesTab.setOnClickListener(this);
        binding.historyTab.setOnClickListener(this);
        binding.dietPlanTab.setOnClickListener(this);
        binding.billingTab.setOnClickListener(this);

        //setup patient info scenarios controller
        presenter = new PatientInfoActions(PatientInfoActivity.this);

        // The helper is given this activity twice, and its context field is reused below for the
        // loader and the alert.
        controller = new PatientAgeHelper(this, this);
        // Offline, no request is sent and only the no-internet alert appears. The intent extras
        // and toolbar set up after this block run in both branches.
        if (NetworkUtils.isNetworkConnected()) {
            //Show loader for this operation
            LoaderDialog.getInstance(controller.context).show();
            PatientInfoRequestModel requestModel = new PatientInfoRequestModel();
            requestModel.setCommandType("get_patient_by_id");
            requestModel.setPatientId(EvraVoDoctorApplication.getPatientId());
            Gson gson = new Gson();
            gson.toJson(requestModel);
            // The request is serialised to JSON for getClient and also passed as the call
            // argument. The call runs asynchronously and reports to PatientInfoResponseCallback
            // with the helper, so init returns before any patient data arrives.
            ApiClientProvider.newInstance().getClient(new Gson().toJson(requestModel)).getPtientById(requestModel)
                    .enqueue(new PatientInfoResponseCallback(controller));
        } else {
            EvravoAlertDialog alert = EvravoAlertDialog.getInstance();
            MiscUtilsKt.showAlertFromResource(controller.context, R.string.alert_no_internet_connection, alert, (Activity) controller.context);
        }
        final Intent intent = getIntent();
        // getStringExtra returns null when an extra is absent, so patientName and abhaAddress can
        // become null instead of keeping their empty defaults. The red-flag flag defaults to
        // false.
        patientName = intent.getStringExtra("PatientName");
        abhaAddress = intent.getStringExtra("abha_address");
        showOnlyRedFlagDocument = intent.getBooleanExtra("isShowOnlyRedFlagDocument", false);
        setupToolbar(patientName);
    }


    /**
     * Every show method follows the same steps: paint its own tab with the accent colour and the
     * other seven with the link colour, then replace the contents of frameLayout with a new
     * fragment. commitAllowingStateLoss lets the swap proceed after the activity state has been
     * saved, but the change can be lost if that state is restored.
     */
    public void showHealthCard() {
        binding.medicationsTab.setBackgroundResource(R.color.link);
        binding.vitalsTab.setBackgroundResource(R.color.link);
        binding.trackerTab.setBackgroundResource(R.color.link);
        binding.healthCardTab.setBackgroundResource(R.color.accent);
        binding.vaccinesTab.setBackgroundResource(R.color.link);
        binding.historyTab.setBackgroundResource(R.color.link);
        binding.dietPlanTab.setBackgroundResource(R.color.link);
        binding.billingTab.setBackgroundResource(R.color.link);
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout, new PatientHealthFragment(), null);
        transaction.commitAllowingStateLoss();
    }

    public void showVaccines() {
        binding.medicationsTab.setBackgroundResource(R.color.link);
        binding.vitalsTab.setBackgroundResource(R.color.link);
        binding.trackerTab.setBackgroundResource(R.color.link);
        binding.healthCardTab.setBackgroundResource(R.color.link);
        binding.vaccinesTab.setBackgroundResource(R.color.accent);
        binding.historyTab.setBackgroundResource(R.color.link);
        binding.dietPlanTab.setBackgroundResource(R.color.link);
        binding.billingTab.setBackgroundResource(R.color.link);
        PatientVaccineListFragment fragment = new PatientVaccineListFragment();
        // The name and listener are set directly on the instance rather than through arguments.
        // The presenter serves as the vaccine list's listener.
        fragment.patientName = patientName;
        fragment.setListener(presenter);
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout, fragment, null);
        transaction.commitAllowingStateLoss();
    }

    public void showVitals() {
        binding.medicationsTab.setBackgroundResource(R.color.link);
        binding.vitalsTab.setBackgroundResource(R.color.accent);
        binding.trackerTab.setBackgroundResource(R.color.link);
        binding.healthCardTab.setBackgroundResource(R.color.link);
        binding.vaccinesTab.setBackgroundResource(R.color.link);
        binding.historyTab.setBackgroundResource(R.color.link);
        binding.dietPlanTab.setBackgroundResource(R.color.link);
        binding.billingTab.setBackgroundResource(R.color.link);
        // The documents fragment receives the name, the address and the intent's red-flag flag as
        // arguments, while the redFlagOnly field goes in through a setter.
        Bundle bundle = new Bundle();
        bundle.putString("patientName", patientName);
        bundle.putString("abha_address", abhaAddress);
        bundle.putBoolean("isShowOnlyRedFlagDocument", showOnlyRedFlagDocument);
        PatientDocumentsFragment fragment = new PatientDocumentsFragment();
        fragment.setArguments(bundle);
        fragment.setShowRedFlagOnly(redFlagOnly);
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout, fragment, null);
        transaction.commitAllowingStateLoss();
    }


    public void showMedications() {
        binding.medicationsTab.setBackgroundResource(R.color.accent);
        binding.vitalsTab.setBackgroundResource(R.color.link);
        binding.trackerTab.setBackgroundResource(R.color.link);
        binding.healthCardTab.setBackgroundResource(R.color.link);
        binding.vaccinesTab.setBackgroundResource(R.color.link);
        binding.historyTab.setBackgroundResource(R.color.link);
        binding.dietPlanTab.setBackgroundResource(R.color.link);
        binding.billingTab.setBackgroundResource(R.color.link);
        PatientInfoFragment patientInfoFragment = new PatientInfoFragment();
        // These setters are called on the class, not on the new instance, and hand it the tab row
        // layout and the vaccines tab view before the fragment is added.
        PatientInfoFragment.setFormLayout(binding.detailsLayout);
        PatientInfoFragment.setStatusView(binding.vaccinesTab);
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout, patientInfoFragment, null);
        transaction.commitAllowingStateLoss();
    }

    public void showHistory() {
        binding.medicationsTab.setBackgroundResource(R.color.link);
        binding.vitalsTab.setBackgroundResource(R.color.link);
        binding.trackerTab.setBackgroundResource(R.color.link);
        binding.healthCardTab.setBackgroundResource(R.color.link);
        binding.vaccinesTab.setBackgroundResource(R.color.link);
        binding.historyTab.setBackgroundResource(R.color.accent);
        binding.dietPlanTab.setBackgroundResource(R.color.link);
        binding.billingTab.setBackgroundResource(R.color.link);
        PatientFormFragment patientFormFragment = new PatientFormFragment();
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout, patientFormFragment, null);
        transaction.commitAllowingStateLoss();
    }

    public void showDietPlan() {
        binding.medicationsTab.setBackgroundResource(R.color.link);
        binding.vitalsTab.setBackgroundResource(R.color.link);
        binding.trackerTab.setBackgroundResource(R.color.link);
        binding.healthCardTab.setBackgroundResource(R.color.link);
        binding.vaccinesTab.setBackgroundResource(R.color.link);
        binding.historyTab.setBackgroundResource(R.color.link);
        binding.dietPlanTab.setBackgroundResource(R.color.accent);
        binding.billingTab.setBackgroundResource(R.color.link);
        MelreRoFragment melreRoFragment = new MelreRoFragment();
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout, melreRoFragment, null);
        transaction.commitAllowingStateLoss();
    }

    public void showTrackerFragment() {
        binding.medicationsTab.setBackgroundResource(R.color.link);
        binding.vitalsTab.setBackgroundResource(R.color.link);
        binding.trackerTab.setBackgroundResource(R.color.accent);
        binding.healthCardTab.setBackgroundResource(R.color.link);
        binding.vaccinesTab.setBackgroundResource(R.color.link);
        binding.historyTab.setBackgroundResource(R.color.link);
        binding.dietPlanTab.setBackgroundResource(R.color.link);
        binding.billingTab.setBackgroundResource(R.color.link);
        MedicalQuestionFragment medicalQuestionFragment = new MedicalQuestionFragment();
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout, medicalQuestionFragment, null);
        transaction.commitAllowingStateLoss();
    }

    public void showBillingFragment() {
        binding.medicationsTab.setBackgroundResource(R.color.link);
        binding.vitalsTab.setBackgroundResource(R.color.link);
        binding.trackerTab.setBackgroundResource(R.color.link);
        binding.healthCardTab.setBackgroundResource(R.color.link);
        binding.vaccinesTab.setBackgroundResource(R.color.link);
        binding.historyTab.setBackgroundResource(R.color.link);
        binding.dietPlanTab.setBackgroundResource(R.color.link);
        binding.billingTab.setBackgroundResource(R.color.accent);
        // Unlike the other show methods this uses commit(), which throws IllegalStateException if
        // it runs after the activity state has been saved.
        BillingFragment billingFragment = new BillingFragment();
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout, billingFragment, null);
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        // The ids compared here are the tab views' ids in the layout.
        int id = v.getId();
        if (id == R.id.btnMedications) {
            // Most branches route back to this activity through the view the presenter holds. When
            // the presenter holds none, the click does nothing.
            PatientInfoView view = presenter.activity;
            if (view != null) {
                ((PatientInfoActivity) view).showMedications();
            }
        } else if (id == R.id.btnVaccines) {
            PatientInfoView view = presenter.activity;
            if (view != null) {
                ((PatientInfoActivity) view).showVaccines();
            }
        } else if (id == R.id.btnHistory) {
            PatientInfoView view = presenter.activity;
            if (view != null) {
                ((PatientInfoActivity) view).showHistory();
            }
        } else if (id == R.id.btnMedicalInfo) {
            // Role "3" must pass the permission check first, while other roles get the action
            // directly: presenter.refresh() for medical info and presenter.hideLoader() for
            // tracker.
            if (EvraVoDoctorApplication.getRole().equals("3")) {
                showMedicalInfo = true;
                showTracker = false;
                // The permission list comes from the local message store. It is handed to
                // checkPermissionsAndOpen through the presenter's view, which is cast here without
                // a null check.
                ArrayList<PermissionModel> permissionList = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext())
                        .getPermissionList();
                ((PatientInfoActivity) presenter.activity).checkPermissionsAndOpen(permissionList);
            } else {
                presenter.refresh();
            }
        } else if (id == R.id.btnTracker) {
            if (EvraVoDoctorApplication.getRole().equals("3")) {
                showTracker = true;
                showMedicalInfo = false;
                ArrayList<PermissionModel> permissionList = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getAppContext())
                        .getPermissionList();
                ((PatientInfoActivity) presenter.activity).checkPermissionsAndOpen(permissionList);
            } else {
                presenter.hideLoader();
            }
        } else if (id == R.id.btnDietPlan) {
            PatientInfoView view = presenter.activity;
            if (view != null) {
                ((PatientInfoActivity) view).showDietPlan();
            }
        } else if (id == R.id.btnDocuments) {
            // Documents has no show method in this class; the click only calls
            // presenter.showLoader().
            presenter.showLoader();
        } else if (id == R.id.btnBilling) {
            PatientInfoView view = presenter.activity;
            if (view != null) {
                ((PatientInfoActivity) view).showBillingFragment();
            }
        }
    }

    public void checkPermissionsAndOpen(ArrayList<PermissionModel> permissionList) {
        // Access is granted if any entry is named exactly "All" or "Edit Documents", and the loop
        // checks every entry without stopping early. For example, [View Documents, Edit Documents]
        // gives true, and an empty list gives false.
        boolean choice = false;
        for (PermissionModel model : permissionList) {
            if ("All".equals(model.getPermissionName()) ||
                    "Edit Documents".equals(model.getPermissionName())) {
                choice = true;
            }
        }

        // With access, the flag set by onClick picks refresh or hideLoader, and if neither flag is
        // set nothing happens. Without access, an alert is shown and the activity is finished.
        if (choice) {
            if (showMedicalInfo) {
                presenter.refresh();
            } else if (showTracker) {
                presenter.hideLoader();
            }
        } else {
            AppUtils2.showAlertAndFinish(getResources().getString(R.string.you_dont_have_permission_to_open_this_screen), this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loader is dismissed on pause, resume and destroy, so a loader opened by init or the
        // presenter is closed at each of these points.
        LoaderDialog.getInstance().dismiss();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LoaderDialog.getInstance().dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoaderDialog.getInstance().dismiss();
    }

    public void setupToolbar(String pageTitle) {
        // Searches the activity's whole view tree, unlike getToolbar, which searches only the
        // header layout.
        final ViewGroup parentView = findViewById(R.id.toolbar);
        final TextView toolbarTitle = parentView.findViewById(R.id.toolbar_title);
        final TextView clTabs = parentView.findViewById(R.id.tvToolbar);
        clTabs.setVisibility(View.GONE);

        // tvToolbar starts hidden and is shown only on Android 14 (API 34) and newer.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            clTabs.setVisibility(View.VISIBLE);
        }

        toolbarTitle.setText(pageTitle);
        final TextView backArrow = parentView.findViewById(R.id.toolbarBackButton);
        backArrow.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        backArrow.setVisibility(View.VISIBLE);
        // The back arrow hides the soft keyboard, then finishes the activity.
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                app.util2.AppUtils2.hideKeyboard(PatientInfoActivity.this);
                finish();
            }
        });
    }

    /**
     * Not called within this class. It sets which optional tabs are visible, sizes the tab row to
     * match, then restores selectedTab. Vaccines appear only when nonSmoker is below 12 and the
     * vaccine setting is on. Health card, diet plan, history and tracker follow syncPending,
     * offlineMode, dataLoaded and uploadPending respectively.
     */
    public void setupTabs(int nonSmoker) {

        boolean isVaccineVisible = false;

        if (nonSmoker < 12 && EvraVoDoctorApplication.isVaccine()) {
            if (EvraVoDoctorApplication.isVaccine()) {
                binding.vaccinesTab.setVisibility(View.VISIBLE);
                isVaccineVisible = true;
            } else {
                binding.vaccinesTab.setVisibility(View.GONE);
                // The weight sum set in these branches is replaced by the final setWeightSum
                // further down.
                binding.detailsLayout.setWeightSum(6);
            }
        } else {
            binding.vaccinesTab.setVisibility(View.GONE);
            binding.detailsLayout.setWeightSum(6);
        }

        // The count starts at 3 with vaccines or 2 without, and grows by one for each optional tab
        // made visible. For example, vaccines shown, syncPending true, offlineMode false,
        // dataLoaded true and uploadPending false give 3, 4, 4, 5, 5, so the weight sum becomes 5.
        int tabCount = isVaccineVisible ? 3 : 2;
        if (EvraVoDoctorApplication.syncPending) {
            binding.healthCardTab.setVisibility(View.VISIBLE);
            tabCount++;
        } else {
            binding.healthCardTab.setVisibility(View.GONE);
            if (tabCount > 3) tabCount--;
        }
        if (EvraVoDoctorApplication.offlineMode) {
            binding.dietPlanTab.setVisibility(View.VISIBLE);
            tabCount++;
        } else {
            binding.dietPlanTab.setVisibility(View.GONE);
            if (tabCount > 4) tabCount--;
        }
        if (EvraVoDoctorApplication.dataLoaded) {
            binding.historyTab.setVisibility(View.VISIBLE);
            tabCount++;
        } else {
            binding.historyTab.setVisibility(View.GONE);
            if (tabCount > 5) tabCount--;
        }
        if (EvraVoDoctorApplication.uploadPending) {
            binding.trackerTab.setVisibility(View.VISIBLE);
            tabCount++;
        } else {
            binding.trackerTab.setVisibility(View.GONE);
            if (tabCount > 6) tabCount--;
        }
        // The row's weight sum is set to the final count, after all visibility changes are made.
        binding.detailsLayout.setWeightSum(tabCount);
        // A tab is restored only while its condition holds: Tracker needs syncPending, MedicalInfo
        // needs uploadPending, DietPlan needs offlineMode and Vaccines needs a visible vaccines
        // tab. History is restored without checking dataLoaded. Documents, Billings, any unmatched
        // or blocked name, and an empty selectedTab all end in presenter.showLoader().
        if (!selectedTab.equalsIgnoreCase("")) {
            if (EvraVoDoctorApplication.syncPending && selectedTab.equalsIgnoreCase("Tracker")) {
                presenter.hideLoader();
            } else if (selectedTab.equalsIgnoreCase("Documents")) {
                presenter.showLoader();
            } else if (selectedTab.equalsIgnoreCase("History")) {
                PatientInfoView view = presenter.activity;
                if (view != null) {
                    ((PatientInfoActivity) view).showHistory();
                }
            } else if (EvraVoDoctorApplication.uploadPending && selectedTab.equalsIgnoreCase("MedicalInfo")) {
                presenter.refresh();
            } else if (EvraVoDoctorApplication.offlineMode && selectedTab.equalsIgnoreCase("DietPlan")) {
                PatientInfoView view = presenter.activity;
                if (view != null) {
                    ((PatientInfoActivity) view).showDietPlan();
                }
            } else if (isVaccineVisible && selectedTab.equalsIgnoreCase("Vaccines")) {
                PatientInfoView view = presenter.activity;
                if (view != null) {
                    ((PatientInfoActivity) view).showVaccines();
                }
            } else if (selectedTab.equalsIgnoreCase("Billings")) {
                presenter.showLoader();
            } else {
                presenter.showLoader();
            }
        } else {
            presenter.showLoader();
        }
    }

    /**
     * Takes effect only if called before showVitals, which reads the field once when it creates
     * the documents fragment.
     */
    public void setRedFlagOnly(boolean redFlagOnly) {
        this.redFlagOnly = redFlagOnly;
    }
}
