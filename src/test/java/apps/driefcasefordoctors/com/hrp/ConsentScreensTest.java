/*
 * Drives the ABDM consent screens under Robolectric against the local api, gateway and
 * object-store servers held by the LoggedInDoctor base. raise fills and submits
 * ConsentRequestActivity, then returns the body the gateway received. The list, detail and viewer
 * tests build on raise. The api's patient list and the HPR and HIP ids are reset in the @Before
 * method. Gateway and api data are read under their own monitors because the servers write them on
 * other threads. The document test chains screens: it takes each next started intent from one
 * screen and builds the next activity from it by hand.
 */
package apps.driefcasefordoctors.com.hrp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.evravo.network.ResourceIds;
import apps.driefcasefordoctors.com.R;
import apps.driefcasefordoctors.com.activity.ViewerJobsTest;
import apps.driefcasefordoctors.com.utils.EvraVoDoctorApplication;
import standin.LoggedInDoctor;

/** Raise an ABDM consent request, list consents, open one, view its documents: started as PatientDocumentsFragment starts them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ViewerJobsTest.PdfiumStandIn.class, instrumentedPackages = "com.shockwave.pdfium")
public class ConsentScreensTest extends LoggedInDoctor {

    /**
     * The HPR id the login callback stores (LoginResponseCallback), and what AbdmSettingCallback stores from the doctor's
     * ABDM settings (the queue screen loads them). The consent list's patient spinner shows the doctor's first ABHA
     * patient: each test starts with none.
     */
    @Before
    public void abdmSettings() {
        // Cleared under the api's monitor, the same one the tests read its maps under, so the
        // clear does not interleave with such a read.
        synchronized (standIns.api) {
            standIns.api.patients.clear();
        }
        EvraVoDoctorApplication.setHprName("demo@hpr.abdm");
        ResourceIds.hipId = "standin-hip";
        // ResourceIds.hipId and the application's copy get the same value, so code reading either
        // sees one HIP.
        EvraVoDoctorApplication.setHipId(ResourceIds.hipId);
    }

    /**
     * Opens the request screen for the given ABHA address via the "abha" extra, unticks the
     * wellness record type, checks the expiry picker and submits. It then blocks until the gateway
     * holds a /raise request whose body contains the address, and returns the first such body.
     */
    static String raise(String abha) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsentRequestActivity.class).putExtra("abha", abha);
        ConsentRequestActivity screen = Robolectric.buildActivity(ConsentRequestActivity.class, intent).setup().get();
        assertEquals(abha, screen.mBinding.tvAbhaAddress.getText().toString());
        // Left unticked so the sent HI types omit WellnessRecord, which raiseConsentRequest
        // checks.
        screen.mBinding.cbWellnessRecord.setChecked(false);
        // The consent's expiry is a date to come: the picker offers days after today.
        screen.mBinding.tvExpiryDate.performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // 86_400_000 ms is one day, so the picker's latest date must lie more than a day past now.
        assertTrue(picker.getDatePicker().getMaxDate() > System.currentTimeMillis() + 86_400_000L);
        // Dismissed without a choice, so the expiry stays as the screen set it.
        picker.dismiss();
        screen.mBinding.btnSubmit.performClick();
        // Read under the gateway's lock, which it holds while it keeps the request and stores the consent request (grant reads that).
        Predicate<String[]> raised = r -> r[0].endsWith("/raise") && r[1].contains(abha);
        waitFor(() -> {
            synchronized (standIns.gateway) {
                return standIns.gateway.received.stream().anyMatch(raised);
            }
        });
        synchronized (standIns.gateway) {
            return standIns.gateway.received.stream().filter(raised).findFirst().get()[1];
        }
    }

    @Test
    public void raiseConsentRequest() throws Exception {
        String sent = raise("patient@abdm");
        // The body must carry CAREMGT and the Prescription type, and must lack the WellnessRecord
        // type unticked in raise; the body itself is the failure message.
        assertTrue(sent, sent.contains("CAREMGT") && sent.contains("Prescription") && !sent.contains("WellnessRecord"));
    }

    @Test
    public void listConsents() throws Exception {
        standIns.api.documents.addAbhaPatient(doctorId, "Kiran", "Das", "kiran@abdm");
        standIns.api.documents.addAbhaPatient(doctorId, "Asha", "Rao", "asha@abdm");
        // Only the second patient has a request, so its list must show exactly one row.
        raise("asha@abdm");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsentListActivity.class).putExtra("abha", "asha@abdm");
        ConsentListActivity screen = Robolectric.buildActivity(ConsentListActivity.class, intent).setup().get();
        waitFor(() -> screen.mBinding.recyclerView.getAdapter() != null);
        // The name line follows the "abha" extra, not the first ABHA patient added.
        assertEquals("Name: Asha Rao", screen.mBinding.textView8.getText().toString());
        assertEquals(1, screen.mBinding.recyclerView.getAdapter().getItemCount());
    }

    /** No access token from the gateway: the list tells the token request's failure. */
    @Test
    public void listWithoutAnAccessTokenTellsWhy() throws Exception {
        standIns.api.documents.addAbhaPatient(doctorId, "Asha", "Rao", "asha@abdm");
        // With no token stored, the list must ask the gateway for one, and the gateway is stopped
        // so that request cannot connect.
        EvraVoDoctorApplication.setHrpAuthToken(null);
        // The port is read from the records host property before stopping, so the finally block
        // can restart on the same port.
        int port = java.net.URI.create(System.getProperty("driefcase.records.host")).getPort();
        standIns.gateway.stop();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsentListActivity.class).putExtra("abha", "asha@abdm");
            ConsentListActivity screen = Robolectric.buildActivity(ConsentListActivity.class, intent).setup().get();
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialogText) != null);
            assertEquals("Name: Asha Rao", screen.mBinding.textView8.getText().toString());
            assertNotNull("no alert", ShadowDialog.getLatestDialog());
            // The alert shows the connection failure's message, naming loopback and that port.
            assertEquals("Failed to connect to /127.0.0.1:" + port,
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogText)).getText().toString());
        } finally {
            // Restarted in finally so later tests find the gateway even when an assertion above
            // fails.
            standIns.gateway.start(port);
        }
    }

    /** The granted consent's row opens its detail; its document opens in the viewer, downloaded as the stand-in serves it. */
    @Test
    public void consentDocumentIsShown() throws Exception {
        String patientId = standIns.api.documents.addAbhaPatient(doctorId, "Ravi", "Iyer", "ravi@abdm");
        String documentId = standIns.api.documents.addDocument(patientId, "Prescription", "rx.pdf");
        standIns.api.documents.documents.get(documentId).addProperty("IsLinked", true);
        standIns.api.documents.documents.get(documentId).addProperty("TypeOfReportId", "1");
        // A one-page PDF built in memory with iText, so the viewer's page count and the downloaded
        // bytes have known values to compare.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document document = new Document();
        PdfWriter.getInstance(document, out);
        document.open();
        document.add(new Paragraph("Rx"));
        document.close();
        byte[] pdf = out.toByteArray();
        // Stored under bucket, doctor, patient and file name, the same path the view intent must
        // end with below.
        standIns.objectStore.objects.put("standin-bucket/" + doctorId + "/" + patientId + "/rx.pdf", pdf);
        standIns.objectStore.contentTypes.put("standin-bucket/" + doctorId + "/" + patientId + "/rx.pdf", "application/pdf");
        EvraVoDoctorApplication.setPatientId(patientId);
        raise("ravi@abdm");
        // Granted only after raise, because grant reads the consent request the gateway stored for
        // the raise.
        standIns.gateway.grant("ravi@abdm");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsentListActivity.class).putExtra("abha", "ravi@abdm");
        ConsentListActivity list = Robolectric.buildActivity(ConsentListActivity.class, intent).setup().get();
        // Waits for a laid-out row, not just an adapter, because the click needs the row's card
        // view.
        waitFor(() -> list.mBinding.recyclerView.getChildCount() == 1);
        list.mBinding.recyclerView.getChildAt(0).findViewById(R.id.cardView).performClick();
        // getNextStartedActivity hands back the intent the click queued without launching it; the
        // test builds the detail screen from it.
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(ConsentRequestDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        assertEquals("ravi@abdm", detailIntent.getStringExtra("abha"));
        String requestId = detailIntent.getStringExtra("requestId");
        // The requestId extra is the key under which the gateway keeps the raise request.
        assertEquals("/hiu/consent-request/raise", standIns.gateway.requests.get(requestId).get("path").getAsString());

        ConsentRequestDetailActivity detail = Robolectric.buildActivity(ConsentRequestDetailActivity.class, detailIntent).setup().get();
        waitFor(() -> detail.mBinding.itemList.getChildCount() == 1);
        detail.mBinding.itemList.getChildAt(0).findViewById(R.id.llIconMore).performClick();
        Intent viewIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ConsentDocumentViewActivity.class.getName(), viewIntent.getComponent().getClassName());
        assertTrue(viewIntent.getStringExtra("documentpath").endsWith("/standin-bucket/" + doctorId + "/" + patientId + "/rx.pdf"));

        ConsentDocumentViewActivity view = Robolectric.buildActivity(ConsentDocumentViewActivity.class, viewIntent).setup().get();
        // Downloads land under the app's files dir, in a folder per doctor and patient.
        File folder = new File(view.getFilesDir(), ".EvraVoDoctor/Download/consentDoc/" + doctorId + "/" + patientId);
        PDFView pdfView = view.findViewById(R.id.pdf_view);
        // Polls until the downloaded file has been rendered to one page.
        waitFor(() -> pdfView.getPageCount() == 1);
        File[] files = folder.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName(), files[0].getName().endsWith(".pdf"));
        // Exactly one .pdf file, byte for byte the PDF the object store served.
        assertArrayEquals(pdf, Files.readAllBytes(files[0].toPath()));
        assertEquals(1, pdfView.getPageCount());
    }
}
