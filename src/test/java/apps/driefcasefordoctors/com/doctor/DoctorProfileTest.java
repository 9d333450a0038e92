package apps.driefcasefordoctors.com.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.doctor.juniordoctor.AddJuniorDoctorActivity;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.doctor.masterdoctor.EditMasterDoctorActivity;
import standin.LoggedInDoctor;

/** Own profile (from the drawer header) and junior doctor (from the doctors list). */
@RunWith(RobolectricTestRunner.class)
public class DoctorProfileTest extends LoggedInDoctor {

    /** The doctor's details and clinic the screens read. */
    @BeforeClass
    public static void seedDoctor() {
        // This runs once for the class, before any test, so the tests' own additions are made on
        // top of this one doctor and clinic.
        addProfileAndClinic();
    }

    static String field(String userId, String name) {
        JsonObject u = standIns.api.users.get(userId);
        // The method returns "" for an unknown user or a missing property, never null, so the
        // waits can compare with equals directly.
        return u == null || !u.has(name) ? "" : u.get(name).getAsString();
    }

    /** The shown tick box of that location in the profile's (or junior form's) location grid, or null. */
    static CheckBox locationBox(android.app.Activity screen, String location) {
        // Only attached children are scanned, so a row that has not been laid out yet is not found
        // and the method returns null; that is why callers poll until the box shows.
        RecyclerView list = screen.findViewById(R.id.recyclerLocations);
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox box = list.getChildAt(i).findViewById(R.id.checkLocation);
            // contentEquals compares the box's CharSequence label with the location name exactly,
            // including case.
            if (location.contentEquals(box.getText())) return box;
        }
        return null;
    }

    /** Picks a photo for the screen through its photo view, with camera and storage granted. */
    static void pickPhoto(Activity screen, int photoView) throws Exception {
        // The grants come before the tap; without them the tap only asks for CAMERA, as
        // editOwnProfileSavesTheChangedNameAndReopensWithIt checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(photoView).performClick();
        pickedPhoto(screen);
    }

    /** A junior doctor of the demo doctor, opened for editing once his form is filled. */
    static AddJuniorDoctorActivity openNewJunior(String email, String mobile) throws Exception {
        String juniorId = standIns.api.addUser(email, "Passw0rd!", mobile, "Jay", "Junior");
        JsonObject junior = standIns.api.users.get(juniorId);
        junior.addProperty("MasterDoctorId", doctorId);
        junior.addProperty("Role", "2");
        junior.addProperty("RegistrationNo", "MH-3456");
        junior.addProperty("RegStateId", "1");
        junior.addProperty("Degree", "MBBS");
        junior.addProperty("BirthDate", "01-Jan-1990");
        // Passing the junior's id as masterAssistantId opens the form on that stored junior; a
        // form started with no extras is empty, as in addJuniorDoctorKeepsHisUntickedLocation.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddJuniorDoctorActivity.class).putExtra("masterAssistantId", juniorId);
        AddJuniorDoctorActivity screen = Robolectric.buildActivity(AddJuniorDoctorActivity.class, intent).setup().get();
        EditText degree = screen.findViewById(R.id.editDegree);
        // MBBS in editDegree shows that the stored record has reached the form, so callers can
        // save without racing the load.
        waitFor(() -> "MBBS".contentEquals(degree.getText()));
        return screen;
    }

    /** Saves with the object store away and returns the alert's text once one shows, or null. */
    static String saveWithoutObjectStore(Activity screen, int saveButton) throws Exception {
        // The current endpoint is kept so the finally block can restore it; System.setProperty
        // rejects a null value, so the property must already be set when this runs.
        String endpoint = System.getProperty("driefcase.s3.endpoint");
        // Port 1 on the loopback address has no server behind it, so the upload made during the
        // save cannot succeed.
        System.setProperty("driefcase.s3.endpoint", "http://127.0.0.1:1");
        // Remembering the latest dialog lets the wait accept only a dialog that appears after the
        // tap, not an older alert still on record.
        Dialog before = ShadowDialog.getLatestDialog();
        try {
            screen.findViewById(saveButton).performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() != before && alertText() != null);
        } finally {
            System.setProperty("driefcase.s3.endpoint", endpoint);
        }
        // The alert is read after the endpoint is restored; the wait has already made sure it is
        // showing.
        return alertText();
    }

    /** The text of the alert showing last, or null. */
    static String alertText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed latest dialog counts as no alert, and so does a dialog without a dialogText
        // TextView.
        View text = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.dialogText);
        return text instanceof TextView ? ((TextView) text).getText().toString() : null;
    }

    /** A photo the object store cannot take is reported, and no loader stays. */
    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF)
    public void ownPhotoThatCannotBeUploadedIsReported() throws Exception {
        // The logged-in doctor's own id as masterAssistantId opens his own profile.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditMasterDoctorActivity.class).putExtra("masterAssistantId", doctorId);
        EditMasterDoctorActivity screen = Robolectric.buildActivity(EditMasterDoctorActivity.class, intent).setup().get();
        EditText firstName = screen.findViewById(R.id.edtFirstName);
        // Waiting for a loaded first name keeps the photo pick and the save from acting on a form
        // that is still empty.
        waitFor(() -> firstName.getText().length() > 0);
        pickPhoto(screen, R.id.txtAddPhoto);
        ((Spinner) screen.findViewById(R.id.spinnerGender)).setSelection(1);
        assertEquals(screen.getString(R.string.image_upload_failed), saveWithoutObjectStore(screen, R.id.btnSave));
        // LoaderDialog is a shared instance, so this checks that the failed upload path hid it.
        assertFalse(LoaderDialog.getInstance().isShowing());
    }

    /** A junior doctor's photo the object store cannot take is reported, and no loader stays. */
    @Test
    @ConscryptMode(ConscryptMode.Mode.OFF)
    public void juniorPhotoThatCannotBeUploadedIsReported() throws Exception {
        AddJuniorDoctorActivity screen = openNewJunior("junior2@clinic.example", "9000000003");
        pickPhoto(screen, R.id.txtAddPhoto);
        assertEquals(screen.getString(R.string.image_upload_failed), saveWithoutObjectStore(screen, R.id.btnSave));
        assertFalse(LoaderDialog.getInstance().isShowing());
    }

    /** A new photo saved offline tells so and leaves no loader, on the own profile and on a junior doctor's form. */
    @Test
    public void photoSavedOfflineLeavesNoLoader() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditMasterDoctorActivity.class).putExtra("masterAssistantId", doctorId);
        EditMasterDoctorActivity own = Robolectric.buildActivity(EditMasterDoctorActivity.class, intent).setup().get();
        EditText firstName = own.findViewById(R.id.edtFirstName);
        waitFor(() -> firstName.getText().length() > 0);
        pickPhoto(own, R.id.txtAddPhoto);
        ((Spinner) own.findViewById(R.id.spinnerGender)).setSelection(1);
        AddJuniorDoctorActivity junior = openNewJunior("junior3@clinic.example", "9000000004");
        pickPhoto(junior, R.id.txtAddPhoto);
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        // A null active network makes the device look offline; the previous value is kept in
        // online and restored in the finally block.
        shadowOf(network).setActiveNetworkInfo(null);
        try {
            for (Activity screen : new Activity[] {own, junior}) {
                screen.findViewById(R.id.btnSave).performClick();
                // Idling runs the work queued by the save, so the alert is checked without
                // polling.
                shadowOf(Looper.getMainLooper()).idle();
                assertFalse(LoaderDialog.getInstance().isShowing());
                assertEquals(screen.getString(R.string.alert_network_error), alertText());
            }
        } finally {
            shadowOf(network).setActiveNetworkInfo(online);
        }
    }

    @Test
    public void editOwnProfileSavesTheChangedNameAndReopensWithIt() throws Exception {
        String cityClinic = standIns.api.addLocation(doctorId, "City clinic", "2 City Road");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditMasterDoctorActivity.class).putExtra("masterAssistantId", doctorId);
        EditMasterDoctorActivity screen = Robolectric.buildActivity(EditMasterDoctorActivity.class, intent).setup().get();
        EditText firstName = screen.findViewById(R.id.edtFirstName);
        waitFor(() -> "Demo".contentEquals(firstName.getText()));
        // The profile photo asks for the camera first.
        screen.findViewById(R.id.txtAddPhoto).performClick();
        // Without the grant that pickPhoto gives, the first permission the photo tap requests is
        // CAMERA.
        assertEquals(android.Manifest.permission.CAMERA, org.robolectric.Shadows.shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // Of the doctor's two locations, City clinic is unticked.
        waitUntil("both locations ticked", () -> locationBox(screen, "Main clinic") != null && locationBox(screen, "City clinic") != null);
        // When the profile opens, the new City clinic is shown ticked.
        assertTrue(locationBox(screen, "City clinic").isChecked());
        locationBox(screen, "City clinic").performClick();
        waitUntil("the untick kept", () -> Boolean.FALSE.equals(standIns.api.checkedLocations.get(doctorId + "/" + cityClinic)));
        firstName.setText("Asha");
        ((Spinner) screen.findViewById(R.id.spinnerGender)).setSelection(1);
        screen.findViewById(R.id.btnSave).performClick();
        // The save is confirmed by polling the stored user rather than the screen.
        waitFor(() -> "Asha".equals(field(doctorId, "FirstName")));
        // RegistrationNo was never edited, so it must keep the seeded MH-1234 after a save that
        // changed other fields.
        assertEquals("MH-1234", field(doctorId, "RegistrationNo"));

        // Rebuilding from the same intent gives a fresh screen that loads everything again from
        // the store.
        EditMasterDoctorActivity reopened = Robolectric.buildActivity(EditMasterDoctorActivity.class, intent).setup().get();
        EditText savedName = reopened.findViewById(R.id.edtFirstName);
        waitFor(() -> "Asha".contentEquals(savedName.getText()));
        assertEquals("Asha", savedName.getText().toString());
        // Gender position 1 is the selection made before the save.
        assertEquals(1, ((Spinner) reopened.findViewById(R.id.spinnerGender)).getSelectedItemPosition());
        // The birth date comes back in the dd-MMM-yyyy form it was seeded in.
        assertEquals("01-Jan-1980", ((EditText) reopened.findViewById(R.id.edtDob)).getText().toString());
        waitUntil("the reopened locations", () -> locationBox(reopened, "Main clinic") != null && locationBox(reopened, "City clinic") != null);
        assertTrue(locationBox(reopened, "Main clinic").isChecked());
        assertFalse(locationBox(reopened, "City clinic").isChecked());
    }

    @Test
    public void editJuniorDoctorSavesTheChangedDegree() throws Exception {
        AddJuniorDoctorActivity screen = openNewJunior("junior@clinic.example", "9000000001");
        // The junior's id is read back from the extra that openNewJunior put on the intent.
        String juniorId = screen.getIntent().getStringExtra("masterAssistantId");
        ((EditText) screen.findViewById(R.id.editDegree)).setText("MD");
        screen.findViewById(R.id.btnSave).performClick();
        waitFor(() -> "MD".equals(field(juniorId, "Degree")));
    }

    @Test
    public void addJuniorDoctorKeepsHisUntickedLocation() throws Exception {
        // A second location is added so the junior's form has one to untick.
        standIns.api.addLocation(doctorId, "Town clinic", "3 Town Road");
        // The doctors list's + starts the form with no extras.
        AddJuniorDoctorActivity form = Robolectric.buildActivity(AddJuniorDoctorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddJuniorDoctorActivity.class)).setup().get();
        // Even a new junior's form lists the locations of the logged-in doctor.
        waitUntil("the locations", () -> locationBox(form, "Main clinic") != null && locationBox(form, "Town clinic") != null);
        ((Spinner) form.findViewById(R.id.spinnerRegState)).setSelection(0);
        ((EditText) form.findViewById(R.id.editRegistrationNo)).setText("MH-9012");
        ((EditText) form.findViewById(R.id.editFirstName)).setText("Rita");
        ((EditText) form.findViewById(R.id.editLastName)).setText("Rao");
        ((EditText) form.findViewById(R.id.editDegree)).setText("MBBS");
        ((EditText) form.findViewById(R.id.editEmail)).setText("rita@clinic.example");
        ((EditText) form.findViewById(R.id.editPassword)).setText("Passw0rd!");
        ((EditText) form.findViewById(R.id.editConfirmPassword)).setText("Passw0rd!");
        ((EditText) form.findViewById(R.id.editMobileNumber)).setText("9000000002");
        ((EditText) form.findViewById(R.id.editBirthDate)).setText("01-Jan-1990");
        // Of his two locations, Town clinic is unticked.
        assertTrue(locationBox(form, "Town clinic").isChecked());
        // This untick is only checked after the junior is saved and reopened.
        locationBox(form, "Town clinic").performClick();
        form.findViewById(R.id.btnSave).performClick();
        waitUntil("the junior saved", () -> standIns.api.userByEmail("rita@clinic.example") != null);

        // The saved junior is found by email, and his DoctorAssistantId reopens the form in edit
        // mode.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), AddJuniorDoctorActivity.class).putExtra("masterAssistantId", standIns.api.userByEmail("rita@clinic.example").get("DoctorAssistantId").getAsString());
        AddJuniorDoctorActivity reopened = Robolectric.buildActivity(AddJuniorDoctorActivity.class, edit).setup().get();
        waitUntil("his locations", () -> locationBox(reopened, "Main clinic") != null && locationBox(reopened, "Town clinic") != null);
        assertTrue(locationBox(reopened, "Main clinic").isChecked());
        // The reopened form must show Main clinic still ticked and Town clinic unticked.
        assertFalse(locationBox(reopened, "Town clinic").isChecked());
    }
}
