/*
 * Exercises the doctor's form screens under Robolectric: the form list reached from
 * SettingActivity, one form's questions, the all-questions PDF export, the question-bank screen,
 * the sample-question list and the ABDM document type. Each test seeds JSON with form() and
 * question() and moves between screens by clicking views and opening the started intent with
 * next(). It then polls with waitFor until the laid-out rows or the backend's stored JSON show the
 * change. Failure tests swap driefcase.api.host or the shadow network info and restore them in
 * finally. The static ResourceIds.abdmEnabled is saved and restored for the same reason, since it
 * outlives a single test.
 */
package apps.driefcasefordoctors.com.patientquetion;

import apps.driefcasefordoctors.com.R;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.Manifest;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apps.driefcasefordoctors.com.dialogs.LoaderDialog;
import apps.driefcasefordoctors.com.patientquetion.model.DoctorQuestionModel;
import standin.ReportCommands;

/**
 * The doctor's patient forms (Settings -> forms), one form's questions, all questions
 * as PDF, the filled forms as Excel (drawer), the question bank and the sample question list,
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PatientFormJobsTest extends PatientFormJobsBase {

    @Test
    public void creatingAndDeactivatingAForm() throws Exception {
        // openFormList clicks relative_layout63 on SettingActivity, opens the started
        // DoctorFormListActivity and waits until its list has an adapter.
        DoctorFormListActivity screen = openFormList();
        screen.binding.avatarView.performClick();
        // The avatar click opens the new-form dialog, so the latest dialog is the one to fill in.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.first_text_view_4)).setText("Diabetes intake");
        dialog.findViewById(R.id.button).performClick();
        // Lays the list out again on each poll so a row added after the save becomes a view whose
        // text can be read.
        waitFor(() -> texts(laidOut(screen.recyclerView)).contains("Diabetes intake"));

        // Finds the stored JSON by name; orElse(null) lets assertNotNull report a missing form.
        JsonObject form = standIns.api.forms.values().stream()
                .filter(f -> f.get("FormName").getAsString().equals("Diabetes intake")).findFirst().orElse(null);
        assertNotNull(form);
        // Takes the last row, counting on the new form being appended at the end of forms.
        View row = screen.recyclerView.getChildAt(screen.forms.size() - 1);
        row.findViewById(R.id.form_active_switch).performClick();
        // The switch click must reach the backend, which stores IsActive as the string "false".
        waitFor(() -> "false".equals(form.get("IsActive").getAsString()));
        assertEquals("false", form.get("IsActive").getAsString());
    }

    @Test
    public void renamingAndRemovingQuestionsOfAForm() throws Exception {
        String formId = form("Diabetes follow-up");
        // Two questions under two headers: sugar is the text question, smoker the single-choice
        // one with choices Yes and No.
        String sugar = question(formId, "History", "Fasting sugar", TEXT);
        String smoker = question(formId, "Habits", "Do you smoke?", SINGLE, "Yes", "No");
        // openForm lays the list out, clicks the row whose form name matches and opens the
        // question screen from the started intent.
        DoctorPatientQuestionListActivity screen = openForm(openFormList(), "Diabetes follow-up");
        waitFor(() -> texts(laidOut(screen.recyclerView)).contains("Do you smoke?"));
        // Header names show as rows of the same list as the questions.
        assertTrue(texts(screen.recyclerView).contains("History"));

        // tagged collects the question-tagged image views in tree order, edit icon before delete
        // for each question: 0 edits Fasting sugar, 1 deletes it, 2 edits the smoking question, 3
        // deletes it.
        tagged(screen.recyclerView, DoctorQuestionModel.class, new ArrayList<>()).get(0).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(apps.driefcasefordoctors.com.R.id.field)).setText("Fasting blood sugar");
        edit.findViewById(apps.driefcasefordoctors.com.R.id.save).performClick();
        waitFor(() -> texts(laidOut(screen.recyclerView)).contains("Fasting blood sugar"));
        // The rename is checked both on screen and in the stored QuestionName.
        assertEquals("Fasting blood sugar", ReportCommands.current().questions.get(sugar).get("QuestionName").getAsString());

        // Index 3 is the delete icon of "Do you smoke?", per the order traced above.
        tagged(screen.recyclerView, DoctorQuestionModel.class, new ArrayList<>()).get(3).performClick();
        // action_button_6 confirms the delete in the dialog the icon opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.action_button_6).performClick();
        waitFor(() -> !texts(laidOut(screen.recyclerView)).contains("Do you smoke?"));
        // last() gives the most recent body sent for that command; it must name both the question
        // and its form.
        JsonObject removed = last("remove_question_by_doctorid");
        assertEquals(smoker, removed.get("QuestionId").getAsString());
        assertEquals(formId, removed.get("DoctorFormListId").getAsString());
    }

    @Test
    public void questionsThatFailToLoadLeaveNoLoader() throws Exception {
        String formId = form("Knee review");
        question(formId, "Pain", "Pain score", TEXT);
        // The form list is opened before the host swap, so only the question request fails.
        DoctorFormListActivity list = openFormList();
        String host = System.getProperty("driefcase.api.host");
        System.setProperty("driefcase.api.host", "http://127.0.0.1:1/");
        // ABDM off, as an earlier queue may have left it on: the form then asks for its questions alone.
        boolean abdm = app.evravo.network.ResourceIds.abdmEnabled;
        // Restored with the saved value in finally, so later tests see the flag as it was.
        app.evravo.network.ResourceIds.abdmEnabled = false;
        try {
            DoctorPatientQuestionListActivity screen = openForm(list, "Knee review");
            // The loader closing marks the end of the failed request; the alert must then carry
            // network_error_check_connection.
            waitFor(() -> !LoaderDialog.getInstance().isShowing());
            assertFalse(LoaderDialog.getInstance().isShowing());
            assertEquals(screen.getString(R.string.network_error_check_connection),
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(apps.driefcasefordoctors.com.R.id.dialogText)).getText().toString());
        } finally {
            System.setProperty("driefcase.api.host", host);
            app.evravo.network.ResourceIds.abdmEnabled = abdm;
        }
    }

    @Test
    public void allQuestionsExportedAsPdf() throws Exception {
        String formId = form("Vitals check");
        question(formId, "Vitals", "Blood pressure", TEXT);
        // Both questions share the Vitals header, so one group holds a text question and a choice
        // question.
        question(formId, "Vitals", "Diet type", SINGLE, "Veg", "Non-veg");
        DoctorPatientQuestionListActivity form = openForm(openFormList(), "Vitals check");
        // The right icon of the question screen starts DoctorQuestionListActivty.
        form.binding.rightIcon.performClick();
        DoctorQuestionListActivty screen = next(form, DoctorQuestionListActivty.class);
        waitFor(() -> screen.questionList.getExpandableListAdapter() != null);
        ExpandableListAdapter groups = screen.questionList.getExpandableListAdapter();
        StringBuilder shown = new StringBuilder();
        // Builds each group's header view with no view to reuse and gathers its text; children are
        // not built, so this checks header names only.
        for (int g = 0; g < groups.getGroupCount(); g++) shown.append(texts(groups.getGroupView(g, true, null, screen.questionList)));
        assertTrue(shown.toString().contains("Vitals"));

        // Write permission is granted first so the export click goes on to write the PDF.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.binding.imageView.performClick();
        // The export ends by starting a viewer with ACTION_VIEW, whose type must be
        // application/pdf.
        Intent viewer = started(Intent.ACTION_VIEW);
        assertEquals("application/pdf", viewer.getType());
        // Reads page 1 of the written file; "Demo Doctor" is the logged-in doctor's name and
        // "Non-veg" shows choice texts are printed too.
        PdfReader pdf = new PdfReader(new File(screen.getFilesDir(), ".EvraVo/patientquestion.pdf").getPath());
        String text = PdfTextExtractor.getTextFromPage(pdf, 1);
        assertTrue(text, text.contains("Demo Doctor"));
        assertTrue(text, text.contains("Vitals"));
        assertTrue(text, text.contains("Blood pressure"));
        assertTrue(text, text.contains("Non-veg"));
    }

    @Test
    public void deletingAFormWhenTheConnectionDropsTellsTheDoctor() throws Exception {
        form("Old intake");
        DoctorFormListActivity screen = openFormList();
        laidOut(screen.recyclerView);
        // Clicks the delete button only in the "Old intake" row, which opens a yes/no dialog; the
        // host is swapped after this, so only the delete call fails.
        for (int i = 0; i < screen.forms.size(); i++)
            if (screen.forms.get(i).getFormName().equals("Old intake")) screen.recyclerView.getChildAt(i).findViewById(R.id.form_delete_button).performClick();
        String host = System.getProperty("driefcase.api.host");
        System.setProperty("driefcase.api.host", "http://127.0.0.1:1/");
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
            waitFor(() -> !LoaderDialog.getInstance().isShowing());
        } finally {
            System.setProperty("driefcase.api.host", host);
        }
        assertFalse(LoaderDialog.getInstance().isShowing());
        // The message is compared as a literal English string, not through a string resource.
        assertEquals("Unable to delete the form. Please try again.",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(apps.driefcasefordoctors.com.R.id.dialogText)).getText().toString());
    }

    @Test
    public void switchingAFormOffWhileOfflineKeepsItOn() throws Exception {
        String formId = form("Night shift form");
        DoctorFormListActivity screen = openFormList();
        laidOut(screen.recyclerView);
        ConnectivityManager network = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // A null active network makes the device look offline; the saved info is put back in
        // finally.
        shadowOf(network).setActiveNetworkInfo(null);
        Switch active = null;
        try {
            for (int i = 0; i < screen.forms.size(); i++)
                if (screen.forms.get(i).getFormName().equals("Night shift form")) active = screen.recyclerView.getChildAt(i).findViewById(R.id.form_active_switch);
            // active is set inside the loop; if no row matched it stays null and this click
            // throws.
            active.performClick();
        } finally {
            shadowOf(network).setActiveNetworkInfo(online);
        }
        // The switch stays checked and the stored IsActive stays "true", so the offline tap
        // changed neither.
        assertTrue(active.isChecked());
        assertEquals("true", standIns.api.forms.get(formId).get("IsActive").getAsString());
    }

    /** Nothing in the program starts the question bank (README), so the test starts it directly. */
    @Test
    public void tickingABankQuestionOutOfAndBackIntoItsForm() throws Exception {
        String formId = form("Lifestyle");
        String sleep = question(formId, "Sleep", "Hours of sleep", TEXT);
        // The bank screen is built directly from an explicit intent.
        PatientQuestionSelectionActivity screen = Robolectric.buildActivity(PatientQuestionSelectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PatientQuestionSelectionActivity.class)).setup().get();
        // Waits until the header list holds "Sleep", then selects that header in the spinner.
        waitFor(() -> screen.headers.stream().anyMatch(h -> h.getName().equals("Sleep")));
        for (int i = 0; i < screen.headers.size(); i++)
            if (screen.headers.get(i).getName().equals("Sleep")) screen.binding.headerSpinner.setSelection(i);
        waitFor(() -> screen.binding.recyclerView.getAdapter() != null && texts(laidOut(screen.binding.recyclerView)).contains("Hours of sleep"));

        // Row 0 is the only question under Sleep; the first tap takes it out of its form, which
        // the stored question shows with a "Removed" key.
        screen.binding.recyclerView.getChildAt(0).findViewById(R.id.question_check_image).performClick();
        waitFor(() -> ReportCommands.current().questions.get(sleep).has("Removed"));
        assertTrue(ReportCommands.current().questions.get(sleep).has("Removed"));
        // A second tap on the same row puts it back: the key disappears and the last
        // add_question_doctorform body names the question.
        screen.binding.recyclerView.getChildAt(0).findViewById(R.id.question_check_image).performClick();
        waitFor(() -> !ReportCommands.current().questions.get(sleep).has("Removed"));
        assertEquals(sleep, last("add_question_doctorform").get("QuestionId").getAsString());
    }

    @Test
    public void tickingABankQuestionWhileTheServerCannotBeReachedSaysSo() throws Exception {
        String formId = form("Habits");
        question(formId, "Diet habits", "Meals a day", TEXT);
        PatientQuestionSelectionActivity screen = Robolectric.buildActivity(PatientQuestionSelectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PatientQuestionSelectionActivity.class)).setup().get();
        waitFor(() -> screen.headers.stream().anyMatch(h -> h.getName().equals("Diet habits")));
        for (int i = 0; i < screen.headers.size(); i++)
            if (screen.headers.get(i).getName().equals("Diet habits")) screen.binding.headerSpinner.setSelection(i);
        // The bank rows load before the host swap, so only the tick's request fails.
        waitFor(() -> screen.binding.recyclerView.getAdapter() != null && texts(laidOut(screen.binding.recyclerView)).contains("Meals a day"));
        String host = System.getProperty("driefcase.api.host");
        System.setProperty("driefcase.api.host", "http://127.0.0.1:1/");
        try {
            screen.binding.recyclerView.getChildAt(0).findViewById(R.id.question_check_image).performClick();
            waitFor(() -> !LoaderDialog.getInstance().isShowing());
        } finally {
            System.setProperty("driefcase.api.host", host);
        }
        assertFalse(LoaderDialog.getInstance().isShowing());
        assertEquals(screen.getString(R.string.network_error_check_connection),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogText)).getText().toString());
    }

    @Test
    public void sampleQuestionsWithDiseaseFilter() throws Exception {
        form("Sample check");
        DoctorPatientQuestionListActivity form = openForm(openFormList(), "Sample check");
        form.binding.leftIcon.performClick();
        apps.driefcasefordoctors.com.activity.AddQuetionActivity add = next(form, apps.driefcasefordoctors.com.activity.AddQuetionActivity.class);
        add.findViewById(apps.driefcasefordoctors.com.R.id.add_quetion).performClick();
        ExistingQuetionListActivity screen = next(add, ExistingQuetionListActivity.class);
        // Idles the main looper once, with no waitFor, before reading the sample rows.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(laidOut(screen.recyclerView)).contains("Do you have Diabites?"));
        // The disease spinner holds 11 entries; no check follows selecting position 2, so the test
        // only shows that filtering runs without throwing.
        assertEquals(11, screen.binding.diseaseSpinner.getAdapter().getCount());
        screen.binding.diseaseSpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void documentTypeOfAFormWithAbdmOn() throws Exception {
        String formId = form("Discharge form");
        boolean abdm = app.evravo.network.ResourceIds.abdmEnabled;
        // ABDM on makes the question screen also load document types; the old value comes back in
        // finally.
        app.evravo.network.ResourceIds.abdmEnabled = true;
        try {
            DoctorPatientQuestionListActivity screen = openForm(openFormList(), "Discharge form");
            // More than one type must be loaded before position 2 can be picked, and the content
            // layout must be visible.
            waitFor(() -> screen.documentTypes.size() > 1 && screen.binding.contentLayout.getVisibility() == View.VISIBLE);
            screen.binding.categorySpinner.setSelection(2);
            // The spinner's set-up may already have sent the placeholder's "0": wait for the picked type.
            waitFor(() -> screen.documentTypes.get(2).getDocumentTypeId().equals(standIns.api.forms.get(formId).get("DocumentTypeId").getAsString()));
            assertEquals(screen.documentTypes.get(2).getDocumentTypeId(), standIns.api.forms.get(formId).get("DocumentTypeId").getAsString());
        } finally {
            app.evravo.network.ResourceIds.abdmEnabled = abdm;
        }
    }
}
