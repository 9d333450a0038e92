package app.tornevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Spinner;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import apps.driefcasefordoctors.com.R;
import standin.PatientCommands;

/** The documents and notes tab of the patient dashboard against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class PatientDocumentsFragmentTest extends DocumentsTabTestBase {

    static String patientId;

    @BeforeClass
    public static void addPatient() {
        patientId = PatientCommands.current.addPatient(doctorId, "Asha", "Rao", "9111111111", "asha@example.com");
    }

    /** The patient's document is listed; the row's delete action, confirmed, deletes it on the server and empties the list. */
    @Test
    public void documentIsListedAndDeleted() throws Exception {
        String documentId = standIns.api.documents.addDocument(patientId, "Blood report", "page1.jpg");
        PatientDocumentsFragment fragment = openDocumentsTab(patientId);
        waitFor(() -> fragment.documentAdapter != null && fragment.documentAdapter.getCount() == 1);
        assertEquals(View.VISIBLE, fragment.binding.swipeList.getVisibility());
        // The list has room for its rows; the payment panel and the menu's buttons stay hidden until asked for.
        waitFor(() -> fragment.binding.swipeList.getHeight() > 0);
        assertTrue(fragment.binding.swipeList.getHeight() > 0 && !fragment.binding.amountText.isShown() && !fragment.binding.uploadDocumentFab.isShown());

        View row = fragment.documentAdapter.getView(0, null, fragment.binding.swipeList);
        row.findViewById(R.id.layout_footer).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        waitFor(() -> standIns.api.documents.documents.get(documentId).get("IsDeleted").getAsBoolean());
        waitFor(() -> fragment.binding.noteText.getVisibility() == View.VISIBLE);
        assertTrue(standIns.api.documents.documents.get(documentId).get("IsDeleted").getAsBoolean());
        assertEquals(View.VISIBLE, fragment.binding.noteText.getVisibility());
        assertEquals(View.GONE, fragment.binding.swipeList.getVisibility());
    }

    /** A document of the patient dated daysAgo days back, of a server document type. */
    static String addDocument(String patient, String name, int daysAgo, String typeId) {
        String id = standIns.api.documents.addDocument(patient, name, name + ".jpg");
        JsonObject d = standIns.api.documents.documents.get(id);
        d.addProperty("DocumentDate", new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date(System.currentTimeMillis() - daysAgo * 86400000L)));
        d.addProperty("TypeOfReportId", typeId);
        return id;
    }

    /** The filter dialog: the last month with the document type "Diagnostic Report" keeps only the recent diagnostic report. */
    @Test
    public void filterByPeriodAndType() throws Exception {
        String patient = PatientCommands.current.addPatient(doctorId, "Ravi", "Kumar", "9222222222", "ravi@example.com");
        String recentReport = addDocument(patient, "Blood report", 10, "2");
        addDocument(patient, "Prescription", 10, "1");
        addDocument(patient, "Old scan", 400, "2");
        PatientDocumentsFragment fragment = openDocumentsTab(patient);
        waitFor(() -> fragment.documentAdapter != null && fragment.documentAdapter.getCount() == 3 && fragment.documentTypes.size() == 4);

        fragment.binding.filterButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.btn_doc_date).performClick();
        dialog.findViewById(R.id.tv_last_month).performClick();
        dialog.findViewById(R.id.btn_doc_detail).performClick();
        ((Spinner) dialog.findViewById(R.id.spinner_doc_types)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.document_search_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, fragment.documentAdapter.getCount());
        assertEquals(recentReport, fragment.documentAdapter.getDocument(0).getId());
    }

    /** The row's edit action: the doctor, lab and type typed into the edit dialog are saved on the server, and the list shows them once confirmed. */
    @Test
    public void documentDetailsAreEdited() throws Exception {
        String patient = PatientCommands.current.addPatient(doctorId, "Kiran", "Das", "9444444444", "kiran@example.com");
        String documentId = addDocument(patient, "Blood report", 2, "3");
        // A document of type 3, which the tab lets the doctor edit (uploads are kept as type 1).
        JsonObject stored = standIns.api.documents.documents.get(documentId);
        stored.addProperty("Type", 3);
        PatientDocumentsFragment fragment = openDocumentsTab(patient);
        waitFor(() -> fragment.documentAdapter != null && fragment.documentAdapter.getCount() == 1);

        fragment.documentAdapter.getView(0, null, fragment.binding.swipeList).findViewById(R.id.layout_top).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.spinner) != null
                && ((Spinner) ShadowDialog.getLatestDialog().findViewById(R.id.spinner)).getAdapter() != null);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) edit.findViewById(R.id.edtDrName)).setText("Dr Mehta");
        ((android.widget.EditText) edit.findViewById(R.id.edtLabName)).setText("City Lab");
        ((Spinner) edit.findViewById(R.id.spinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.txtDone).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != edit && ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive) != null);

        assertEquals("City Lab", stored.get("LabName").getAsString());
        assertEquals("Dr Mehta", stored.get("DoctorName").getAsString());
        assertEquals("Diagnostic Report", stored.get("TypeOfReport").getAsString());
        assertEquals("Document updated successfully",
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogText)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
        waitFor(() -> "City Lab".equals(fragment.documentAdapter.getDocument(0).getLabName()));
        assertEquals("Dr Mehta", fragment.documentAdapter.getDocument(0).getDoctorName());
    }

    /** Picks the day daysAgo days back in the filter's date picker opened by the given button. */
    static void pickDate(Dialog filter, int buttonId, int daysAgo) {
        filter.findViewById(buttonId).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -daysAgo);
        ((DatePicker) picker.findViewById(R.id.document_date_picker)).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.findViewById(R.id.date_dialog_ok).performClick();
    }

    /** A custom date range keeps the documents dated on its first and its last day (uploaded later in the day) and drops older ones. */
    @Test
    public void dateRangeKeepsBothBoundaryDays() throws Exception {
        String patient = PatientCommands.current.addPatient(doctorId, "Meena", "Iyer", "9333333333", "meena@example.com");
        String first = addDocument(patient, "Blood report", 5, "2");
        String last = addDocument(patient, "X-ray", 3, "2");
        addDocument(patient, "Old scan", 20, "2");
        PatientDocumentsFragment fragment = openDocumentsTab(patient);
        waitFor(() -> fragment.documentAdapter != null && fragment.documentAdapter.getCount() == 3);
        // a range that keeps nothing first; the next search still starts from all the documents
        fragment.binding.filterButton.performClick();
        Dialog none = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        none.findViewById(R.id.btn_doc_date).performClick();
        pickDate(none, R.id.btn_from_date, 2);
        pickDate(none, R.id.btn_to_date, 1);
        none.findViewById(R.id.document_search_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, fragment.documentAdapter.getCount());

        fragment.binding.filterButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.btn_doc_date).performClick();
        pickDate(dialog, R.id.btn_from_date, 5);
        pickDate(dialog, R.id.btn_to_date, 3);
        dialog.findViewById(R.id.document_search_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, fragment.documentAdapter.getCount());
        assertEquals(last, fragment.documentAdapter.getDocument(0).getId());
        assertEquals(first, fragment.documentAdapter.getDocument(1).getId());
    }
}
