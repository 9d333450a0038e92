package apps.driefcasefordoctors.com.patientquetion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowDialog;

import apps.driefcasefordoctors.com.settings.SettingActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import standin.FormCommands;
import standin.StandIns;

/**
 * Jobs F1-F6: the doctor's patient forms (Settings -> forms), one form's questions, all questions
 * as PDF, the filled forms as Excel (drawer), the question bank and the sample question list,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientFormJobsTest {

    static StandIns standIns;
    static String doctorId;

    @BeforeClass
    public static void startStandIns() throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        standIns = new StandIns().start();
        doctorId = standIns.api.addUser("forms@clinic.example", "Passw0rd!", "9000000031", "Mira", "Shah");
    }

    @AfterClass
    public static void stopStandIns() {
        standIns.stop();
    }

    /** The preferences the login callback writes. */
    @Before
    public void logIn() {
        EvraVoDoctorApplication.setDoctorId(doctorId);
        EvraVoDoctorApplication.setMasterDoctorId(doctorId);
        EvraVoDoctorApplication.setRole("1");
        EvraVoDoctorApplication.setLogout(false);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** The last request of that command the backend stand-in received, or null. */
    static JsonObject last(String command) {
        synchronized (standIns.api) {
            for (int i = standIns.api.received.size() - 1; i >= 0; i--) {
                JsonObject r = standIns.api.received.get(i);
                if (r.has("CommandType") && command.equals(r.get("CommandType").getAsString())) return r;
            }
        }
        return null;
    }

    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    /** Lays the list out so its rows are views. */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    /** Opens the screen the last click started, with the intent it was started with. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static DoctorFormListActivity openFormList() throws InterruptedException {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
        settings.findViewById(2131297684).performClick();
        DoctorFormListActivity screen = next(settings, DoctorFormListActivity.class);
        waitFor(() -> screen.recyclerView.getAdapter() != null);
        return screen;
    }

    @Test
    public void f1CreatingAndDeactivatingAForm() throws Exception {
        DoctorFormListActivity screen = openFormList();
        screen.binding.avatarView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(2131297022)).setText("Diabetes intake");
        dialog.findViewById(2131297855).performClick();
        waitFor(() -> texts(laidOut(screen.recyclerView)).contains("Diabetes intake"));

        JsonObject form = standIns.api.forms.values().stream()
                .filter(f -> f.get("FormName").getAsString().equals("Diabetes intake")).findFirst().orElse(null);
        assertNotNull(form);
        View row = screen.recyclerView.getChildAt(screen.forms.size() - 1);
        row.findViewById(2131297023).performClick();
        waitFor(() -> "false".equals(form.get("IsActive").getAsString()));
    }
}
