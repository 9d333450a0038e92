/*
 * Drives the patient documents tab through Robolectric. Each test seeds a patient and then a
 * clinical note, a payment setting or an external link, opens the tab with openDocumentsTab and
 * clicks what a doctor would click. It then checks both what the newest dialog shows and what
 * DocumentTabCommands and the documents API recorded. Before each click the tests wait for the
 * tab's asynchronous loads, because the adapter, the payment panel and the external link list fill
 * in only after their replies arrive.
 */
package app.tornevia;

import apps.driefcasefordoctors.com.R;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.DocumentTabCommands;
import standin.PatientCommands;

/** A document's clinical notes and the Paytm payment link of the documents and notes tab. */
@RunWith(RobolectricTestRunner.class)
public class NotesAndPaymentLinkTest extends DocumentsTabTestBase {

    /**
     * Joins every text in the newest dialog's window into one string for contains checks. With no
     * dialog shown yet it returns an empty string, so polling conditions built on it stay false
     * instead of throwing NullPointerException.
     */
    static String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? "" : texts(dialog.getWindow().getDecorView());
    }

    /** A clinical note saved by the notes screen is listed; the clinical-notes action shows its observations and trackers, and saves an edit. */
    @Test
    public void clinicalNotesShowTheStoredObservations() throws Exception {
        // The note added below is the only item for this patient, which is why the wait after
        // opening the tab expects exactly one adapter entry.
        String patientId = PatientCommands.current.addPatient(doctorId, "Asha", "Rao", "9111111111", "asha@example.com");
        // One observation, not marked deleted, which the dialog is expected to render as its title
        // and value joined by a colon.
        JsonArray observations = new JsonArray();
        JsonObject observation = new JsonObject();
        observation.addProperty("ObservationTitle", "Throat");
        observation.addProperty("ObservationValue", "Inflamed");
        observation.addProperty("IsDeleted", false);
        observations.add(observation);
        // One tracker keyed BP; the test expects its stored value to be displayed as 120/80 next
        // to the key.
        JsonArray trackers = new JsonArray();
        JsonObject tracker = new JsonObject();
        tracker.addProperty("HealthParameterKey", "BP");
        tracker.addProperty("HealthDetailValue", "120#80$");
        trackers.add(tracker);
        // Observation is left empty here, so the Throat line can only come from observationsList.
        JsonObject note = new JsonObject();
        note.addProperty("PatientId", patientId);
        note.addProperty("DoctorAssistantId", doctorId);
        note.addProperty("ClinicalNoteDate", "2026-12-01");
        note.addProperty("Complaints", "Sore throat");
        note.addProperty("Observation", "");
        note.addProperty("Diagnosis", "Pharyngitis");
        note.add("observationsList", observations);
        note.add("trackersList", trackers);
        // The returned id is the key the final assertions use, both in DocumentTabCommands.notes
        // and in the documents API's map.
        String noteId = DocumentTabCommands.current.addClinicalNote(note);

        PatientDocumentsFragment fragment = openDocumentsTab(patientId);
        // Waits until the asynchronous load has put the note into the adapter; only then is the
        // clinical-notes action clicked.
        waitFor(() -> fragment.documentAdapter != null && fragment.documentAdapter.getCount() == 1);
        fragment.binding.clinicalNotesFab.performClick();
        // The dialog fills in after its own load, so the test waits for the observation line
        // before reading the whole text once.
        waitFor(() -> latestDialogText().contains("Throat:Inflamed"));
        String shown = latestDialogText();
        // The shown text doubles as the failure message, so a missing line reports what was
        // actually displayed.
        assertTrue(shown, shown.contains("Throat:Inflamed"));
        assertTrue(shown, shown.contains("BP:120/80"));
        assertTrue(shown, shown.contains("Sore throat"));
        assertTrue(shown, shown.contains("Pharyngitis"));

        // The edit is made through the dialog's own views: the new diagnosis is typed into the
        // edit field and the edit button saves it.
        Dialog notes = ShadowDialog.getLatestDialog();
        ((android.widget.TextView) notes.findViewById(apps.driefcasefordoctors.com.R.id.txtDiagnosisDataEdit)).setText("Viral pharyngitis");
        notes.findViewById(apps.driefcasefordoctors.com.R.id.btnEdit).performClick();
        // The success message appears only after the update request has been answered.
        waitFor(() -> latestDialogText().contains("Clinical note updated successfully"));
        assertTrue(latestDialogText().contains("Clinical note updated successfully"));
        // The update must reach both stores under the same id: the clinical note held by
        // DocumentTabCommands and the document kept by the documents API.
        assertEquals("Viral pharyngitis", DocumentTabCommands.current.notes.get(noteId).get("Diagnosis").getAsString());
        assertEquals("Viral pharyngitis", standIns.api.documents.documents.get(noteId).get("Diagnosis").getAsString());
    }

    /** Saving a note keeps its own observation text; the observation and tracker lines shown above it are not saved into it. */
    @Test
    public void savingClinicalNotesKeepsTheOwnObservationText() throws Exception {
        // This note has its own Observation text as well as an observation list entry, so a save
        // that merged the displayed list line into the note would be visible.
        String patientId = PatientCommands.current.addPatient(doctorId, "Asha", "Rao", "9111111111", "asha@example.com");
        JsonObject observation = new JsonObject();
        observation.addProperty("ObservationTitle", "Throat");
        observation.addProperty("ObservationValue", "Inflamed");
        JsonArray observations = new JsonArray();
        observations.add(observation);
        JsonObject note = new JsonObject();
        note.addProperty("PatientId", patientId);
        note.addProperty("ClinicalNoteDate", "2026-12-01");
        note.addProperty("Observation", "Red tonsils");
        note.add("observationsList", observations);
        String noteId = DocumentTabCommands.current.addClinicalNote(note);

        PatientDocumentsFragment fragment = openDocumentsTab(patientId);
        waitFor(() -> fragment.documentAdapter != null && fragment.documentAdapter.getCount() == 1);
        fragment.binding.clinicalNotesFab.performClick();
        // Saving only after the Throat line is on screen makes sure the list text is present in
        // the dialog while the note is saved.
        waitFor(() -> latestDialogText().contains("Throat:Inflamed"));
        // Nothing is edited before saving, so any change to Observation could only come from the
        // lines shown above it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnEdit).performClick();
        waitFor(() -> latestDialogText().contains("Clinical note updated successfully"));
        // The stored Observation must still be exactly Red tonsils, without the Throat:Inflamed
        // line appended.
        assertEquals("Red tonsils", DocumentTabCommands.current.notes.get(noteId).get("Observation").getAsString());
    }

    /** With the general payment link enabled, the tab sends a Paytm link for the amount to the patient's mobile and shows the reply. */
    @Test
    public void paymentLinkIsSentToThePatientsMobile() throws Exception {
        // This mobile number is the one the sent link is expected to carry.
        String patientId = PatientCommands.current.addPatient(doctorId, "Ravi", "Kumar", "9222222222", "ravi@example.com");
        // What the payment settings screen saves (PaymentSettingActivity, insert_generalpayment_setting).
        post("CommandType", "insert_generalpayment_setting", "DoctorAssistantID", doctorId,
                "IsEnableGeneralPaymentLink", "true", "GeneralAmount", "500");

        PatientDocumentsFragment fragment = openDocumentsTab(patientId);
        // Both loads must have finished before sending: the panel becomes visible once the general
        // payment setting is read, and patientMobile is filled separately, yet the link below must
        // carry both the amount and this mobile.
        waitFor(() -> fragment.binding.paymentLayout.getVisibility() == View.VISIBLE && "9222222222".equals(fragment.patientMobile));
        // The amount field shows the GeneralAmount of 500 posted above.
        assertEquals("500", fragment.binding.amountText.getText().toString());
        fragment.binding.sendPaymentLinkButton.performClick();
        // The link is recorded only once the asynchronous request is handled, so the test waits
        // for exactly one entry.
        waitFor(() -> DocumentTabCommands.current.paymentLinks.size() == 1);
        // With a single entry, the map's first value is the link just sent.
        JsonObject link = DocumentTabCommands.current.paymentLinks.values().iterator().next();
        assertEquals("9222222222", link.get("customerMobile").getAsString());
        assertEquals("500", link.get("amount").getAsString());
        assertEquals(patientId, link.get("PatientId").getAsString());
        // A freshly created link is expected to start in the UNPAID state.
        assertEquals("UNPAID", link.get("Status").getAsString());
        waitFor(() -> latestDialogText().contains("Payment link sent successfully"));
        assertTrue(latestDialogText().contains("Payment link sent successfully"));
    }

    /** With external payment links enabled, the doctor's link picked in the tab is texted to the patient's mobile. */
    @Test
    public void externalPaymentLinkIsTextedToThePatient() throws Exception {
        String patientId = PatientCommands.current.addPatient(doctorId, "Meena", "Shah", "9333333333", "meena@example.com");
        // Only the external link option is enabled and GeneralAmount is empty, so the tab is
        // expected to offer the doctor's external links.
        post("CommandType", "insert_generalpayment_setting", "DoctorAssistantID", doctorId,
                "IsEnableExternalGeneralPaymentLink", "true", "GeneralAmount", "");
        // One external link with amount 300 and ForGeneral set to 1; the tab's external link list
        // is expected to show it as its only row.
        post("CommandType", "add_edit_appointment_externallink", "DoctorAssistantId", doctorId, "ExternalLinkId", "",
                "ExternalLink", "https://pay.example/demo", "ExternalLinkAmount", "300", "ExternalLinkRemark", "Consultation", "ForGeneral", "1");

        PatientDocumentsFragment fragment = openDocumentsTab(patientId);
        waitFor(() -> fragment.binding.externalLinkList.getAdapter() != null && fragment.binding.externalLinkList.getAdapter().getItemCount() == 1);
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = fragment.binding.externalLinkList.getAdapter();
        // The row is created and bound through the adapter by hand, so the icon can be clicked
        // without waiting for the RecyclerView to lay out its children.
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = adapter.createViewHolder(fragment.binding.externalLinkList, 0);
        adapter.bindViewHolder(row, 0);
        // Clicking the icon picks this link as the one the send button texts.
        row.itemView.findViewById(R.id.external_link_icon).performClick();
        // Counting the texts already recorded lets the test find this test's text at index texts,
        // whatever earlier tests in the run sent.
        int texts = DocumentTabCommands.current.sms.size();
        fragment.binding.sendPaymentLinkButton.performClick();
        waitFor(() -> DocumentTabCommands.current.sms.size() == texts + 1);
        // The new text is the entry at the old count, the first one added after the click.
        JsonObject sms = DocumentTabCommands.current.sms.get(texts).getAsJsonObject();
        assertEquals("9333333333", sms.get("MobileNo").getAsString());
        // The text body must contain the chosen link.
        assertTrue(sms.get("Text").getAsString().contains("https://pay.example/demo"));
        waitFor(() -> latestDialogText().contains("Payment link sent successfully"));
        assertTrue(latestDialogText().contains("Payment link sent successfully"));
    }
}
