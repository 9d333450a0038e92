/*
 * Robolectric tests drive the doctor app's medical history, analysis report and overall report
 * screens, the add-question form and the background patient-list service against backend objects
 * held by standIns and the standin command classes. Each test seeds those objects (received
 * commands, patients, red-flag counts, documents, queue tokens), builds the activity or service,
 * and waits for its asynchronous loading. It then checks the views, the loaded URL, the SQLite
 * rows or the commands the backend got. count and the seeding code both lock standIns.api, so
 * reading and appending to its received list do not interleave.
 */
package apps.driefcasefordoctors.com.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.services.LoadPatientListForegroundService;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;
import standin.PatientCommands;
import standin.QueueCommands;
import standin.ReportCommands;
import standin.LoggedInDoctor;

/** Medical history, analysis reports, adding a question, background patient-list sync. */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest extends LoggedInDoctor {

    /**
     * Counts the received commands whose CommandType equals the argument. For example, after one
     * report fetch count("get_analysis_report_data") is 1. Every received object is assumed to
     * carry CommandType, since getAsString is called on it directly. Holding the lock on
     * standIns.api keeps the loop from running while another thread appends under the same lock.
     */
    static int count(String commandType) {
        synchronized (standIns.api) {
            int n = 0;
            for (JsonObject r : standIns.api.received) if (commandType.equals(r.get("CommandType").getAsString())) n++;
            return n;
        }
    }

    /** The history lists the clinical notes sent for the patient; a row opens its parameters. */
    @Test
    public void medicalHistoryShowsTheNotesSentForThePatient() throws Exception {
        // The note goes straight into the received list, as if the app had already sent
        // api_add_clinical_note_new for P-30; the history screen is expected to read it back from
        // there.
        JsonObject note = new JsonObject();
        note.addProperty("CommandType", "api_add_clinical_note_new");
        note.addProperty("PatientId", "P-30");
        note.addProperty("Complaints", "Fever since two days");
        note.addProperty("Observation", "Temp 101F");
        note.addProperty("Diagnosis", "Viral fever");
        // Same lock as count, because the app's background calls may append to this list at the
        // same time.
        synchronized (standIns.api) {
            standIns.api.received.add(note);
        }
        // The history screen takes its patient from the application-wide patient id, so that id
        // must be set before the activity is built.
        EvraVoDoctorApplication.setPatientId("P-30");
        MedicalHistoryActivity activity = Robolectric.buildActivity(MedicalHistoryActivity.class, new Intent()).setup().get();
        // The adapter is only attached once loading finishes; reading the list earlier would find
        // no adapter.
        waitFor(() -> activity.binding.itemList.getAdapter() != null);
        RecyclerView list = activity.binding.itemList;
        // A RecyclerView creates no child rows until it is measured and laid out; without these
        // two calls getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("Viral fever", ((TextView) row.findViewById(apps.driefcasefordoctors.com.R.id.txtDiagnosis)).getText().toString());
        // Clicking the row container is expected to start MedicalHistoryParamShowActivity; that
        // intent is then used to build the next screen, so the note's values reach it through its
        // extras.
        row.findViewById(apps.driefcasefordoctors.com.R.id.layHistory).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MedicalHistoryParamShowActivity.class.getName(), next.getComponent().getClassName());
        MedicalHistoryParamShowActivity params = Robolectric.buildActivity(MedicalHistoryParamShowActivity.class, next).setup().get();
        assertEquals("Fever since two days", params.binding.textView7.getText().toString());
    }

    /** The report page opens with the encrypted doctor id and shows his figures; refresh lists red-flag documents. */
    @Test
    public void analysisReportLoadsThePageAndRedFlagCounts() throws Exception {
        // The patient is tied to the logged-in doctor through MasterDoctorId so that it counts
        // among his figures.
        ReportCommands reports = ReportCommands.current();
        JsonObject patient = new JsonObject();
        patient.addProperty("PatientId", "P-31");
        patient.addProperty("FirstName", "Asha");
        patient.addProperty("LastName", "Rao");
        patient.addProperty("MasterDoctorId", doctorId);
        reports.patients.put("P-31", patient);
        // Earlier entries are cleared so that P-31 is the only patient with red-flag documents;
        // the refreshed list at the end must hold exactly one row.
        reports.redFlagDocuments.clear();
        reports.redFlagDocuments.put("P-31", 2);
        AnalysisReportActivity activity = Robolectric.buildActivity(AnalysisReportActivity.class, new Intent()).setup().get();
        // The WebView's URL is set asynchronously, and getLastLoadedUrl stays null until the first
        // load.
        waitFor(() -> shadowOf(activity.binding.webView).getLastLoadedUrl() != null);
        String url = shadowOf(activity.binding.webView).getLastLoadedUrl();
        // The base address comes from the driefcase.reports.url system property. The doctor id
        // must appear as URL-safe Base64 without padding; for example "ab" encodes to "YWI".
        assertTrue(url, url.startsWith(System.getProperty("driefcase.reports.url")));
        assertTrue(url, url.contains(java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(doctorId.getBytes())));
        // what the WebView shows: the page at that address
        try (java.io.InputStream page = new java.net.URL(url).openStream()) {
            String html = new String(page.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            assertTrue(html, html.contains("<tr><td>Red Flag Document</td><td>2</td></tr>"));
        }
        // Tapping back is expected to reveal contentLayout with the red-flag list. Its single row
        // is P-31, the only entry left in redFlagDocuments.
        activity.binding.backButton.performClick();
        waitFor(() -> activity.binding.contentLayout.getVisibility() == View.VISIBLE);
        assertEquals(1, activity.binding.listView.getAdapter().getItemCount());
    }

    /** The overall report shows the doctor's patients, documents, red flags and tokens, in all and made today. */
    @Test
    public void overallAnalysisReportShowsTheCounts() throws Exception {
        ReportCommands reports = ReportCommands.current();
        reports.patients.clear();
        // one patient (with the ABHA address) made today, one in 2024; likewise their two documents
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date());
        for (String id : new String[]{"P-32", "P-32b"}) {
            JsonObject patient = new JsonObject();
            patient.addProperty("PatientId", id);
            patient.addProperty("MasterDoctorId", doctorId);
            patient.addProperty("CreatedDtm", id.equals("P-32") ? now : "2024-01-01 10:00:00");
            if (id.equals("P-32")) patient.addProperty("AbhaAddress", "asha@abdm");
            reports.patients.put(id, patient);
        }
        reports.redFlagDocuments.clear();
        reports.redFlagDocuments.put("P-32", 3);
        // D-1 is linked and stamped today in the app's dd-MMM-yyyy,hh:mma upload format; D-2 is
        // unlinked and dated 2024. Both belong to P-32.
        standIns.api.documents.documents.clear();
        for (String id : new String[]{"D-1", "D-2"}) {
            JsonObject document = new JsonObject();
            document.addProperty("PatientId", "P-32");
            document.addProperty("IsDeleted", false);
            document.addProperty("IsLinked", id.equals("D-1"));
            document.addProperty("UploadedOn", id.equals("D-1") ? new java.text.SimpleDateFormat("dd-MMM-yyyy,hh:mma", java.util.Locale.US).format(new java.util.Date()) : "01-Jan-2024,10:00AM");
            standIns.api.documents.documents.put(id, document);
        }
        QueueCommands.of(standIns.api).queue.clear();
        JsonObject token = new JsonObject();
        token.addProperty("PatientId", "P-32");
        token.addProperty("DoctorId", doctorId);
        token.addProperty("QueueDateTime", now);
        QueueCommands.of(standIns.api).queue.put("Q-32", token);
        OverallAnalysisReportActivity activity = Robolectric.buildActivity(OverallAnalysisReportActivity.class, new Intent()).setup().get();
        // The looper is idled so that the spinner's selection callback runs before textView21 is
        // tapped.
        activity.binding.spinner6.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.textView21.performClick();
        waitFor(() -> activity.binding.relativeLayout22.getVisibility() == View.VISIBLE);
        // A single tap is expected to send exactly one report request.
        assertEquals(1, count("get_analysis_report_data"));
        RecyclerView list = activity.binding.recyclerView26;
        // The card for position 0 is created and bound by hand, so its text views hold the figures
        // without a layout pass.
        RecyclerView.ViewHolder card = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(card, 0);
        // The first six ids carry the totals and the last six the figures made today, in the same
        // order of categories.
        int[] ids = {R.id.patient_created_text1, R.id.abha_created_text1, R.id.document_text1, R.id.document_linked_text1,
                R.id.red_flagged_document_text1, R.id.token_text1, R.id.patient_created_text2, R.id.abha_created_text2, R.id.document_text2,
                R.id.document_linked_text2, R.id.red_flagged_document_text2, R.id.token_text2};
        StringBuilder figures = new StringBuilder();
        for (int id : ids) figures.append(((TextView) card.itemView.findViewById(id)).getText()).append(' ');
        // Traced from the seed data. Totals: patients 2 (P-32, P-32b), ABHA 1, documents 2, linked
        // 1 (D-1), red flags 3, tokens 1. Today: patient 1, ABHA 1, document 1 (D-1), linked 1,
        // red flags 3 (the seeded count has no date), token 1.
        assertEquals("2 1 2 1 3 1 1 1 1 1 3 1 ", figures.toString());
        // The card's text, as collected by texts, must put each label directly above its number.
        assertTrue(texts(card.itemView), texts(card.itemView).contains("Red Flag Document\n3\n")); // each figure beside its name
    }

    /** A question typed into the form reaches the question bank under the form. */
    @Test
    public void addQuestionSendsTheQuestion() throws Exception {
        // The form id is expected to come back as the question's DoctorFormListId.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddQuetionActivity.class)
                .putExtra("formId", "F-34").putExtra("formName", "Intake form");
        AddQuetionActivity activity = Robolectric.buildActivity(AddQuetionActivity.class, intent).setup().get();
        // The option-type spinner gets its adapter only after the types are loaded.
        waitFor(() -> activity.optionTypeSpinner.getAdapter() != null);
        activity.optionTypeSpinner.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        activity.questionInput.setText("Any allergies?");
        activity.headerInput.setText("History");
        activity.submitButton.performClick();
        ReportCommands reports = ReportCommands.current();
        // ReportCommands.questions fills when the app's add-question command reaches the backend.
        waitFor(() -> !reports.questions.isEmpty());
        JsonObject question = reports.questions.values().iterator().next();
        assertEquals("Any allergies?", question.get("QuestionName").getAsString());
        assertEquals("F-34", question.get("DoctorFormListId").getAsString());
        assertEquals("4b928c0b-7639-4b99-955c-6867cb33f83c", question.get("QuestionTypeId").getAsString());
    }

    /** The background sync stores every page of the patient list, the last one too. */
    @Test
    public void patientListSyncStoresEveryPage() throws Exception {
        PatientCommands patients = PatientCommands.current;
        patients.patients.clear();
        // 250 patients are seeded so that the list has to be fetched in more than one page; the
        // exact count at the end fails both when a page is dropped and when one is stored twice.
        for (int i = 0; i < 250; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("PatientId", "P-" + i);
            p.addProperty("FirstName", "Patient" + i);
            p.addProperty("LastName", "Test");
            // The numbers are built from a long, because 9100000000 exceeds the int range; each
            // patient gets a distinct one, for example i = 7 gives 9100000007.
            p.addProperty("MobileNumber", String.valueOf(9100000000L + i));
            p.addProperty("Email", "p" + i + "@example.org");
            p.addProperty("MobileNo", String.valueOf(9100000000L + i));
            p.addProperty("MasterDoctorId", doctorId);
            // Each patient gets a distinct creation time: i = 125 gives "2024-01-01 10:02:05".
            p.addProperty("CreatedDtm", String.format("2024-01-01 10:%02d:%02d", i / 60, i % 60));
            patients.patients.put("P-" + i, p);
        }
        // The service is created and then started with flags 0 and start id 1, as the system would
        // start it.
        Robolectric.buildService(LoadPatientListForegroundService.class, new Intent()).create().startCommand(0, 1);
        MessagesDataSource db = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance());
        // The wait only needs at least 250 rows; the exact check comes after.
        waitFor(() -> db.countTotalPatient() >= 250);
        assertEquals(250, db.countTotalPatient());
    }
}
