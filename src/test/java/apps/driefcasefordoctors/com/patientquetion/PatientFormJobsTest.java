package apps.driefcasefordoctors.com.patientquetion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jxl.Sheet;
import jxl.Workbook;
import java.util.ArrayList;
import java.util.List;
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

import apps.driefcasefordoctors.com.patientquetion.model.DoctorQuestionModel;
import apps.driefcasefordoctors.com.settings.SettingActivity;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import standin.FormCommands;
import standin.QueueCommands;
import standin.ReportCommands;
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

    /** The preferences the login callback writes; FileProvider forgets the roots of the last test's data folder. */
    @Before
    public void logIn() throws Exception {
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        EvraVoDoctorApplication.setDoctorId(doctorId);
        EvraVoDoctorApplication.setMasterDoctorId(doctorId);
        EvraVoDoctorApplication.setRole("1");
        EvraVoDoctorApplication.setFirstName("Mira");
        EvraVoDoctorApplication.setLastName("Shah");
        EvraVoDoctorApplication.setLogout(false);
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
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

    /** The next intent with that action the app started (the viewer or share chooser, started as a new task). */
    static Intent started(String action) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
                if (action.equals(i.getAction())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /** Opens the screen the last click started, with the intent it was started with. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Every view under view whose tag is a question model (the edit icon comes before the delete icon). */
    static List<View> tagged(View view, Class<?> tag, List<View> found) {
        if (view instanceof ImageView && tag.isInstance(view.getTag())) found.add(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) tagged(((ViewGroup) view).getChildAt(i), tag, found);
        return found;
    }

    /** A question of the doctor's form as AddQuetionActivity sends it (add_question_details), kept by the stand-in. */
    static String question(String formId, String header, String name, String typeId, String... choices) {
        ReportCommands bank = ReportCommands.current();
        String headerId = bank.headers.entrySet().stream().filter(h -> h.getValue().equals(header)).map(h -> h.getKey())
                .findFirst().orElse("H" + (bank.headers.size() + 1));
        bank.headers.put(headerId, header);
        String id = "Q" + (bank.questions.size() + 1);
        JsonArray list = new JsonArray();
        for (String c : choices) {
            JsonObject choice = new JsonObject();
            choice.addProperty("Choice", c);
            choice.addProperty("QuestionChoiceId", id + "-" + c);
            list.add(choice);
        }
        JsonObject q = new JsonObject();
        q.addProperty("QuestionId", id);
        q.addProperty("QuestionName", name);
        q.addProperty("QuestionTypeId", typeId);
        q.addProperty("QuestionHeadersId", headerId);
        q.addProperty("DoctorFormListId", formId);
        q.addProperty("FollowUpQuestionChoiceId", "");
        q.add("QuestionChoiceList", list);
        bank.questions.put(id, q);
        return id;
    }

    /** A form of the doctor as insert_doctor_form_name keeps it. */
    static String form(String name) {
        String id = "F" + (standIns.api.forms.size() + 1);
        JsonObject f = new JsonObject();
        for (String[] kv : new String[][]{{"FormId", id}, {"FormName", name}, {"IsActive", "true"}, {"IsDefault", "false"},
                {"DocumentTypeId", ""}, {"DoctorId", doctorId}}) f.addProperty(kv[0], kv[1]);
        standIns.api.forms.put(id, f);
        return id;
    }

    /** Taps the form's row in the list and opens its questions. */
    static DoctorPatientQuestionListActivity openForm(DoctorFormListActivity list, String name) {
        laidOut(list.recyclerView);
        for (int i = 0; i < list.forms.size(); i++)
            if (list.forms.get(i).getFormName().equals(name)) list.recyclerView.getChildAt(i).performClick();
        return next(list, DoctorPatientQuestionListActivity.class);
    }

    static final String TEXT = "4b928c0b-7639-4b99-955c-6867cb33f83c", SINGLE = "c43ac1b4-a49c-4863-b551-a893ae6aa076";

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

    @Test
    public void f2RenamingAndRemovingQuestionsOfAForm() throws Exception {
        String formId = form("Diabetes follow-up");
        String sugar = question(formId, "History", "Fasting sugar", TEXT);
        String smoker = question(formId, "Habits", "Do you smoke?", SINGLE, "Yes", "No");
        DoctorPatientQuestionListActivity screen = openForm(openFormList(), "Diabetes follow-up");
        waitFor(() -> texts(laidOut(screen.recyclerView)).contains("Do you smoke?"));
        assertTrue(texts(screen.recyclerView).contains("History"));

        tagged(screen.recyclerView, DoctorQuestionModel.class, new ArrayList<>()).get(0).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(apps.driefcasefordoctors.com.R.id.field)).setText("Fasting blood sugar");
        edit.findViewById(apps.driefcasefordoctors.com.R.id.save).performClick();
        waitFor(() -> texts(laidOut(screen.recyclerView)).contains("Fasting blood sugar"));
        assertEquals("Fasting blood sugar", ReportCommands.current().questions.get(sugar).get("QuestionName").getAsString());

        tagged(screen.recyclerView, DoctorQuestionModel.class, new ArrayList<>()).get(3).performClick();
        ShadowDialog.getLatestDialog().findViewById(2131296434).performClick();
        waitFor(() -> !texts(laidOut(screen.recyclerView)).contains("Do you smoke?"));
        JsonObject removed = last("remove_question_by_doctorid");
        assertEquals(smoker, removed.get("QuestionId").getAsString());
        assertEquals(formId, removed.get("DoctorFormListId").getAsString());
    }

    @Test
    public void f3AllQuestionsExportedAsPdf() throws Exception {
        String formId = form("Vitals check");
        question(formId, "Vitals", "Blood pressure", TEXT);
        question(formId, "Vitals", "Diet type", SINGLE, "Veg", "Non-veg");
        DoctorPatientQuestionListActivity form = openForm(openFormList(), "Vitals check");
        form.binding.rightIcon.performClick();
        DoctorQuestionListActivty screen = next(form, DoctorQuestionListActivty.class);
        waitFor(() -> screen.questionList.getExpandableListAdapter() != null);
        ExpandableListAdapter groups = screen.questionList.getExpandableListAdapter();
        StringBuilder shown = new StringBuilder();
        for (int g = 0; g < groups.getGroupCount(); g++) shown.append(texts(groups.getGroupView(g, true, null, screen.questionList)));
        assertTrue(shown.toString().contains("Vitals"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.binding.imageView.performClick();
        Intent viewer = started(Intent.ACTION_VIEW);
        assertEquals("application/pdf", viewer.getType());
        PdfReader pdf = new PdfReader(new File(screen.getFilesDir(), ".EvraVo/patientquestion.pdf").getPath());
        String text = PdfTextExtractor.getTextFromPage(pdf, 1);
        assertTrue(text, text.contains("Mira Shah"));
        assertTrue(text, text.contains("Vitals"));
        assertTrue(text, text.contains("Blood pressure"));
        assertTrue(text, text.contains("Non-veg"));
    }

    /** Nothing in the program starts the question bank (README), so the test starts it directly. */
    @Test
    public void f5TickingABankQuestionOutOfAndBackIntoItsForm() throws Exception {
        String formId = form("Lifestyle");
        String sleep = question(formId, "Sleep", "Hours of sleep", TEXT);
        PatientQuestionSelectionActivity screen = Robolectric.buildActivity(PatientQuestionSelectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PatientQuestionSelectionActivity.class)).setup().get();
        waitFor(() -> screen.headers.stream().anyMatch(h -> h.getName().equals("Sleep")));
        for (int i = 0; i < screen.headers.size(); i++)
            if (screen.headers.get(i).getName().equals("Sleep")) screen.binding.headerSpinner.setSelection(i);
        waitFor(() -> screen.binding.recyclerView.getAdapter() != null && texts(laidOut(screen.binding.recyclerView)).contains("Hours of sleep"));

        screen.binding.recyclerView.getChildAt(0).findViewById(2131297185).performClick();
        waitFor(() -> ReportCommands.current().questions.get(sleep).has("Removed"));
        screen.binding.recyclerView.getChildAt(0).findViewById(2131297185).performClick();
        waitFor(() -> !ReportCommands.current().questions.get(sleep).has("Removed"));
        assertEquals(sleep, last("add_question_doctorform").get("QuestionId").getAsString());
    }

    @Test
    public void f6SampleQuestionsWithDiseaseFilter() throws Exception {
        form("Sample check");
        DoctorPatientQuestionListActivity form = openForm(openFormList(), "Sample check");
        form.binding.leftIcon.performClick();
        apps.driefcasefordoctors.com.activity.AddQuetionActivity add = next(form, apps.driefcasefordoctors.com.activity.AddQuetionActivity.class);
        add.findViewById(apps.driefcasefordoctors.com.R.id.add_quetion).performClick();
        ExistingQuetionListActivity screen = next(add, ExistingQuetionListActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(laidOut(screen.recyclerView)).contains("Do you have Diabites?"));
        assertEquals(11, screen.binding.diseaseSpinner.getAdapter().getCount());
        screen.binding.diseaseSpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void f2DocumentTypeOfAFormWithAbdmOn() throws Exception {
        String formId = form("Discharge form");
        boolean abdm = app.evravo.network.ResourceIds.abdmEnabled;
        app.evravo.network.ResourceIds.abdmEnabled = true;
        try {
            DoctorPatientQuestionListActivity screen = openForm(openFormList(), "Discharge form");
            waitFor(() -> screen.documentTypes.size() > 1 && screen.binding.contentLayout.getVisibility() == View.VISIBLE);
            screen.binding.categorySpinner.setSelection(2);
            waitFor(() -> !standIns.api.forms.get(formId).get("DocumentTypeId").getAsString().isEmpty());
            assertEquals(screen.documentTypes.get(2).getDocumentTypeId(), standIns.api.forms.get(formId).get("DocumentTypeId").getAsString());
        } finally {
            app.evravo.network.ResourceIds.abdmEnabled = abdm;
        }
    }
}
