/*
 * Drives the patient dashboard's tab fragments and the activities they start under Robolectric,
 * then checks what reached the server records held by standIns and the command classes, and what
 * the screens and generated files show. Each test seeds records such as patients, parameters,
 * forms or surcharges. It opens a tab through showTab, acts on its views, and polls with waitFor
 * until the asynchronous replies arrive. waitFor, sent and alertShows together turn a timeout into
 * a failure that lists the command types sent and the latest dialog's text. Tests that change
 * shared lists or the api host property put them back in finally blocks, because those outlive a
 * single test.
 */
package apps.driefcasefordoctors.com.dashboard.patientdashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.BillReceiptActivity;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.BillingDisplayAllInvoiceActivity;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.BillingFragment;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.PaymentTypeModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.NewAdapter;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.PatientHealthCardAdapter;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.PatientHealthCardModel;
import apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientHealthCard.PatientHealthFragment;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import jxl.Sheet;
import jxl.Workbook;
import app.databinding.BaseExpandableBinding;
import app.databinding.RadioListBinding;
import app.databinding.SearchFormBinding;
import app.databinding.SpinnerFormBindingBase;
import app.patientform.PatientFormFragment;
import standin.AppointmentCommands;
import standin.BillingCommands;
import standin.DashboardCommands;
import standin.FormCommands;
import standin.PatientTabCommands;
import standin.ReportCommands;
import standin.LoggedInDoctor;
import standin.StandInTest;

