package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding.FrameBindingBase;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import standin.ApiServer;
import standin.DashboardCommands;
import standin.PatientCommands;
import standin.StandIns;

/** P12: open a patient's dashboard as the patient list row does; the start chain sets up the tabs. */
@RunWith(RobolectricTestRunner.class)
public class PatientDashboardTest {

    static StandIns standIns;
    static String doctorId;

    @BeforeClass
    public static void startStandIns() throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        standIns = new StandIns().start();
        doctorId = standIns.api.addUser("doctor@clinic.example", "Passw0rd!", "9000000000", "Demo", "Doctor");
    }

    @AfterClass
    public static void stopStandIns() {
        standIns.stop();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    static boolean received(String command) {
        synchronized (standIns.api) {
            return standIns.api.received.stream().anyMatch(r -> command.equals(r.has("CommandType") ? r.get("CommandType").getAsString() : ""));
        }
    }

    @Test
    public void showsTheHistoryTabWhenTheDoctorHasForms() throws Exception {
        EvraVoDoctorApplication.setDoctorId(doctorId);
        EvraVoDoctorApplication.setMasterDoctorId(doctorId);
        EvraVoDoctorApplication.setRole("1");
        String patientId = PatientCommands.current.addPatient(doctorId, "Asha", "Rao", "9111111111", "");
        com.google.gson.JsonObject form = new com.google.gson.JsonObject();
        form.addProperty("FormId", "1");
        form.addProperty("FormName", "Intake");
        form.addProperty("IsActive", true);
        form.addProperty("IsDefault", "false");
        form.addProperty("DocumentTypeId", "1");
        DashboardCommands.current.doctorForms.add(form);

        EvraVoDoctorApplication.setPatientId(patientId);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PatientInfoActivity.class)
                .putExtra("PatientName", "Asha Rao").putExtra("abha_address", "");
        PatientInfoActivity screen = Robolectric.buildActivity(PatientInfoActivity.class, intent).setup().get();
        Field field = PatientInfoActivity.class.getDeclaredField("binding");
        field.setAccessible(true);
        FrameBindingBase binding = (FrameBindingBase) field.get(screen);
        waitFor(() -> received("get_doctor_form_list"));
        waitFor(() -> binding.dietPlanTab.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, binding.historyTab.getVisibility());
        assertEquals(View.GONE, binding.dietPlanTab.getVisibility());
    }
}
