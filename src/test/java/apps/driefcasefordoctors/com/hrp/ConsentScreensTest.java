package apps.driefcasefordoctors.com.hrp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.evravo.network.ResourceIds;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import standin.StandIns;

/** F14 raise an ABDM consent request, F15 list consents: started as PatientDocumentsFragment starts them. */
@RunWith(RobolectricTestRunner.class)
public class ConsentScreensTest {

    static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        standIns = new StandIns().start();
    }

    @AfterClass
    public static void stopStandIns() {
        standIns.stop();
    }

    static String doctorId;

    /** What the login callback stores (LoginResponseCallback); the preferences are new in each test. */
    @Before
    public void logIn() {
        String id = doctorId = standIns.api.addUser("doctor@clinic.example", "Passw0rd!", "9000000000", "Demo", "Doctor");
        EvraVoDoctorApplication.setDoctorId(id);
        EvraVoDoctorApplication.setMasterDoctorId(id);
        EvraVoDoctorApplication.setFirstName("Demo");
        EvraVoDoctorApplication.setLastName("Doctor");
        EvraVoDoctorApplication.setHprName("demo@hpr.abdm");
        EvraVoDoctorApplication.setRole("1");
        // What AbdmSettingCallback stores from the doctor's ABDM settings (the queue screen loads them).
        ResourceIds.hipId = "standin-hip";
        EvraVoDoctorApplication.setHipId(ResourceIds.hipId);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    static String raise(String abha) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsentRequestActivity.class).putExtra("abha", abha);
        ConsentRequestActivity screen = Robolectric.buildActivity(ConsentRequestActivity.class, intent).setup().get();
        assertEquals(abha, screen.mBinding.tvAbhaAddress.getText().toString());
        screen.mBinding.cbWellnessRecord.setChecked(false);
        screen.mBinding.btnSubmit.performClick();
        waitFor(() -> standIns.gateway.received.stream().anyMatch(r -> r[0].endsWith("/raise") && r[1].contains(abha)));
        return standIns.gateway.received.stream().filter(r -> r[0].endsWith("/raise") && r[1].contains(abha)).findFirst().get()[1];
    }

    @Test
    public void raiseConsentRequest() throws Exception {
        String sent = raise("patient@abdm");
        assertTrue(sent, sent.contains("CAREMGT") && sent.contains("Prescription") && !sent.contains("WellnessRecord"));
    }

    @Test
    public void listConsents() throws Exception {
        standIns.api.documents.addAbhaPatient(doctorId, "Asha", "Rao", "asha@abdm");
        raise("asha@abdm");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsentListActivity.class).putExtra("abha", "asha@abdm");
        ConsentListActivity screen = Robolectric.buildActivity(ConsentListActivity.class, intent).setup().get();
        waitFor(() -> screen.mBinding.recyclerView.getAdapter() != null);
        assertEquals("Name: Asha Rao", screen.mBinding.textView8.getText().toString());
        assertEquals(1, screen.mBinding.recyclerView.getAdapter().getItemCount());
    }
}