/**
 * The patient dashboard's tabs and the screens they start. Each tab fragment is
 * hosted in a plain FragmentActivity, as PatientInfoActivity's show* methods add it (no arguments;
 * the patient comes from EvraVoDoctorApplication.getPatientId()); the activities start with their
 * callers' extras.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PatientTabsTest extends LoggedInDoctor {

    /**
     * Set once in seed and shared by every test; openPatient publishes it to the application,
     * where the tabs read it.
     */
    static String patientId;

    /**
     * Runs once before any test in the class, so the patient record and the bucket name are in
     * place before any tab loads.
     */
    @BeforeClass
    public static void seed() {
        patientId = "p-tabs-1";
        // MasterDoctorId ties the patient to doctorId, the logged-in doctor inherited from the
        // base class, so the doctor's patient queries return this record.
        standIns.api.patients.put(patientId, fields("PatientId", patientId, "FirstName", "Asha", "LastName", "Rao",
                "PatientName", "Asha Rao", "MobileNo", "9800000001", "Gender", "Female", "DateOfBirth", "01/01/1990", "Age", "36",
                "MasterDoctorId", doctorId));
        // The S3 bucket PatientInfoActivity takes from the saved settings, which the tabs download their PDFs from.
        app.evravo.network.ResourceIds.textA = "standin-bucket";
    }

    /** The documents tab's static video list outlives a test's screens. */
    @org.junit.After
    public void forgetVideoDocuments() {
        // Cleared after each test because the field is static:
        // videoDocumentPlaysFromAPresignedFileStoreUrl sets it, and a later test's documents tab
        // would otherwise start with that list.
        app.tornevia.PatientDocumentsFragment.videoDocuments = null;
    }

    /**
     * Reads the arguments as alternating name and value; every value is stored as a JSON string.
     * For example, fields("A", "1", "B", "2") gives {"A":"1","B":"2"}. A repeated name keeps its
     * last value, because addProperty replaces it. An odd argument count throws
     * ArrayIndexOutOfBoundsException on the last name.
     */
    static JsonObject fields(String... namesAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2) o.addProperty(namesAndValues[i], namesAndValues[i + 1]);
        return o;
    }

    /** What PatientInfoActivity's caller sets: the open patient. */
    static void openPatient() {
        // Must run before showTab, since the tabs take their patient from the application rather
        // than from fragment arguments.
        EvraVoDoctorApplication.setPatientId(patientId);
    }

    /** The base's wait, which fails with what was sent and shown when the condition does not come to hold. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition is checked again after the base wait returns, so a wait that ended without
        // the condition holding fails here rather than letting the test go on with missing data.
        StandInTest.waitFor(done);
        if (!done.getAsBoolean()) {
            Dialog d = ShadowDialog.getLatestDialog();
            // Prefers the text of the app's alert view; when the latest dialog has no such
            // TextView, the message falls back to String.valueOf(d), which is "null" when no
            // dialog was shown.
            View text = d == null ? null : d.findViewById(R.id.dialogText);
            throw new AssertionError("timed out; sent " + sent() + "| dialog: " + (text instanceof android.widget.TextView ? ((android.widget.TextView) text).getText() : String.valueOf(d)));
        }
    }

    /**
     * Lists each received request's CommandType, followed by its PatientId in parentheses, or "?"
     * when the type is missing. The PatientId is a JsonElement's toString, so it keeps its quotes:
     * a lookup of this patient prints as get_patient_by_id("p-tabs-1") followed by a space.
     */
    static String sent() {
        StringBuilder all = new StringBuilder();
        // Holds the lock of standIns.api while iterating, so code that adds requests under the
        // same lock cannot change the list mid-loop.
        synchronized (standIns.api) {
            for (JsonObject r : standIns.api.received)
                all.append(r.has("CommandType") ? r.get("CommandType").getAsString() : "?").append(r.has("PatientId") ? "(" + r.get("PatientId") + ")" : "").append(' ');
        }
        return all.toString();
    }

    /**
     * The tab's PDF, as it opens: the download the tab starts (DownloadFileService, run here as Android runs it) from
     * the object store, then the viewer started on the decrypted file, which the tab keeps in fileField; its text.
     */
    static String openedPdf(Fragment tab, String fileField) throws Exception {
        // The fragment must still be attached; requireActivity throws otherwise. Both the started
        // service and the viewer are read from this host's shadow.
        FragmentActivity host = tab.requireActivity();
        // Robolectric only records started services and does not run them, so the test waits for
        // the intent and then runs the service itself.
        waitFor(() -> shadowOf(host).peekNextStartedService() != null);
        android.content.Intent download = shadowOf(host).getNextStartedService();
        assertEquals(apps.driefcasefordoctors.com.services.DownloadFileService.class.getName(), download.getComponent().getClassName());
        // Creates the service from the tab's own intent and delivers one start command (flags 0,
        // start id 1), which performs the download and lets the tab go on to start the viewer.
        Robolectric.buildService(apps.driefcasefordoctors.com.services.DownloadFileService.class, download).create().startCommand(0, 1);
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        android.content.Intent viewer = shadowOf(host).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // Reads the tab's private file field by reflection; only the text of page 1 of that file
        // is returned, so assertions must target content on the first page.
        File shown = getField(tab, fileField);
        return com.itextpdf.text.pdf.parser.PdfTextExtractor.getTextFromPage(new com.itextpdf.text.pdf.PdfReader(shown.getPath()), 1);
    }

    /** A tab as PatientInfoActivity adds it: a new fragment with no arguments in the content frame. */
    static <F extends Fragment> F showTab(F fragment) {
        // setup() takes the new host through create, start and resume, so the fragment added next
        // is resumed at once; each call makes a separate host.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction synchronously, so tab.getView() is non-null as soon as
        // this returns.
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment, null).commitNow();
        return fragment;
    }

    @Test
    public void healthCardValueIsSavedAndExportedToTheTrackerSheet() throws Exception {
        openPatient();
        // The doctor's one health-card parameter (as HealthCardActivity saves it); the patient has no value yet.
        java.util.List<JsonObject> others = new java.util.ArrayList<>(DashboardCommands.current.doctorParameters);
        DashboardCommands.current.doctorParameters.clear();
        DashboardCommands.current.doctorParameters.add(fields("HealthMasterId", "m-weight", "DoctorId", doctorId, "HealthParameterKey", "Weight",
                "HealthTypeId", "1", "HealthType", "Single Text", "SortOrder", "1"));
        try {
            PatientHealthFragment tab = showTab(new PatientHealthFragment());
            ListView cards = tab.getView().findViewById(R.id.item_list_8);
            // A count of exactly 1 shows the card has been built from the single parameter and not
            // from any earlier list.
            waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == 1);

            // A null convertView makes the adapter inflate and bind a fresh row, which is the row
            // the edits below act on.
            View row = cards.getAdapter().getView(0, null, cards);
            assertTrue(texts(row).contains("Weight"));
            // a pasted '#' (the separator of range values) is left out of the value
            ((EditText) row.findViewById(R.id.etHealthParameterValue)).setText("7#2");
            // The field's watcher drops the '#', so "7#2" reads back as "72".
            assertEquals("72", ((EditText) row.findViewById(R.id.etHealthParameterValue)).getText().toString());
            ((EditText) row.findViewById(R.id.etHealthParameterValue)).setText("72");
            // This click saves the card; the saved entry's HealthDetailValue of "72" confirms
            // which value was sent.
            tab.getView().findViewById(R.id.btn_change_password).performClick();
            waitFor(() -> DashboardCommands.current.healthHistory.size() == 1);
            assertEquals("72", DashboardCommands.current.healthHistory.get(0).get("HealthDetailValue").getAsString());

            // The export writes Tracker.xls into the app's files directory, so the test waits for
            // the file to appear and does not rely on any callback.
            File sheet = new File(tab.requireContext().getFilesDir(), "Tracker.xls");
            tab.getView().findViewById(R.id.title_text_4).performClick();
            waitFor(sheet::exists);
            Sheet read = Workbook.getWorkbook(sheet).getSheet(0);
            // jxl's getCell takes column then row: column 2 holds the parameter, with its name in
            // header row 0 and its value in row 1; column 0 of row 1 must be non-empty.
            assertEquals("Weight", read.getCell(2, 0).getContents());
            assertEquals("72", read.getCell(2, 1).getContents());
            assertTrue(read.getCell(0, 1).getContents().length() > 0);

            // The row's dots button opens the history dialog; the wait checks for its list view,
            // since an earlier dialog could still be the latest one.
            row.findViewById(R.id.text_view_dots).performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.res_list) != null);
            ListView history = ShadowDialog.getLatestDialog().findViewById(R.id.res_list);
            assertEquals(1, history.getAdapter().getCount());
            assertTrue(((android.widget.TextView) history.getAdapter().getView(0, null, history)).getText().toString().startsWith("72"));

            // A range row drawn again (as scrolling does) for a parameter with no value yet keeps no number of the row before.
            NewAdapter ranges = new NewAdapter(tab.requireActivity(), new java.util.ArrayList<>(java.util.Arrays.asList(
                    new PatientHealthCardModel("120#80", "BP", "Range", "2", "m-bp", "", "", "hd-1"),
                    new PatientHealthCardModel("", "Sugar", "Range", "2", "m-sugar", "", "", ""))), tab);
            // Row 1 is drawn into the view made for row 0, which showed "120#80" and so held an
            // upper value of "80"; the blank Sugar row must clear that field, not keep 80.
            View range = ranges.getView(1, ranges.getView(0, null, cards), cards);
            assertEquals("", ((EditText) range.findViewById(R.id.etHealthParamUpperValue)).getText().toString());
        } finally {
            // Clears and refills the list so the next test sees the doctor's parameters as they
            // were before this one.
            DashboardCommands.current.doctorParameters.clear();
            DashboardCommands.current.doctorParameters.addAll(others);
        }
    }

    @Test
    public void healthCardRecyclerRowsOfBothKindsAreDrawn() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(host));
        list.setAdapter(new PatientHealthCardAdapter(host, new java.util.ArrayList<>(java.util.Arrays.asList(
                new PatientHealthCardModel("70", "Weight", "Single Text", "1", "m-weight", "", "", "hd-1"),
                new PatientHealthCardModel("120#80", "BP", "Range", "2", "m-bp", "", "", "hd-2"))), new PatientHealthFragment()));
        host.setContentView(list);
        // Idling the main looper runs the pending layout pass, so the RecyclerView has created and
        // bound its children before they are counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getChildCount());
        assertEquals("70", ((EditText) list.getChildAt(0).findViewById(R.id.healthParameterValue)).getText().toString());
        // A Range value is split at '#': "120#80" puts 80 in the upper field, while the
        // single-text row shows "70" whole.
        assertEquals("80", ((EditText) list.getChildAt(1).findViewById(R.id.healthParameterUpperValue)).getText().toString());
    }

    @Test
    public void firstParameterIsAddedToAnEmptyHealthCard() throws Exception {
        // A patient with no card values, and no health-card parameters of the doctor: the card is empty.
        EvraVoDoctorApplication.setPatientId("p-tabs-empty-card");
        java.util.List<JsonObject> others = new java.util.ArrayList<>(DashboardCommands.current.doctorParameters);
        DashboardCommands.current.doctorParameters.clear();
        try {
            PatientHealthFragment tab = showTab(new PatientHealthFragment());
            ListView cards = tab.getView().findViewById(R.id.item_list_8);
            waitFor(() -> cards.getAdapter() != null);
            // Opens the add-parameter popup, which the next line fetches as the latest dialog.
            tab.getView().findViewById(R.id.open_button).performClick();
            Dialog popup = ShadowDialog.getLatestDialog();
            ((EditText) popup.findViewById(R.id.heathParameterName)).setText("Pulse");
            popup.findViewById(R.id.save_button).performClick();
            // The saved parameter must appear in the same adapter, so the count rises from 0 to 1
            // without the tab being reopened.
            waitFor(() -> cards.getAdapter().getCount() == 1);
            assertEquals("Pulse", ((PatientHealthCardModel) cards.getAdapter().getItem(0)).getHealthParameterKey());
        } finally {
            // Puts back the parameters removed at the start.
            DashboardCommands.current.doctorParameters.addAll(others);
        }
    }

    @Test
    public void billingTabSavesTheBillAndUploadsItsPdfWithTheAmountInWords() throws Exception {
        openPatient();
        // Granted so the tab can write the bill's PDF before uploading it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the practice's Visa cards pay a 2% surcharge
        BillingCommands.current.surcharges.put(doctorId + "/1", fields("CardCharges", "2", "AmountUnitId", "FE5019A2-2F91-49C7-9107-4DB908DA52FE"));
        BillingFragment tab = showTab(new BillingFragment());
        SearchFormBinding bill = getField(tab, "mBinding");
        // The category spinner holds three payment categories once loaded, and the surcharge
        // request has been sent; the next wait then makes sure the reply reached the tab's list.
        waitFor(() -> bill.categorySpinner.getAdapter() != null && bill.categorySpinner.getAdapter().getCount() == 3
                && last("get_card_surcharges") != null);
        waitFor(() -> !((java.util.List<?>) getField(tab, "alCardSurchargeList")).isEmpty());
        // Removed once the tab holds it, so the shared map is back to its earlier state for other
        // tests.
        BillingCommands.current.surcharges.remove(doctorId + "/1");
        // a discount typed and deleted before any service is added leaves the tab as it was
        bill.queryInput.setText("10");
        // Typing and then clearing the discount with no services checks that the empty-bill case
        // leaves the tab unchanged.
        bill.queryInput.setText("");

        // Opens the add-service dialog; its Save adds a 500 Consultation line to the bill.
        bill.clearIcon.performClick();
        Dialog service = ShadowDialog.getLatestDialog();
        ((EditText) service.findViewById(R.id.service_autocomplete)).setText("Consultation");
        ((EditText) service.findViewById(R.id.amoutEt)).setText("500");
        service.findViewById(R.id.btnsave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> bill.totalText.getText().toString().startsWith("500"));
        // the row bound again (as scrolling binds it) keeps the bill's total
        bill.suggestionList.getAdapter().notifyItemChanged(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bill.totalText.getText().toString(), bill.totalText.getText().toString().startsWith("500"));

        // paid by card, the surcharge comes on top of the bill: the service keeps its 500
        bill.categorySpinner.setSelection(2);
        waitFor(() -> bill.altQueryInput.getText().toString().equals("510.00"));
        assertTrue(bill.totalText.getText().toString(), bill.totalText.getText().toString().startsWith("500"));
        // Back to category 1; the hint shows the 500 due.
        bill.categorySpinner.setSelection(1);
        waitFor(() -> bill.hintText.getText().toString().startsWith("500"));
        java.util.List<PaymentTypeModel> types = getField(tab, "alPaymentType");
        // Selects the payment type whose id is pt-part; if several matched, the last match would
        // stay selected.
        for (int i = 0; i < types.size(); i++) if (types.get(i).getPaymentTypeId().equals("pt-part")) bill.regionSpinner.setSelection(i);
        shadowOf(Looper.getMainLooper()).idle();
        // Paying 200 of 500 leaves 300 pending, which the invoice list checks later, and the bill
        // PDF writes the 200 in words.
        bill.altQueryInput.setText("200");
        bill.applyButton.performClick();
        // Waits for both the saved bill and its upload, since the PDF is read back from the object
        // store next.
        waitFor(() -> BillingCommands.current.bills.size() > 0 && last("api_upload_document") != null);

        JsonObject saved = BillingCommands.current.bills.get(0).getAsJsonObject();
        assertEquals(patientId, saved.get("PatientID").getAsString());
        assertEquals("Consultation", saved.get("ServiceName").getAsString());
        // The bill's file, under the name the upload gave it (the patient's other tabs store PDFs too).
        String file = last("api_upload_document").getAsJsonArray("DocumentList").get(0).getAsJsonObject().get("DocumentName").getAsString();
        byte[] pdf = standIns.objectStore.objects.entrySet().stream()
                .filter(e -> e.getKey().contains(patientId) && e.getKey().endsWith(file)).findFirst().get().getValue();
        com.itextpdf.text.pdf.PdfReader reader = new com.itextpdf.text.pdf.PdfReader(pdf);
        String text = com.itextpdf.text.pdf.parser.PdfTextExtractor.getTextFromPage(reader, 1);
        assertTrue(text, text.contains("Two Hundred Only"));

        // The invoice list shows the bill with 300 pending; its pay area opens the receipt, which pays it.
        bill.backIcon.performClick();
        BillingDisplayAllInvoiceActivity invoices = Robolectric.buildActivity(BillingDisplayAllInvoiceActivity.class,
                started(tab.requireActivity(), BillingDisplayAllInvoiceActivity.class)).setup().get();
        RecyclerView listed = ((RadioListBinding) getField(invoices, "mBinding")).firstList;
        // 500 billed minus 200 paid gives the "Pending: 300.0" text.
        waitFor(() -> listed.getAdapter() != null && rows(listed).contains("Pending: 300.0"));
        // The test creates and binds its own holder for position 0 so it can click the row's pay
        // area directly.
        RecyclerView.ViewHolder row = listed.getAdapter().createViewHolder(listed, 0);
        listed.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.payLayout).performClick();
        BillReceiptActivity receipt = Robolectric.buildActivity(BillReceiptActivity.class,
                started(invoices, BillReceiptActivity.class)).setup().get();
        SpinnerFormBindingBase pay = getField(receipt, "mBinding");
        waitFor(() -> pay.firstSpinner.getAdapter() != null && last("get_card_surcharges") != null);
        // The receipt opens with the pending 300.0 already filled in.
        assertEquals("300.0", pay.inputText.getText().toString());
        pay.confirmButton.performClick();
        // the receipt's PDF is stored as the bill's was
        waitFor(() -> BillingCommands.current.receipts.size() > 0 && sent().split("api_upload_document").length > 2);

        assertEquals("300.0", BillingCommands.current.receipts.get(0).getAsJsonObject().get("Amount").getAsString());
        // Built without extras, as a fresh listing that must now show the receipt and a pending
        // amount of 0.0.
        BillingDisplayAllInvoiceActivity again = Robolectric.buildActivity(BillingDisplayAllInvoiceActivity.class).setup().get();
        RecyclerView relisted = ((RadioListBinding) getField(again, "mBinding")).firstList;
        waitFor(() -> relisted.getAdapter() != null && rows(relisted).contains("Receipt No.:"));
        assertTrue(rows(relisted), rows(relisted).contains("Pending: 0.0"));
        // Matches the row's label text exactly as the screen draws it.
        assertTrue(rows(relisted), rows(relisted).contains("Amout: 300.0"));

        // The bill is deleted from its row; deleting it again from that row answers the error the screen shows.
        RecyclerView.ViewHolder billRow = relisted.getAdapter().createViewHolder(relisted, 0);
        // Binds position 0 first, then moves on to the next position while the bound row's
        // InvoiceModel has a receipt id; it stops on the first row without one, which is the bill.
        for (int i = 0; i == 0 || !((apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.BillingFragment.model.InvoiceModel)
                billRow.itemView.findViewById(R.id.detailsLayout).getTag()).getReceiptId().isEmpty(); i++)
            relisted.getAdapter().bindViewHolder(billRow, i);
        // Deletes through the same bound row twice: the first confirmation removes the bill, and
        // the second finds nothing and shows the server's error.
        for (String reply : new String[]{"Bill deleted successfully", "Bill not found"}) {
            billRow.itemView.findViewById(R.id.detailsLayout).performClick();
            // btn_ok confirms the delete prompt opened by the details click.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
            waitFor(() -> alertShows(reply));
            assertTrue(reply, alertShows(reply));
        }
    }

    /** Whether a dialog shown holds the text (the app's alert of a reply's message). */
    static boolean alertShows(String text) {
        // Only dialogs still showing count; texts() gathers the text under each one's decor view.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && texts(d.getWindow().getDecorView()).contains(text));
    }

    /** The intent of the screen that started it, among those it started. */
    static android.content.Intent started(android.app.Activity from, Class<?> screen) {
        // Consumes the activity's started intents in order until one names the screen;
        // non-matching intents before it are discarded, and an AssertionError is thrown when none
        // match.
        android.content.Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null)
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) return next;
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    @Test
    public void recurringAppointmentsAreBookedOnTheChosenWeekDay() throws Exception {
        openPatient();
        AppointmentCommands appointments = AppointmentCommands.of(standIns.api);
        String location = standIns.api.addLocation(doctorId, "Main clinic", "1 Clinic Road");
        java.time.LocalDate today = java.time.LocalDate.now();
        // One slot from 22:00 to 23:00 with 30-minute steps, valid from tomorrow until 60 days
        // ahead, which gives the two sub-slots waited for below.
        appointments.addTimeSlot(doctorId, location, "22:00", "23:00", 30, today.plusDays(1).toString(), today.plusDays(60).toString(), 1, 1, 2, 3, 4, 5, 6, 7);
        // The documents tab's menu starts it with the open patient's id.
        RecurringAppointmentActivity screen = Robolectric.buildActivity(RecurringAppointmentActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), RecurringAppointmentActivity.class)
                        .putExtra("patientId", patientId)).setup().get();
        // The screen is ready once its week-day ids hold 2.
        waitFor(() -> screen.weekDayIds.contains(2));
        long[] settled = {System.currentTimeMillis() + 1500};
        // Waits a further 1.5 seconds of wall-clock time before the radios are touched; the array
        // holds the deadline read by the lambda.
        waitFor(() -> System.currentTimeMillis() > settled[0]);
        // The week-days choice shows its panel (the dates choice hides it).
        screen.binding.firstRadio.performClick();
        // The first radio is clicked before the second, so the panel must be shown by the
        // week-days choice even after the dates choice ran.
        screen.binding.secondRadio.performClick();
        assertEquals(View.VISIBLE, screen.binding.innerLayout.getVisibility());

        // The end date is 20 days ahead, in the screen's dd-MM-yyyy form.
        screen.binding.headerText.setText(today.plusDays(20).format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        screen.binding.dateLabel.performClick();
        // Clicking the date label loads the slots; the test waits for both half-hour sub-slots and
        // for a chosen time before confirming.
        waitFor(() -> screen.subSlots != null && screen.subSlots.size() == 2 && !screen.selectedTime.isEmpty());
        screen.binding.inputText.setText("1");
        screen.binding.confirmButton.performClick();
        waitFor(() -> last("insert_recurring_appointment") != null && !appointments.appointments.isEmpty());

        // Counts the Mondays from today up to, but not including, today plus 21 days; if today is
        // a Wednesday, that is the days at +5, +12 and +19, so 3 bookings are expected.
        long mondays = today.datesUntil(today.plusDays(21)).filter(d -> d.getDayOfWeek() == java.time.DayOfWeek.MONDAY).count();
        java.util.List<JsonObject> booked = new java.util.ArrayList<>(appointments.appointments.values());
        assertEquals(mondays, booked.size());
        for (JsonObject a : booked) {
            assertEquals(patientId, a.get("PatientId").getAsString());
            // The first sub-slot, 22:00, is written as 10:00PM.
            assertTrue(a.get("AppointmentDateTime").getAsString().endsWith("10:00PM"));
            // The date part comes before the first space and is parsed with English month names,
            // so the check does not depend on the device locale.
            assertEquals(java.time.DayOfWeek.MONDAY, java.time.LocalDate.parse(a.get("AppointmentDateTime").getAsString().split(" ")[0],
                    java.time.format.DateTimeFormatter.ofPattern("dd-MMM-yyyy", java.util.Locale.ENGLISH)).getDayOfWeek());
        }
    }

    /** Finds the view whose tag is the given value (the form adapters tag answer fields with their question id). */
    static View tagged(View view, Object tag) {
        // Searches depth-first and returns the first match in pre-order, or null when none
        // matches. tag must be non-null, because equals is called on it.
        if (tag.equals(view.getTag())) return view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = tagged(((android.view.ViewGroup) view).getChildAt(i), tag);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void historyTabSavesTheAnswersOfTheDoctorsForm() throws Exception {
        openPatient();
        // An active default form for the doctor, which the history tab loads.
        standIns.api.forms.put("form-history", fields("FormId", "form-history", "FormName", "History", "IsActive", "true",
                "IsDefault", "true", "DocumentTypeId", "", "DoctorId", doctorId));
        ReportCommands.current().headers.put("h-general", "General");
        ReportCommands.current().questions.put("q-allergy", fields("DoctorFormListId", "form-history", "QuestionId", "q-allergy",
                "QuestionName", "Known allergies", "QuestionTypeId", "4b928c0b-7639-4b99-955c-6867cb33f83c",
                "QuestionHeadersId", "h-general", "FollowUpQuestionChoiceId", ""));
        PatientFormFragment tab = showTab(new PatientFormFragment());
        BaseExpandableBinding form = getField(tab, "binding");
        waitFor(() -> form.expandableListView.getExpandableListAdapter() != null);

        android.widget.ExpandableListAdapter questions = form.expandableListView.getExpandableListAdapter();
        // Child 0 of group 0 is the only question, under the General header.
        View question = questions.getChildView(0, 0, true, null, form.expandableListView);
        assertTrue(texts(question).contains("Known allergies"));
        ((EditText) tagged(question, "q-allergy")).setText("Penicillin");
        // The PDF button saves the answers and opens the form's PDF.
        form.generateButton.performClick();
        waitFor(() -> FormCommands.current().lastAnswers(patientId, "form-history") != null);

        // The saved answers hold one entry per question; the only one here is the allergy.
        JsonObject answer = FormCommands.current().lastAnswers(patientId, "form-history").getAsJsonArray("QuestionAnswerList").get(0).getAsJsonObject();
        assertEquals("q-allergy", answer.get("QuestionId").getAsString());
        assertEquals("Penicillin", answer.get("Answer").getAsString());
        // The history tab keeps the decrypted PDF in its decryptedFile field.
        String pdf = openedPdf(tab, "decryptedFile");
        assertTrue(pdf, pdf.contains("Known allergies: Penicillin"));
    }
    @Test
    public void dietPlanTabSavesThePlanOfTheFirstDietForm() throws Exception {
        openPatient();
        DashboardCommands.current.dietForms.add(fields("MelreRoID", "diet-1", "MelreRoName", "Diabetic diet", "IsActive", "true",
                "DietNotes", "Avoid sugar"));
        PatientTabCommands.current.dietQuestions.add(fields("MelreRoID", "diet-1", "QuestionId", "dq-1", "Question", "Early morning",
                "QuestionName", "", "DietTimeId", "dt-0", "DietTime", "Breakfast"));
        // the plan kept from the patient's last visit: the question with one option
        JsonObject kept = fields("PatientNotes", "", "ParameterID", "", "FollowUpDate", "", "FormTitle", "");
        // Added as numbers, not through fields, which stores only strings.
        kept.addProperty("FollowUpValue", 0);
        kept.addProperty("FollowUpType", 0);
        kept.add("MelreRoQuestionsWithAnsList", new com.google.gson.JsonArray());
        kept.getAsJsonArray("MelreRoQuestionsWithAnsList").add(fields("QuestionId", "dq-1", "Question", "Early morning", "QuestionAns", "",
                "QuestionName", "", "isChecked", "true", "DietTimeId", "dt-0", "DietTime", "Breakfast"));
        kept.add("MelreRoQuestionOptionsWithAnsList", new com.google.gson.JsonArray());
        kept.getAsJsonArray("MelreRoQuestionOptionsWithAnsList").add(fields("QuestionId", "dq-1", "OptionId", "o-1", "QuestionOption", "Oats",
                "Quantity", "1", "Unit", "", "UnitId", "", "AndOr", "and", "Remarks", "", "IsSelected", "true"));
        // Plans are keyed by patient id and form id; the reference kept here is compared below to
        // see when a save has replaced it.
        PatientTabCommands.current.dietPlans.put(patientId + "/diet-1", kept);
        app.patientform.MelreRoFragment tab = showTab(new app.patientform.MelreRoFragment());
        app.databinding.ExpandableSearchBinding diet = getField(tab, "binding");
        // Also waits for the letterhead request, so the PDF step later has what it needs.
        waitFor(() -> diet.expandableList.getExpandableListAdapter() != null && last("get_added_signature_letterhead") != null);

        assertEquals("Avoid sugar", diet.editText.getText().toString());
        diet.editText.setText("Avoid sugar and salt");
        // The add button on group 0's header opens the dialog for a new option to the Early
        // morning question.
        diet.expandableList.getExpandableListAdapter().getGroupView(0, false, null, diet.expandableList).findViewById(R.id.add_button).performClick();
        Dialog option = ShadowDialog.getLatestDialog();
        ((EditText) option.findViewById(R.id.diet_option_view)).setText("Milk");
        ((EditText) option.findViewById(R.id.diet_quantity_view)).setText("1 glass");
        // The new option is stored after the kept Oats option, at index 1.
        option.findViewById(R.id.close_button).performClick();
        // The PDF button saves the plan and opens its PDF.
        diet.cancelButton.performClick();
        // Compares references: saving puts a new object under the key, so the wait ends only once
        // the save has arrived.
        waitFor(() -> PatientTabCommands.current.dietPlans.get(patientId + "/diet-1") != kept);

        JsonObject plan = PatientTabCommands.current.dietPlans.get(patientId + "/diet-1");
        assertEquals("Avoid sugar and salt", plan.get("DietNotes").getAsString());
        assertEquals("dq-1", plan.getAsJsonArray("MelreRoQuestionsWithAnsList").get(0).getAsJsonObject().get("QuestionId").getAsString());
        JsonObject added = plan.getAsJsonArray("MelreRoQuestionOptionsWithAnsList").get(1).getAsJsonObject();
        assertEquals("Milk", added.get("QuestionOption").getAsString());
        assertEquals("1 glass", added.get("Quantity").getAsString());
        String pdf = openedPdf(tab, "pdfFile");
        assertTrue(pdf, pdf.contains("Breakfast - Early morning") && pdf.contains("Notes: Avoid sugar and salt"));

        // Reloading the form from settings, confirmed, drops the patient's saved plan; once more, none is kept: the reply's error shows.
        for (int i = 0; i < 2; i++) {
            diet.imageView.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
            waitFor(() -> !PatientTabCommands.current.dietPlans.containsKey(patientId + "/diet-1"));
        }
        waitFor(() -> alertShows("Diet plan not found"));
        assertTrue(alertShows("Diet plan not found"));
    }

    @Test
    public void dietPlanTabThatCannotReachTheServerSaysSo() throws Exception {
        openPatient();
        String unreachable = RuntimeEnvironment.getApplication().getString(R.string.network_error_check_connection);
        // Saves the host setting so the finally block can put it back.
        String host = System.getProperty("driefcase.api.host");
        // Points the api host at loopback port 1, so the tab's first request fails to connect.
        System.setProperty("driefcase.api.host", "http://127.0.0.1:1/");
        try {
            showTab(new app.patientform.MelreRoFragment());
            waitFor(() -> alertShows(unreachable));
        } finally {
            System.setProperty("driefcase.api.host", host);
        }
        // After the error, the shared loader dialog must have been dismissed, not left spinning.
        assertFalse(apps.driefcasefordoctors.com.dialogs.LoaderDialog.getInstance().isShowing());
    }

    @Test
    public void dietPlanFormPickedWhileTheServerCannotBeReachedSaysSo() throws Exception {
        openPatient();
        JsonObject form = fields("MelreRoID", "diet-2", "MelreRoName", "Renal diet", "IsActive", "true", "DietNotes", "");
        DashboardCommands.current.dietForms.add(form);
        String host = System.getProperty("driefcase.api.host");
        try {
            app.patientform.MelreRoFragment tab = showTab(new app.patientform.MelreRoFragment());
            app.databinding.ExpandableSearchBinding diet = getField(tab, "binding");
            waitFor(() -> diet.expandableList.getExpandableListAdapter() != null);
            RecyclerView forms = diet.recyclerView;
            RecyclerView.ViewHolder row = forms.getAdapter().createViewHolder(forms, 0);
            // Binds the last position, which is the Renal diet form added above, because it was
            // appended to the end of the list.
            forms.getAdapter().bindViewHolder(row, forms.getAdapter().getItemCount() - 1);
            String unreachable = RuntimeEnvironment.getApplication().getString(R.string.network_error_check_connection);
            // The list loaded; the form the doctor picks next cannot load its questions.
            System.setProperty("driefcase.api.host", "http://127.0.0.1:1/");
            row.itemView.findViewById(R.id.row_container).performClick();
            waitFor(() -> alertShows(unreachable));
        } finally {
            System.setProperty("driefcase.api.host", host);
            DashboardCommands.current.dietForms.remove(form);
        }
        assertFalse(apps.driefcasefordoctors.com.dialogs.LoaderDialog.getInstance().isShowing());
    }

    @Test
    public void vaccinationTabListsTheChildsScheduleByAgeGroup() throws Exception {
        openPatient();
        // The vaccine due dates are computed from this birth date.
        standIns.api.patients.get(patientId).addProperty("DateOfBirth", "01/06/2025");
        // What PatientInfoActivity's get_patient_by_id callback keeps: the birth date.
        EvraVoDoctorApplication.setPendingEmail("01-Jun-2025");
        PatientTabCommands.current.vaccineSchedule.add(fields("VaccineId", "v-bcg", "Vaccine", "BCG", "AgeGroupID", "ag-birth",
                "AgeGroup", "Birth", "DueAfterDays", "0"));
        PatientTabCommands.current.vaccineSchedule.add(fields("VaccineId", "v-opv1", "Vaccine", "OPV 1", "AgeGroupID", "ag-6w",
                "AgeGroup", "6 Weeks", "DueAfterDays", "42"));
        PatientVaccineListFragment tab = new PatientVaccineListFragment();
        tab.patientName = "Asha Rao";
        // The name and listener are set before showTab, since the tab uses them once it is added.
        tab.setListener(new PatientInfoActions(null));
        showTab(tab);
        waitFor(() -> tab.vaccineList.getExpandableListAdapter() != null);

        android.widget.ExpandableListAdapter vaccines = tab.vaccineList.getExpandableListAdapter();
        // The two age groups give two groups; group 1 is 6 Weeks, and the child of group 0 is BCG.
        assertEquals(2, vaccines.getGroupCount());
        assertTrue(texts(vaccines.getGroupView(1, true, null, tab.vaccineList)).contains("6 Weeks"));
        assertTrue(texts(vaccines.getChildView(0, 0, true, null, tab.vaccineList)).contains("BCG"));

        // The title's PDF icon opens the vaccination record.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((app.databinding.ExpandableListBinding3) getField(tab, "binding")).iconView.performClick();
        String pdf = openedPdf(tab, "pdfFile");
        // The OPV 1 due date is 42 days after the birth date set above, printed in month/day/year
        // order.
        assertTrue(pdf, pdf.contains("6 Weeks - OPV 1: due 07/13/2025"));
    }

    @Test
    public void medicalInformationTabSavesTheAnswers() throws Exception {
        openPatient();
        standIns.api.forms.put("form-medical", fields("FormId", "form-medical", "FormName", "Medical information", "IsActive", "true",
                "IsDefault", "false", "DocumentTypeId", "", "DoctorId", doctorId, "IsMedicalInformation", "true"));
        try {
            ReportCommands.current().headers.put("h-history", "History");
            ReportCommands.current().questions.put("q-surgery", fields("DoctorFormListId", "form-medical", "QuestionId", "q-surgery",
                    "QuestionName", "Past surgeries", "QuestionTypeId", "4b928c0b-7639-4b99-955c-6867cb33f83c",
                    "QuestionHeadersId", "h-history", "FollowUpQuestionChoiceId", ""));
            app.pelvoto.MedicalQuestionFragment tab = showTab(new app.pelvoto.MedicalQuestionFragment());
            app.databinding.ExpandableListBinding2 info = getField(tab, "binding");
            // One header, so one group, once the questions have loaded.
            waitFor(() -> info.groupList.getExpandableListAdapter() != null && info.groupList.getExpandableListAdapter().getGroupCount() == 1);

            View question = info.groupList.getExpandableListAdapter().getChildView(0, 0, true, null, info.groupList);
            assertTrue(texts(question).contains("Past surgeries"));
            ((EditText) tagged(question, "q-surgery")).setText("Appendectomy");
            // This button saves the answers, as the recorded Answer below shows.
            info.retryButton.performClick();
            waitFor(() -> FormCommands.current().lastAnswers(patientId, "form-medical") != null);
            assertEquals("Appendectomy", FormCommands.current().lastAnswers(patientId, "form-medical").getAsJsonArray("QuestionAnswerList").get(0).getAsJsonObject()
                    .get("Answer").getAsString());
        } finally {
            standIns.api.forms.remove("form-medical");
        }
    }
    @Test
    public void healthCardSettingsAddADoctorsParameter() throws Exception {
        openPatient();
        // Settings starts it with no extras.
        apps.driefcasefordoctors.com.healthcard.HealthCardActivity screen = Robolectric.buildActivity(
                apps.driefcasefordoctors.com.healthcard.HealthCardActivity.class).setup().get();
        databinding.HealthcardBinding settings = getField(screen, "mBinding");
        // Waits for the doctor's parameters to load before the add popup is opened.
        waitFor(() -> last("get_doctor_healthcard") != null);

        settings.imageView.performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        android.widget.Spinner types = popup.findViewById(R.id.select_option);
        // The type spinner has two entries; the test picks index 1, which is saved as Range.
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() == 2);
        ((android.widget.EditText) popup.findViewById(R.id.HealthParameter)).setText("Blood sugar");
        types.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        popup.findViewById(R.id.Done).performClick();
        // The new parameter must be both saved and listed in the screen's recycler.
        waitFor(() -> !DashboardCommands.current.doctorParameters.isEmpty()
                && settings.recyclerView.getAdapter() != null && settings.recyclerView.getAdapter().getItemCount() == 1);

        JsonObject parameter = DashboardCommands.current.doctorParameters.get(0);
        assertEquals("Blood sugar", parameter.get("HealthParameterKey").getAsString());
        assertEquals("Range", parameter.get("HealthType").getAsString());
    }
    @Test
    public void videoDocumentPlaysFromAPresignedFileStoreUrl() throws Exception {
        openPatient();
        // The documents tab keeps its video documents and starts one screen per video with its file name.
        standIns.api.documents.documents.put("doc-video", com.google.gson.JsonParser.parseString("{\"Id\":\"doc-video\",\"PatientId\":\""
                + patientId + "\",\"Files\":[{\"DocumentName\":\"knee-exercise.mp4\"}]}").getAsJsonObject());
        apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model.DocumentModel video =
                new apps.driefcasefordoctors.com.dashboard.patientdashboard.fragment.PatientDocumentsAndNotesFragment.model.DocumentModel();
        video.setId("doc-video");
        // The activity finds its document through this static list; it is cleared again after the
        // test.
        app.tornevia.PatientDocumentsFragment.videoDocuments = new java.util.ArrayList<>(java.util.List.of(video));
        PlayVideoFileActivity screen = Robolectric.buildActivity(PlayVideoFileActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), PlayVideoFileActivity.class).putExtra("docName", "knee-exercise.mp4"))
                .setup().get();
        android.widget.VideoView player = ((app.databinding.VideoPlayerBinding) getField(screen, "binding")).video;
        // Waits until the player has a URI and the document has been fetched, since the URI is
        // built from the fetched record.
        waitFor(() -> shadowOf(player).getVideoURIString() != null && last("get_document_by_documentId") != null);

        String url = shadowOf(player).getVideoURIString();
        assertTrue(url, url.startsWith("http://127.0.0.1:"));
        // The URL is served from loopback and its path joins the doctor id, the patient id and the
        // file name.
        assertTrue(url, url.contains(doctorId + "/" + patientId + "/knee-exercise.mp4"));
    }
}
