package apps.driefcasefordoctors.com.telvolor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.settings.SettingActivity;
import standin.DashboardCommands;
import standin.DietFormCommands;
import standin.LoggedInDoctor;
import standin.PatientTabCommands;

/**
 * Diet forms from Settings (list, create, activate), one form's questions (notes,
 * and/or of an option) and adding a question with an option, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DietFormJobsTest extends LoggedInDoctor {

    /**
     * Counts the recorded requests whose CommandType equals command. It locks on standIns.api, the
     * same monitor the seeding helpers hold, so the list is not changed by another holder of that
     * lock while it is streamed.
     */
    static int count(String command) {
        synchronized (standIns.api) {
            return (int) standIns.api.received.stream().filter(r -> command.equals(r.get("CommandType").getAsString())).count();
        }
    }

    /** The list's row at position, created and bound by its adapter. */
    static View row(RecyclerView list, int position) {
        // Each call inflates and binds a new holder instead of reading a laid-out child, so it
        // works on a list that was never measured. The returned view keeps the data it had at bind
        // time, so callers call row again to see later changes.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Takes the next intent that from started, which consumes it, and asserts that it targets
     * screen. It then builds that screen through setup() from the same intent so its extras
     * arrive. It must be called after the tap that starts a screen, because next is null when
     * nothing was started.
     */
    static <T extends Activity> T started(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static JsonObject seedForm(String name) throws Exception {
        synchronized (standIns.api) {
            JsonObject form = new JsonObject();
            form.addProperty("MelreRoID", "F-" + name);
            form.addProperty("MelreRoName", name);
            form.addProperty("IsActive", true);
            form.addProperty("DietNotes", "");
            DashboardCommands.current.dietForms.add(form);
            return form;
        }
    }

    /**
     * Taps the Settings row relative_layout61, which starts the list screen. The request count is
     * read after the tap but before the list activity is built, so the wait passes only on a
     * get_diet_form_list sent once this list exists.
     */
    static MelreRoListActivity openList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup().get();
        settings.findViewById(R.id.relative_layout61).performClick();
        int before = count("get_diet_form_list");
        MelreRoListActivity list = started(settings, MelreRoListActivity.class);
        waitFor(() -> count("get_diet_form_list") > before);
        return list;
    }

    @Test
    public void dietFormIsCreatedListedAndSwitchedOff() throws Exception {
        MelreRoListActivity list = openList();
        // The image view opens the create dialog; the latest dialog's name field and button are
        // then used to submit "Low salt".
        list.binding.imageView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.name)).setText("Low salt");
        dialog.findViewById(R.id.button).performClick();
        waitFor(() -> rows(list.binding.recyclerList).contains("Low salt"));

        // The new form is read from the last adapter position, on the rule that a created form is
        // listed after the existing ones; the next line asserts this.
        View created = row(list.binding.recyclerList, list.binding.recyclerList.getAdapter().getItemCount() - 1);
        assertTrue(texts(created).contains("Low salt"));
        // The stored JSON object is kept so that the wait below can watch IsActive change on that
        // same instance.
        JsonObject stored = DashboardCommands.current.dietForms.stream()
                .filter(f -> f.get("MelreRoName").getAsString().equals("Low salt")).findFirst().get();
        ((CompoundButton) created.findViewById(R.id.diet_form_active_switch)).setChecked(false);
        // The stand-in logs the request before it runs the command: wait for the status it stores.
        waitFor(() -> count("update_diet_form_status") > 0 && !stored.get("IsActive").getAsBoolean());
        // The stored form carries the logged-in doctor's id once the status update has run.
        assertEquals(doctorId, stored.get("MasterDoctorId").getAsString());
        assertEquals(false, stored.get("IsActive").getAsBoolean());
    }

    /** A form with one question and its options ("Rice" 1 cup, then "Roti" 2 g), as insert_diet_form_question keeps them. */
    static JsonObject seedFormWithQuestion(String name) throws Exception {
        JsonObject form = seedForm(name);
        synchronized (standIns.api) {
            String formId = form.get("MelreRoID").getAsString();
            JsonObject q = new JsonObject();
            // The question's id is "Q-" followed by the name, and it points at the form through
            // MelreRoID; every text field of the question uses the same lunch question.
            for (String[] f : new String[][]{{"QuestionId", "Q-" + name}, {"MelreRoID", formId}, {"Question", "What for lunch?"}, {"QuestionName", "What for lunch?"},
                    {"DefaultQuestionId", ""}, {"DefaultQuestion", "What for lunch?"}, {"HeaderId", ""}, {"HeaderName", "header"},
                    {"DietTimeId", "dt-1"}, {"DietTime", "Lunch"}})
                q.addProperty(f[0], f[1]);
            q.addProperty("Order", 1);
            PatientTabCommands.current.dietQuestions.add(q);
            // Each row holds the option, quantity, unit id, unit and and/or value. The second
            // option's "and" is what the test below expects to be shown as "+  Roti 2 g".
            String[][] options = {{"Rice", "1", "u-cup", "cup", ""}, {"Roti", "2", "u-g", "g", "and"}};
            for (int i = 0; i < options.length; i++) {
                JsonObject o = new JsonObject();
                // Option ids are "O" + index + "-" + name, so for "Diabetic" Rice is O0-Diabetic
                // and Roti is O1-Diabetic, the key the and/or test reads back.
                o.addProperty("MelreRoPredefinedAnsId", "O" + i + "-" + name);
                o.addProperty("QuestionId", "Q-" + name);
                o.addProperty("Question", "What for lunch?");
                o.addProperty("QuestionOption", options[i][0]);
                o.addProperty("Quantity", options[i][1]);
                o.addProperty("UnitId", options[i][2]);
                o.addProperty("Unit", options[i][3]);
                o.addProperty("AndOr", options[i][4]);
                // SortOrder starts at 1: Rice gets 1 and Roti gets 2, matching their order in the
                // array.
                o.addProperty("SortOrder", i + 1);
                DietFormCommands.current.options.put("O" + i + "-" + name, o);
            }
        }
        return form;
    }

    /** Taps the list row of the form named name and opens the form's screen. */
    static TelvoLorActivity openForm(String name) throws Exception {
        MelreRoListActivity list = openList();
        waitFor(() -> rows(list.binding.recyclerList).contains(name));
        RecyclerView forms = list.binding.recyclerList;
        // The form's row is found by its text rather than by a fixed position, and its
        // diet_form_row is clicked to start the form screen.
        for (int i = 0; i < forms.getAdapter().getItemCount(); i++)
            if (texts(row(forms, i)).contains(name)) row(forms, i).findViewById(R.id.diet_form_row).performClick();
        TelvoLorActivity screen = started(list, TelvoLorActivity.class);
        // Waits until the question list has an adapter before any caller builds rows from it.
        waitFor(() -> screen.binding.listView.getAdapter() != null);
        return screen;
    }

    @Test
    public void dietFormNotesAndOptionLinkAreSaved() throws Exception {
        JsonObject form = seedFormWithQuestion("Diabetic");
        TelvoLorActivity screen = openForm("Diabetic");
        assertEquals("Diabetic", screen.binding.titleView.getText().toString());
        View question = row(screen.binding.listView, 0);
        assertTrue(texts(question).contains("What for lunch?"));
        // The seeded "and" on Roti is shown with a "+" prefix; after it is switched to "or", the
        // same option is expected with "/".
        assertTrue(texts(question).contains("+  Roti 2 g"));

        screen.binding.inputText.setText("No sugar");
        screen.binding.actionButton.performClick();
        // The reply's message, not the request alone: the stand-in stores the notes before it answers.
        waitFor(() -> count("diet_form_save_notes") > 0 && ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Notes saved."));
        assertEquals("No sugar", form.get("DietNotes").getAsString());

        // optionsContainer holds one child per option, so child 1 is Roti; the first child of that
        // child's first child is the view that is tapped to switch and/or.
        ViewGroup options = question.findViewById(R.id.optionsContainer);
        ViewGroup roti = (ViewGroup) ((ViewGroup) options.getChildAt(1)).getChildAt(0);
        roti.getChildAt(0).performClick();
        // The row shows "/" once the reply came, after the stand-in stored it.
        waitFor(() -> count("set_diet_form_option_andor") > 0 && texts(row(screen.binding.listView, 0)).contains("/  Roti 2 g"));
        // After the switch, the stored Roti option, keyed O1-Diabetic, holds "or".
        assertEquals("or", DietFormCommands.current.options.get("O1-Diabetic").get("AndOr").getAsString());
        assertTrue(texts(row(screen.binding.listView, 0)).contains("/  Roti 2 g"));
    }

    @Test
    public void aRowDrawnAgainForAQuestionWithoutOptionsShowsNone() throws Exception {
        seedFormWithQuestion("Thyroid");
        // Copies the question just seeded for Thyroid into a second question with its own id, name
        // and order. No options point at Q2-Thyroid, so it has none.
        synchronized (standIns.api) {
            JsonObject dinner = PatientTabCommands.current.dietQuestions.get(PatientTabCommands.current.dietQuestions.size() - 1).deepCopy();
            dinner.addProperty("QuestionId", "Q2-Thyroid");
            dinner.addProperty("QuestionName", "What for dinner?");
            dinner.addProperty("Order", 2);
            PatientTabCommands.current.dietQuestions.add(dinner);
        }
        TelvoLorActivity screen = openForm("Thyroid");
        RecyclerView list = screen.binding.listView;
        // One holder is bound first to position 0, which has two options, and then reused for
        // position 1. The check is that rebinding removes the option views the first bind added.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 0);
        list.getAdapter().bindViewHolder(holder, 1);
        assertTrue(texts(holder.itemView).contains("What for dinner?"));
        assertEquals(0, ((ViewGroup) holder.itemView.findViewById(R.id.optionsContainer)).getChildCount());
    }

    @Test
    public void questionWithAnOptionIsAddedToTheForm() throws Exception {
        seedFormWithQuestion("Weight loss");
        TelvoLorActivity formScreen = openForm("Weight loss");
        formScreen.binding.iconView.performClick();
        AddMelreRoQuestion screen = started(formScreen, AddMelreRoQuestion.class);
        // Both the spinner adapter and the unit list must be loaded, because the option dialog's
        // unit spinner below selects from the units.
        waitFor(() -> screen.binding.spinner.getAdapter() != null && !screen.unitList.isEmpty());

        // The field is focused before it is typed into, and the wait then checks that the search
        // request went out.
        screen.binding.firstAutoCompleteView.requestFocus();
        screen.binding.firstAutoCompleteView.setText("Evening snack?");
        waitFor(() -> count("get_diet_form_question_by_searchtext") > 0);
        // Position 2 of the diet-time spinner is asserted below to store DietTime "Dinner".
        screen.binding.spinner.setSelection(2);
        screen.binding.imageView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.option)).setText("Sprouts");
        ((TextView) dialog.findViewById(R.id.quantity)).setText("1");
        ((android.widget.Spinner) dialog.findViewById(R.id.unitSpinner)).setSelection(1);
        // AdapterView delivers selection callbacks by posting them, so idling the main looper lets
        // the unit selection reach its listener before save reads it.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.saveBtn).performClick();
        // The action button submits the question together with the option saved from the dialog.
        screen.binding.actionButton.performClick();
        // The reply clears the form, after the stand-in stored the question and its option.
        waitFor(() -> count("insert_diet_form_question") > 0 && screen.binding.firstAutoCompleteView.getText().length() == 0);

        JsonObject question = PatientTabCommands.current.dietQuestions.stream()
                .filter(q -> q.get("QuestionName").getAsString().equals("Evening snack?")).findFirst().get();
        assertEquals("F-Weight loss", question.get("MelreRoID").getAsString());
        assertEquals("Dinner", question.get("DietTime").getAsString());
        // The option is matched to the new question by comparing QuestionId JsonElements, which
        // Gson compares by value.
        JsonObject option = DietFormCommands.current.options.values().stream()
                .filter(o -> o.get("QuestionId").equals(question.get("QuestionId"))).findFirst().get();
        assertEquals("Sprouts", option.get("QuestionOption").getAsString());
        // Unit position 1 in the dialog's spinner is expected to store "cup".
        assertEquals("cup", option.get("Unit").getAsString());
    }

    @Test
    public void deletingAQuestionWhileTheServerCannotBeReachedSaysSo() throws Exception {
        seedFormWithQuestion("Renal");
        TelvoLorActivity screen = openForm("Renal");
        // The original host is saved so that finally can put it back; the unreachable host is set
        // only while the delete runs and its error is awaited.
        String host = System.getProperty("driefcase.api.host");
        System.setProperty("driefcase.api.host", "http://127.0.0.1:1/");
        try {
            row(screen.binding.listView, 0).findViewById(R.id.iconDeleteQuestion).performClick();
            // The delete icon opens a confirmation, and btnDelete in that dialog sends the
            // request.
            ShadowDialog.getLatestDialog().findViewById(R.id.btnDelete).performClick();
            waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                    && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Unable to connect"));
        } finally {
            System.setProperty("driefcase.api.host", host);
        }
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Unable to connect"));
        // The loader shown for the request must also be dismissed when the request fails.
        assertFalse(LoaderDialog.getInstance().isShowing());
    }

    @Test
    public void notesSavedWhileTheServerCannotBeReachedSaySo() throws Exception {
        seedFormWithQuestion("Gout");
        TelvoLorActivity screen = openForm("Gout");
        screen.binding.inputText.setText("Less red meat");
        // Same pattern as the delete case, but here the unreachable host is set only around the
        // notes save.
        String host = System.getProperty("driefcase.api.host");
        System.setProperty("driefcase.api.host", "http://127.0.0.1:1/");
        try {
            screen.binding.actionButton.performClick();
            waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                    && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Unable to connect"));
        } finally {
            System.setProperty("driefcase.api.host", host);
        }
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Unable to connect"));
        assertFalse(LoaderDialog.getInstance().isShowing());
    }
}
