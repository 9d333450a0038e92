/*
 * Drives the main screen after login against the api seeded with one clinic location. loggedIn
 * writes the login values the screen reads into the application's static settings. Each test then
 * builds the screen and waits for the queue fragment before acting. The tests cover the drawer
 * (the Settings entry and logout), first-run setup and the error dialog when locations cannot be
 * fetched. Static state left behind is reset once after the class, so later test classes start
 * from the default menu entry.
 */
package apps.driefcasefordoctors.com.dashboard;

import apps.driefcasefordoctors.com.R;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.login.LoginActivity;
import apps.driefcasefordoctors.com.settings.SettingActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;
import patientqueue.PatientQueueFragment;
import patientqueue.PatientQueueFragmentTest;
import standin.QueueCommands;
import standin.LoggedInDoctor;
import standin.StandInTest;

/** The main screen after login, its drawer entries and logout, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest extends LoggedInDoctor {

    /**
     * Set once in seed and stored as the clinic id by loggedIn; the first-run test expects the
     * screen to pick it.
     */
    static String locationId;

    @BeforeClass
    public static void seed() {
        locationId = standIns.api.addLocation(doctorId, "Main clinic", "1 Clinic Road");
    }

    /** The drawer's default entry, and no DelayTasks of the queue screen left waiting. */
    @AfterClass
    public static void resetMenu() throws Exception {
        // The selected entry is a static field, so it outlives every activity built here and would
        // carry into later classes.
        NavigationActivity.selectedMenuIcon = R.drawable.ic_menu_patient_queue;
        PatientQueueFragmentTest.dropDelayTasks();
    }

    /** The base's wait, which fails when the condition does not come to hold. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The base wait can return without the condition holding, so the assertion after it turns
        // a timeout into a failure.
        StandInTest.waitFor(done);
        assertTrue(done.getAsBoolean());
    }

    /** What LoginResponseCallback stores besides the base's for an e-mail login, then the clinic the location dialog picks. */
    static void loggedIn() {
        EvraVoDoctorApplication.setEmailId("doctor@clinic.example");
        EvraVoDoctorApplication.setPasswd("Passw0rd!");
        EvraVoDoctorApplication.setUserLoginWith("email");
        EvraVoDoctorApplication.setMobileNumber("9000000000");
        EvraVoDoctorApplication.setClinicLocation("Main clinic");
        EvraVoDoctorApplication.setClinicLocationId(locationId);
        EvraVoDoctorApplication.setLogout(false);
        // False here so the screen skips first-run setup; the first-run test turns it back on.
        EvraVoDoctorApplication.setFirstTime(false);
        // The key the splash screen fetches (CertKeyStorer) and login encrypts with.
        MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance()).insertCertKey(PatientQueueFragmentTest.certKey());
    }

    @Test
    public void drawerOpensQueueAndSettingsAndLogsOut() throws Exception {
        loggedIn();
        Application app = RuntimeEnvironment.getApplication();
        NavigationActivity screen = Robolectric.buildActivity(NavigationActivity.class, new Intent(app, NavigationActivity.class)).setup().get();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PatientQueueFragment);
        // The drawer header shows the seeded doctor's name once the screen is up.
        assertEquals("Demo Doctor", screen.binding.navHeader.labelText.getText().toString());

        RecyclerView menu = screen.binding.recyclerView;
        // An unspecified measure and a 3000 px tall layout bind all 12 entries, so the holders at
        // positions 6 and 11 exist to be clicked.
        menu.measure(0, 0);
        menu.layout(0, 0, 600, 3000);
        assertEquals(12, menu.getAdapter().getItemCount());
        // Position 6 is the Settings entry, as the started intent checked below shows.
        menu.findViewHolderForAdapterPosition(6).itemView.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        // the main screen opened again shows the queue and does not open Settings once more
        NavigationActivity again = Robolectric.buildActivity(NavigationActivity.class, new Intent(app, NavigationActivity.class)).setup().get();
        waitFor(() -> again.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PatientQueueFragment);
        // Null means the reopened screen recorded no started activity at all.
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        // Position 11 is on the first screen's menu; it opens the logout confirmation dialog.
        menu.findViewHolderForAdapterPosition(11).itemView.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_yes).performClick();
        // The app's logout flag is polled because the logout finishes off the test thread.
        waitFor(() -> EvraVoDoctorApplication.isLoggedOut());
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstRunCreatesDefaultFormAndTakesTheClinic() throws Exception {
        loggedIn();
        // An empty clinic id and a first-run flag make the screen go through its setup path.
        EvraVoDoctorApplication.setClinicLocationId("");
        EvraVoDoctorApplication.setFirstTime(true);
        Application app = RuntimeEnvironment.getApplication();
        NavigationActivity screen = Robolectric.buildActivity(NavigationActivity.class, new Intent(app, NavigationActivity.class)).setup().get();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PatientQueueFragment);
        // Exactly one form in the api's forms map means one default form was created. This holds
        // only when the map starts empty.
        assertEquals(1, standIns.api.forms.size());
        // The only seeded location becomes the stored clinic.
        assertEquals(locationId, EvraVoDoctorApplication.getClinicLocationId());
        assertTrue(!EvraVoDoctorApplication.isFirstTime());
    }

    @Test
    public void locationsThatCannotBeFetchedSaySo() throws Exception {
        loggedIn();
        int before;
        synchronized (standIns.api) {
            // The count of requests already recorded, read under the api's lock, so only requests
            // from this screen are checked below.
            before = standIns.api.received.size();
        }
        Application app = RuntimeEnvironment.getApplication();
        NavigationActivity screen = Robolectric.buildActivity(NavigationActivity.class, new Intent(app, NavigationActivity.class)).setup().get();
        // The queue's start-up requests, whose failures have alerts of their own, have all gone out when its last,
        // the logging keys (the one request with MasterDoctorID), has.
        waitFor(() -> {
            synchronized (standIns.api) {
                // Only the queue's start-up requests sent after the snapshot are searched, and one
                // of them must carry the MasterDoctorID field.
                return standIns.api.received.subList(before, standIns.api.received.size()).stream().anyMatch(r -> r.has("MasterDoctorID"));
            }
        });
        String host = System.getProperty("driefcase.api.host");
        // Port 1 on the local address is used as the host for the duration of the call, so the
        // location request cannot be answered.
        System.setProperty("driefcase.api.host", "http://127.0.0.1:1/");
        try {
            // What the screen's form list reply asks next (onListLoaded), here with no server to answer.
            ((apps.driefcasefordoctors.com.patientquetion.PatientFormLoader) getField(screen, "doctorFormPresenter")).loadLocations(doctorId);
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.dialogText) != null);
        } finally {
            // The host is restored even if the wait fails, so later tests reach the api again.
            System.setProperty("driefcase.api.host", host);
        }
        // The loading dialog must be gone once the error is shown.
        assertFalse(LoaderDialog.getInstance().isShowing());
        assertEquals(screen.getString(R.string.network_error_check_connection),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogText)).getText().toString());
    }
}
