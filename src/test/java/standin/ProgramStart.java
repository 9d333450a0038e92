package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the program as Android does, against the stand-ins on 127.0.0.1: the Application from
 * the manifest, then the launcher activity (SplashActivity), then every screen it starts.
 * Not part of the test run; start it with
 *   mvn -o -q test -Dtest=ProgramStart [-Ddriefcase.run.seconds=30]
 * It prints each screen that opens and each toast, and stops after driefcase.run.seconds.
 * The stand-ins hold one doctor (doctor@clinic.example / Passw0rd!, mobile 9000000000) with one
 * clinic location.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramStart {

    static StandIns standIns;

    @BeforeClass
    public static void startStandIns() throws Exception {
        // Retrofit delivers callbacks on the main looper only on Android ("Dalvik"), as on a device.
        System.setProperty("java.vm.name", "Dalvik");
        standIns = new StandIns().start();
        String doctorId = standIns.api.addUser("doctor@clinic.example", "Passw0rd!", "9000000000", "Demo", "Doctor");
        standIns.api.addLocation(doctorId, "Main clinic", "1 Clinic Road");
    }

    @AfterClass
    public static void stopStandIns() {
        standIns.stop();
    }

    @Test
    public void run() throws Exception {
        long seconds = Long.parseLong(System.getProperty("driefcase.run.seconds", "20"));
        Application application = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + application.getClass().getName());
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        if (launch == null) {
            launch = new Intent(Intent.ACTION_MAIN).setClassName(application, "apps.driefcasefordoctors.com.splash.SplashActivity");
        }
        Activity screen = open(launch);
        String lastToast = null;
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            Intent next = shadowOf(application).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                screen = open(next);
            }
            String toast = ShadowToast.getTextOfLatestToast();
            if (toast != null && !toast.equals(lastToast)) {
                System.out.println("Toast: " + toast);
                lastToast = toast;
            }
        }
        System.out.println("Last screen: " + (screen == null ? "none" : screen.getClass().getName()));
    }

    static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Screen: " + type.getName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
