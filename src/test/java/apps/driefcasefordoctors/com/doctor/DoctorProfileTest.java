package apps.driefcasefordoctors.com.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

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

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.doctor.juniordoctor.AddJuniorDoctorActivity;
import apps.driefcasefordoctors.com.doctor.masterdoctor.EditMasterDoctorActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import standin.StandIns;

/** A13 (own profile, from the drawer header) and A14 (junior doctor, from the doctors list). */
@RunWith(RobolectricTestRunner.class)
public class DoctorProfileTest {

    static StandIns standIns;
    static String doctorId;

    @BeforeClass
    public static void startStandIns() throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        standIns = new StandIns().start();
        doctorId = standIns.api.addUser("doctor@clinic.example", "Passw0rd!", "9000000000", "Demo", "Doctor");
        JsonObject doctor = standIns.api.users.get(doctorId);
        doctor.addProperty("RegistrationNo", "MH-1234");
        doctor.addProperty("RegStateId", "1");
        doctor.addProperty("Degree", "MBBS");
        doctor.addProperty("BirthDate", "01-Jan-1980");
        doctor.addProperty("Gender", "1");
        doctor.addProperty("Address", "1 Clinic Road");
        standIns.api.addLocation(doctorId, "Main clinic", "1 Clinic Road");
    }

    @AfterClass
    public static void stopStandIns() {
        standIns.stop();
    }

    /** The logged-in state the login callback writes. */
    @Before
    public void logIn() {
        EvraVoDoctorApplication.setDoctorId(doctorId);
        EvraVoDoctorApplication.setMasterDoctorId(doctorId);
        EvraVoDoctorApplication.setRole("1");
        EvraVoDoctorApplication.setFirstName("Demo");
        EvraVoDoctorApplication.setLastName("Doctor");
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    static String field(String userId, String name) {
        JsonObject u = standIns.api.users.get(userId);
        return u == null || !u.has(name) ? "" : u.get(name).getAsString();
    }

    @Test
    public void editOwnProfileSavesTheChangedName() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditMasterDoctorActivity.class).putExtra("masterAssistantId", doctorId);
        EditMasterDoctorActivity screen = Robolectric.buildActivity(EditMasterDoctorActivity.class, intent).setup().get();
        EditText firstName = screen.findViewById(R.id.edtFirstName);
        waitFor(() -> "Demo".contentEquals(firstName.getText()));
        firstName.setText("Asha");
        screen.findViewById(R.id.btnSave).performClick();
        waitFor(() -> "Asha".equals(field(doctorId, "FirstName")));
        assertEquals("MH-1234", field(doctorId, "RegistrationNo"));
    }

    @Test
    public void editJuniorDoctorSavesTheChangedDegree() throws Exception {
        String juniorId = standIns.api.addUser("junior@clinic.example", "Passw0rd!", "9000000001", "June", "Junior");
        JsonObject junior = standIns.api.users.get(juniorId);
        junior.addProperty("MasterDoctorId", doctorId);
        junior.addProperty("Role", "2");
        junior.addProperty("RegistrationNo", "MH-5678");
        junior.addProperty("RegStateId", "1");
        junior.addProperty("Degree", "MBBS");
        junior.addProperty("BirthDate", "01-Jan-1990");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddJuniorDoctorActivity.class).putExtra("masterAssistantId", juniorId);
        AddJuniorDoctorActivity screen = Robolectric.buildActivity(AddJuniorDoctorActivity.class, intent).setup().get();
        EditText degree = screen.findViewById(R.id.editDegree);
        waitFor(() -> "MBBS".contentEquals(degree.getText()));
        degree.setText("MD");
        screen.findViewById(R.id.btnSave).performClick();
        waitFor(() -> "MD".equals(field(juniorId, "Degree")));
    }
}
