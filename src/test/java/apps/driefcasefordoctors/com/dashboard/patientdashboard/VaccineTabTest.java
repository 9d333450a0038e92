package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import standin.PatientTabCommands;
import standin.LoggedInDoctor;

/**
 * The vaccination tab of a patient whose birth date is not known yet: the tab asks for it,
 * stores it (update_patient_birthdate) and then lists the child's vaccines.
 */
@RunWith(RobolectricTestRunner.class)
public class VaccineTabTest extends LoggedInDoctor {

    static String patientId = "p-vaccine-1";

    @BeforeClass
    public static void seed() {
        JsonObject patient = new JsonObject();
        patient.addProperty("PatientId", patientId);
        patient.addProperty("FirstName", "Ria");
        standIns.api.patients.put(patientId, patient);
    }

    @AfterClass
    public static void forgetBirthDate() {
        EvraVoDoctorApplication.setPendingEmail("");
    }

    /** The tab as PatientInfoActivity adds it (listener set, no arguments) for the patient with that stored birth date, in a plain FragmentActivity. */
    static PatientVaccineListFragment openTab(String birthDate) {
        EvraVoDoctorApplication.setPatientId(patientId);
        EvraVoDoctorApplication.setPendingEmail(birthDate);
        PatientVaccineListFragment tab = new PatientVaccineListFragment();
        tab.setListener(new PatientInfoActions(null));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, tab, null).commitNow();
        return tab;
    }

    @Test
    public void aMissingBirthDateIsAskedStoredAndTheScheduleListed() throws Exception {
        // What PatientInfoActivity's caller and its get_patient_by_id callback keep: the patient, no birth date.
        EvraVoDoctorApplication.setPatientId(patientId);
        EvraVoDoctorApplication.setPendingEmail("");
        JsonObject bcg = new JsonObject();
        bcg.addProperty("VaccineId", "v-bcg");
        bcg.addProperty("Vaccine", "BCG");
        bcg.addProperty("AgeGroupID", "ag-birth");
        bcg.addProperty("AgeGroup", "Birth");
        bcg.addProperty("DueAfterDays", "0");
        PatientTabCommands.current.vaccineSchedule.add(bcg);
        JsonObject opv = bcg.deepCopy();
        opv.addProperty("VaccineId", "v-opv");
        opv.addProperty("Vaccine", "OPV");
        PatientTabCommands.current.vaccineSchedule.add(opv);

        // The tab as PatientInfoActivity.showMedications adds it (patientName and listener set, no
        // arguments), hosted in a plain FragmentActivity.
        PatientVaccineListFragment tab = new PatientVaccineListFragment();
        tab.patientName = "Ria";
        tab.setListener(new PatientInfoActions(null));
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, tab, null).commitNow();

        Dialog askBirthDate = ShadowDialog.getLatestDialog();
        ((DatePicker) askBirthDate.findViewById(R.id.simpleDatePicker)).updateDate(2025, 5, 1);
        askBirthDate.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> tab.vaccineList.getExpandableListAdapter() != null);

        assertEquals("2025-06-01", standIns.api.patients.get(patientId).get("BirthDate").getAsString());
        assertEquals(1, tab.vaccineList.getExpandableListAdapter().getGroupCount());

        // BCG's row opens its dialog; the given date picked there is saved
        tab.vaccineList.getExpandableListAdapter().getChildView(0, 0, true, null, tab.vaccineList).findViewById(R.id.vaccine_item_layout).performClick();
        Dialog given = ShadowDialog.getLatestDialog();
        ((DatePicker) given.findViewById(R.id.datePicker)).updateDate(2025, 5, 10);
        given.findViewById(R.id.llGiven).performClick();
        given.findViewById(R.id.btnSave).performClick();
        waitFor(() -> PatientTabCommands.current.givenVaccines.containsKey(patientId + "/v-bcg"));
        assertEquals("06-10-2025", PatientTabCommands.current.givenVaccines.get(patientId + "/v-bcg").get("GivenOn").getAsString());
        waitFor(() -> ShadowDialog.getLatestDialog() != given && ShadowDialog.getLatestDialog().findViewById(R.id.dialogText) != null);

        // OPV saved as not given, then BCG saved again untouched: BCG keeps its given date
        tab.vaccineList.getExpandableListAdapter().getChildView(0, 1, true, null, tab.vaccineList).findViewById(R.id.vaccine_item_layout).performClick();
        Dialog due = ShadowDialog.getLatestDialog();
        ((DatePicker) due.findViewById(R.id.datePicker)).updateDate(2025, 5, 12);
        due.findViewById(R.id.llDue).performClick();
        due.findViewById(R.id.btnSave).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != due && ShadowDialog.getLatestDialog().findViewById(R.id.dialogText) != null);
        assertEquals("", PatientTabCommands.current.givenVaccines.get(patientId + "/v-opv").get("GivenOn").getAsString());
        PatientTabCommands.current.givenVaccines.remove(patientId + "/v-bcg");
        tab.vaccineList.getExpandableListAdapter().getChildView(0, 0, true, null, tab.vaccineList).findViewById(R.id.vaccine_item_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSave).performClick();
        waitFor(() -> PatientTabCommands.current.givenVaccines.containsKey(patientId + "/v-bcg"));
        assertEquals("06-10-2025", PatientTabCommands.current.givenVaccines.get(patientId + "/v-bcg").get("GivenOn").getAsString());
    }

    /** The save icon tapped without storage permission asks for it; once granted, the vaccine PDF is requested. */
    @Test
    public void thePdfIsRequestedOnceStoragePermissionIsGranted() throws Exception {
        PatientVaccineListFragment tab = openTab("");
        FragmentActivity host = (FragmentActivity) tab.requireActivity();

        tab.binding.iconView.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        BooleanSupplier pdfAsked = () -> sent("get_all_vaccine_by_member") && last("get_all_vaccine_by_member").get("isGeneratePdf").getAsBoolean();
        waitFor(pdfAsked);
        assertTrue(pdfAsked.getAsBoolean());
    }

    @Test
    public void aBirthDateWithSlashesStillOpensTheTab() throws Exception {
        // A birth date in another form than dd-MMM-yyyy: the age check can't read it, the tab still opens.
        PatientVaccineListFragment tab = openTab("01/06/2025");
        assertTrue(tab.isResumed());
    }

    @Test
    public void theLoaderGoesWhenThePatientCannotBeFetched() throws Exception {
        JsonObject hepB = new JsonObject();
        for (String[] f : new String[][]{{"VaccineId", "v-hepb"}, {"Vaccine", "Hep B"}, {"AgeGroupID", "ag-birth"}, {"AgeGroup", "Birth"}, {"DueAfterDays", "0"}})
            hepB.addProperty(f[0], f[1]);
        PatientTabCommands.current.vaccineSchedule.add(hepB);
        String server = System.getProperty("driefcase.api.host");
        try {
            // A birth date the tab already knows, so it lists the schedule at once.
            PatientVaccineListFragment tab = openTab("01-Jun-2025");
            // The schedule's reply has asked for the common vaccine list; the patient is then asked for where no server answers.
            for (int i = 0; i < 4000 && tab.vaccines.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
                Thread.sleep(5);
            }
            System.setProperty("driefcase.api.host", "http://127.0.0.1:1/");
            waitFor(() -> tab.vaccineList.getExpandableListAdapter() != null && !LoaderDialog.getInstance().isShowing());
            assertFalse(LoaderDialog.getInstance().isShowing());
        } finally {
            System.setProperty("driefcase.api.host", server);
            PatientTabCommands.current.vaccineSchedule.remove(hepB);
        }
    }

    @Test
    public void aBirthDateTheTabCannotReadIsSaidSo() throws Exception {
        // A birth date in the yyyy-MM-dd form update_patient_birthdate sends, not dd-MMM-yyyy: the tab says it can't use it.
        PatientVaccineListFragment tab = openTab("2025-06-01");
        Dialog shown = ShadowDialog.getLatestDialog();
        TextView said = shown == null ? null : shown.findViewById(R.id.dialogText);
        assertEquals(tab.getString(R.string.invalid_dob), said == null ? null : said.getText().toString());
    }

    @Test
    public void leavingBeforeTheScheduleComesClosesTheLoader() throws Exception {
        // A birth date the tab knows, so it asks for the schedule at once; the screen goes before the reply comes.
        EvraVoDoctorApplication.setPatientId(patientId);
        EvraVoDoctorApplication.setPendingEmail("01-Jun-2025");
        PatientVaccineListFragment tab = new PatientVaccineListFragment();
        tab.setListener(new PatientInfoActions(null));
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        screen.get().getSupportFragmentManager().beginTransaction().replace(android.R.id.content, tab, null).commitNow();
        assertTrue(LoaderDialog.getInstance().isShowing());
        screen.pause().stop().destroy();
        waitFor(() -> !LoaderDialog.getInstance().isShowing());
        assertFalse(LoaderDialog.getInstance().isShowing());
    }

    @Test
    public void aPdfRequestThatFailsClosesTheLoaderAndSaysSo() throws Exception {
        PatientVaccineListFragment tab = openTab("");
        FragmentActivity host = (FragmentActivity) tab.requireActivity();
        // The shared loader on the tab's screen, as PatientInfoActivity's start puts it there.
        LoaderDialog.getInstance(host);
        String server = System.getProperty("driefcase.api.host");
        try {
            // No server answers the save icon's PDF request.
            System.setProperty("driefcase.api.host", "http://127.0.0.1:1/");
            tab.binding.iconView.performClick();
            ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
            assertTrue(LoaderDialog.getInstance().isShowing());
            String unreachable = host.getString(R.string.network_error_check_connection);
            BooleanSupplier said = () -> ShadowDialog.getLatestDialog().findViewById(R.id.dialogText) != null
                    && unreachable.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogText)).getText().toString());
            waitFor(said);
            assertTrue(said.getAsBoolean());
            assertFalse(LoaderDialog.getInstance().isShowing());
        } finally {
            System.setProperty("driefcase.api.host", server);
        }
    }
}
