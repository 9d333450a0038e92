package apps.driefcasefordoctors.com.hrp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    static void logIn() {
        String id = standIns.api.addUser("doctor@clinic.example", "Passw0rd!", "9000000000", "Demo", "Doctor");
        EvraVoDoctorApplication.setDoctorId(id);
        EvraVoDoctorApplication.setMasterDoctorId(id);
        EvraVoDoctorApplication.setFirstName("Demo");
        EvraVoDoctorApplication.setLastName("Doctor");
        EvraVoDoctorApplication.setHprName("demo@hpr.abdm");
        EvraVoDoctorApplication.setRole("1");
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    @Test
    public void raiseConsentRequest() throws Exception {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsentRequestActivity.class).putExtra("abha", "patient@abdm");
        ConsentRequestActivity screen = Robolectric.buildActivity(ConsentRequestActivity.class, intent).setup().get();
        assertEquals("patient@abdm", screen.mBinding.tvAbhaAddress.getText().toString());
        screen.mBinding.cbWellnessRecord.setChecked(false);
        screen.mBinding.btnSubmit.performClick();
        waitFor(() -> standIns.gateway.received.stream().anyMatch(r -> r[1].contains("patient@abdm")));
        String sent = standIns.gateway.received.stream().filter(r -> r[1].contains("patient@abdm")).findFirst().get()[1];
        assertTrue(sent, sent.contains("CAREMGT") && sent.contains("Prescription") && !sent.contains("WellnessRecord"));
    }
}
