package apps.driefcasefordoctors.com.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.Collections;


import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.RegistrationFormBinding;
import app.util2.CertFetcher;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.changepassword.ChangePasswordActivity;
import apps.driefcasefordoctors.com.dashboard.NavigationActivity;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.forgotpassword.ForgotPasswordActivity;
import apps.driefcasefordoctors.com.hprRegistration.CreateAndLinkHPRActivity;
import apps.driefcasefordoctors.com.hprRegistration.HprRegisterActivity;
import apps.driefcasefordoctors.com.hprRegistration.fragment.CreateAndRegisterHprFragment;
import apps.driefcasefordoctors.com.hprRegistration.fragment.RegisterFromHprFragment;
import apps.driefcasefordoctors.com.hprRegistration.fragment.RegisterWithoutHprFragment;
import apps.driefcasefordoctors.com.login.model.LocationResponseModel;
import apps.driefcasefordoctors.com.splash.SplashActivity;
import apps.driefcasefordoctors.com.termsofuse.TermsOfUseActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;
import apps.driefcasefordoctors.com.verificationcode.VerificationCodeActivity;
import standin.RegistrationCommands;
import standin.StandInTest;

/**
 * Log in, work location, sign-up, verification, passwords, HPR registration and linking,
 * against the stand-ins, each started as the program starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends StandInTest {

    /**
     * Set once by seed before any test of the class runs and shared by all of them; the e-mail
     * login test expects the chosen work location to carry this id.
     */
    static String locationId;
    /**
     * The Robolectric application, fetched again before each test; started reads the
     * activity-start queue from its shadow.
     */
    Application app;

    /** The demo doctor's work location. */
    @BeforeClass
    public static void seed() {
        locationId = standIns.api.addLocation(doctorId, "Main clinic", "1 Clinic Road");
    }

    @Before
    public void loggedOut() throws Exception {
        app = RuntimeEnvironment.getApplication();
        EvraVoDoctorApplication.setLogout(true);
        EvraVoDoctorApplication.clearAllPrefs();
        // The stored certificate may be an earlier test class's stand-in's: store this one's as the splash screen does.
        String[] key = {null};
        // The one-element array lets the callback lambda hand its value back to this method; the
        // value is inserted into the app's message database first, and only then does key[0] stop
        // waitUntil's polling.
        new CertFetcher().fetchCertificates(value -> {
            MessagesDataSource.getmMessageDataSourceInstance(app).insertCertKey(value);
            key[0] = value;
        });
        waitUntil("the certificate", () -> key[0] != null);
    }

    /** Waits for the app to start the given screen; returns the intent it was started with. */
    Intent started(Class<? extends Activity> screen) throws InterruptedException {
        // Each poll looks at the head of the started-activity queue. An intent for another screen
        // is removed with getNextStartedActivity so the wanted one can reach the head, and that
        // poll returns false. For example, with [LoginActivity, NavigationActivity] queued while
        // waiting for NavigationActivity, one poll drops LoginActivity and the next one matches.
        waitUntil(screen.getSimpleName(), () -> {
            Intent i = shadowOf(app).peekNextStartedActivity();
            if (i != null && !i.getComponent().getClassName().equals(screen.getName())) shadowOf(app).getNextStartedActivity();
            return i != null && i.getComponent().getClassName().equals(screen.getName());
        });
        // The match is left in the queue by the wait; this call removes and returns it, so a later
        // call to started looks past it.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Waits for the app to start the given screen, and starts it. */
    <T extends Activity> T next(Class<T> screen) throws InterruptedException {
        // Building with the intent the app itself started passes on its extras; setup takes the
        // activity through create, start and resume, so its views can be clicked straight away.
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
    }

    /**
     * Only the latest dialog is looked at: it counts only while showing and only if it holds the
     * view. An older dialog still on screen behind it is never found, and a dismissed one makes
     * this return null.
     */
    static Dialog dialogWith(int viewId) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(viewId) != null ? d : null;
    }

    /**
     * The view must be an EditText, or the cast throws ClassCastException.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The login screen, reached from the launcher as the program reaches it (the certificate is stored on the way). */
    LoginActivity loginScreen() throws InterruptedException {
        // The splash screen is set up only for its side effects: it stores the certificate and
        // starts LoginActivity, which next then builds.
        Robolectric.buildActivity(SplashActivity.class).setup();
        return next(LoginActivity.class);
    }

    /** Picks the first row of the work-location list once it shows. */
    void pickFirstLocation() throws InterruptedException {
        // The dialog can appear before the list has rows, so the wait is on the dialog that
        // contains the list.
        waitUntil("the work-location list", () -> dialogWith(R.id.workLocationDialog_RecyclerView) != null);
        RecyclerView list = dialogWith(R.id.workLocationDialog_RecyclerView).findViewById(R.id.workLocationDialog_RecyclerView);
        // A RecyclerView gets its child views only through measure and layout, which nothing runs
        // here; without these two steps getChildAt(0) would return null. The 480 by 800 size just
        // gives at least the first row room.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
    }

    /** E-mail and password (sent RSA-encrypted), then today's work location. */
    @Test
    public void logInByEmailAndChooseWorkLocation() throws Exception {
        LoginActivity login = loginScreen();
        // The mobile login tests type into mobile_edittext without this tap; the e-mail and
        // password fields are used only after it.
        login.findViewById(R.id.loginTabLabel).performClick();
        type(login.getWindow().getDecorView(), R.id.emailid_edittext, "doctor@clinic.example");
        type(login.getWindow().getDecorView(), R.id.password_edittext, "Passw0rd!");
        login.findViewById(R.id.login_btn).performClick();
        pickFirstLocation();

        started(NavigationActivity.class);
        assertEquals("Passw0rd!", last("Login").get("Password").getAsString());
        assertEquals(doctorId, EvraVoDoctorApplication.getDoctorId());
        // pickFirstLocation takes row 0, and the stored clinic location must be the one seed
        // created.
        assertEquals(locationId, EvraVoDoctorApplication.getClinicLocationId());
        assertEquals("email", EvraVoDoctorApplication.getUserLoginWith());
    }

    /** A wrong password shows the server's message and opens no work-location list. */
    @Test
    public void wrongPasswordIsRefused() throws Exception {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.loginTabLabel).performClick();
        type(login.getWindow().getDecorView(), R.id.emailid_edittext, "doctor@clinic.example");
        type(login.getWindow().getDecorView(), R.id.password_edittext, "wrong");
        login.findViewById(R.id.login_btn).performClick();
        // The server's refusal arrives as a dialog with dialogText, so the test waits for it
        // instead of asserting at once.
        waitUntil("the refusal", () -> dialogWith(R.id.dialogText) != null);
        assertEquals("Invalid email or password", ((TextView) dialogWith(R.id.dialogText).findViewById(R.id.dialogText)).getText().toString());
        // dialogWith looks only at the latest dialog, so this checks that the refusal, not a
        // work-location list, is the last one shown.
        assertEquals(null, dialogWith(R.id.workLocationDialog_RecyclerView));
    }

    /** With no network: the tap is refused with a message, and the clinic locations kept on the device stay. */
    @Test
    public void emailLoginWithoutNetworkKeepsStoredLocations() throws Exception {
        LoginActivity login = loginScreen();
        // The doctor ids and one clinic location are stored locally before going offline, so there
        // is something on the device for the refused login to keep or lose.
        EvraVoDoctorApplication.setDoctorId(doctorId);
        EvraVoDoctorApplication.setMasterDoctorId(doctorId);
        LocationResponseModel.LocationList clinic = new LocationResponseModel().new LocationList();
        clinic.setLocationId(locationId);
        clinic.setLocation("Main clinic");
        MessagesDataSource db = MessagesDataSource.getmMessageDataSourceInstance(app);
        db.addLocationList(Collections.singletonList(clinic));
        // The current network info is saved before it is cleared, so the finally block can put it
        // back.
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        NetworkInfo online = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active network info, getActiveNetworkInfo returns null, which reads as offline.
        network.setActiveNetworkInfo(null);
        try {
            login.findViewById(R.id.loginTabLabel).performClick();
            type(login.getWindow().getDecorView(), R.id.emailid_edittext, "doctor@clinic.example");
            type(login.getWindow().getDecorView(), R.id.password_edittext, "Passw0rd!");
            login.findViewById(R.id.login_btn).performClick();
            // The assertion comes straight after the tap with no wait: offline, the refusal dialog
            // is already showing when performClick returns.
            assertEquals(login.getString(R.string.api_failure_message), ((TextView) dialogWith(R.id.dialogText).findViewById(R.id.dialogText)).getText().toString());
            assertEquals("Main clinic", db.getLocationList(locationId).get(0).getLocation());
        } finally {
            // Restored even when an assertion fails, so the next test is online.
            network.setActiveNetworkInfo(online);
        }
    }

    /** Mobile number, the OTP sent for it, then the work location. */
    @Test
    public void logInByMobileAndOtp() throws Exception {
        LoginActivity login = loginScreen();
        type(login.getWindow().getDecorView(), R.id.mobile_edittext, "9000000000");
        login.findViewById(R.id.login_btn).performClick();
        waitUntil("the OTP dialog", () -> dialogWith(R.id.edtEmailId) != null);
        Dialog otp = dialogWith(R.id.edtEmailId);
        type(otp.getWindow().getDecorView(), R.id.edtEmailId, standIns.api.otps.get(latest(standIns.api.otps.keySet())));
        otp.findViewById(R.id.txtSubmit).performClick();
        pickFirstLocation();

        started(NavigationActivity.class);
        assertEquals(doctorId, EvraVoDoctorApplication.getDoctorId());
        assertEquals("mobile", EvraVoDoctorApplication.getUserLoginWith());
    }

    /** An OTP submit that fails on the way (no server, or a server that answers 404) is reported, and no loader stays. */
    @Test
    public void otpSubmitThatFailsIsReported() throws Exception {
        LoginActivity login = loginScreen();
        type(login.getWindow().getDecorView(), R.id.mobile_edittext, "9000000000");
        login.findViewById(R.id.login_btn).performClick();
        waitUntil("the OTP dialog", () -> dialogWith(R.id.edtEmailId) != null);
        Dialog otp = dialogWith(R.id.edtEmailId);
        type(otp.getWindow().getDecorView(), R.id.edtEmailId, standIns.api.otps.get(latest(standIns.api.otps.keySet())));
        String host = System.getProperty("driefcase.api.host");
        // No server on port 1; the health-id gateway answers the API's path with 404.
        try {
            // Two failures in turn, both expected to give the same message: port 1 on the loopback
            // address refuses the connection, and the records host answers the API's path with
            // 404. The test relies on each submit reading the property at the time it is tapped.
            for (String server : new String[]{"http://127.0.0.1:1/", System.getProperty("driefcase.records.host")}) {
                System.setProperty("driefcase.api.host", server);
                otp.findViewById(R.id.txtSubmit).performClick();
                waitUntil("the message", () -> dialogWith(R.id.dialogText) != null);
                assertEquals(login.getString(R.string.something_try), ((TextView) dialogWith(R.id.dialogText).findViewById(R.id.dialogText)).getText().toString());
                assertFalse(LoaderDialog.getInstance().isShowing());
                // Dismissing the message makes dialogWith return null again, so the second round
                // waits for a new dialog instead of passing on the first one.
                dialogWith(R.id.dialogText).dismiss();
            }
        } finally {
            System.setProperty("driefcase.api.host", host);
        }
    }

    /** A mobile login that cannot reach the server is reported, and the loader (on this screen since an e-mail try) closes. */
    @Test
    public void mobileLoginThatCannotReachTheServerIsReported() throws Exception {
        // The failed e-mail attempt first shows the loader on this screen; the later mobile
        // attempt must close that same loader.
        LoginActivity login = loginScreen();
        login.findViewById(R.id.loginTabLabel).performClick();
        type(login.getWindow().getDecorView(), R.id.emailid_edittext, "doctor@clinic.example");
        type(login.getWindow().getDecorView(), R.id.password_edittext, "wrong");
        login.findViewById(R.id.login_btn).performClick();
        waitUntil("the refusal", () -> dialogWith(R.id.dialogText) != null);
        dialogWith(R.id.dialogText).dismiss();
        // Switches back to the mobile tab left when loginTabLabel was tapped.
        login.findViewById(R.id.otpTabLabel).performClick();
        type(login.getWindow().getDecorView(), R.id.mobile_edittext, "9000000000");
        String host = System.getProperty("driefcase.api.host");
        System.setProperty("driefcase.api.host", "http://127.0.0.1:1/");
        try {
            login.findViewById(R.id.login_btn).performClick();
            // Checked straight after the tap: the loader must be up while the request is in
            // flight, so the later assertFalse shows that the failure closed it.
            assertTrue(LoaderDialog.getInstance().isShowing());
            waitUntil("the message", () -> dialogWith(R.id.dialogText) != null);
        } finally {
            // The host is restored before the message is checked, so a failing assertion cannot
            // leave the unreachable host set for later tests.
            System.setProperty("driefcase.api.host", host);
        }
        assertEquals(login.getString(R.string.something_try), ((TextView) dialogWith(R.id.dialogText).findViewById(R.id.dialogText)).getText().toString());
        assertFalse(LoaderDialog.getInstance().isShowing());
    }

    /** An OTP that cannot be asked for once the mobile login is answered (the connection drops between) is reported. */
    @Test
    public void otpRequestThatCannotReachTheServerIsReported() throws Exception {
        LoginActivity login = loginScreen();
        type(login.getWindow().getDecorView(), R.id.mobile_edittext, "9000000000");
        login.findViewById(R.id.login_btn).performClick();
        String host = System.getProperty("driefcase.api.host");
        // The login request has its server; its reply is read in the wait, and the OTP request that sends finds none.
        System.setProperty("driefcase.api.host", "http://127.0.0.1:1/");
        try {
            waitUntil("the message", () -> dialogWith(R.id.dialogText) != null);
        } finally {
            System.setProperty("driefcase.api.host", host);
        }
        // A stored login response shows that the first request succeeded, so the message checked
        // below comes from the OTP request.
        assertTrue(login.loginResponse != null);
        assertEquals(login.getString(R.string.something_try), ((TextView) dialogWith(R.id.dialogText).findViewById(R.id.dialogText)).getText().toString());
        assertFalse(LoaderDialog.getInstance().isShowing());
    }

    /**
     * Without HPR: a doctor signs up from the login screen, verifies the
     * e-mail code (after one resend), logs in and reaches the dashboard.
     */
    @Test
    public void registerWithoutHprVerifyAndLogIn() throws Exception {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.signUpButton).performClick();
        HprRegisterActivity register = next(HprRegisterActivity.class);
        // Moves the pager to page 1; the fragment is then found by its type rather than by its
        // position in the fragment list.
        register.navigatePage(1);
        Fragment page = register.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RegisterWithoutHprFragment).findFirst().get();
        RegistrationFormBinding form = DataBindingUtil.getBinding(page.getView());
        // Waits until the speciality list has loaded at least three entries, so the
        // setSelection(2) below has an entry to select.
        waitUntil("the specialities", () -> form.typeSpinner.getCount() > 2);
        form.ageInput.setText("MCI-12345");
        form.stateInput.setText("Asha");
        form.zipInput.setText("Rao");
        form.cityInput.setText("asha@clinic.example");
        form.dobInput.setText("Secret#123");
        form.lastNameInput.setText("Secret#123");
        form.phoneInput.setText("MBBS");
        form.countryInput.setText("9111111111");
        form.addressInput.setText("05-Mar-1980");
        form.notesInput.setText("400001");
        // The 400001 typed into notesInput is looked up, and the answer fills firstNameInput with
        // Mumbai; the request sent later carries CityId C400001.
        waitUntil("the city", () -> form.firstNameInput.getText().toString().equals("Mumbai"));
        form.femaleRadio.setChecked(true);
        form.remindCheck.setChecked(true);
        form.typeSpinner.setSelection(2);
        // Runs the main looper's pending tasks, so the spinner selection is handled before the
        // form is sent.
        shadowOf(Looper.getMainLooper()).idle();
        form.resetButton.performClick();
        waitUntil("the confirmation", () -> dialogWith(R.id.btnPositive) != null && sent("register_doctor_assistants"));
        dialogWith(R.id.btnPositive).findViewById(R.id.btnPositive).performClick();

        VerificationCodeActivity verify = next(VerificationCodeActivity.class);
        String newId = EvraVoDoctorApplication.getDoctorId();
        String firstCode = standIns.api.users.get(newId).get("VerificationCode").getAsString();
        verify.findViewById(R.id.button11).performClick();
        // The resend's reply clears the code field (and closes the loader): the new code is typed after it.
        waitUntil("a new code", () -> !standIns.api.users.get(newId).get("VerificationCode").getAsString().equals(firstCode)
                && !LoaderDialog.getInstance().isShowing());
        type(verify.getWindow().getDecorView(), R.id.et_verification_code, standIns.api.users.get(newId).get("VerificationCode").getAsString());
        verify.findViewById(R.id.button10).performClick();
        waitUntil("verified", () -> standIns.api.users.get(newId).get("IsVerify").getAsBoolean());

        EvraVoDoctorApplication.setLogout(true);
        // LoginActivity is built directly after setting the logout flag again, so the new doctor
        // logs in from a fresh screen.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        again.findViewById(R.id.loginTabLabel).performClick();
        type(again.getWindow().getDecorView(), R.id.emailid_edittext, "asha@clinic.example");
        type(again.getWindow().getDecorView(), R.id.password_edittext, "Secret#123");
        again.findViewById(R.id.login_btn).performClick();
        started(NavigationActivity.class);
        assertEquals(newId, EvraVoDoctorApplication.getDoctorId());
        // 400001 became CityId C400001 in the register_doctor_assistants request.
        assertEquals("C400001", last("register_doctor_assistants").get("CityId").getAsString());
    }

    /** With HPR: Aadhaar OTP, the holder's mobile, a suggested HPR id, then the form filled from the HPR profile. */
    @Test
    public void registerWithNewHprId() throws Exception {
        // The Aadhaar record's pincode 411001 and mobile 9333333333 come back below: the pincode
        // as Pune on the form and the mobile as the number typed for the mobile step.
        RegistrationCommands.addAadhaar("123412341234", "Ravi Kumar Sen", "M", "10-06-1978", "411001", "9333333333");
        // Built directly instead of through the login screen's sign-up button; page 0 holds
        // CreateAndRegisterHprFragment.
        HprRegisterActivity register = Robolectric.buildActivity(HprRegisterActivity.class).setup().get();
        View page0 = register.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CreateAndRegisterHprFragment).findFirst().get().getView();
        type(page0, R.id.etEmail, "ravi@clinic.example");
        type(page0, R.id.etAadhaarNumber, "123412341234");
        page0.findViewById(R.id.btnSendAadhaarOtp).performClick();
        waitUntil("the Aadhaar OTP dialog", () -> dialogWith(R.id.editOtp) != null);
        Dialog otp = dialogWith(R.id.editOtp);
        // The Aadhaar OTP comes from RegistrationCommands' own otps map, and latest picks the
        // newest entry.
        type(otp.getWindow().getDecorView(), R.id.editOtp, RegistrationCommands.otps.get(latest(RegistrationCommands.otps.keySet())));
        otp.findViewById(R.id.btnOtpOk).performClick();
        // The mobile step's layout becomes visible only after the Aadhaar OTP is accepted.
        waitUntil("the mobile step", () -> page0.findViewById(R.id.llMobileLayout).getVisibility() == View.VISIBLE);
        type(page0, R.id.etMobileNumber, "9333333333");
        page0.findViewById(R.id.btnSendMobileOtp).performClick();
        waitUntil("the HPR id suggestions", () -> page0.findViewById(R.id.llSuggestionLayout).getVisibility() == View.VISIBLE);
        // Takes the suggested id; the app then shows page 1's form, filled from the HPR profile.
        page0.findViewById(R.id.btnSelectHpr).performClick();

        Fragment page1 = register.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RegisterWithoutHprFragment).findFirst().get();
        RegistrationFormBinding form = DataBindingUtil.getBinding(page1.getView());
        // Pune comes from the Aadhaar record's pincode 411001, in the same way 400001 gave Mumbai
        // in the test without HPR.
        waitUntil("the form filled from the HPR profile", () -> form.firstNameInput.getText().toString().equals("Pune"));
        waitUntil("the specialities", () -> form.typeSpinner.getCount() > 2);
        form.ageInput.setText("MCI-777");
        form.phoneInput.setText("MD");
        form.remindCheck.setChecked(true);
        form.typeSpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        form.resetButton.performClick();
        waitUntil("the confirmation", () -> dialogWith(R.id.btnPositive) != null && sent("register_doctor_assistants"));
        dialogWith(R.id.btnPositive).findViewById(R.id.btnPositive).performClick();

        // The dashboard is started with askUserToCreateHFR set, and getBooleanExtra's false
        // default makes a missing extra fail the check.
        assertTrue(started(NavigationActivity.class).getBooleanExtra("askUserToCreateHFR", false));
        JsonObject sentForm = last("register_doctor_assistants");
        assertEquals("ravi.sen@hpr.abdm", sentForm.get("HpId").getAsString());
        assertEquals("Ravi", sentForm.get("FirstName").getAsString());
        // The flag is sent as the string "true", not as a JSON boolean.
        assertEquals("true", sentForm.get("IsMobileVerified").getAsString());
    }

    /** HPR sign-up's token request that cannot reach the server is reported, and no loader stays. */
    @Test
    public void hprTokenThatCannotBeFetchedIsReported() throws Exception {
        HprRegisterActivity register = Robolectric.buildActivity(HprRegisterActivity.class).setup().get();
        View page0 = register.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CreateAndRegisterHprFragment).findFirst().get().getView();
        type(page0, R.id.etEmail, "ravi@clinic.example");
        type(page0, R.id.etAadhaarNumber, "123412341234");
        String host = System.getProperty("driefcase.api.host");
        // With the host pointed at port 1 before the tap, the first request of the HPR sign-up
        // fails.
        System.setProperty("driefcase.api.host", "http://127.0.0.1:1/");
        try {
            page0.findViewById(R.id.btnSendAadhaarOtp).performClick();
            waitUntil("the message", () -> dialogWith(R.id.dialogText) != null);
        } finally {
            System.setProperty("driefcase.api.host", host);
        }
        // HPR sign-up reports the failure with server_error_msg, where the login screen uses
        // something_try.
        assertEquals(register.getString(R.string.server_error_msg), ((TextView) dialogWith(R.id.dialogText).findViewById(R.id.dialogText)).getText().toString());
        assertFalse(LoaderDialog.getInstance().isShowing());
    }

    /** Forgot password, the e-mailed code (from=1), a new password that then logs in. */
    @Test
    public void forgotPasswordSetsNewPassword() throws Exception {
        // A fresh user for this test only, so changing the password does not touch the demo doctor
        // that other tests log in as.
        String userId = standIns.api.addUser("reset@clinic.example", "Old#pass1", "9222222222", "Reset", "Doctor");
        LoginActivity login = loginScreen();
        login.findViewById(R.id.loginTabLabel).performClick();
        // The forgot-password label is tapped after switching to the e-mail tab.
        login.findViewById(R.id.forgotpassword_label).performClick();
        ForgotPasswordActivity forgot = next(ForgotPasswordActivity.class);
        type(forgot.getWindow().getDecorView(), R.id.input_field, "reset@clinic.example");
        forgot.findViewById(R.id.action_button).performClick();

        VerificationCodeActivity verify = next(VerificationCodeActivity.class);
        type(verify.getWindow().getDecorView(), R.id.et_verification_code, standIns.api.users.get(userId).get("VerificationCode").getAsString());
        verify.findViewById(R.id.button10).performClick();
        // Waits both for the dialog and for the recorded verify_user request, so
        // last("verify_user") below has a request to read.
        waitUntil("the verified dialog", () -> dialogWith(R.id.btnPositive) != null && sent("verify_user"));
        dialogWith(R.id.btnPositive).findViewById(R.id.btnPositive).performClick();

        ChangePasswordActivity change = next(ChangePasswordActivity.class);
        type(change.getWindow().getDecorView(), R.id.edit_text7_2, "New#pass2");
        type(change.getWindow().getDecorView(), R.id.edit_text8_3, "New#pass2");
        change.findViewById(R.id.btn_change_password).performClick();
        waitUntil("the new password", () -> standIns.api.users.get(userId).get("Password").getAsString().equals("New#pass2"));
        assertEquals("F", last("verify_user").get("Type").getAsString());
    }

    /** The terms the sign-up form opens (the page only, no register button). */
    @Test
    public void termsOfUseFromSignUp() throws Exception {
        // isNewRegistration is set as the sign-up form sets it, which hides the register button
        // checked below.
        Intent intent = new Intent(app, TermsOfUseActivity.class).putExtra("isNewRegistration", true);
        TermsOfUseActivity terms = Robolectric.buildActivity(TermsOfUseActivity.class, intent).setup().get();
        // The page is a bundled HTML asset loaded into the WebView, not a page from the server.
        assertEquals("file:///android_asset/TermsConditions.html", shadowOf((android.webkit.WebView) terms.findViewById(R.id.tems_view)).getLastLoadedUrl());
        assertEquals(View.GONE, terms.findViewById(R.id.b_register).getVisibility());
    }

    /** Link an existing HPR id to a doctor (CreateAndLinkHPRActivity, "Link HPR" tab). */
    @Test
    public void linkExistingHprId() throws Exception {
        // The profile's e-mail matches the one passed to the screen below.
        RegistrationCommands.addProfile("demo.doctor@hpr.abdm", "Demo Doctor", "M", "05-03-1980", "411001", "9000000000", "doctor@clinic.example");
        Intent intent = new Intent(app, CreateAndLinkHPRActivity.class).putExtra("doctorAssistantId", doctorId).putExtra("email", "doctor@clinic.example");
        CreateAndLinkHPRActivity link = Robolectric.buildActivity(CreateAndLinkHPRActivity.class, intent).setup().get();
        Fragment page = link.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RegisterFromHprFragment).findFirst().get();
        type(page.getView(), R.id.etHprId, "demo.doctor");
        page.getView().findViewById(R.id.btnVerify).performClick();
        waitUntil("the OTP dialog", () -> dialogWith(R.id.editOtp) != null);
        Dialog otp = dialogWith(R.id.editOtp);
        type(otp.getWindow().getDecorView(), R.id.editOtp, RegistrationCommands.otps.get(latest(RegistrationCommands.otps.keySet())));
        otp.findViewById(R.id.btnOtpOk).performClick();
        waitUntil("the link", () -> standIns.api.users.get(doctorId).has("HpId"));
        assertEquals("demo.doctor@hpr.abdm", standIns.api.users.get(doctorId).get("HpId").getAsString());
    }

    /** The newest of the stand-in's ids (a letter and a running number). */
    static String latest(java.util.Set<String> ids) {
        String last = "";
        // Compares the number after the first character, not the text. For {"O9", "O10"}, a text
        // comparison would pick O9, while this picks O10. An id whose tail is not all digits makes
        // parseInt throw NumberFormatException.
        for (String id : ids) if (last.isEmpty() || Integer.parseInt(id.substring(1)) > Integer.parseInt(last.substring(1))) last = id;
        return last;
    }
}
