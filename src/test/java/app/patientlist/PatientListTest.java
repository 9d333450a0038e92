/*
 * Robolectric tests for the patient list screen of NavigationActivity, run against the backend
 * held in standIns. A location is seeded once for the class, and each test adds its own patients
 * through PatientCommands. openList logs in by e-mail, selects the patients menu icon, builds the
 * activity and waits until the list fragment's binding exists. The local waitFor wraps the base
 * wait: on each failed check it advances the main looper by 50 ms and runs any started
 * FetchPatientListService by hand, because Robolectric only records started services.
 * NavigationActivity.selectedMenuIcon is static state shared with other classes, so it is set by
 * openList and reset after the class.
 */
package app.patientlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.NavigationActivity;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.PatientInfoActivity;
import apps.driefcasefordoctors.com.patientlist.AddEditPatientActivity;
import apps.driefcasefordoctors.com.patientlist.FetchPatientListService;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import standin.PatientCommands;
import standin.LoggedInDoctor;
import standin.StandInTest;

/** The patient list (drawer entry 2) against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class PatientListTest extends LoggedInDoctor {

    @BeforeClass
    public static void seed() {
        // Runs once before all tests of the class, so the location is already present when any
        // test opens the list.
        standIns.api.addLocation(doctorId, "Main clinic", "1 Clinic Road");
    }

    @AfterClass
    public static void resetMenu() {
        // openList leaves the static icon on the patients entry, and this reset sets it back to
        // the queue icon for classes that run later.
        NavigationActivity.selectedMenuIcon = R.drawable.ic_menu_patient_queue;
    }

    /** What LoginResponseCallback stores besides the base's for an e-mail login. */
    static void logInByEmail() {
        // These four statics are what the app reads in place of a real login; the values are fixed
        // test data.
        EvraVoDoctorApplication.setEmailId("doctor@clinic.example");
        EvraVoDoctorApplication.setPasswd("Passw0rd!");
        EvraVoDoctorApplication.setUserLoginWith("email");
        EvraVoDoctorApplication.setMobileNumber("9000000000");
    }

    /** The base's wait, which while the condition does not hold also moves the clock on and runs the started services (FetchPatientListService). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before the clock moves, so once it holds no further time passes
        // and no further service runs.
        StandInTest.waitFor(() -> {
            if (condition.getAsBoolean()) return true;
            // Advancing the main looper by 50 ms runs posted callbacks and any delayed messages
            // that fall due within that time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // getNextStartedService removes the intent from Robolectric's record, so an intent for
            // any other service taken here is consumed without being run.
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null && FetchPatientListService.class.getName().equals(service.getComponent().getClassName())) {
                // handleIntent runs the service's work synchronously on the test thread, so its
                // results are in place for the next check of the condition.
                Robolectric.buildIntentService(FetchPatientListService.class, service).create().handleIntent();
            }
            // Returning false makes the base wait poll again, until the condition holds or the
            // base wait gives up.
            return false;
        });
    }

    /**
     * Returns the list fragment only after its view is created, so callers can read binding
     * straight away.
     */
    static PatientListFragment openList() throws InterruptedException {
        logInByEmail();
        NavigationActivity.selectedMenuIcon = R.drawable.ic_menu_patients;
        // setup() takes the activity through create, start, resume and visible. The static icon
        // set on the line above selects which screen it shows.
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        // A one-element array lets the lambda store its result, because a lambda can only capture
        // effectively final locals.
        PatientListFragment[] found = new PatientListFragment[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments())
                if (f instanceof PatientListFragment) found[0] = (PatientListFragment) f;
            // The fragment can be added before its view exists, and binding is still null until
            // then. If more than one PatientListFragment is present, the last one in the manager's
            // list is kept.
            return found[0] != null && found[0].binding != null;
        });
        return found[0];
    }

    /** On a 360x640dp phone, where the row's Delete has room. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void syncsPagesAndDeletesAPatient() throws Exception {
        // addPatient returns the new patient's id, which is later used to look up the stored
        // record in patients.patients.
        PatientCommands patients = PatientCommands.current;
        String first = patients.addPatient(doctorId, "Asha", "Rao", "9111111111", "asha@example.org");
        patients.addPatient(doctorId, "Ravi", "Kumar", "9222222222", "");
        PatientListFragment fragment = openList();
        // The adapter is only set once the fetched list arrives, so the null check must come
        // before getCount.
        waitFor(() -> fragment.binding.patientListView.getAdapter() != null && fragment.binding.patientListView.getAdapter().getCount() == 2);
        assertEquals(2, fragment.binding.patientListView.getAdapter().getCount());

        // Swipe action "delete" on the first row, then confirm.
        View row = fragment.binding.patientListView.getAdapter().getView(0, null, new FrameLayout(fragment.getActivity()));
        // At xhdpi, 2 px per dp, a 360dp screen is 720 px wide, so the row is measured at full
        // phone width. The UNSPECIFIED height lets the row take its natural height.
        row.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // A positive measured width shows that the Delete action got room at this width, before it
        // is clicked.
        assertTrue(row.findViewById(R.id.rl_secondary_action).getMeasuredWidth() > 0);
        row.findViewById(R.id.rl_secondary_action).performClick();
        // The latest dialog is the confirmation that the Delete click has just shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txtOk).performClick();
        // The test waits until the backend record has IsDeleted at all, then checks that its value
        // is true.
        waitFor(() -> patients.patients.get(first).has("IsDeleted"));
        assertTrue(patients.patients.get(first).get("IsDeleted").getAsBoolean());
        // The list is shown anew: the deleted row gone, the other once.
        waitFor(() -> fragment.binding.patientListView.getAdapter().getCount() == 1);
        assertEquals(1, fragment.binding.patientListView.getAdapter().getCount());
        // All dialogs shown during the test are searched, not just the latest, because another
        // dialog can appear after the success message.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> texts(d.getWindow().getDecorView()).contains("Patient deleted successfully")));
    }

    @Test
    public void searchOpensTheFoundPatientsDashboard() throws Exception {
        String found = PatientCommands.current.addPatient(doctorId, "Meera", "Iyer", "9333333333", "meera@example.org");
        // Her daughter, with no e-mail of her own, is found in the stored list by her family head's e-mail too.
        standin.QueueCommands.of(standIns.api).addPatient(doctorId, "Kavya", "Iyer", "", "", "U" + found);
        PatientListFragment fragment = openList();
        // The test waits for at least two rows, the patient and the family member, before
        // filtering.
        waitFor(() -> fragment.binding.patientListView.getAdapter() != null && fragment.binding.patientListView.getAdapter().getCount() >= 2);
        fragment.binding.searchInput.setText("meera@example.org");
        // Setting the text filters the stored list. An exact count of 2 shows that the e-mail
        // matches the patient and also the family member added under the patient's id.
        waitFor(() -> fragment.binding.patientListView.getAdapter().getCount() == 2);
        assertEquals(2, fragment.binding.patientListView.getAdapter().getCount());
        // This time a phone number is searched with the button, which looks the patient up rather
        // than filtering the list.
        fragment.binding.searchInput.setText("9333333333");
        fragment.binding.searchButton.performClick();
        // The list's loader may show again after the found-users dialog, so that is looked for among all shown.
        ListView[] shown = new ListView[1];
        // anyMatch stops at the first dialog with the found-users list, so shown[0] ends up
        // holding that dialog's list, not a later null.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> (shown[0] = d.findViewById(R.id.listUserFound)) != null));
        ListView users = shown[0];
        // Each row of the found-users list is a TextView whose text is the full name.
        assertEquals("Meera Iyer", ((TextView) users.getAdapter().getView(0, null, users)).getText().toString());
        // A null view with position 0 and id 0 is enough to fire the list's item click listener
        // for the first row.
        users.performItemClick(null, 0, 0);
        // getNextStartedActivity removes the recorded intent, so a second call would not return it
        // again.
        Intent started = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(PatientInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Meera Iyer", started.getStringExtra("PatientName"));
        // Picking the user also sets the app's static current patient id to that patient.
        assertEquals(found, EvraVoDoctorApplication.getPatientId());
    }

    @Test
    public void searchForNoPatientOffersToAddThem() throws Exception {
        // No patient is added here, so the number searched below matches nobody.
        PatientListFragment fragment = openList();
        fragment.binding.searchInput.setText("9555555555");
        fragment.binding.searchButton.performClick();
        Dialog[] prompt = new Dialog[1];
        // When the dialog has the title view, the assignment inside the condition always yields a
        // non-null value, so it only records the dialog that matched.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.txtDeleteTitle) != null && (prompt[0] = d) != null));
        assertEquals("Patient not found", ((TextView) prompt[0].findViewById(R.id.txtDeleteTitle)).getText().toString());
        assertEquals("Do you want to add this person as a new patient?", ((TextView) prompt[0].findViewById(R.id.dialogText)).getText().toString());
        assertEquals("Add", ((TextView) prompt[0].findViewById(R.id.btnPositive)).getText().toString());
        // The Add button hands the searched number to AddEditPatientActivity in the mbNumber
        // extra.
        prompt[0].findViewById(R.id.btnPositive).performClick();
        Intent started = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(AddEditPatientActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("9555555555", started.getStringExtra("mbNumber"));
    }
}
