/*
 * Drives DownloadPatientFormActivity under Robolectric. Each test seeds forms, questions, patients
 * or answers through the PatientFormJobsBase helpers and the backend command classes. It then
 * opens the screen, waits for its form and patient lists to fill, and checks the intents, request
 * bodies, written file or dialogs that follow. Three tests point the system property
 * driefcase.api.host at an address with no server and restore it in finally. They differ in when
 * that swap happens relative to the screen's creation and its submit click.
 */
package apps.driefcasefordoctors.com.patientquetion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jxl.Sheet;
import jxl.Workbook;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dialogs.LoaderDialog;

import standin.FormCommands;
import standin.QueueCommands;

/**
 * The filled forms as Excel, from the drawer's download screen, against the backend
 * stand-in (its own class: run after the PDF export in one class, the workbook write fails).
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadPatientFormTest extends PatientFormJobsBase {

    @Test
    public void filledFormsDownloadedAsExcelAndShared() throws Exception {
        String formId = form("Thyroid intake");
        // question() numbers questions Q1, Q2 and so on, and gives each choice the id "question
        // id-choice text", for example Q1-Often; the answer built below relies on that form.
        String tiredness = question(formId, "Symptoms", "Tiredness", SINGLE, "Often", "Rarely");
        String weight = question(formId, "Symptoms", "Weight change", TEXT);
        // The returned patient id becomes the UserId of the answer set, tying the answers to this
        // patient's name in the sheet.
        String patientId = QueueCommands.of(standIns.api).addPatient(doctorId, "Ravi", "Kumar", "9800000001", "ravi@mail.example", "");
        JsonObject answers = new JsonObject();
        answers.addProperty("UserId", patientId);
        answers.addProperty("DoctorFormListId", formId);
        // Locale.US keeps the yyyy-MM-dd date in ASCII digits whatever the default locale is.
        answers.addProperty("AnsweredDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
        JsonArray given = new JsonArray();
        // Each row holds the question id, the choice id and the free text: the single-choice
        // answer names tiredness + "-Often" with empty text, and the text answer has no choice id
        // and carries "Lost 3 kg".
        for (String[] a : new String[][]{{tiredness, tiredness + "-Often", ""}, {weight, "", "Lost 3 kg"}}) {
            JsonObject answer = new JsonObject();
            answer.addProperty("QuestionId", a[0]);
            answer.addProperty("QuestionChoiceId", a[1]);
            answer.addProperty("Answer", a[2]);
            given.add(answer);
        }
        answers.add("QuestionAnswerList", given);
        // The answer set is stored before the screen is built, so it is already there when the
        // download is asked for.
        FormCommands.current().answers.add(answers);

        // setup() runs create, start, resume and visible, which sends the screen's loading
        // requests.
        DownloadPatientFormActivity screen = Robolectric.buildActivity(DownloadPatientFormActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DownloadPatientFormActivity.class)).setup().get();
        // Both lists must be non-empty before the spinner can be set and the submit can reach a
        // request.
        waitFor(() -> screen.formList.size() > 0 && screen.allPatients.size() > 0);
        // Picks the spinner position that holds "Thyroid intake" in formList, assuming the spinner
        // lists forms in formList order.
        for (int i = 0; i < screen.formList.size(); i++)
            if (screen.formList.get(i).getFormName().equals("Thyroid intake")) screen.binding.countrySpinner.setSelection(i);
        // Running queued main-thread work lets the spinner's selection reach the screen before the
        // submit click.
        shadowOf(Looper.getMainLooper()).idle();
        screen.binding.agreeCheckBox.setChecked(true);
        screen.binding.submitButton.performClick();

        assertEquals(Intent.ACTION_CHOOSER, started(Intent.ACTION_CHOOSER).getAction());
        assertEquals(formId, last("api_get_multiple_patient_form").get("DoctorFormListId").getAsString());
        Sheet sheet = Workbook.getWorkbook(new File(screen.getFilesDir(), "patientForms/PatientForm.xls")).getSheet(0);
        StringBuilder cells = new StringBuilder();
        for (int r = 0; r < sheet.getRows(); r++)
            for (int c = 0; c < sheet.getColumns(); c++) cells.append(sheet.getCell(c, r).getContents()).append('|');
        // First and last name appear joined, and "Often" can only come from the chosen choice's
        // text.
        assertTrue(cells.toString(), cells.toString().contains("Ravi Kumar"));
        assertTrue(cells.toString(), cells.toString().contains("Tiredness"));
        assertTrue(cells.toString(), cells.toString().contains("Often"));
        assertTrue(cells.toString(), cells.toString().contains("Lost 3 kg"));
    }

    @Test
    public void downloadWhileTheServerCannotBeReachedSaysSo() throws Exception {
        // Only a form and a patient are seeded, enough for both lists to fill so the submit click
        // is allowed.
        form("Knee intake");
        QueueCommands.of(standIns.api).addPatient(doctorId, "Meena", "Shah", "9800000002", "meena@mail.example", "");
        DownloadPatientFormActivity screen = Robolectric.buildActivity(DownloadPatientFormActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DownloadPatientFormActivity.class)).setup().get();
        waitFor(() -> screen.formList.size() > 0 && screen.allPatients.size() > 0);
        screen.binding.agreeCheckBox.setChecked(true);
        String host = System.getProperty("driefcase.api.host");
        // The swap comes after the lists loaded, so only the submit's request meets the
        // unreachable host.
        System.setProperty("driefcase.api.host", "http://127.0.0.1:1/");
        try {
            screen.binding.submitButton.performClick();
            // Waits for a showing dialog that has a dialogText view, which is the app's alert
            // rather than the loader.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.dialogText) != null);
        } finally {
            System.setProperty("driefcase.api.host", host);
        }
        assertEquals(screen.getString(R.string.request_fail),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogText)).getText().toString());
    }

    @Test
    public void screenOpenedWhileTheServerCannotBeReachedClosesItsLoader() throws Exception {
        String host = System.getProperty("driefcase.api.host");
        // Here the host is swapped before the screen exists, so its very first requests fail.
        System.setProperty("driefcase.api.host", "http://127.0.0.1:1/");
        try {
            DownloadPatientFormActivity screen = Robolectric.buildActivity(DownloadPatientFormActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), DownloadPatientFormActivity.class)).setup().get();
            // alertShows scans every dialog shown, not only the latest one.
            waitFor(() -> alertShows(screen.getString(R.string.request_fail)));
            assertTrue(alertShows(screen.getString(R.string.request_fail)));
        } finally {
            System.setProperty("driefcase.api.host", host);
        }
        // Checked after the host is restored: the failure path must have closed the shared
        // LoaderDialog instance.
        assertFalse(LoaderDialog.getInstance().isShowing());
    }

    @Test
    public void patientsThatCannotBeFetchedCloseTheLoader() throws Exception {
        form("Hip intake");
        String host = System.getProperty("driefcase.api.host");
        // The form list is sent as the screen is created; the patient list its reply asks for finds no server.
        org.robolectric.android.controller.ActivityController<DownloadPatientFormActivity> opening = Robolectric.buildActivity(
                DownloadPatientFormActivity.class, new Intent(RuntimeEnvironment.getApplication(), DownloadPatientFormActivity.class)).create();
        // The property changes only after create() returned, so the lifecycle steps run at the
        // next line are the ones that meet no server.
        System.setProperty("driefcase.api.host", "http://127.0.0.1:1/");
        try {
            DownloadPatientFormActivity screen = opening.start().resume().visible().get();
            waitFor(() -> alertShows(screen.getString(R.string.error_no_internet)));
            // A non-empty formList proves the first request succeeded; the no-internet text, not
            // request_fail, marks the patient-list failure.
            assertTrue(screen.formList.size() > 0 && alertShows(screen.getString(R.string.error_no_internet)));
        } finally {
            System.setProperty("driefcase.api.host", host);
        }
        assertFalse(LoaderDialog.getInstance().isShowing());
    }

    /** Whether a dialog shown holds the text (the app's alert). */
    static boolean alertShows(String text) {
        // True when any dialog shown so far is still showing, has a dialogText view and that
        // view's text equals the given text; false when no dialog matches.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.dialogText) != null
                && text.equals(((TextView) d.findViewById(R.id.dialogText)).getText().toString()));
    }

}
