/*
 * Launch screen that refuses to start on a device it judges rooted, makes sure a certificate key
 * is stored, and after a short delay asks the server about the app version. The answer, handled by
 * AppVersionCallback, either shows an update dialog or continues. Continuing goes to the
 * presenter's permission fetch when a doctor id exists, and otherwise to delayed routing between
 * login and the main navigation screen. Most PatientView callbacks are empty; the two permission
 * callbacks each end with that same login-or-navigation routing.
 */
package apps.driefcasefordoctors.com.splash;

import app.evravo.network.ApiClientProvider;

import app.evravo.network.ResourceIds;

import app.patientlist.PatientApiPresenter;

import app.patientlist.PatientView;

import app.util2.AppUtils;

import app.util2.CertFetcher;

import app.util2.NetworkUtils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.APICalling.model.RequestBaseModel;
import apps.driefcasefordoctors.com.dashboard.NavigationActivity;
import apps.driefcasefordoctors.com.dialogs.AppVersionCheckDialog;
import apps.driefcasefordoctors.com.doctor.model.PermissionModel;
import apps.driefcasefordoctors.com.login.LoginActivity;
import apps.driefcasefordoctors.com.login.model.LoginResponseModel;
import apps.driefcasefordoctors.com.patientlist.model.AddEditPatientRequestModel;
import apps.driefcasefordoctors.com.patientlist.model.AddEditPatientResponseModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import retrofit2.Call;

public class SplashActivity extends Activity implements PatientView {
    /**
     * Local version string, set in onCreate and compared with the server's value by
     * AppVersionCallback.
     */
    String appVersion;
    PatientApiPresenter navigator;
    /**
     * Set to 2 or 3 by AppVersionCallback before an update dialog opens; read in onActivityResult.
     */
    int pendingAction;
    AppVersionCheckDialog versionDialog = null;
    /**
     * Passed to startActivityForResult when opening the store, so onActivityResult can recognize
     * that screen's return.
     */
    private int requestCode = 600;

    static void checkAppVersion(SplashActivity splashActivity) {
        Objects.requireNonNull(splashActivity);
        // Offline, the version check is skipped and the splash continues straight to routing.
        if (NetworkUtils.isNetworkConnected()) {
            final RequestBaseModel requestBaseModel = new RequestBaseModel();
            requestBaseModel.setCommandType("check_updated_app_version");
            // The client is built from the JSON of the same request that is then passed to
            // getAppVersion.
            Call<String> appVersion2 = ApiClientProvider.newInstance().getClient(new Gson().toJson(requestBaseModel)).getAppVersion(requestBaseModel);
            new Gson().toJson(requestBaseModel);
            int flags = AppUtils.NO_FLAGS;
            appVersion2.enqueue(new AppVersionCallback(splashActivity));
            return;
        }
        splashActivity.navigateToNextScreen();
    }

