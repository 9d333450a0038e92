/*
 * Two tests on a patient's documents tab, each with a new patient and one document. The first taps
 * the row, runs the started DownloadFileService by hand, and checks the PdfViewerActivity intent.
 * It then decrypts the file named by pdfPath with the key MessagesDataSource holds for patient,
 * document and doctor, and compares the result with the stored bytes. The second taps the row's
 * share area and waits for the reply dialog. It checks the fields the backend set on the stored
 * document, then waits for the adapter's document to be marked synced. firstRow serves both tests:
 * it waits for the single row and lays out the list so that row exists as a child view.
 */
package app.tornevia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.activity.PdfViewerActivity;
import apps.driefcasefordoctors.com.services.DownloadFileService;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import apps.driefcasefordoctors.com.utils.database.MessagesDataSource;
import standin.PatientCommands;

/**
 * A document of the documents tab is opened (downloaded from S3, kept encrypted, shown
 * decrypted) and shared with the patient. Conscrypt is off: the download's Cognito call runs on the JDK's TLS.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DocumentOpenShareTest extends DocumentsTabTestBase {

    /** The first row of the list, laid out, as the doctor sees it. */
    static View firstRow(PatientDocumentsFragment fragment) throws InterruptedException {
        // Exactly one row is expected, because each test adds one document to a new patient.
        waitFor(() -> fragment.documentAdapter != null && fragment.documentAdapter.getCount() == 1);
        // Layout creates the list's child views, which are needed both for touch positions and for
        // findViewById on the row.
        fragment.binding.swipeList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        fragment.binding.swipeList.layout(0, 0, 480, 1600);
        // Child 0 is the first visible row, the only one here.
        return fragment.binding.swipeList.getChildAt(0);
    }

    /** A PDF the upload screen stored: the file on S3 under masterDoctorId/patientId/name, the document on the server. */
    @Test
    public void tappedDocumentIsDownloadedAndOpenedDecrypted() throws Exception {
        // Only the bytes are compared after decryption, so a PDF header followed by text is
        // enough.
        byte[] pdf = "%PDF-1.4 blood report".getBytes();
        String patientId = PatientCommands.current.addPatient(doctorId, "Asha", "Rao", "9111111111", "asha@example.com");
        String documentId = standIns.api.documents.addDocument(patientId, "Blood report", "5f0c-report.pdf");
        // The object key uses the same file name given to addDocument, under this doctor and
        // patient.
        standIns.objectStore.objects.put("standin-bucket/" + doctorId + "/" + patientId + "/5f0c-report.pdf", pdf);
        standIns.objectStore.contentTypes.put("standin-bucket/" + doctorId + "/" + patientId + "/5f0c-report.pdf", "application/pdf");
        PatientDocumentsFragment fragment = openDocumentsTab(patientId);
        View row = firstRow(fragment);
        long now = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        // A down and an up at one point, 50 ms apart, form a tap at the row's centre.
        fragment.binding.swipeList.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, y, 0));
        fragment.binding.swipeList.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, y, 0));

        waitFor(() -> shadowOf(fragment.getActivity()).peekNextStartedService() != null);
        Intent download = shadowOf(fragment.getActivity()).getNextStartedService();
        assertEquals(DownloadFileService.class.getName(), download.getComponent().getClassName());
        // The download has to be run by hand, because Robolectric only records started services.
        Robolectric.buildService(DownloadFileService.class, download).create().startCommand(0, 1);
        waitFor(() -> shadowOf(fragment.getActivity()).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(PdfViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(documentId, viewer.getStringExtra("DocumentID"));
        // The extra defaults to false when absent, so a missing flag fails the test.
        assertTrue(viewer.getBooleanExtra("isFromDocumentList", false));

        // pdfPath names the downloaded file as kept on disk, still encrypted.
        File kept = new File(viewer.getStringExtra("pdfPath"));
        // The key is looked up by patient, document and doctor ids.
        String key = MessagesDataSource.getmMessageDataSourceInstance(EvraVoDoctorApplication.getInstance())
                .getSecretKey(patientId, documentId, doctorId);
        File shown = new File(kept.getParent(), "shown.pdf");
        // The kept file's bytes are decrypted into shown.pdf, next to it. Matching the stored
        // bytes shows that the encrypt and decrypt round trip returns the original.
        PatientDocumentsFragment.decryptFile(key, shown, new ByteArrayInputStream(Files.readAllBytes(kept.toPath())));
        assertArrayEquals(pdf, Files.readAllBytes(shown.toPath()));
    }

    /** The row's share action shares the document with the patient on the server; the screen says so and marks it shared. */
    @Test
    public void sharedDocumentIsMarkedOnTheServer() throws Exception {
        // A new patient keeps the list to this one document.
        String patientId = PatientCommands.current.addPatient(doctorId, "Ravi", "Kumar", "9222222222", "ravi@example.com");
        String documentId = standIns.api.documents.addDocument(patientId, "X-ray", "a1b2-chest.jpg");
        PatientDocumentsFragment fragment = openDocumentsTab(patientId);
        // Tapping the row's middle layout starts the share.
        firstRow(fragment).findViewById(R.id.layout_middle).performClick();
        // This is the stored object itself, so changes the backend makes after this line are seen
        // when it is read later.
        JsonObject stored = standIns.api.documents.documents.get(documentId);
        // The reply's message: the stand-in has marked the document (IsSynced, then SharedBy) before it answers.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialogText) != null);
        assertTrue(stored.get("IsSynced").getAsBoolean());
        assertEquals(doctorId, stored.get("SharedBy").getAsString());
        assertEquals("Document shared successfully",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogText)).getText().toString());
        // The adapter's copy is updated separately from the dialog, so it gets its own wait.
        waitFor(() -> fragment.documentAdapter.getDocument(0).isSynced());
        assertTrue(fragment.documentAdapter.getDocument(0).isSynced());
    }
}
