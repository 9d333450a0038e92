/*
 * Hosts the dashboard: a drawer whose rows are built in init, a fragment container, and a toolbar
 * button that opens the drawer. A row click stores that row's icon id in the static
 * selectedMenuIcon. getFragmentForMenuIcon maps that id either to a new fragment or to a side
 * effect (starting another activity or opening the logout dialog), and returns null for side
 * effects. showSelectedFragment puts the mapped fragment in the container. While the application's
 * first-time flag is set, the first fragment waits until a default patient form and the location
 * load have run. The logout dialog reports back to onPositive, which clears the stored session and
 * finishes the task.
 */
package apps.driefcasefordoctors.com.dashboard;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.aboutus.AboutUsActivity;
import apps.driefcasefordoctors.com.activity.AnalysisReportActivity;
import apps.driefcasefordoctors.com.activity.DeleteAccountActivity;
import apps.driefcasefordoctors.com.agora.videochat.AgoraRTMConfiguration;
import apps.driefcasefordoctors.com.appointments.listappointment.model.EventAppointmentCount;
import apps.driefcasefordoctors.com.base.BaseActivity;
import apps.driefcasefordoctors.com.contactus.ContactUsActivity;
import apps.driefcasefordoctors.com.dashboard.model.DrawerMenu;
import apps.driefcasefordoctors.com.dialogs.WorkLocationDialog;
import apps.driefcasefordoctors.com.dialogs.YesNoDialog;
import apps.driefcasefordoctors.com.doctor.masterdoctor.EditMasterDoctorActivity;
import apps.driefcasefordoctors.com.login.LoginActivity;
import apps.driefcasefordoctors.com.patientquetion.DownloadPatientFormActivity;
import apps.driefcasefordoctors.com.patientquetion.PatientFormLoader;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorFormModel;
import apps.driefcasefordoctors.com.pendinguploads.PendingUploadsActivity;
import apps.driefcasefordoctors.com.receivers.ConnectivityReciever;
import apps.driefcasefordoctors.com.receivers.WifiReciever;
import apps.driefcasefordoctors.com.settings.SettingActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import app.adapter.DrawerMenuAdapter;
import app.appointments.AppointmentCalendarFragment;
import app.callbacks2.ConfirmListener;
import app.databinding.BaseDrawerBinding;
import app.doctorform.FormListener;
import masterdoctor.MasterDoctorFragment;
import app.patientlist.PatientListFragment;
import patientqueue.ItemClickListener;
import patientqueue.PatientQueueFragment;

import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.google.android.material.navigation.NavigationView;


import java.util.ArrayList;
import java.util.List;

public class NavigationActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, ItemClickListener, ConfirmListener {
    /**
     * The field is static, so every instance shares it and it keeps its value when the activity is
     * recreated in the same process. It holds a drawable id, not a list position. Logout and back
     * on the queue both reset it to the patient queue.
     */
    public static int selectedMenuIcon = R.drawable.ic_menu_patient_queue;
    BaseDrawerBinding binding;
    private NavigationActivity activity;
    private ArrayList<DrawerMenu> drawerMenus;

    private ConnectivityReciever connectivityReceiver;
    IntentFilter connectivityFilter;
    WifiReciever wifiReceiver;
    private PatientFormLoader doctorFormPresenter;
    /**
     * askUserToCreateHFR is passed on to every PatientQueueFragment built later.
     * deleteAccountRequested only decides whether init ends by starting DeleteAccountActivity.
     */
    private boolean askUserToCreateHFR, deleteAccountRequested;

