/*
 * Checks that answering a question on the medical-information tab adds that answer's follow-up
 * question under it. A patient is seeded once for the class. The test then stores a form flagged
 * IsMedicalInformation with one header and two questions: a single-choice question, and a text
 * question tied to its "ch-yes" choice through FollowUpQuestionChoiceId. MedicalQuestionFragment
 * is hosted in a plain FragmentActivity, and the choice helper searches the question's view tree
 * for the icon tagged with the wanted choice. Clicking it must grow the header's group from one
 * child to two, with the follow-up second.
 */
package app.pelvoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apps.driefcasefordoctors.com.dashboard.model.QuestionChoiceDetailModel;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import standin.ReportCommands;
import standin.LoggedInDoctor;

/**
 * The medical-information tab; choosing an answer brings in that answer's follow-up
 * question (get_question_details_by_choiceid) below its question.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicalInfoTabTest extends LoggedInDoctor {

    /**
     * Two question type ids used only as QuestionTypeId values for the two questions.
     */
    static final String SINGLE_CHOICE = "c43ac1b4-a49c-4863-b551-a893ae6aa076", TEXT = "4b928c0b-7639-4b99-955c-6867cb33f83c";
    /**
     * The same id is the key of the seeded record and the app's current patient in the test.
     */
    static String patientId = "p-medical-1";

    @BeforeClass
    public static void seed() {
        // The record is put straight into the backend's patient map before any test runs.
        standIns.api.patients.put(patientId, fields("PatientId", patientId, "FirstName", "Asha"));
    }

    /**
     * Builds an object from alternating names and values, all stored as strings. For example
     * ("A","1","B","2") gives {"A":"1","B":"2"}. With an odd count of arguments, the last name's
     * value is read past the end of the array and an ArrayIndexOutOfBoundsException is thrown.
     */
    static JsonObject fields(String... namesAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2) o.addProperty(namesAndValues[i], namesAndValues[i + 1]);
        return o;
    }

    /** The answer icon of one choice (the adapter tags each icon with its choice). */
    static ImageView choice(View view, String choiceId) {
        // A view is returned only when all three checks hold. Otherwise, if it is a ViewGroup, its
        // children are searched.
        if (view instanceof ImageView && view.getTag() instanceof QuestionChoiceDetailModel
                && ((QuestionChoiceDetailModel) view.getTag()).getChoiceId().equals(choiceId)) return (ImageView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The search is depth-first in child order, and the first match found is returned.
                ImageView found = choice(((ViewGroup) view).getChildAt(i), choiceId);
                if (found != null) return found;
            }
        // Returns null when no view in this subtree carries the choice.
        return null;
    }

    @Test
    public void choosingAnAnswerBringsInItsFollowUpQuestion() throws Exception {
        // The tab reads the current patient from this app static.
        EvraVoDoctorApplication.setPatientId(patientId);
        // "true" and "false" are strings because fields only adds string properties.
        standIns.api.forms.put("form-medical", fields("FormId", "form-medical", "FormName", "Medical information", "IsActive", "true",
                "IsDefault", "false", "DocumentTypeId", "", "DoctorId", doctorId, "IsMedicalInformation", "true"));
        // The doctor's questions as add_question_details keeps them: the smoking question and the follow-up of its "Yes".
        ReportCommands bank = ReportCommands.current();
        bank.headers.put("h-habits", "Habits");
        JsonObject smoke = fields("DoctorFormListId", "form-medical", "QuestionId", "q-smoke", "QuestionName", "Do you smoke?",
                "QuestionTypeId", SINGLE_CHOICE, "QuestionHeadersId", "h-habits", "FollowUpQuestionChoiceId", "");
        JsonArray choices = new JsonArray();
        choices.add(fields("QuestionChoiceId", "ch-yes", "Choice", "Yes"));
        choices.add(fields("QuestionChoiceId", "ch-no", "Choice", "No"));
        smoke.add("QuestionChoiceList", choices);
        bank.questions.put("q-smoke", smoke);
        // q-packs has no choice list of its own. Its FollowUpQuestionChoiceId "ch-yes" ties it to
        // the Yes answer of q-smoke, whose own value is empty.
        bank.questions.put("q-packs", fields("DoctorFormListId", "form-medical", "FollowUpQuestionChoiceId", "ch-yes", "QuestionId", "q-packs",
                "QuestionName", "Packs per day", "QuestionTypeId", TEXT, "QuestionHeadersId", "h-habits"));

        // The tab as PatientInfoActivity.refresh adds it (a new fragment, no arguments), hosted in a
        // plain FragmentActivity.
        MedicalQuestionFragment tab = new MedicalQuestionFragment();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow creates the fragment's view at once, so binding is not null when it is read on
        // the next line.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, tab, null).commitNow();
        ExpandableListView list = tab.binding.groupList;
        // One group is expected, for the single header "h-habits".
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 1);

        ExpandableListAdapter questions = list.getExpandableListAdapter();
        // Passing a null convertView makes the adapter build a fresh view for child 0, the smoking
        // question, and its Yes icon is clicked there.
        choice(questions.getChildView(0, 0, false, null, list), "ch-yes").performClick();
        // The follow-up question is loaded asynchronously, so the test waits for the group to
        // reach two children.
        waitFor(() -> questions.getChildrenCount(0) == 2);

        assertEquals(2, questions.getChildrenCount(0));
        // Child 1 is the follow-up, placed right after the question it follows.
        assertTrue(texts(questions.getChildView(0, 1, true, null, list)).contains("Packs per day"));
    }
}
