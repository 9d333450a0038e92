package patientqueue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.NavigationActivity;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.PatientInfoActivity;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.documentupload.DocumentUpload;
import apps.driefcasefordoctors.com.prescription.PrescriptionActivity;
import apps.driefcasefordoctors.com.appointments.new_appointment.RecyclerClockAppointment.RecyclerAppointmentActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;
import standin.QueueCommands;
import standin.LoggedInDoctor;
import standin.StandInTest;

/** The patient queue screen (drawer default) against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class PatientQueueFragmentTest extends LoggedInDoctor {

    /**
     * Shared by every test in the class: the queue commands over standIns.api and the ids created
     * once in seed().
     */
    static QueueCommands queue;
    static String otherDoctorId, locationId;

    @BeforeClass
    public static void seed() {
        queue = QueueCommands.of(standIns.api);
        otherDoctorId = standIns.api.addUser("second@clinic.example", "Passw0rd!", "9000000001", "Second", "Doctor");
        // The second doctor's MasterDoctorId points at the first doctor; the hand-over test later
        // expects its patient to be queued under this id.
        standIns.api.users.get(otherDoctorId).addProperty("MasterDoctorId", doctorId);
        standIns.api.users.get(otherDoctorId).addProperty("Role", "2");
        locationId = standIns.api.addLocation(doctorId, "Main clinic", "1 Clinic Road");
    }

    /** Each test starts from an empty queue and a verified doctor. */
    @Before
    public void resetQueue() {
        // Clearing the queue map resets what is queued. The user flags below undo what the
        // verification tests change on the shared user, including the password that
        // mobileLoginSetsPasswordAndVerifiesEmail replaces.
        queue.queue.clear();
        standIns.api.users.get(doctorId).addProperty("IsMobileVerified", true);
        standIns.api.users.get(doctorId).addProperty("IsVerify", true);
        standIns.api.users.get(doctorId).addProperty("Password", "Passw0rd!");
    }

    /**
     * Each queue load starts a DelayTask (five seconds asleep) on AsyncTask's serial executor, which all
     * classes of this sandbox share; the ones still waiting would hold up the AsyncTasks of the classes after.
     */
    @AfterClass
    public static void dropDelayTasks() throws Exception {
        // Reads the serial executor's private mTasks queue by reflection and clears it while
        // holding the executor's monitor. Tasks not yet started are dropped, while a task that is
        // already running is left to finish.
        java.lang.reflect.Field tasks = AsyncTask.SERIAL_EXECUTOR.getClass().getDeclaredField("mTasks");
        tasks.setAccessible(true);
        synchronized (AsyncTask.SERIAL_EXECUTOR) {
            ((java.util.Collection<?>) tasks.get(AsyncTask.SERIAL_EXECUTOR)).clear();
        }
    }

    public static String certKey() {
        // Reads the whole body at the driefcase.certs.url property as UTF-8. A missing or
        // malformed URL raises MalformedURLException, which is an IOException, so it is rethrown
        // as IllegalStateException just like a failed read.
        try (java.io.InputStream in = new java.net.URL(System.getProperty("driefcase.certs.url")).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The base's wait, which fails with what was sent and shown when the condition does not come to hold. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        StandInTest.waitFor(done);
        // The condition is checked once more after the base wait returns. If it still does not
        // hold, the failure lists every CommandType received (or "?" for a request without one),
        // the latest toast, and the latest dialog's text.
        if (!done.getAsBoolean()) {
            StringBuilder sent = new StringBuilder();
            synchronized (standIns.api) {
                for (JsonObject r : standIns.api.received) sent.append(r.has("CommandType") ? r.get("CommandType").getAsString() : "?").append(' ');
            }
            Dialog d = ShadowDialog.getLatestDialog();
            // Dialog text comes from dialogText when the latest dialog has that view. Otherwise
            // the dialog's toString is used, which is "null" when no dialog was shown.
            View text = d == null ? null : d.findViewById(R.id.dialogText);
            throw new AssertionError("sent: " + sent + "| toast: " + ShadowToast.getTextOfLatestToast()
                    + " | dialog: " + (text instanceof TextView ? ((TextView) text).getText() : String.valueOf(d)));
        }
    }

    /** Logged in (what LoginResponseCallback stores besides the base's) at the clinic the location dialog picked; opens the main screen. */
    static PatientQueueFragment openQueue(String loginWith) throws InterruptedException {
        // The session values are copied from the shared user, so they follow what the @Before
        // method and earlier steps of the same test set on it.
        JsonObject u = standIns.api.users.get(doctorId);
        EvraVoDoctorApplication.setEmailId(u.get("Email").getAsString());
        EvraVoDoctorApplication.setPasswd(u.get("Password").getAsString());
        EvraVoDoctorApplication.setUserLoginWith(loginWith);
        EvraVoDoctorApplication.setMobileNumber(u.get("MobileNo").getAsString());
        EvraVoDoctorApplication.setClinicLocation("Main clinic");
        EvraVoDoctorApplication.setClinicLocationId(locationId);
        // Logout and first-time both false put the app in a returning, logged-in state before the
        // activity starts.
        EvraVoDoctorApplication.setLogout(false);
        EvraVoDoctorApplication.setFirstTime(false);
        // The key the splash screen fetches (CertKeyStorer) and login encrypts with.
        MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).insertCertKey(certKey());
        // Queue loads are counted before the activity exists, so the final wait passes only on a
        // load sent by this screen.
        int queues = received("patient_queue_get_all");
        Application app = RuntimeEnvironment.getApplication();
        NavigationActivity screen = Robolectric.buildActivity(NavigationActivity.class, new Intent(app, NavigationActivity.class)).setup().get();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PatientQueueFragment);
        PatientQueueFragment fragment = (PatientQueueFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // A non-null selectedDoctorId means a doctor was picked before the counted queue load.
        waitFor(() -> fragment.selectedDoctorId != null && received("patient_queue_get_all") > queues);
        return fragment;
    }

    static View row(PatientQueueFragment fragment, int position) {
        // Measures and lays out the list at 480x1600 pixels so that its children exist. A ListView
        // holds only on-screen rows, so position is the index of a child on screen.
        fragment.binding.swipeListView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        fragment.binding.swipeListView.layout(0, 0, 480, 1600);
        return fragment.binding.swipeListView.getChildAt(position);
    }

    static String name(View row) {
        return ((TextView) row.findViewById(R.id.txt_pat_name)).getText().toString();
    }

    /** On a 360x640dp phone, where the queued rows show under the search row. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void todaysQueueOfTheDoctorAtTheClinic() throws Exception {
        String asha = queue.addPatient(doctorId, "Asha", "Rao", "9111111111", "asha@example.com", "");
        String ravi = queue.addPatient(doctorId, "Ravi", "Kumar", "9222222222", "ravi@example.com", "");
        queue.enqueue(asha, doctorId, locationId, false);
        // Asha is queued for this doctor and Ravi for the second doctor at the same clinic, so a
        // count of 1 shows that the list holds only the selected doctor's patients.
        queue.enqueue(ravi, otherDoctorId, locationId, false);
        PatientQueueFragment fragment = openQueue("email");
        waitFor(() -> fragment.patientQueueAdapter.getCount() == 1);
        // Idling runs the pending layout, so the list's height and child count are real when they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.binding.swipeListView.getHeight() > 0 && fragment.binding.swipeListView.getChildCount() == 1);
        assertEquals("Asha Rao", name(row(fragment, 0)));
        assertEquals(View.VISIBLE, fragment.binding.swipeListView.getVisibility());
    }

    @Test
    public void findPatientByMobileAndAddToQueue() throws Exception {
        queue.addPatient(doctorId, "Meera", "Shah", "9333333333", "meera@example.com", "");
        PatientQueueFragment fragment = openQueue("email");
        fragment.binding.searchField.setText("9333333333");
        // The icon searches for the typed mobile number. The users found are shown in a dialog,
        // and tapping entry 0 queues that patient for this doctor at this location.
        fragment.binding.iconView.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.listUserFound) != null);
        ListView found = ShadowDialog.getLatestDialog().findViewById(R.id.listUserFound);
        found.performItemClick(null, 0, 0);
        waitFor(() -> queue.queued(doctorId, locationId) == 1 && fragment.patientQueueAdapter.getCount() == 1);
        assertEquals("Meera", fragment.patientQueueAdapter.getPatient(0).getFirstName());
    }

    /** The search watcher is attached five seconds after the queue loads; clearing a search shows every row again. */
    @Test
    public void clearingTheSearchShowsTheWholeQueueAgain() throws Exception {
        // Drops DelayTasks queued by earlier tests, so this test's own five-second task, which
        // attaches the search watcher, does not wait behind them.
        dropDelayTasks();
        queue.enqueue(queue.addPatient(doctorId, "Asha", "Rao", "9111111111", "asha@example.com", ""), doctorId, locationId, false);
        queue.enqueue(queue.addPatient(doctorId, "Ravi", "Kumar", "9222222222", "ravi@example.com", ""), doctorId, locationId, false);
        PatientQueueFragment fragment = openQueue("email");
        // Text set before searchTextWatcher is attached would not filter the list, so the wait
        // also requires the watcher.
        waitFor(() -> fragment.patientQueueAdapter.getCount() == 2 && fragment.searchTextWatcher != null);
        fragment.binding.searchField.setText("Ravi");
        waitFor(() -> fragment.patientQueueAdapter.getCount() == 1);
        assertEquals("Ravi", fragment.patientQueueAdapter.getPatient(0).getFirstName());
        fragment.binding.searchField.setText("");
        waitFor(() -> fragment.patientQueueAdapter.getCount() == 2);
        assertEquals(2, fragment.patientQueueAdapter.getCount());
    }

    @Test
    public void removeOnePatientThenClearTheQueue() throws Exception {
        queue.enqueue(queue.addPatient(doctorId, "Anil", "Das", "9444444444", "", ""), doctorId, locationId, false);
        queue.enqueue(queue.addPatient(doctorId, "Gita", "Sen", "9555555555", "", ""), doctorId, locationId, false);
        PatientQueueFragment fragment = openQueue("email");
        waitFor(() -> fragment.patientQueueAdapter.getCount() == 2);
        // The first row's chat_layout opens a confirmation; txtOk sends the removal, which leaves
        // one of the two patients queued.
        row(fragment, 0).findViewById(R.id.chat_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtOk).performClick();
        waitFor(() -> fragment.patientQueueAdapter.getCount() == 1);
        assertEquals(1, queue.queued(doctorId, locationId));

        // The footer clears the whole queue once btnPositive confirms; the empty state shows
        // container and hides the list.
        fragment.binding.footerText.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        waitFor(() -> queue.queued(doctorId, locationId) == 0);
        waitFor(() -> fragment.binding.container.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, fragment.binding.swipeListView.getVisibility());
    }

    @Test
    public void handQueuedPatientToAnotherDoctor() throws Exception {
        String queueId = queue.enqueue(queue.addPatient(doctorId, "Kiran", "Pal", "9666666666", "", ""), doctorId, locationId, false);
        // The entry is flagged IsFromScanAndShare before the queue loads; the row's scan_layout
        // then opens the popup menu used below.
        queue.queue.get(queueId).addProperty("IsFromScanAndShare", true);
        PatientQueueFragment fragment = openQueue("email");
        waitFor(() -> fragment.patientQueueAdapter.getCount() == 1);
        // The hand-over panel (with its Assign button) shows only once asked for.
        assertFalse(fragment.binding.primaryButton.isShown());
        row(fragment, 0).findViewById(R.id.scan_layout).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Robolectric does not run a menu item's click on its own, so the listener is taken from
        // the shadow and called with the menu_assign_doctor item.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_assign_doctor));
        assertEquals(View.VISIBLE, fragment.binding.headerLayout.getVisibility());
        fragment.binding.firstSpinner.setSelection(1);
        // setSelection does not deliver the callback on the spot, so the listener is called by
        // hand for position 1, which loads that doctor's locations.
        fragment.binding.firstSpinner.getOnItemSelectedListener().onItemSelected(fragment.binding.firstSpinner, null, 1, 1);
        // The doctor's locations replace the "-- Select --" placeholder list.
        waitFor(() -> fragment.locationList.isEmpty() || !"0".equals(fragment.locationList.get(0).getLocationId()));
        // The wait also passes on an empty location list, and in that case no location is selected
        // before Assign is tapped.
        if (!fragment.locationList.isEmpty())
            fragment.binding.secondSpinner.getOnItemSelectedListener().onItemSelected(fragment.binding.secondSpinner, null, 0, 0);
        fragment.binding.primaryButton.performClick();
        // After the hand-over, the patient is queued under the second doctor at the same location
        // and no longer under the first.
        waitFor(() -> queue.queued(otherDoctorId, locationId) == 1);
        assertEquals(0, queue.queued(doctorId, locationId));
        waitFor(() -> fragment.binding.headerLayout.getVisibility() == View.GONE);
    }

    @Test
    public void rowActionsOpenTheirScreens() throws Exception {
        String patientId = queue.addPatient(doctorId, "Lata", "Iyer", "9777777777", "", "");
        queue.enqueue(patientId, doctorId, locationId, false);
        PatientQueueFragment fragment = openQueue("email");
        waitFor(() -> fragment.patientQueueAdapter.getCount() == 1);
        Application app = RuntimeEnvironment.getApplication();
        // Clears the intents started while the screen opened, so each getNextStartedActivity below
        // returns the intent of the tap just made.
        shadowOf(app).clearNextStartedActivities();
        View row = row(fragment, 0);

        // Each row area starts its own screen. details passes the id as PatientID, record passes
        // it as patientId, and report is checked only for its target.
        row.findViewById(R.id.details_layout).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RecyclerAppointmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(patientId, next.getStringExtra("PatientID"));
        row.findViewById(R.id.report_layout).performClick();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(PrescriptionActivity.class.getName(), next.getComponent().getClassName());
        row.findViewById(R.id.record_layout).performClick();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(DocumentUpload.class.getName(), next.getComponent().getClassName());
        assertEquals(patientId, next.getStringExtra("patientId"));
        // Creating a prescription needs the permission "All", which this doctor lacks.
        row.findViewById(R.id.note_layout).performClick();
        waitFor(() -> "You don't have access to create Prescription".equals(ShadowToast.getTextOfLatestToast()));

        long down = SystemClock.uptimeMillis();
        // A tap on the row itself at (200, 20), sent as raw down and up events 50 ms apart instead
        // of a click on a child view. After idling, the patient info screen is started and the
        // application's patient id is set.
        fragment.binding.swipeListView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 200, 20, 0));
        fragment.binding.swipeListView.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, 200, 20, 0));
        shadowOf(Looper.getMainLooper()).idle();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(PatientInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(patientId, EvraVoDoctorApplication.getPatientId());
    }

    @Test
    public void swipingARowHoldsPullToRefreshAndRefreshReloadsQueue() throws Exception {
        queue.enqueue(queue.addPatient(doctorId, "Nina", "Bose", "9888888888", "", ""), doctorId, locationId, false);
        PatientQueueFragment fragment = openQueue("email");
        waitFor(() -> fragment.patientQueueAdapter.getCount() == 1);
        row(fragment, 0);
        long down = SystemClock.uptimeMillis();
        View list = fragment.binding.swipeListView;
        // A horizontal drag at y 20 from x 400 down to 100 in steps of 20 (380, 360 ... 100,
        // fifteen moves). During the drag, pull-to-refresh must be disabled so the swipe is not
        // taken as a refresh.
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 400, 20, 0));
        for (int x = 380; x >= 100; x -= 20)
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, x, 20, 0));
        assertFalse(fragment.binding.refreshLayout.isEnabled());
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, 100, 20, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Once the up event has been handled and the looper idled, pull-to-refresh is enabled
        // again.
        assertTrue(fragment.binding.refreshLayout.isEnabled());

        int before = received("patient_queue_get_all");
        // onRefresh is called directly instead of through a gesture; it must send a new queue load
        // and then stop the refreshing indicator.
        fragment.onRefresh();
        waitFor(() -> received("patient_queue_get_all") > before && !fragment.binding.refreshLayout.isRefreshing());
    }

    @Test
    public void unverifiedMobileIsVerifiedByOtp() throws Exception {
        standIns.api.users.get(doctorId).addProperty("IsMobileVerified", false);
        PatientQueueFragment fragment = openQueue("email");
        // An unverified mobile brings up a prompt whose dialog_yes asks for a code; the verify
        // dialog is then expected on the fragment.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
        waitFor(() -> fragment.mobileVerifyDialog != null && fragment.mobileVerifyDialog.isShowing());
        // The code typed in is taken from the API's otps map, which holds the code the verify
        // request produced.
        String otp = standIns.api.otps.values().iterator().next();
        ((EditText) fragment.mobileVerifyDialog.findViewById(R.id.otpField)).setText(otp);
        fragment.mobileVerifyDialog.findViewById(R.id.submit).performClick();
        waitFor(() -> standIns.api.users.get(doctorId).get("IsMobileVerified").getAsBoolean());
        // The success text is searched among all dialogs shown, not just the latest one, for the
        // shared user's mobile number.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().map(d -> (TextView) d.findViewById(R.id.dialogText))
                .anyMatch(t -> t != null && t.getText().toString().equals("Mobile number 9000000000 is verified successfully")));
    }

    @Test
    public void mobileLoginSetsPasswordAndVerifiesEmail() throws Exception {
        JsonObject u = standIns.api.users.get(doctorId);
        u.addProperty("IsVerify", false);
        PatientQueueFragment fragment = openQueue("mobile");
        // Logging in with "mobile" while the e-mail is unverified is expected to show the password
        // dialog first, and then to send an e-mail code.
        waitFor(() -> fragment.passwordDialog != null && fragment.passwordDialog.isShowing());
        Dialog dialog = fragment.passwordDialog;
        ((EditText) dialog.findViewById(R.id.newPassword)).setText("N3w-pass!");
        ((EditText) dialog.findViewById(R.id.confirmPassword)).setText("N3w-pass!");
        dialog.findViewById(R.id.submit).performClick();
        waitFor(() -> fragment.otpDialog != null && received("send_verification_code") > 0);
        Dialog otp = ShadowDialog.getLatestDialog();
        waitFor(() -> otp.findViewById(R.id.editOtp) != null);
        ((EditText) otp.findViewById(R.id.editOtp)).setText(u.get("VerificationCode").getAsString());
        otp.findViewById(R.id.btnOtpOk).performClick();
        waitFor(() -> u.get("IsVerify").getAsBoolean());
        // The new password stays on the shared user until resetQueue sets Passw0rd! again before
        // the next test.
        assertEquals("N3w-pass!", u.get("Password").getAsString());
    }

    /** An e-mail code whose check cannot reach the server is reported, and no loader stays. */
    @Test
    public void emailCodeThatCannotBeCheckedIsReported() throws Exception {
        JsonObject u = standIns.api.users.get(doctorId);
        u.addProperty("IsVerify", false);
        // The password dialog shows once in 120 minutes: its clock is cleared before and after, for the test above.
        EvraVoDoctorApplication.setUserEmailVerificationCheckedTime("");
        PatientQueueFragment fragment = openQueue("mobile");
        waitFor(() -> fragment.passwordDialog != null && fragment.passwordDialog.isShowing());
        Dialog dialog = fragment.passwordDialog;
        ((EditText) dialog.findViewById(R.id.newPassword)).setText("N3w-pass!");
        ((EditText) dialog.findViewById(R.id.confirmPassword)).setText("N3w-pass!");
        dialog.findViewById(R.id.submit).performClick();
        waitFor(() -> fragment.otpDialog != null && received("send_verification_code") > 0);
        Dialog otp = ShadowDialog.getLatestDialog();
        waitFor(() -> otp.findViewById(R.id.editOtp) != null);
        ((EditText) otp.findViewById(R.id.editOtp)).setText(u.get("VerificationCode").getAsString());
        String host = System.getProperty("driefcase.api.host");
        // The unreachable host is set only around the tap that sends the code check, so the
        // earlier password and code requests succeed.
        System.setProperty("driefcase.api.host", "http://127.0.0.1:1/");
        try {
            otp.findViewById(R.id.btnOtpOk).performClick();
            waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialogText) != null);
        } finally {
            System.setProperty("driefcase.api.host", host);
            EvraVoDoctorApplication.setUserEmailVerificationCheckedTime("");
        }
        assertEquals(fragment.getString(R.string.network_error_check_connection),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogText)).getText().toString());
        assertFalse(LoaderDialog.getInstance().isShowing());
        // IsVerify stays false because the check never reached the API.
        assertFalse(u.get("IsVerify").getAsBoolean());
    }

    /** A code for the unverified mobile that cannot be asked for is reported, and no loader stays. */
    @Test
    public void mobileCodeThatCannotBeSentIsReported() throws Exception {
        standIns.api.users.get(doctorId).addProperty("IsMobileVerified", false);
        // The prompt shows once in 120 minutes: its clock is cleared before and after, for the test above.
        EvraVoDoctorApplication.setUserMobileVerificationCheckedTime("");
        PatientQueueFragment fragment = openQueue("email");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes) != null);
        String host = System.getProperty("driefcase.api.host");
        System.setProperty("driefcase.api.host", "http://127.0.0.1:1/");
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
            // The loader is showing right after the tap, before the failure arrives; the checks
            // after finally require that it was dismissed.
            assertTrue(LoaderDialog.getInstance().isShowing());
            waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialogText) != null);
        } finally {
            System.setProperty("driefcase.api.host", host);
            EvraVoDoctorApplication.setUserMobileVerificationCheckedTime("");
        }
        assertEquals(fragment.getString(R.string.network_error_check_connection),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogText)).getText().toString());
        assertFalse(LoaderDialog.getInstance().isShowing());
        // No verify dialog is created when the code could not be requested.
        assertEquals(null, fragment.mobileVerifyDialog);
    }

    /** The ABDM setting the queue screen loads follows the facility of the doctor's clinic (its HIP id); the app's preferences go back after. */
    @Test
    public void abdmSettingFollowsTheClinicFacility() throws Exception {
        String facilityId = standin.FacilityCommands.addFacility("Main clinic", "1 Clinic Road", "411004", "18.50", "73.82", "521", "4180");
        // Links the new facility to the clinic's location through FacilityId; finally empties the
        // link again for later tests.
        standIns.api.locations.get(locationId).addProperty("FacilityId", facilityId);
        try {
            openQueue("email");
            // Loading the queue screen is expected to store the facility id as the HIP id, enable
            // the ABDM setting, and store the same id as the HIU id.
            waitFor(() -> facilityId.equals(EvraVoDoctorApplication.getHipId()) && "true".equals(EvraVoDoctorApplication.getAbdmSettingEnabled()));
            assertEquals(facilityId, EvraVoDoctorApplication.getHiuId());
        } finally {
            standIns.api.locations.get(locationId).addProperty("FacilityId", "");
            // The ABDM flag and both ids are reset so that later tests start with the app's
            // preferences cleared.
            EvraVoDoctorApplication.setAbdmSettingEnabled(false);
            EvraVoDoctorApplication.setHipId("");
            EvraVoDoctorApplication.setHiuId("");
        }
    }
}