    static {
        // Runs once, when the class loads and before any instance inflates its layout, so vector
        // drawables from resources can be used by AppCompat views.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * This method is not a pure lookup. Each call builds a new fragment for the four fragment
     * entries. For the other listed ids it starts an activity or opens the logout dialog again and
     * returns null. For example, with selectedMenuIcon set to the settings icon, each call starts
     * SettingActivity and returns null. An id that matches no case returns null and does nothing
     * else.
     */
    private Fragment getFragmentForMenuIcon() {
        switch (selectedMenuIcon) {
            case R.drawable.ic_menu_patient_queue:
                Bundle bundle = new Bundle();
                // The queue fragment reads the flag under the same key name that init reads from
                // the intent extras.
                bundle.putBoolean("askUserToCreateHFR", askUserToCreateHFR);
                PatientQueueFragment fragment = new PatientQueueFragment();
                fragment.setArguments(bundle);
                return fragment;
            case R.drawable.ic_menu_patients:
                return new PatientListFragment();

            case R.drawable.ic_menu_doctors:
                return new MasterDoctorFragment();

            case R.drawable.ic_menu_appointments:
                return new AppointmentCalendarFragment();

            case R.drawable.ic_menu_download_forms:
                startActivity(new Intent(activity, DownloadPatientFormActivity.class));
                break;

            case R.drawable.ic_menu_analysis_report:
                startActivity(new Intent(activity, AnalysisReportActivity.class));
                break;

            case R.drawable.ic_menu_settings:
                startActivity(new Intent(activity, SettingActivity.class));
                break;

            case R.drawable.ic_menu_pending_uploads:
                startActivity(new Intent(activity, PendingUploadsActivity.class));
                break;

            case R.drawable.ic_menu_contact_us:
                startActivity(new Intent(activity, ContactUsActivity.class));
                break;

            case R.drawable.ic_menu_about_us:
                startActivity(new Intent(activity, AboutUsActivity.class));
                break;

            case R.drawable.ic_menu_delete_account:
                startActivity(new Intent(activity, DeleteAccountActivity.class));
                break;

            case R.drawable.ic_menu_logout:
                // This activity is passed as the context and as the ConfirmListener, so the user's
                // answer arrives at onPositive or onNegative below.
                YesNoDialog logoutConfirmDialog = new YesNoDialog(this, this, "Are you sure you want to logout?");
                logoutConfirmDialog.openDialog();
                break;
        }

        // Reached by every case that breaks and by any id with no case, which tells callers that
        // no fragment should be shown.
        return null;
    }

    /**
     * The drawer's entries are the menuList rows (onItemClick); the NavigationView has no menu
     * items of its own, so nothing is selected here.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_navigation;
    }

    @Override
    public void init(ViewDataBinding viewDataBinding) {
        // The cast assumes getLayoutResId's layout binds to BaseDrawerBinding. The activity field
        // is set here because the anonymous listeners and the intents below use it.
        binding = (BaseDrawerBinding) viewDataBinding;
        activity = this;
        connectivityFilter = new IntentFilter();
        // Both receivers share this one filter when onStart registers them.
        connectivityFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        wifiReceiver = new WifiReciever();
        connectivityReceiver = new ConnectivityReciever();

        View api_key_overLay = binding.emptyPane;
        TextView actionMenu = api_key_overLay.findViewById(R.id.toolbar_action_left);
        TextView actionSubmit = api_key_overLay.findViewById(R.id.toolbar_action_right);
        TextView toolbarTitle = api_key_overLay.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(getString(R.string.dashboard_title));
        actionMenu.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());
        actionMenu.setText(getString(R.string.icon_menu));
        actionMenu.setVisibility(View.VISIBLE);
        // The toolbar's own navigation icon is removed further down, so this text button is the
        // visible way to open the drawer from the toolbar.
        actionMenu.setOnClickListener(new DrawerToggleClickListener(this));
        actionSubmit.setVisibility(View.GONE);
        // These extras are read before the showSelectedFragment call below, so every fragment
        // built from here on sees askUserToCreateHFR.
        if (getIntent() != null) {
            askUserToCreateHFR = getIntent().getBooleanExtra("askUserToCreateHFR", false);
            deleteAccountRequested = getIntent().getBooleanExtra("isDeleteAccountRequest", false);
        }
        // While the first-time flag is set, the first fragment is not shown here. It comes later,
        // from resetFormData or from ActivityLocationCallback.refresh.
        if (!EvraVoDoctorApplication.isFirstTime())
            showSelectedFragment();
        Toolbar toolbar = getToolbar();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        TextView aut_vers = getToolbar().findViewById(R.id.toolbar_version_text);
        aut_vers.setTypeface(EvraVoDoctorApplication.getPrimaryTypeface());

        // Of the FormListener callbacks, only onListLoaded and resetFormData do anything. The
        // others are left empty because this screen does not edit forms.
        doctorFormPresenter = new PatientFormLoader(activity, this, new FormListener() {
            @Override
            public void onFormSelected(DoctorFormModel doctorFormModel) {

            }

            @Override
            public void onFieldChanged(String itemName, String itemValue) {

            }

            @Override
            public void onChoiceSelected(String itemName, boolean isAdded, Switch switchBtn, DoctorFormModel doctorFormModel) {

            }

            @Override
            public void onListLoaded(ArrayList<DoctorFormModel> forms) {
                // Loading the form list leads to loading the current doctor's work locations,
                // which this listener chains through doctorFormPresenter.
                doctorFormPresenter.loadLocations(EvraVoDoctorApplication.getDoctorId());
            }

            @Override
            public void onReset() {

            }

            @Override
            public void resetFormData() {
                WorkLocationDialog workLocationDialog = null;
                if (EvraVoDoctorApplication.isFirstTime()) {

                    workLocationDialog = new WorkLocationDialog(activity, 2, new ActivityLocationCallback(activity));
                    workLocationDialog.openDialog();
                }
                if (EvraVoDoctorApplication.isFirstTime()) {
                    if (workLocationDialog != null)
                        workLocationDialog.dismiss();
                    EvraVoDoctorApplication.setFirstTime(false);
                }
                // Runs whether or not the first-time branch ran, so a reset always ends with the
                // container showing the selected entry and the drawer closed.
                showSelectedFragment();
            }
        });
        if (EvraVoDoctorApplication.isFirstTime()) {
            // A default patient form is created only while the first-time flag is set, and it is
            // keyed by the master doctor id, not the current doctor id.
            doctorFormPresenter.createDefaultPatientForm(EvraVoDoctorApplication.getMasterDoctorId());
        }
        binding.navHeader.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.layoutDrawer.closeDrawers();
                //here master doctor can edit themselves
                if (EvraVoDoctorApplication.getRole().equalsIgnoreCase("1")) {
                    // Only role "1" (compared without regard to case) opens self-editing. The
                    // current doctor's own id is sent under the "masterAssistantId" extra.
                    Intent intent = new Intent(NavigationActivity.this, EditMasterDoctorActivity.class);
                    intent.putExtra("masterAssistantId", EvraVoDoctorApplication.getDoctorId());
                    startActivity(intent);
                }
            }
        });
        // Both description string ids are 0. syncState aligns the toggle with the drawer's current
        // state before the toolbar icon is cleared.
        ActionBarDrawerToggle cHasDrawerToggle = new ActionBarDrawerToggle(this, binding.layoutDrawer, getToolbar(), 0, 0);
        binding.layoutDrawer.addDrawerListener(cHasDrawerToggle);
        cHasDrawerToggle.syncState();
        toolbar.setNavigationIcon(null);
        binding.navView.setNavigationItemSelectedListener(this);

        // The order of this list sets the positions used by onItemClick. Role "1" has 12 rows,
        // with Doctors at position 2. Every other role has 11 rows, and Appointments moves up to
        // position 2. Code that maps rows must therefore use the stored icon id, never a fixed
        // index.
        drawerMenus = new ArrayList<>();

        DrawerMenu menu = new DrawerMenu();
        menu.setMenuIcon(R.drawable.ic_menu_patient_queue);
        menu.setMenuTitle(getString(R.string.drawer_patient_queue));
        drawerMenus.add(menu);

        DrawerMenu menu1 = new DrawerMenu();
        menu1.setMenuIcon(R.drawable.ic_menu_patients);
        menu1.setMenuTitle(getString(R.string.drawer_patients));
        drawerMenus.add(menu1);

        // The Doctors row is added under the same role check that allows self-editing from the
        // header icon.
        if (EvraVoDoctorApplication.getRole().equalsIgnoreCase("1")) {
            DrawerMenu menu2 = new DrawerMenu();
            menu2.setMenuIcon(R.drawable.ic_menu_doctors);
            menu2.setMenuTitle(getString(R.string.drawer_doctors));
            drawerMenus.add(menu2);
        }

        DrawerMenu menu3 = new DrawerMenu();
        menu3.setMenuIcon(R.drawable.ic_menu_appointments);
        menu3.setMenuTitle(getString(R.string.drawer_appointments));
        drawerMenus.add(menu3);

        DrawerMenu menu4 = new DrawerMenu();
        menu4.setMenuIcon(R.drawable.ic_menu_download_forms);
        menu4.setMenuTitle(getString(R.string.drawer_download_forms));
        drawerMenus.add(menu4);

        DrawerMenu menu5 = new DrawerMenu();
        menu5.setMenuIcon(R.drawable.ic_menu_analysis_report);
        menu5.setMenuTitle(getString(R.string.drawer_analysis_report));
        drawerMenus.add(menu5);

        DrawerMenu menu6 = new DrawerMenu();
        menu6.setMenuIcon(R.drawable.ic_menu_settings);
        menu6.setMenuTitle(getString(R.string.drawer_settings));
        drawerMenus.add(menu6);

        DrawerMenu menu7 = new DrawerMenu();
        menu7.setMenuIcon(R.drawable.ic_menu_pending_uploads);
        menu7.setMenuTitle(getString(R.string.drawer_pending_uploads));
        drawerMenus.add(menu7);

        DrawerMenu menu8 = new DrawerMenu();
        menu8.setMenuIcon(R.drawable.ic_menu_contact_us);
        menu8.setMenuTitle(getString(R.string.drawer_contact_us));
        drawerMenus.add(menu8);

        DrawerMenu menu9 = new DrawerMenu();
        menu9.setMenuIcon(R.drawable.ic_menu_about_us);
        menu9.setMenuTitle(getString(R.string.drawer_about_us));
        drawerMenus.add(menu9);

        DrawerMenu menu10 = new DrawerMenu();
        menu10.setMenuIcon(R.drawable.ic_menu_delete_account);
        menu10.setMenuTitle(getString(R.string.drawer_delete_account));
        drawerMenus.add(menu10);

        DrawerMenu menu11 = new DrawerMenu();
        menu11.setMenuIcon(R.drawable.ic_menu_logout);
        menu11.setMenuTitle(getString(R.string.drawer_logout));
        drawerMenus.add(menu11);


        DrawerMenuAdapter menuAdapter = new DrawerMenuAdapter(this);
        menuAdapter.setMenus(drawerMenus);
        getApplicationContext();
        // 1 = vertical orientation
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), 1, false);
        binding.recyclerView.setLayoutManager(mLayoutManager);
        binding.recyclerView.setAdapter(menuAdapter);

        // This runs last, so the drawer and any first fragment are already set up when
        // DeleteAccountActivity starts with FLAG_ACTIVITY_NEW_TASK.
        if (deleteAccountRequested) {
            Intent intent = new Intent(NavigationActivity.this, DeleteAccountActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }


    @Override
    public void onItemClick(View view, int position) {
        // Position is an adapter index into drawerMenus. Only entries that show a fragment stay in
        // the static field, so later showSelectedFragment calls never replay a launch.
        int previousIcon = selectedMenuIcon;
        selectedMenuIcon = drawerMenus.get(position).getMenuIcon();
        if (getFragmentForMenuIcon() != null) {
            showSelectedFragment();
        } else {
            // For example, if Settings is clicked while Patients is shown, the null check has
            // already started SettingActivity, so Patients is restored and only the drawer closes.
            selectedMenuIcon = previousIcon;
            binding.layoutDrawer.closeDrawers();
        }
    }

    public void showSelectedFragment() {
        // getFragmentForMenuIcon is called twice, once as the null check and once for the replace.
        // Only the second fragment is committed. For a launch entry, the first call alone starts
        // the activity.
        if (getFragmentForMenuIcon() != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // No addToBackStack is used, so switching entries replaces the container without
            // growing the back stack, and back-key handling usually finds a count of zero.
            ft.setReorderingAllowed(true);
            ft.replace(R.id.fragment_container, getFragmentForMenuIcon(), null);
            // commit is asynchronous. Like any FragmentManager commit, it throws if called after
            // the activity has saved its state.
            ft.commit();
        }
        binding.layoutDrawer.closeDrawers();
    }

    /**
     * On back, the first fragment that is not Glide's SupportRequestManagerFragment decides the outcome. On the queue fragment
     * the task's activities are finished. Elsewhere the code either calls popBackStack() when getBackStackEntryCount() is above
     * zero or returns to the default entry. An empty fragment list returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                List<Fragment> backFragmentList = getSupportFragmentManager().getFragments();
                backFragmentList.size();
                backFragmentList.toString();
                // The list is in the fragment manager's order, so the first fragment that is not
                // skipped decides the result, and later fragments are never examined.
                List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
                Fragment fragmentObj;

                // An open drawer takes precedence: back only closes it and leaves the fragments
                // untouched.
                if (!binding.layoutDrawer.isDrawerOpen(GravityCompat.START)) {
                    for (int i = 0; i < fragmentList.size(); i++) {
                        fragmentObj = fragmentList.get(i);
                        if (fragmentObj instanceof AppointmentCalendarFragment) {
                            // After this event is posted, the calendar fragment falls through to
                            // the back-stack check below, so it still ends the loop on this same
                            // pass.
                            org.greenrobot.eventbus.EventBus.getDefault().post(new EventAppointmentCount());

                        }

                        if (fragmentObj instanceof PatientQueueFragment) {
                            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                                getSupportFragmentManager().popBackStack();
                            }
                            // The icon is reset before finishAffinity so that a new dashboard in
                            // this process starts on the queue. Returning true marks the key as
                            // handled.
                            selectedMenuIcon = R.drawable.ic_menu_patient_queue;
                            finishAffinity();
                            return true;
                        }

                        // skip non-UI helper fragments
                        if (fragmentObj instanceof SupportRequestManagerFragment) {
                            continue;
                        }
                        // Example: on Patients with no back-stack entries, back switches to the
                        // queue instead of leaving. A second back then reaches the queue branch
                        // and finishes the task.
                        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                            getSupportFragmentManager().popBackStack();
                            return false;
                        } else {
                            selectedMenuIcon = R.drawable.ic_menu_patient_queue;
                            showSelectedFragment();
                            return false;
                        }
                    }
                } else {
                    binding.layoutDrawer.closeDrawers();
                    return false;
                }
                // Reached only when the fragment list is empty or holds nothing but Glide's helper
                // fragments.
                return false;
        }
        // Any key other than back goes to the superclass unchanged.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPositive() {
        // LoginActivity is started before the session is cleared and before finishAffinity runs.
        // Preferences, the RTM session and the three cached tables are cleared next. close on the
        // shared data source runs after its last delete.
        startActivity(new Intent(activity, LoginActivity.class));
        EvraVoDoctorApplication.clearAllPrefs();
        AgoraRTMConfiguration.rtmUserLogout();
        EvraVoDoctorApplication.setLogout(true);
        MessagesDataSource.getmMessageDataSourceInstance(this).deleteAllLocation();
        MessagesDataSource.getmMessageDataSourceInstance(this).deleteLastCheckDTM();
        MessagesDataSource.getmMessageDataSourceInstance(this).deleteDoctorListDashboard();
        selectedMenuIcon = R.drawable.ic_menu_patient_queue;
        MessagesDataSource.getmMessageDataSourceInstance(this).close();
        finishAffinity();
    }

    @Override
    public void onNegative() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The header is refreshed on every resume, so profile changes made in other screens appear
        // on return.
        String uname = EvraVoDoctorApplication.getFirstName() + " " + EvraVoDoctorApplication.getLastName();
        binding.navHeader.labelText.setText(uname);
        binding.navHeader.valueText.setText(EvraVoDoctorApplication.getEmailId());
        // A non-null, non-blank picture URL is loaded with a circular crop. Otherwise the
        // placeholder is loaded, and any exception from Glide is swallowed.
        if (EvraVoDoctorApplication.getProfilePic() != null && !EvraVoDoctorApplication.getProfilePic().trim().equalsIgnoreCase("")) {
            com.bumptech.glide.Glide.with(this).load(EvraVoDoctorApplication.getProfilePic())
                    .apply(new com.bumptech.glide.request.RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()))
                    .into(binding.navHeader.icon);
        } else {
            try {
                com.bumptech.glide.Glide.with(this).load(R.drawable.ic_doctor_profile_placeholder).into(binding.navHeader.icon);
            } catch (Exception e) {
                // do nothing
            }
        }
        // A null HPR name or number shows as empty text. The checks below also hide blank values,
        // not just null ones.
        binding.navHeader.noteText.setText(EvraVoDoctorApplication.getHprName() != null ? EvraVoDoctorApplication.getHprName() : "");
        binding.navHeader.extraText.setText(EvraVoDoctorApplication.getHprNumber() != null ? EvraVoDoctorApplication.getHprNumber() : "");

        if (EvraVoDoctorApplication.getHprName() != null && EvraVoDoctorApplication.getHprName().trim().length() > 0) {
            binding.navHeader.noteText.setVisibility(View.VISIBLE);
        } else {
            binding.navHeader.noteText.setVisibility(View.GONE);
        }
        if (EvraVoDoctorApplication.getHprNumber() != null && EvraVoDoctorApplication.getHprNumber().trim().length() > 0) {
            binding.navHeader.extraText.setVisibility(View.VISIBLE);
        } else {
            binding.navHeader.extraText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered on every start and unregistered in onStop.
        registerReceiver(wifiReceiver, connectivityFilter);
        registerReceiver(connectivityReceiver, connectivityFilter);
        // While the first-time flag is set, each start opens a work-location dialog. Its
        // ResetLocationCallback only clears flags and does not show a fragment.
        if (EvraVoDoctorApplication.isFirstTime()) {
            WorkLocationDialog workLocationDialog = new WorkLocationDialog(this, 2, new ResetLocationCallback());
            workLocationDialog.openDialog();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. Catching it here keeps onStop from crashing. The second receiver is skipped
        // if the first call throws.
        try {
            unregisterReceiver(wifiReceiver);
            unregisterReceiver(connectivityReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Toolbar getToolbar() {
        // The toolbar lives inside emptyPane under the top_divider id. init uses it for the action
        // bar, the version label and the drawer toggle.
        return ((Toolbar) binding.emptyPane.findViewById(R.id.top_divider));
    }
}
