package apps.driefcasefordoctors.com.patientquetion;

import apps.driefcasefordoctors.com.R;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import apps.driefcasefordoctors.com.settings.SettingActivity;

import standin.LoggedInDoctor;
import standin.ReportCommands;

/** The helpers of the patient-form tests, run by the logged-in demo doctor. */
abstract class PatientFormJobsBase extends LoggedInDoctor {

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
        settings.findViewById(R.id.relative_layout63).performClick();
        DoctorFormListActivity screen = next(settings, DoctorFormListActivity.class);
        waitFor(() -> screen.recyclerView.getAdapter() != null);
        return screen;
    }
}