    @Override
    protected final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Result code 0 is Activity.RESULT_CANCELED; any other code from the store screen, or
        // another request code, is ignored.
        if (i == this.requestCode && i2 == 0) {
            int i3 = this.pendingAction;
            // Mirrors the dialog choices: under action 2 the user may continue, and under action 3
            // the app closes.
            if (i3 == 2) {
                if (EvraVoDoctorApplication.getDoctorId() != null) {
                    this.navigator.fetchPermissions();
                } else {
                    navigateToNextScreen();
                }
            } else if (i3 == 3) {
                finishAffinity();
            }
        }
    }

    static void openPlayStore(SplashActivity splashActivity) {
        Objects.requireNonNull(splashActivity);
        try {
            // The market scheme opens the store app directly; with no app to handle it,
            // ActivityNotFoundException drops through to the web store page.
            splashActivity.startActivityForResult(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=apps.driefcasefordoctors.com")), splashActivity.requestCode);
        } catch (ActivityNotFoundException unused) {
            splashActivity.startActivityForResult(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=apps.driefcasefordoctors.com")), splashActivity.requestCode);
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        // Set before anything else so it is ready when the delayed version check runs.
        this.appVersion = "1.97";
        super.onCreate(bundle);
        // Refuse to run on rooted devices
        boolean z = Build.TAGS != null && Build.TAGS.contains("test-keys");
        // Build tags containing test-keys count as rooted at once; only when they don't are the
        // file and which checks run.
        if (!z) {
            String[] strArr = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
            boolean z2 = false;
            int i = 0;
            while (true) {
                // Stops at the first listed su path that exists; the bound 10 equals the array
                // length.
                if (i < 10) {
                    if (new File(strArr[i]).exists()) {
                        z2 = true;
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
            if (!z2) {
                Process process = null;
                try {
                    // If which prints any line, su was found on the PATH; any failure, such as
                    // which being absent, is swallowed and leaves the result false, and a started
                    // process is destroyed in finally.
                    process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
                    if (new BufferedReader(new InputStreamReader(process.getInputStream())).readLine() != null) {
                        z2 = true;
                    }
                } catch (Throwable unused) {
                } finally {
                    if (process != null) {
                        process.destroy();
                    }
                }
            }
            z = z2;
        }
        if (z) {
            // A device judged rooted gets no layout and closes immediately.
            finish();
            return;
        }
        setContentView(R.layout.activity_splash);
        EvraVoDoctorApplication.initAnalytics(this);
        this.navigator = new PatientApiPresenter(this);
        ResourceIds.textB = "1.97";
        String certKey = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).getCertKey();
        // A null or blank stored key triggers a fetch; CertKeyStorer saves the result when it
        // arrives, while the version check goes ahead without waiting.
        if (certKey == null || certKey.trim().length() <= 0) {
            new CertFetcher().fetchCertificates(new CertKeyStorer());
        }
        // The version check starts one second after creation, once the splash layout has been set.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SplashActivity.checkAppVersion(SplashActivity.this);
            }
        }, 1000);
    }

    /**
     * After three seconds, an explicit logout goes to login, an active session goes to
     * NavigationActivity, and anything else goes to login; the splash then finishes so Back does
     * not return to it.
     */
    final void navigateToNextScreen() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (EvraVoDoctorApplication.isLoggedOut()) {
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                } else if (EvraVoDoctorApplication.hasActiveSession()) {
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, NavigationActivity.class));
                } else {
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                }
                SplashActivity.this.finish();
            }
        }, 3000);
    }

    @Override
    public void onPermissionsUnavailable() {
        // Repeats navigateToNextScreen's three-second routing without storing any permissions.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                if (EvraVoDoctorApplication.isLoggedOut()) {
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                } else if (EvraVoDoctorApplication.hasActiveSession()) {
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, NavigationActivity.class));
                } else {
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                }
                SplashActivity.this.finish();
            }
        }, 3000);
    }

    public void onStatus(int i2) {
    }

    @Override
    public void onPatientCreated(AddEditPatientResponseModel addEditPatientResponseModel) {
    }

    @Override
    public void onQueueAdded() {
    }

    @Override
    public void showDuplicatePatient(AddEditPatientRequestModel addEditPatientRequestModel) {
    }

    @Override
    public void showError(String str) {
    }

    @Override
    public void showMessageRes(int i2) {
    }

    @Override
    public void showPatientIdSetting(int i, int i2, String str) {
    }

    public void onComplete() {
    }

    @Override
    public void hideLoader() {
    }

    @Override
    public void showMessage(int messageCode) {
    }

    @Override
    public void onPasswordChanged() {
    }

    @Override
    public void showPermissions(final ArrayList<PermissionModel> arrayList) {
        // Each PermissionModel becomes a PermissionList entry with the same name and id and
        // IsChecked fixed to the string true; for example, two permissions returned yield two
        // stored entries, both checked.
        final ArrayList arrayList2 = new ArrayList();
        Iterator<PermissionModel> it2 = arrayList.iterator();
        while (it2.hasNext()) {
            PermissionModel next = it2.next();
            LoginResponseModel.PermissionList permissionList = new LoginResponseModel.PermissionList();
            permissionList.setPermissionName(next.getPermissionName());
            permissionList.setPermissionId(next.getPermissionId());
            permissionList.setIsChecked("true");
            arrayList2.add(permissionList);
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Delete runs before add so the stored list is replaced, not appended to; an empty
                // input leaves no assigned permissions.
                MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).deleteAllAssignPermissionList();
                MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).addAssignedPermissionList(arrayList2);
                if (EvraVoDoctorApplication.isLoggedOut()) {
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                } else if (EvraVoDoctorApplication.hasActiveSession()) {
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, NavigationActivity.class));
                } else {
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                }
                SplashActivity.this.finish();
            }
        }, 3000);
    }
}
