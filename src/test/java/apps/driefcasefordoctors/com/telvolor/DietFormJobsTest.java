package apps.driefcasefordoctors.com.telvolor;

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

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.settings.SettingActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import standin.DashboardCommands;
import standin.FormCommands;
import standin.StandIns;

/**
 * Jobs F7-F9: the doctor's diet forms (Settings -> diet forms), one diet form's questions and
 * notes, and adding a diet-form question, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DietFormJobsTest {

    static StandIns standIns;
    static String doctorId;

    @BeforeClass
    public static void startStandIns() throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        standIns = new StandIns().start();
        doctorId = standIns.api.addUser("diet@clinic.example", "Passw0rd!", "9000000032", "Nila", "Iyer");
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
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        return all.toString();
    }

    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** A diet form as insert_diet_form keeps it. */
    static String dietForm(String name) {
        String id = "D" + (DashboardCommands.current.dietForms.size() + 1);
        JsonObject f = new JsonObject();
        f.addProperty("MelreRoID", id);
        f.addProperty("MelreRoName", name);
        f.addProperty("IsActive", true);
        f.addProperty("DietNotes", "");
        DashboardCommands.current.dietForms.add(f);
        return id;
    }

    static MelreRoListActivity openDietForms() throws InterruptedException {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
        settings.findViewById(2131297670).performClick();
        MelreRoListActivity screen = next(settings, MelreRoListActivity.class);
        // An empty list sets no adapter; the list request is enough then.
        waitFor(() -> screen.binding.recyclerList.getAdapter() != null || DashboardCommands.current.dietForms.isEmpty()
                && standIns.api.received.stream().anyMatch(r -> "get_diet_form_list".equals(r.get("CommandType").getAsString())));
        return screen;
    }

    /** Taps the diet form's row and opens it. */
    static TelvoLorActivity openDietForm(String name) throws InterruptedException {
        MelreRoListActivity list = openDietForms();
        RecyclerView rows = laidOut(list.binding.recyclerList);
        for (int i = 0; i < rows.getChildCount(); i++)
            if (texts(rows.getChildAt(i)).startsWith(name + "\n")) rows.getChildAt(i).findViewById(R.id.diet_form_row).performClick();
        return next(list, TelvoLorActivity.class);
    }

    @Test
    public void f7CreatingADietForm() throws Exception {
        MelreRoListActivity screen = openDietForms();
        screen.binding.imageView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.name)).setText("Weight loss plan");
        dialog.findViewById(2131297855).performClick();
        waitFor(() -> texts(laidOut(screen.binding.recyclerList)).contains("Weight loss plan"));
        assertTrue(DashboardCommands.current.dietForms.stream().anyMatch(f -> f.get("MelreRoName").getAsString().equals("Weight loss plan")));
    }

    @Test
    public void f8SavingADietFormsNotes() throws Exception {
        String id = dietForm("Low salt");
        TelvoLorActivity screen = openDietForm("Low salt");
        waitFor(() -> standIns.api.received.stream().anyMatch(r -> "get_diet_form_questions".equals(r.get("CommandType").getAsString())
                && id.equals(r.get("MelreRoId").getAsString())));
        screen.binding.inputText.setText("No pickles");
        screen.binding.actionButton.performClick();
        JsonObject form = DashboardCommands.current.dietForms.stream().filter(f -> f.get("MelreRoID").getAsString().equals(id)).findFirst().get();
        waitFor(() -> "No pickles".equals(form.get("DietNotes").getAsString()));
    }

    @Test
    public void f9AddingADietFormQuestion() throws Exception {
        String id = dietForm("Diabetic diet");
        TelvoLorActivity form = openDietForm("Diabetic diet");
        form.binding.iconView.performClick();
        AddMelreRoQuestion screen = next(form, AddMelreRoQuestion.class);
        waitFor(() -> screen.dietPlanTimeList.size() > 0);
        screen.binding.firstAutoCompleteView.setText("Morning drink");
        screen.binding.spinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        screen.binding.actionButton.performClick();
        FormCommands forms = FormCommands.current();
        waitFor(() -> forms.dietQuestions.values().stream().anyMatch(q -> q.get("MelreRoId").getAsString().equals(id)));
        JsonObject question = forms.dietQuestions.values().stream().filter(q -> q.get("MelreRoId").getAsString().equals(id)).findFirst().get();
        assertEquals("Morning drink", question.get("QuestionName").getAsString());
        assertNotNull(question.get("DietTime"));

        TelvoLorActivity again = openDietForm("Diabetic diet");
        waitFor(() -> again.binding.listView.getAdapter() != null && texts(laidOut(again.binding.listView)).contains("Morning drink"));
    }
}
